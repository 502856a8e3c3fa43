/*
 * Runs the app's home screen: it wires the navigation buttons to their target screens with an
 * analytics event per tap, starts background services and data loads in onCreate, and shows any
 * saved HongbaoDialog message. onResume splits on login state. Logged out, it inflates the
 * activity-message panel once, reads the showactivemsg setting and fetches messages, which
 * showNextMsg moves one at a time into a text strip and a list. Logged in, it hides all of that
 * and cancels the timers. isVisible, toggled by onPause and onResume, gates both loading and
 * animation, and onDestroy cancels timers and pending handler work.
 */
package com.sylevo.cp365.ui.activity;

import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.FunActivity;
import com.sylevo.caibo.activity.StrategyTabActivity;
import com.sylevo.caibo.activity.GCNewHallTabActivity;
import com.sylevo.caibo.activity.KaiJiangActivity;
import com.sylevo.caibo.activity.MainTabActivity;
import com.sylevo.caibo.activity.MyLotteryActivity;
import com.sylevo.caibo.activity.ScoreLiveHallActivity;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.service.AppUpdater;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.caibo.service.LoadDataService;
import com.sylevo.caibo.service.LoadingService;
import com.sylevo.cp365.service.ApatchIntentService;
import com.sylevo.cp365.service.PushSyncIntentService;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.ActiveMsgAdapter;
import com.sylevo.cp365.api.ErrorAction;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caipiaodata.ActiveMsgData;
import com.sylevo.cp365.customview.HomeUpView;
import com.sylevo.cp365.event.AppExitEvent;
import com.sylevo.cp365.util.LogUtil;
import com.zentarex.common.DeviceInfo;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.HongbaoDialog;
import com.zentarex.widget.RotateAnimator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.schedulers.Schedulers;

/**
 * Home screen with ten navigation buttons and a top register button. An activity-message strip
 * and panel are built only while the user is logged out.
 */
public class HomeActivity extends BaseActivity {

	static final String TAG3 = LogUtil.getTag(HomeActivity.class);
	@Bind(R.id.home_btn_top)
	Button btn_top;
	@Bind(R.id.homebtn_btn_info)
	Button homebtn_news;
	@Bind(R.id.homebtn_btn_kaijiang)
	Button homebtn_kaijiang;
	@Bind(R.id.homebtn_btn_buylottery)
	Button homebtn_buylottery;
	@Bind(R.id.homebtn_btn_expert)
	Button homebtn_expert;
	@Bind(R.id.homebtn_btn_lesson)
	Button homebtn_lesson;
	@Bind(R.id.homebtn_btn_weibo)
	Button homebtn_weibo;
	@Bind(R.id.homebtn_btn_scorelive)
	Button homebtn_scorelive;
	@Bind(R.id.homebtn_btn_mylottery)
	Button homebtn_mylottery;
	/**
	 * 活动信息滚动栏
	 */
	@Bind(R.id.home_tv_activemsg)
	TextView tv_activemsg;
	/**
	 * Copied from the showactivemsg setting in onResume; while it is false, loading, the
	 * auto-scroll post and the refresh timer are all skipped.
	 */
	boolean showActiveMsg;
	/**
	 * Null until the first logged-out onResume inflates the view stub, and it stays null for a
	 * session that only resumes logged in; callers outside that branch check for null first.
	 */
	@Nullable
	LinearLayout activeMsgPanel;
	/**
	 * These three, like the panel, are created only in the logged-out branch of onResume.
	 */
	TextView getActiveMsgView;
	ListView activeMsgList;
	ActiveMsgAdapter activeMsgAdapter;
	/**
	 * 上滚窗口
	 */
	HomeUpView homeUpView;
	@Bind(R.id.home_ll_activemsg)
	LinearLayout ll_activemsg;
	/**
	 * 首页按钮的布局
	 */
	@Bind(R.id.home_ll_btns)
	LinearLayout ll_homebtns;
	/**
	 * The adapter displays shownMsgs, so an item appears in the list only after showNextMsg copies
	 * it over from pendingMsgs by index; both lists stay null until the panel is built.
	 */
	ArrayList<ActiveMsgData.ActiveMsg> pendingMsgs;
	ArrayList<ActiveMsgData.ActiveMsg> shownMsgs;
	@Bind(R.id.home_viewstub_activemsg)
	ViewStub viewstub_activemsg;
	@Bind(R.id.home_fl_content)
	FrameLayout fr_content;
	Rect windowRect;
	Timer refreshTimer;
	TimerTask refreshTimerTask;
	// 定义动画状态
	int STATE_SHOW = 1;
	int STATE_SCROLL = 2;
	int STATE_HIDE = 3;
	/**
	 * Holds the last state that animateActiveMsg started; a value other than the three states
	 * makes animateActiveMsg hide the strip and advance to the next message without changing this
	 * field.
	 */
	int currentState = STATE_SHOW;

	boolean isDismissed = false;
	/**
	 * Only ever increases in this code, so each pending message is shown at most once.
	 */
	int nextMsgIndex = 0;

	// 消息状态：可见、不可见
	boolean isVisible = true;
	/**
	 * Null or empty means updateTopButton must fetch the value; once set, it must parse as an
	 * integer for updateTopButtonText.
	 */
	String registerBonus = null;
	/**
	 * Page of the main tabs that a red-packet button opens for a logged-in user.
	 */
	int targetPage;
	/**
	 * Posts autoScrollTask after half an hour; stopAutoScroll nulls it and scheduleAutoScroll
	 * recreates it, so it can be null between those calls.
	 */
	Handler autoScrollHandler = new Handler();
	Runnable autoScrollTask = new HomeRefreshRunnable(this);

	// 上一次刷新的时间
	long lastRefreshTime = 0L;
	/**
	 * 活动信息动画监听
	 */
	Animation.AnimationListener fadeOutListener = new ActiveMsgCounterListener(this);
	/**
	 * onDestroy clears every pending message on it and sets it to null, so it must not be used
	 * after the activity is destroyed.
	 */
	Handler timerHandler = new HomeUpdateHandler(this);
	/**
	 * 首页按钮触摸监听事件
	 */
	public View.OnTouchListener buttonTouchListener = new HomeTouchListener(this);
	/**
	 * 上次按返回键的时间
	 */
	private long lastBackPressTime = 0L;// 按后退键的时间
	/**
	 * createShortcut sends this launcher action with the icon, name and launch intent extras.
	 */
	private final String shortcutAction = "com.android.launcher.action.INSTALL_SHORTCUT";// 快捷方式广播


	/**
	 * The listener is attached right after startAnimation in the same call, before any frame runs,
	 * so it still receives the animation's callbacks.
	 */
	final void fadeOutHomeButtons() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		ll_homebtns.startAnimation(animation);
		animation.setAnimationListener(new HomeAnimationListener(this));
	}

	/**
	 * Fetches on a new thread and hands the result to ActiveMsgAction on the main thread; nothing
	 * is requested while the strip is switched off or while the activity is paused (isVisible
	 * false).
	 */
	final void loadActiveMsgs() {
		if (showActiveMsg && isVisible) {
			dataManager.getActiveMsgs().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new ActiveMsgAction(this), new HomeErrorHandler
					(this));
		}
	}

	final void onAutoScroll() {

	}

	/**
	 * 1800000 ms is 30 minutes. The handler is recreated if stopAutoScroll removed it, so
	 * scheduling after a stop still works.
	 */
	final void scheduleAutoScroll() {
		if (showActiveMsg) {
			if (autoScrollHandler == null) {
				autoScrollHandler = new Handler();
			}
			autoScrollHandler.postDelayed(autoScrollTask, 1800000L);// 半个小时后执行。
		}
	}

	/**
	 * A cancelled java.util.Timer cannot be scheduled again, so each start builds a new Timer and
	 * task. The task first runs after 1 s and then every 5 s, e.g. at 1, 6 and 11 s.
	 */
	final void startTimer() {
		if (showActiveMsg) {
			refreshTimer = new Timer();
			/**
			 * 定时器任务
			 */
			refreshTimerTask = new ActiveMsgTimerTask(this);
			refreshTimer.schedule(refreshTimerTask, 1000L, 5000L);
		}
	}

	/**
	 * Does nothing once every pending message has been shown, or while the button grid is hidden.
	 * Otherwise the message at nextMsgIndex is copied into shownMsgs, the list is refreshed and
	 * the same message goes into the strip. For example, with 3 pending and index 1, the second
	 * message shows and the index becomes 2. pendingMsgs exists only after a logged-out onResume,
	 * and the entry animation runs only while the activity is visible.
	 */
	final void showNextMsg() {
		if (nextMsgIndex < pendingMsgs.size() && ll_homebtns.getVisibility() == View.VISIBLE) {
			String nextMsg = pendingMsgs.get(nextMsgIndex).toString();
			shownMsgs.add(pendingMsgs.get(nextMsgIndex));
			activeMsgAdapter.notifyDataSetChanged();

			nextMsgIndex++;
			tv_activemsg.setText(nextMsg);
			if (isVisible) {
				animateActiveMsg(STATE_SHOW);
			}
		}
	}

	/**
	 * Requires an inflated activeMsgPanel; onBackPressed calls this only after checking that the
	 * panel is non-null and visible.
	 */
	final void fadeOutActiveMsg() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		activeMsgPanel.startAnimation(animation);
		animation.setAnimationListener(new ActiveMsgAnimationListener(this));
	}

	/**
	 * Cancels and drops both the timer and its task so that a later startTimer starts fresh; when
	 * nothing is running, it does nothing.
	 */
	final void cancelTimers() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if (refreshTimerTask != null) {
			refreshTimerTask.cancel();
			refreshTimerTask = null;
		}
	}

	/**
	 * Logged out, the button is shown with the register listener, and its text comes from the
	 * cached bonus or, when none is cached, from a background fetch handled by
	 * SendMontoFeeCallback. Logged in, the button is hidden.
	 */
	private void updateTopButton() {
		if (!isLoggedIn()) {
			btn_top.setVisibility(View.VISIBLE);

			btn_top.setOnClickListener(new HomeRegisterClickListener(this));
			if (!TextUtils.isEmpty(registerBonus)) {
				updateTopButtonText();
			} else {
				dataManager.getRegisterBonus().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new SendMontoFeeCallback(this), new
						HomeSilentErrorHandler(this));
			}
		} else {
			btn_top.setVisibility(View.GONE);
		}
	}

	/**
	 * A bonus of "20" gives the register text with 20 appended as the amount, while "0" or a
	 * negative value gives the plain text; a value that is not an integer makes Integer.valueOf
	 * throw NumberFormatException.
	 */
	final void updateTopButtonText() {
		if (Integer.valueOf(registerBonus) > 0) {
			btn_top.setText("注册完善信息  送" + registerBonus + "元");
		} else {
			btn_top.setText("注册完善信息");
		}
	}

	/**
	 * Each of the eight buttons stores its pressed drawable id as its tag and shares one touch
	 * listener, so the tag is the per-button value that the listener can read from the view it
	 * receives.
	 */
	private void initHomeButtons() {
		homebtn_buylottery.setTag(R.drawable.homebtn_buylottery_pressed);
		homebtn_expert.setTag(R.drawable.homebtn_expert_pressed);
		homebtn_kaijiang.setTag(R.drawable.homebtn_kaijiang_pressed);
		homebtn_lesson.setTag(R.drawable.homebtn_lesson_pressed);
		homebtn_mylottery.setTag(R.drawable.homebtn_mylottery_pressed);
		homebtn_news.setTag(R.drawable.homebtn_news_pressed);
		homebtn_scorelive.setTag(R.drawable.homebtn_scorelive_pressed);
		homebtn_weibo.setTag(R.drawable.homebtn_weibo_pressed);
		homebtn_buylottery.setOnTouchListener(buttonTouchListener);
		homebtn_expert.setOnTouchListener(buttonTouchListener);
		homebtn_kaijiang.setOnTouchListener(buttonTouchListener);
		homebtn_lesson.setOnTouchListener(buttonTouchListener);
		homebtn_mylottery.setOnTouchListener(buttonTouchListener);
		homebtn_news.setOnTouchListener(buttonTouchListener);
		homebtn_scorelive.setOnTouchListener(buttonTouchListener);
		homebtn_weibo.setOnTouchListener(buttonTouchListener);
	}

	/**
	 * Shows the strip and picks bottom_in for STATE_SHOW, stopfive for STATE_SCROLL and fade_out
	 * for STATE_HIDE. It records the state and plays the animation with fadeOutListener attached,
	 * so the listener sees each animation end. Any other state hides the strip and calls
	 * showNextMsg instead, leaving currentState unchanged.
	 */
	void animateActiveMsg(int state) {
		ll_activemsg.setVisibility(View.VISIBLE);
		int anim2play = R.anim.stopfive;
		if (state == STATE_SHOW) {
			anim2play = R.anim.bottom_in;
		} else if (state == STATE_SCROLL) {
			anim2play = R.anim.stopfive;
		} else if (state == STATE_HIDE) {
			anim2play = R.anim.fade_out;
		} else {
			ll_activemsg.setVisibility(View.INVISIBLE);
			showNextMsg();
			return;
		}
		currentState = state;
		Animation animation = AnimationUtils.loadAnimation(this, anim2play);
		animation.setAnimationListener(fadeOutListener);
		tv_activemsg.startAnimation(animation);
	}

	/**
	 * 活动窗口
	 *
	 * @param url 图片地址
	 */
	final void showInAppDialog(final int linkType, final String url, final String linkDate, final String linkUrl) {
		// Nothing is shown here: the dialog, inflated view, image view and close button are passed
		// with the link data to ActiveWindowImageCallback, which is the only holder of them after
		// this method returns.
		View view = LayoutInflater.from(this).inflate(R.layout.inapp_dialog, null);
		ImageView closeView = (ImageView) view.findViewById(R.id.closedialog);// 关闭弹出层
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		final ImageView imageView = (ImageView) view.findViewById(R.id.img);
		ImageUtils.loadImage(this, url, imageView, -1, -1, null, new ActiveWindowImageCallback(this, linkUrl, dialog,
				view, imageView, linkType, linkDate, closeView));
	}

	// 获取唯一标识，没有时用当前时间
	public static String initComponent() {
		// When no device id is available, the current time in milliseconds is used, so two calls
		// in that case can return different ids; loadHomeData passes the result to the logged-out
		// data request.
		String deviceId = DeviceInfo.getDeviceId();
		if (null == deviceId) {
			deviceId = "" + System.currentTimeMillis();
		}

		return deviceId;
	}

	private void loadUserInfo() {
		// Assumes a current account exists; onCreate calls this only when isLoggedIn is true.
		String userName1 = CaiboApp.getInstance().getCurrentAccount().userName;
		dataManager.getUserInfo(userName1).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoginResultCallback(this), new BlogErrorHandler(this));
	}

	/**
	 * Opens the main tabs on the given page.
	 */
	final void switchPage(int page, boolean animate) {
		// The page is narrowed to a byte, so values above 127 wrap: 200 would become -56.
		// goToFocus builds the same intent directly with page 32.
		startActivity(MainTabActivity.newIntent(this, (byte) page));
	}

	final void stopAutoScroll() {
		// Removing the pending task and dropping the handler stops the half-hour refresh;
		// scheduleAutoScroll creates a new handler next time.
		if (autoScrollHandler != null) {
			autoScrollHandler.removeCallbacks(autoScrollTask);
			autoScrollHandler = null;
		}
	}

	@OnClick(R.id.homebtn_btn_buylottery)
	public void goToBuyLottery() {
		// Each navigation method starts its screen and then records an analytics event under the
		// shared event id, labelled with the module's name.
		startActivity(new Intent(this, GCNewHallTabActivity.class));
		MobclickAgent.onEvent(this, "event_shouye_module", "购彩大厅");

	}

	@OnClick(R.id.homebtn_btn_expert)
	public void goToExpert() {
		// A logged-out user opens the expert index plainly; for a logged-in user, the account's
		// name, image and nickname are passed along.
		if (!isLoggedIn()) {
			startActivity(IndexActivity.createIntent(this));
		} else {
			Account account = CaiboApp.getInstance().getCurrentAccount();
			startActivity(IndexActivity.createUserIntent(this, account.userName, account.mid_image, account
					.nickName));
		}
		MobclickAgent.onEvent(this, "event_shouye_module", "专家推荐");
	}

	@OnClick(R.id.homebtn_btn_weibo)
	public void goToFocus() {
		startActivity(MainTabActivity.newIntent(this, (byte) 32));
		MobclickAgent.onEvent(this, "event_shouye_module", "微博互动");
	}

	@OnClick(R.id.homebtn_btn_info)
	public void goToInfo() {
		// Opens a fixed web page in CustomWebActivity under the info title.
		startActivity(CustomWebActivity.createIntent(this, "http://news.zgzcw.com/h5/c/zqfx16.html", "资讯"));
		MobclickAgent.onEvent(this, "event_shouye_module", "资讯");
	}

	@OnClick(R.id.homebtn_btn_lesson)
	public void goToJinnang() {
		startActivity(new Intent(this, MatchCenterActivity.class));
		MobclickAgent.onEvent(this, "event_shouye_module", "赛事中心");
	}

	@OnClick(R.id.homebtn_btn_kaijiang)
	public void goToKaiJiang() {
		startActivity(new Intent(this, KaiJiangActivity.class));
		MobclickAgent.onEvent(this, "event_shouye_module", "开奖大厅");
	}

	@OnClick(R.id.homebtn_btn_mylottery)
	public void goToMylottery() {
		startActivity(new Intent(this, MyLotteryActivity.class));
		MobclickAgent.onEvent(this, "event_shouye_module", "我的彩票");
	}

	@OnClick(R.id.homebtn_btn_scorelive)
	public void goToScoreLive() {
		startActivity(new Intent(this, ScoreLiveHallActivity.class));
		MobclickAgent.onEvent(this, "event_shouye_module", "比分直播");
	}

	@Override
	public void onBackPressed() {
		// Order matters. An open panel is closed first. Otherwise the first press, or any press
		// more than 2 s after the last one, only shows a toast and records the time. A second
		// press within 2 s either offers the shortcut dialog, when isfirstquit is true, or posts
		// AppExitEvent and finishes. Example: presses at 0 s and 1.5 s exit, while presses at 0 s
		// and 3 s both show the toast.
		if (activeMsgPanel != null && activeMsgPanel.getVisibility() == View.VISIBLE) {
			fadeOutActiveMsg();
		} else if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {// 按两次后退键退出应用
			Toast.makeText(this, R.string.pressonemoreforexit, Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else if (Boolean.valueOf(AppSettings.getSettingBoolean(this, "isfirstquit"))) {
			showShortcutDialog();
		} else {
			EventBus.getDefault().post(new AppExitEvent());
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		homeUpView = new HomeUpView(this);
		/**
		 * 按钮初始化
		 */
		initHomeButtons();
		// The strategy tabs and the fun screens (horse race, PK) go back here by their own buttons.
		findViewById(R.id.homebtn_btn_strategy).setOnClickListener(new HomeSectionClickListener(this, StrategyTabActivity.class));
		findViewById(R.id.homebtn_btn_fun).setOnClickListener(new HomeSectionClickListener(this, FunActivity.class));

		/**
		 * 初始化登陆方式
		 */
		if (getLoginType() == null) {
			// A missing login type is stored as "0", so later reads of logintype find a value.
			AppSettings.setSettingString(this, "logintype", "0");
		}

		// These four services start on every create whatever the login state; the push sync
		// service below starts only for a logged-in user.
		startService(new Intent(this, BackgroundService.class));
		startService(new Intent(this, LoadDataService.class));
		startService(new Intent(this, ApatchIntentService.class));
		startService(new Intent(this, LoadingService.class));

		// Logged in, the account's user info is fetched; logged out, the anonymous home data is
		// requested with the id from initComponent.
		if (isLoggedIn()) {
			startService(new Intent(this, PushSyncIntentService.class));
			loadUserInfo();
		} else {
			loadHomeData();
		}

		// The silent update check is skipped for special users.
		if (!isSpecialUser()) {
			AppUpdater.getInstance().startSilentCheck(true, new Handler(), this);
		}
		/**
		 * 检查是否有红包信息
		 */
		showInitHongbao();
		// A message saved under hongbaochecknewmsg is shown once and then cleared, so it does not
		// show again on the next create. Fields are split on &. String.split drops trailing empty
		// fields, so "a&b&&&&" yields two parts and no dialog, while empty inner fields become the
		// text null. Only exactly six parts build a dialog.
		if (!StringUtils.isEmpty(AppSettings.getOptionalString(this, "hongbaochecknewmsg"))) {
			String msg = AppSettings.getOptionalString(this, "hongbaochecknewmsg");
			String[] hongbaomsg = msg.split("&");
			for (int i = 0; i < hongbaomsg.length; i++) {
				if (StringUtils.isEmpty(hongbaomsg[i])) {
					hongbaomsg[i] = "null";
				}
			}
			if (hongbaomsg.length == 6) {
				HongbaoDialog hbd = new HongbaoDialog(this, hongbaomsg[0], hongbaomsg[2],
						!StringUtils.isEmpty(hongbaomsg[2]), hongbaomsg[1].equals("1") ? true : false, hongbaomsg[3], hongbaomsg[4], hongbaomsg[5]);
				hbd.show();
				hbd.handler.sendEmptyMessageDelayed(3, 1000);
			}
			// Cleared even when the field count was wrong, so a malformed message is discarded
			// rather than tried again.
			AppSettings.setSettingString(this, "hongbaochecknewmsg", "");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Timers, the auto-scroll post and every message queued on timerHandler are dropped, so
		// none of them runs against the destroyed activity.
		cancelTimers();
		stopAutoScroll();
		if (timerHandler != null) {
			timerHandler.removeCallbacksAndMessages(null);
			timerHandler = null;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Repeats the saved-message check from onCreate for an intent delivered to this running
		// instance, before the base handling.
		if (!StringUtils.isEmpty(AppSettings.getOptionalString(this, "hongbaochecknewmsg"))) {
			String msg = AppSettings.getOptionalString(this, "hongbaochecknewmsg");
			String[] hongbaomsg = msg.split("&");
			for (int i = 0; i < hongbaomsg.length; i++) {
				if (StringUtils.isEmpty(hongbaomsg[i])) {
					hongbaomsg[i] = "null";
				}
			}
			if (hongbaomsg.length == 6) {
				HongbaoDialog hbd = new HongbaoDialog(this, hongbaomsg[0], hongbaomsg[2],
						!StringUtils.isEmpty(hongbaomsg[2]), hongbaomsg[1].equals("1") ? true : false, hongbaomsg[3], hongbaomsg[4], hongbaomsg[5]);
				hbd.show();
				hbd.handler.sendEmptyMessageDelayed(3, 1000);
			}
			AppSettings.setSettingString(this, "hongbaochecknewmsg", "");
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing isVisible stops loadActiveMsgs from fetching and showNextMsg from animating
		// while paused. The timers are stopped only when the panel is showing, matching onResume,
		// which restarts them only in that case.
		isVisible = false;
		if (activeMsgPanel != null && activeMsgPanel.getVisibility() == View.VISIBLE) {
			cancelTimers();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The top button update and the active-window request run on every resume for both login
		// states.
		updateTopButton();
		loadUserBalance();

		if (!isLoggedIn()) {
			// A ViewStub can be inflated only once, so the panel, the list with its rotating
			// footer, both message lists and the adapter are built on the first logged-out resume
			// and reused afterwards.
			if (activeMsgPanel == null) {
				viewstub_activemsg.inflate();
				activeMsgPanel = (LinearLayout) ButterKnife.findById(this, R.id.homeactivemsg_ll_content);
				activeMsgPanel.setVisibility(View.GONE);
				getActiveMsgView = (TextView) ButterKnife.findById(this, R.id.home_tv_getActiveMsg);
				activeMsgList = (ListView) ButterKnife.findById(this, R.id.home_lv_activemsg);
				View footView = LayoutInflater.from(this).inflate(R.layout.activemsg_footview, activeMsgList, false);
				TextView tv_round = (TextView) footView.findViewById(R.id.activemsg_footview_tv_round);
				new RotateAnimator(tv_round, this).start(0);
				activeMsgList.addFooterView(footView);
				activeMsgList.setDivider(null);
				pendingMsgs = new ArrayList<ActiveMsgData.ActiveMsg>();
				shownMsgs = new ArrayList<ActiveMsgData.ActiveMsg>();
				activeMsgAdapter = new ActiveMsgAdapter(shownMsgs);
				activeMsgList.setAdapter(activeMsgAdapter);
			}
			isVisible = true;

			/**
			 * 判断上次刷新时间，如果时间间隔超过半个小时
			 * 触发网络加载操作
			 */
			if (lastRefreshTime == 0L) {
				// The first logged-out resume only records the time; a later one more than 30
				// minutes (1800000 ms) after that loads messages here.
				lastRefreshTime = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - lastRefreshTime > 1800000L && !isLoggedIn()) {
				loadActiveMsgs();
			}

			// The timer restarts only when the panel is open, mirroring onPause, which stops it
			// only in that case.
			if (activeMsgPanel.getVisibility() == View.VISIBLE) {
				startTimer();
			}
			if (ll_homebtns.getVisibility() == View.VISIBLE && showActiveMsg) {
				ll_activemsg.setVisibility(View.VISIBLE);
			}
			// The setting is read after the checks above, so those checks use the value from the
			// previous resume, which is false on the first one.
			showActiveMsg = AppSettings.getSettingBoolean(this, "showactivemsg");
			/**
			 * 判断是否需要打开/停止activemsg
			 */
			if (!showActiveMsg) {
				getActiveMsgView.setText("获取");
				ll_activemsg.setVisibility(View.GONE);
			} else {
				getActiveMsgView.setText("停止");
			}
			// Called on every logged-out resume; it fetches only when showActiveMsg is true and
			// the activity is visible.
			loadActiveMsgs();


			// These listeners are set again on each logged-out resume; the logged-in branch
			// removes the content click listener instead.
			fr_content.setOnClickListener(new ToggleMenuClickListener(this));
			activeMsgList.setOnItemClickListener(new ToggleMenuItemClickListener(this));
			getActiveMsgView.setOnClickListener(new ActiveMsgToggleClickListener(this));
		} else {
			// Logged in, the panel and strip are hidden, the buttons are forced visible and the
			// timers are stopped, so none of the message handling runs.
			fr_content.setOnClickListener(null);
			ll_homebtns.setVisibility(View.VISIBLE);
			if (activeMsgPanel != null) {
				activeMsgPanel.setVisibility(View.GONE);
			}
			ll_activemsg.setVisibility(View.GONE);
			cancelTimers();
		}
	}

	/**
	 * 获取未登陆数据
	 */
	public void loadHomeData() {
		// The request runs on the io scheduler and returns on the main thread; results go to
		// UnLoginAction and failures to ErrorAction.
		dataManager.getUnLoginData(initComponent()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UnLoginAction(this),
				new ErrorAction(this));
	}

	public void loadUserBalance() {
		// Requests the active window for the value of getMacAddress; ActiveWindowCallback and
		// ActiveWindowErrorHandler handle the result and any error on the main thread.
		dataManager.getActiveWindow(CaiboApp.getInstance().getMacAddress()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new ActiveWindowCallback(this), new ActiveWindowErrorHandler(this));
	}

	/**
	 * 显示初始化时保存的红包信息
	 */
	public void showInitHongbao() {
		// Runs only while checkhongbao is false. The saved initmachongbao text is split on & into
		// six fields, as in onCreate. A second field of "1" sets the boolean argument, and "2"
		// pins the dialog to the top instead of the centre. A fourth field of "2" replaces both
		// dialog button listeners with login-check ones.
		if (!AppSettings.getSettingBoolean(this, "checkhongbao")) {
			String msg = AppSettings.getOptionalString(this, "initmachongbao");
			String[] hongbaomsg = msg.split("&");
			Logger.e("HONGBAOMSG", "hongbaomsg.length = " + hongbaomsg.length);
			for (int i = 0; i < hongbaomsg.length; i++) {
				if (StringUtils.isEmpty(hongbaomsg[i])) {
					hongbaomsg[i] = "null";
				}
			}
			if (hongbaomsg.length == 6) {
				HongbaoDialog hbd = new HongbaoDialog(this, hongbaomsg[0], hongbaomsg[2],
						!StringUtils.isEmpty(hongbaomsg[2]), hongbaomsg[1].equals("1") ? true : false, hongbaomsg[3], hongbaomsg[4], hongbaomsg[5]);
				if (hongbaomsg[1].equals("2")) {
					hbd.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				} else {
					hbd.getWindow().setGravity(Gravity.CENTER);
				}

				hbd.show();
				hbd.handler.sendEmptyMessageDelayed(3, 1000);
				if (hongbaomsg[3].equals("2")) {// 重写点击事件
					hbd.getButton.setOnClickListener(new HomeLoginCheckClickListener(this, hbd));
					hbd.tipGetButton.setOnClickListener(new HomeLoginCheckClickListenerAlt(this, hbd));
				}
			}
		}
		// The text is cleared and the flag set even when no dialog was built, so later calls skip
		// this block while checkhongbao stays true.
		AppSettings.setSettingString(this, "initmachongbao", "");
		AppSettings.setSettingBoolean(this, "checkhongbao", true);
	}


	public void showShortcutDialog() {
		// Shown on a quick second back press when isfirstquit is true; QuitExitListener handles
		// the confirm button and QuitConfirmListener the cancel button.
		new android.support.v7.app.AlertDialog.Builder(this).setMessage(R.string.createshortcut).setTitle("提示")
				.setPositiveButton("确定", new QuitExitListener(this))
				.setNegativeButton("取消", new QuitConfirmListener(this)).show();
	}

	public void createShortcut() {
		// Asks the launcher to add an icon with the app's name that starts this package's launch
		// intent; nothing here checks whether the launcher added it.
		Intent shortcutIntent = new Intent(shortcutAction);
		String title = getResources().getString(R.string.app_name);
		shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource
				.fromContext(this, R.drawable.ic_launcher));
		shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", title);
		shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", getPackageManager()
				.getLaunchIntentForPackage(getPackageName()));
		sendBroadcast(shortcutIntent);
	}

}
