/*
 * Base activity for number-lottery betting screens. Subclasses supply the ball layout, the current
 * bet and the selection rules. This class owns the title bar, the right-hand popup menu, the
 * play-way panel, the note and money display, and the hand-off to the confirm screen. onCreate
 * reads the intent flags, then builds the title bar, then finds views, and setContentView is
 * overridden so a subclass layout is inflated into the bet area. Menu taps reach handleMenuClick
 * as the item text, so the titles added in buildMenu must equal the strings it compares against.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.sylevo.caibo.db.ImgAndText;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.request.MissionRequestFactory;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.request.PacketFactory;
import com.zentarex.widget.ElapsedTimer;
import com.sylevo.betting.ChineseNumber;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.AlarmDialog;
import com.zentarex.control.ConfirmDialog;
import com.zentarex.control.ControlItem;
import com.zentarex.control.CustomHScrollView;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.TimeAlarmDialog;
import com.zentarex.widget.ImgTextPopup;
import com.zentarex.widget.RandomSetDialog;
import com.zentarex.widget.ScrollViewExtend;
import com.zentarex.widget.ShakeDetector;
import com.zentarex.widget.ViewPagerExtend;

import java.util.ArrayList;
import java.util.Date;

/**
 * (AbstractActivity) 数字类型彩种基类
 */
public abstract class NumLotteryActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Intent extra keys read by readIntentExtras; callers that start a subclass screen must use
	 * these exact keys.
	 */
	public static String issueKeyExtra = "issukey";
	public static String ballListExtra = "balllist";
	public static String isChaodanExtra = "ischaodan";
	public static String isHemaiExtra = "ishemai";
	public static String isLuckExtra = "luck";
	public static String playWayExtra = "playway";
	public static String betWayExtra = "betway";
	public static String zouShiExtra = "zoushi";
	public static String lotteryIdExtra = "lotteryid";

	/**
	 * Shared starting request code for result-returning launches; nothing in this class reads it.
	 */
	static int requestCode = 20000;
	/**
	 * Tickets collected so far; created lazily by selectedItems(), replaced wholesale by
	 * setBetList, and handed to the confirm intent.
	 */
	ArrayList<BetTicket> betList;
	Button confirmButton;
	ImageButton clearButton;
	ImageButton extraImageButton;
	ImageView iconView;
	TextView noteCountView;
	TextView moneyView;

	CustomHScrollView horizontalScrollView;
	LinearLayout contentLayout;

	AlertDialog alertDialog;

	TextView alarmTipView;
	TextView alarmMessageView;
	Button okButton;
	Button cancelButton;
	String defaultName;

	LinearLayout wanfaBgLayout;

	/**
	 * Money total from the last updateBetAmount call; halfAmount is that total divided by two,
	 * shown as the note count (total 10 shows "5注 10元").
	 */
	int betAmount;
	int halfAmount;

	public ImgTextPopup rightMenu;

	int wanfaParamX;
	int wanfaParamY;
	TextView lastResultView;
	TextView prizePoolView;
	TextView issueView;
	LinearLayout leftMenuLayout;
	LinearLayout menuLayout;
	TimeAlarmDialog deadlineDialog;
	LinearLayout betLayout;
	ViewPagerExtend missionPager;
	ScrollViewExtend mainScrollView;
	LinearLayout missionHeadLayout;
	RelativeLayout bottomBarLayout;
	LinearLayout betCountMoneyLayout;
	ArrayList<String> menuTitles;
	ArrayList<Integer> menuIcons;
	/**
	 * Text of the mission on/off menu entry, either "显示遗漏" or "隐藏遗漏". It is persisted under
	 * key_showmission and flipped when that entry is tapped.
	 */
	String missionMenuTitle;
	int pendingCount;
	/**
	 * Timer for polling; non-null while loading runs, so startLoading and stopLoading use it as
	 * the running flag.
	 */
	ElapsedTimer requestTask;
	LinearLayout wanfaWholeLayout;
	LinearLayout wanfaLayout;
	LinearLayout wanfaRowLayout;
	LinearLayout wanfaRow1Layout;
	LinearLayout wanfaRow2Layout;
	GridView putongGrid;
	GridView hezhiGrid;
	WanfaAdapter putongAdapter;
	WanfaAdapter hezhiAdapter;
	Animation wanfaAnimation;

	private boolean isShowing = false;
	private boolean isActive = false;
	public String lotteryId = "";
	public String playWay = "";
	public String betWay = "";
	ShakeDetector titleBar = null;
	public boolean isHemai = false;
	public boolean isChaodan = false;
	public boolean isLuck = false;
	public boolean isZouShi = false;
	String issueNo = "";
	String pendingIssue = "";
	public boolean isSelectable = true;
	/**
	 * Guards expandWanfaPanel and collapseWanfaPanel so neither starts its animation twice. It is
	 * set before the animation runs, not when it ends.
	 */
	boolean isWanfaExpanded = false;
	ArrayList<ControlItem> controlItems = new ArrayList<ControlItem>();
	public int totalCount = 0;
	/**
	 * End time last written by setEndTime; passed to the confirm screen in buildConfirmIntent.
	 */
	String deadlineTime = "";
	String extraInfo = "";
	View.OnTouchListener scrollTouchListener = new HScrollTouchListener(this);
	boolean isDataLoaded = false;
	Handler jumpHandler = new ScrollHandler(this);
	Handler refreshHandler = new ScrollPositionHandler(this);
	View.OnClickListener backClickListener = new BackToHallClickListener(this);
	/**
	 * Menu item labels; handleMenuClick identifies a tapped item by comparing its text with these,
	 * so changing one changes both the menu and the dispatch.
	 */
	String trendChartTitle = "走势图";
	String historyTitle = "历史开奖";
	String playWayTitle = "玩法选择";
	String randomSetTitle = "机选设置";
	String playWayInfoTitle = "玩法说明";
	String coBuyHallTitle = "合买大厅";
	String bonusCalTitle = "奖金计算";

	DialogCallback dialogListener = new NumLotteryMissionListener(this);

	ActionCallback dataCallback = new NumLotteryRequestListener(
			this);

	Handler loadHandler = new NumLotteryTimerHandler(this);
	DialogCallback randomDialogListener = new NumLotteryRandomListener(this);// 机选设置

	/**
	 * Starts at -100, a value no list position can have, so the first real position always differs
	 * from it.
	 */
	protected int lastPosition = -100;
	/**
	 * Set by updateConfirmButton: true in shake mode, otherwise the isSelected argument it
	 * received.
	 */
	boolean isAllSelected = false;

	String singleBonusText = "";
	int selectedPosition = 0;

	View.OnClickListener titleClickListener = new NumLotteryPlayClickListener(this);

	DialogCallback popupListener = new NumLotteryPlayWayListener(this);
	// 1: 只有普通玩法，2: 另有和值玩法
	int wanfaType = 0;

	String extraText = null;
	int extraValue = 0;

	Float scaledValue = null;

	/**
	 * Multiplies a dp size by the screen density and truncates it; with density 1.5, 260 becomes
	 * 390 px. The Float result is also left in scaledValue.
	 */
	private Integer toScaledPx(int px) {
		scaledValue = new Float(px * displayMetrics.density);
		return scaledValue.intValue();
	}

	/**
	 * Binds the fixed views of numlottery_layout. The final call sizes the horizontal content to
	 * the screen width and attaches the touch listener, so horizontalScrollView is usable only
	 * after this runs.
	 */
	private void findViews() {
		betLayout = (LinearLayout) findViewById(R.id.numlottery_ll_bet);
		confirmButton = (Button) findViewById(R.id.numlottery_selOK);
		clearButton = (ImageButton) findViewById(R.id.numlottery_clear);
		noteCountView = (TextView) findViewById(R.id.numlottery_tv_zhu);
		moneyView = (TextView) findViewById(R.id.numlottery_tv_money);
		missionHeadLayout = (LinearLayout) findViewById(R.id.ssqmission_ll_head);
		missionPager = (ViewPagerExtend) findViewById(R.id.ssq_mission_viewPager);
		mainScrollView = (ScrollViewExtend) findViewById(R.id.shuzicai_scrollview);
		horizontalScrollView = (CustomHScrollView) findViewById(R.id.horizontalScrollView);
		contentLayout = (LinearLayout) findViewById(R.id.myview);
		leftMenuLayout = (LinearLayout) findViewById(R.id.left_menu);
		bottomBarLayout = (RelativeLayout) findViewById(R.id.numlottery_rl_bottom);
		betCountMoneyLayout = (LinearLayout) findViewById(R.id.betcountandmoneybgout);
		setupScrollLayout(contentLayout, horizontalScrollView);
	}

	/**
	 * Chooses title buttons from login state and the intent flags. readIntentExtras must already
	 * have run, because isChaodan, isLuck and isHemai decide the layout.
	 */
	private void setupTitleBar() {
		// Only the "fromcooperation" extra changes the back action: backClickListener is used when
		// it is true and isHemai is false, and imageClickListener in every other case.
		boolean isCooperateBet = false;
		if (getIntent() != null) {
			isCooperateBet = getIntent().getBooleanExtra("fromcooperation",
					false);
		}
		// Logged-in users in chaodan or luck mode get a special left button and a right image
		// button instead of the popup menu; other logged-in users get the back button and the
		// menu.
		if (isLogin()) {
			if (isChaodan || isLuck) {
				setTitleLeftButton((byte) 2, -1, null);
				setTitleRightImageButton(R.drawable.chaodanback, this);
			} else {
				setTitleLeftImageButton(R.drawable.title_btn_back,
						(isHemai || !isCooperateBet) ? imageClickListener
								: backClickListener);
				setupRightMenu();
			}
		} else {
			setTitleLeftImageButton(R.drawable.title_btn_back,
					(isHemai || !isCooperateBet) ? imageClickListener
							: backClickListener);
			setTitleRightButton((byte) 0, R.string.loginandregister, this);

			baseLayout.titleBackground.setBackgroundDrawable(null);

		}

	}

	/**
	 * Dispatches a popup-menu tap by its text, logging an analytics event for most items. Text
	 * that matches no branch does nothing.
	 */
	void handleMenuClick(final String itemText) {
		if (itemText.equals(trendChartTitle)) {
			MobclickAgent.onEvent(appContext, "event_goucai_zoushitu_caizhong",
					getLotteryName(lotteryId));
			// The trend-chart item toggles the mission header and pager for the listed lottery
			// ids; other ids do nothing. For 001 and 113, the first opening before data has loaded
			// sends message 5 to jumpHandler instead of calling onMissionShow.
			if (lotteryId.equals("001")
					|| lotteryId.equals("113")) {
				if (missionHeadLayout.getVisibility() == View.GONE) {
					missionHeadLayout.setVisibility(View.VISIBLE);
					missionPager.setVisibility(View.VISIBLE);
					if (!isDataLoaded) {
						jumpHandler.sendEmptyMessage(5);
					} else {
						onMissionShow();
					}
				} else {
					hideHeader();
				}
			} else if (lotteryId.equals("119")
					|| lotteryId.equals("121")
					|| lotteryId.equals("107")) {
				if (missionHeadLayout.getVisibility() == View.GONE) {
					missionHeadLayout.setVisibility(View.VISIBLE);
					missionPager.setVisibility(View.VISIBLE);
					onMissionShow();
				} else {
					hideHeader();
				}
			} else if (lotteryId.equals("011")) {
				if (missionHeadLayout.getVisibility() == View.GONE) {
					missionHeadLayout.setVisibility(View.VISIBLE);
					missionPager.setVisibility(View.VISIBLE);
					onMissionShow();
				} else {
					hideHeader();
				}
			} else if (lotteryId.equals("012")
					|| lotteryId.equals("013")
					|| lotteryId.equals("018")
					|| lotteryId.equals("019")) {
				if (missionHeadLayout.getVisibility() == View.GONE) {
					missionHeadLayout.setVisibility(View.VISIBLE);
					missionPager.setVisibility(View.VISIBLE);
					onMissionShow();
				} else {
					hideHeader();
				}
			} else if (lotteryId.equals("108")) {
				if (missionHeadLayout.getVisibility() == View.GONE) {
					missionHeadLayout.setVisibility(View.VISIBLE);
					missionPager.setVisibility(View.VISIBLE);
					onMissionShow();
				} else {
					hideHeader();
				}
			} else if (lotteryId.equals("002")) {
				if (missionHeadLayout.getVisibility() == View.GONE) {
					missionHeadLayout.setVisibility(View.VISIBLE);
					missionPager.setVisibility(View.VISIBLE);
					onMissionShow();
				} else {
					hideHeader();
				}
			} else if (lotteryId.equals("011")) {
				if (missionHeadLayout.getVisibility() == View.GONE) {
					missionHeadLayout.setVisibility(View.VISIBLE);
					missionPager.setVisibility(View.VISIBLE);
					onMissionShow();
				} else {
					hideHeader();
				}
			}
		} else if (itemText.equals(historyTitle)) {
			MobclickAgent.onEvent(appContext,
					"event_goucai_lishikaijiang_caizhong",
					getLotteryName(lotteryId));
			openLotteryList(lotteryId);
		} else if (itemText.equals(playWayTitle)) {
			MobclickAgent.onEvent(appContext, "event_goucai_wanfaxuanze_caizhong",
					getLotteryName(lotteryId));
			// Switching play way is refused while tickets are already in the list: the alert
			// dialog is shown instead.
			if (selectedItems().size() > 0) {
				showAlertDialog();
			} else {
				// For 012, 013, 018 and 019 the panel is not animated here. The subclass hooks
				// onWanfaExpanded and onWanfaClosed are called depending on the current flag.
				if(lotteryId.equals("012")||lotteryId.equals("013")||lotteryId.equals("018")||lotteryId.equals("019")){

					if(isWanfaExpanded){
						onWanfaExpanded();
					}else{
						onWanfaClosed();
					}
				}else{
					if (!isWanfaExpanded) {
						expandWanfaPanel();
					} else {
						collapseWanfaPanel();
					}
				}

			}
		} else if (itemText.equals(randomSetTitle)) {
			MobclickAgent.onEvent(appContext, "event_goucai_jixuanshezhi_caizhong",
					getLotteryName(lotteryId));
			// Only 001 and 113 open the random-selection dialog. It is centred and sized to 82% of
			// the screen width and 72% of its height; other ids ignore this item.
			if (lotteryId.equals("001")) {
				RandomSetDialog randomDialog = new RandomSetDialog(
						NumLotteryActivity.this, R.style.selfservice_dialog,
						randomDialogListener, 6, 16, 1, 16, wanfaParamX,
						wanfaParamY);
				Window window = randomDialog.getWindow();
				window.setGravity(Gravity.CENTER);
				Display display = getWindowManager().getDefaultDisplay();
				WindowManager.LayoutParams layoutParams = randomDialog.getWindow()
						.getAttributes();
				layoutParams.height = (int) (display.getHeight() * 0.72);
				layoutParams.width = (int) (display.getWidth() * 0.82);
				window.setAttributes(layoutParams);
				randomDialog.setCanceledOnTouchOutside(true);
				randomDialog.show();
			} else if (lotteryId.equals("113")) {
				RandomSetDialog randomDialog = new RandomSetDialog(
						NumLotteryActivity.this, R.style.selfservice_dialog,
						randomDialogListener, 5, 16, 2, 12, wanfaParamX,
						wanfaParamY);
				Window window = randomDialog.getWindow();
				window.setGravity(Gravity.CENTER);
				Display display = getWindowManager().getDefaultDisplay();
				WindowManager.LayoutParams layoutParams = randomDialog.getWindow()
						.getAttributes();
				layoutParams.height = (int) (display.getHeight() * 0.72);
				layoutParams.width = (int) (display.getWidth() * 0.82);
				window.setAttributes(layoutParams);
				randomDialog.setCanceledOnTouchOutside(true);
				randomDialog.show();
			}
		} else if (itemText.equals(playWayInfoTitle)) {
			MobclickAgent.onEvent(appContext, "event_goucai_wanfashuoming_caizhong",
					getLotteryName(lotteryId));
			startActivityForResult(HelpActivity.createIntent(this,
					getHelpPageId(lotteryId, playWay)), -1);
		} else if (itemText.equals(bonusCalTitle)) {
			startActivity(BounsCalActivity.newIntent(this, lotteryId));
		} else if (itemText.equals(coBuyHallTitle)) {
			MobclickAgent.onEvent(appContext, "event_goucai_hemaidating_caizhong",
					getLotteryName(lotteryId));
			startActivity(NewBuyTogetherHallActivity
					.createIntent(NumLotteryActivity.this, issueNo,
							ChineseNumber.getLotteryName(lotteryId), lotteryId,
							""));
		} else if (itemText.equals("显示遗漏")) {
			missionMenuTitle = "隐藏遗漏";
			AppSettings.setSettingString(appContext, "key_showmission", missionMenuTitle);
			AppSettings.setSettingBoolean(appContext, "key_is_showmission", true);
			onMissionToggle();
			setupRightMenu();

		} else if (itemText.equals("隐藏遗漏")) {
			MobclickAgent.onEvent(appContext, "event_goucai_yincangyilou_caizhong",
					getLotteryName(lotteryId));
			missionMenuTitle = "显示遗漏";
			AppSettings.setSettingString(appContext, "key_showmission", missionMenuTitle);
			AppSettings.setSettingBoolean(appContext, "key_is_showmission", false);
			onMissionToggle();
			setupRightMenu();
		}
	}

	private void setActive(boolean active) {
		isActive = active;
	}

	/**
	 * Maps a lottery id, and for 200 and 201 the play way, to a help page constant. 0 is returned
	 * when nothing matches, including 200 with any play way other than 06 to 09. Id 201 falls back
	 * to HELP_200_06 for unlisted play ways.
	 */
	private int getHelpPageId(String lotteryId, String playWay) {
		int helpPageId = 0;

		if (lotteryId.equals("001")) {
			helpPageId = HelpActivity.HELP_SHUANGSEQIU;
		} else if (lotteryId.equals("006")) {
			helpPageId = HelpActivity.HELP_HLJ_SHISHICAI;
		} else if (lotteryId.equals("014")) {
			helpPageId = HelpActivity.HELP_CQ_SHISHICAI;
		} else if (lotteryId.equals("002")) {
			helpPageId = HelpActivity.HELP_FUCAI3D;
		} else if (lotteryId.equals("119")) {
			helpPageId = HelpActivity.HELP_XIN_11XUAN5;
		} else if (lotteryId.equals("107")) {
			helpPageId = HelpActivity.HELP_JX_11XUAN5;
		} else if (lotteryId.equals("121")) {
			helpPageId = HelpActivity.HELP_GD_11XUAN5;
		} else if (lotteryId.equals("108")) {
			helpPageId = HelpActivity.HELP_PAILIE3;
		} else if (lotteryId.equals("113")) {
			helpPageId = HelpActivity.HELP_DALETOU;
		} else if (lotteryId.equals("109")) {
			helpPageId = HelpActivity.HELP_PAILIE5;
		} else if (lotteryId.equals("110")) {
			helpPageId = HelpActivity.HELP_QIXINGCAI;
		} else if (lotteryId.equals("111")) {
			helpPageId = HelpActivity.HELP_22XUAN5;
		} else if (lotteryId.equals("003")) {
			helpPageId = HelpActivity.HELP_QILECAI;
		} else if (lotteryId.equals("300")) {
			helpPageId = HelpActivity.HELP_300;
		} else if (lotteryId.equals("301")) {
			helpPageId = HelpActivity.HELP_301;
		} else if (lotteryId.equals("200")) {
			if (playWay.equals("06")) {
				helpPageId = HelpActivity.HELP_200_06;
			} else if (playWay.equals("07")) {
				helpPageId = HelpActivity.HELP_200_07;
			} else if (playWay.equals("08")) {
				helpPageId = HelpActivity.HELP_200_08;
			} else if (playWay.equals("09")) {
				helpPageId = HelpActivity.HELP_200_09;
			}

		} else if (lotteryId.equals("201")) {
			if (playWay.equals("01")) {
				helpPageId = HelpActivity.HELP_300;
			} else if (playWay.equals("05")) {
				helpPageId = HelpActivity.HELP_201_05;
			} else if (playWay.equals("03")) {
				helpPageId = HelpActivity.HELP_201_03;
			} else if (playWay.equals("04")) {
				helpPageId = HelpActivity.HELP_201_04;
			} else {
				helpPageId = HelpActivity.HELP_200_06;
			}

		} else if (lotteryId.equals("400")) {
			helpPageId = HelpActivity.HELP_400;
		} else if (lotteryId.equals("011")) {
			helpPageId = HelpActivity.HELP_KUAILE10FEN;
		} else if (lotteryId.equals("012")) {
			helpPageId = HelpActivity.HELP_XIN_KUAISAN;
		} else if (lotteryId.equals("013")) {
			helpPageId = HelpActivity.HELP_JS_KUAISAN;
		} else if (lotteryId.equals("018")) {
			helpPageId = HelpActivity.HELP_JL_KUAISAN;
		} else if (lotteryId.equals("019")) {
			helpPageId = HelpActivity.HELP_HB_KUAISAN;
		} else if (lotteryId.equals("122")) {
			helpPageId = HelpActivity.HELP_KUAILE_POKER;
		}
		return helpPageId;
	}

	/**
	 * Reads the launch flags and ids. lotteryId is replaced only by a non-empty extra, so a value
	 * set before this call survives a missing extra.
	 */
	private void readIntentExtras() {
		String issukey = "";
		if (getIntent().getExtras() != null) {
			isChaodan = getIntent().getExtras().getBoolean(isChaodanExtra);
			isHemai = getIntent().getExtras().getBoolean(isHemaiExtra);
			isLuck = getIntent().getExtras().getBoolean(isLuckExtra);
			isZouShi = getIntent().getExtras().getBoolean(zouShiExtra);
			issukey = getIntent().getExtras().getString(issueKeyExtra);
			String lotteryIdString = getIntent().getExtras().getString(
					lotteryIdExtra);
			if (!StringUtils.isEmpty(lotteryIdString)) {
				lotteryId = lotteryIdString;
			}

		}
		// isChaodan and isLuck can only be true when extras exist, so getExtras() is non-null
		// here; playWay and betWay are taken from the intent only in those modes.
		if (isChaodan || isLuck) {
			playWay = getIntent().getExtras().getString(playWayExtra);
			betWay = getIntent().getExtras().getString(betWayExtra);
		}
		// Dashes are stripped from the issue key, so "12-345" becomes issueNo "12345".
		if (!TextUtils.isEmpty(issukey)) {
			issueNo = issukey.replaceAll("-", "");
		}
		// In chaodan or luck mode the ticket list passed in the intent becomes betList, so the
		// next ticket is appended to it.
		if (isChaodan || isLuck) {
			setBetList((ArrayList<BetTicket>) getIntent().getExtras()
					.getSerializable(ballListExtra));
		}
	}

	/**
	 * Lets the subclass react to the new play way first, then stores the play-way text under a
	 * per-lottery key. Ids 108 and 002 also store the selected index as a string. Any id not
	 * listed saves nothing and only schedules a scroll of the horizontal view.
	 */
	void saveLastPlayWay(String playWayText, int selectedIndex) {
		onPlayWayChanged(playWayText, selectedIndex);
		if (lotteryId.equals("011")) {
			AppSettings.setSettingString(this, "happytenlastplayway",
					playWayText);
		} else if (lotteryId.equals("006")) {
			AppSettings
					.setSettingString(this, "shishicailastplayway", playWayText);
		} else if (lotteryId.equals("014")) {
			AppSettings.setSettingString(this, "cqshishicailastplayway",
					playWayText);
		} else if (lotteryId.equals("107")) {
			AppSettings.setSettingString(this, "jx11xuan5lastplayway",
					playWayText);
		} else if (lotteryId.equals("119")) {
			AppSettings.setSettingString(this, "11xuan5lastplayway",
					playWayText);
		} else if (lotteryId.equals("121")) {
			AppSettings.setSettingString(this, "gd11xuan5lastplayway",
					playWayText);
		} else if (lotteryId.equals("012")) {
			AppSettings.setSettingString(this, "kuaisanlastplayway",
					playWayText);
		} else if (lotteryId.equals("013")) {
			AppSettings.setSettingString(this, "jskuaisanlastplayway",
					playWayText);
		} else if (lotteryId.equals("018")) {
			AppSettings.setSettingString(this, "jlkuaisanlastplayway",
					playWayText);
		} else if (lotteryId.equals("019")) {
			AppSettings.setSettingString(this, "hbkuaisanlastplayway",
					playWayText);
		} else if (lotteryId.equals("122")) {
			AppSettings.setSettingString(this, "happypockerlastplayway",
					playWayText);
		} else if (lotteryId.equals("108")) {
			AppSettings.setSettingString(this, "pailiesanlastplayway",
					playWayText);
			AppSettings.setSettingString(this, "pailiesanlastplayway1",
					String.valueOf(selectedIndex));
		} else if (lotteryId.equals("002")) {
			AppSettings.setSettingString(this, "fucai3dlastplayway",
					playWayText);
			AppSettings.setSettingString(this, "fucai3dlastplayway1",
					String.valueOf(selectedIndex));
		} else {
			horizontalScrollView.post(new SavedPlayWayScrollToEndRunnable(this));
		}
	}

	boolean isActive() {
		return isActive;
	}

	/**
	 * Reveals the title icon and runs three one-second animators together: it grows on both axes
	 * from zero while turning through 720 degrees, two full turns.
	 */
	private void playPopAnimation() {
		baseLayout.titleIcon.setVisibility(View.VISIBLE);
		ImageView titleIcon = baseLayout.titleIcon;
		ObjectAnimator.ofFloat(titleIcon, "scaleX", new float[] { 0.0F, 1.0F }).setDuration(1000L).start();
		ObjectAnimator.ofFloat(titleIcon, "scaleY", new float[] { 0.0F, 1.0F }).setDuration(1000L).start();
		ObjectAnimator.ofFloat(titleIcon, "rotation", new float[] { 0.0F, 720.0F }).setDuration(1000L).start();
	}

	/**
	 * The dialog is shown first and its window content is then replaced with the custom layout, so
	 * the view lookups below find that layout's views. The cancel and OK buttons each get a
	 * listener bound to this activity.
	 */
	void showAlertDialog() {
		alertDialog = new AlertDialog.Builder(this).show();
		alertDialog.getWindow().setContentView(
				R.layout.control_cannot_huntou_dialog);
		alertDialog.setCanceledOnTouchOutside(false);
		alarmTipView = (TextView) alertDialog.getWindow().findViewById(
				R.id.control_alarmdialog_tip);
		alarmMessageView = (TextView) alertDialog.getWindow().findViewById(
				R.id.control_alarmdialog_message);
		okButton = (Button) alertDialog.getWindow().findViewById(
				R.id.control_alarmdialog_tishi_ok);
		cancelButton = (Button) alertDialog.getWindow().findViewById(
				R.id.control_chuanfadialog_cancel);
		cancelButton.setOnClickListener(new NumLotteryClearClickListener(this));
		okButton.setOnClickListener(new NumLotteryDismissClickListener(this));
	}

	/**
	 * Shows the panel with the downward animation. initWanfaPanel must have run first because it
	 * creates the layouts and adapters. The grids are refreshed so the current choice is drawn.
	 * The hezhi adapter exists only when the type is 2, hence the check.
	 */
	void expandWanfaPanel() {
		if (!isWanfaExpanded) {
			wanfaLayout.clearAnimation();
			putongAdapter.notifyDataSetChanged();
			if (getWanfaType() == 2) {
				hezhiAdapter.notifyDataSetChanged();
			}

			isWanfaExpanded = true;
			wanfaLayout.setVisibility(View.VISIBLE);
			wanfaWholeLayout.setVisibility(View.VISIBLE);
			wanfaAnimation = AnimationUtils.loadAnimation(this,
					R.anim.wanfa_down);
			// Fill-after keeps the panel at the animation's end position instead of snapping back.
			wanfaAnimation.setFillAfter(true);
			wanfaAnimation
					.setAnimationListener(new WanfaDownAnimationListener(this));

			wanfaLayout.startAnimation(wanfaAnimation);
		}
	}

	/**
	 * Starts the upward animation and clears the flag at once; any hiding after the animation is
	 * left to the attached listener.
	 */
	void collapseWanfaPanel() {
		if (isWanfaExpanded) {
			wanfaLayout.clearAnimation();
			isWanfaExpanded = false;
			wanfaAnimation = AnimationUtils.loadAnimation(this,
					R.anim.wanfa_up);
			wanfaAnimation
					.setAnimationListener(new NumLotteryAnimationListener(this));
			wanfaLayout.startAnimation(wanfaAnimation);
		}
	}

	/**
	 * Empty default called when the trend-chart item closes the mission header; subclasses
	 * override it.
	 */
	public void hideHeader() {

	}

	/**
	 * Always scrolls the horizontal view to its end once. The extra scroll to the start after 1 s
	 * and back to the end after 1.5 s run only while isFirstLaunch() returns false. Calling it
	 * advances that counter.
	 */
	public void scheduleScroll() {
		if (horizontalScrollView != null) {
			horizontalScrollView
					.post(new ImmediateScrollToEndRunnable(this));
			if(!isFirstLaunch()){
				new Handler().postDelayed(new ScrollToStartRunnable(this), 1000L);
				new Handler().postDelayed(new DelayedScrollToEndRunnable(this), 1500L);
			}
		}
	}

	/**
	 * Despite its name, this returns true only from the third call onward. A stored -1 becomes 1
	 * and returns false, a stored 1 becomes 2 and returns false, and any other value returns true
	 * without change.
	 */
	public boolean isFirstLaunch() {
		boolean isFirstLaunch = false;
		int isFirst = AppSettings.getSettingInt(this, "wangqizhankai");
		if (isFirst == -1) {
			AppSettings.setSettingInt(this, "wangqizhankai", 1);
		} else if (isFirst == 1) {
			AppSettings.setSettingInt(this, "wangqizhankai", 2);
		} else {
			isFirstLaunch = true;
		}
		return isFirstLaunch;
	}

	/**
	 * Builds a new popup of width 150 dp (300 px at density 2) from buildMenuItems and routes the
	 * title's right button to it. Each call replaces the previous popup.
	 */
	protected void setupRightMenu() {
		int menuWidth = (int) (150.0F * displayMetrics.density);
		rightMenu = new ImgTextPopup(this, buildMenuItems(), menuWidth,
				new NumLotteryPlayListener(this));

		setTitleRightImageButton(R.drawable.shuzicai_rightbtn,
				rightMenu.anchorClickListener);
	}

	/**
	 * prepareMenu must fill menuTitles and menuIcons with matching lengths, because icons and
	 * titles are paired by index.
	 */
	public ArrayList<ImgAndText> buildMenuItems() {
		prepareMenu();
		ArrayList<ImgAndText> items = new ArrayList<ImgAndText>();
		for (int i = 0; i < menuTitles.size(); i++) {
			items.add(new ImgAndText(menuIcons.get(i), menuTitles.get(i)));
		}
		return items;
	}

	public void openHelp() {
		startActivityForResult(HelpActivity.createIntent(this,
				getHelpPageId(lotteryId, playWay)), -1);
	}

	/**
	 * Starts polling by sending message 0 to loadHandler only when no timer is running, so
	 * repeated calls do not stack timers.
	 */
	protected void startLoading() {
		if (requestTask == null) {
			loadHandler.sendEmptyMessage(0);
		}
	}

	protected void stopLoading() {
		if (requestTask != null) {
			requestTask.stop();
			requestTask = null;
		}
	}

	/**
	 * Caps the list at 50 tickets. At 50 or more, a confirmation dialog is shown and nothing is
	 * added. Otherwise 122 appends every pending bet from getPendingBets (none if null), while
	 * other ids append one ticket from createCurrentBet.
	 */
	protected void addBetAndConfirm() {
		if (selectedItems().size() >= 50) {
			ConfirmDialog dialog = new ConfirmDialog(this,
					new NumLotteryResultListener(this));
			dialog.setTitleText("提示");
			dialog.setMessageText("投注列表已有50条记录,当前投注将无法保存,是否继续?");
			dialog.show();
		} else {
			if ("122".equals(lotteryId)) {
				ArrayList<BetTicket> pendingBets = getPendingBets();
				if (pendingBets != null) {
					selectedItems().addAll(pendingBets);
				}
			} else {
				BetTicket bet = createCurrentBet();
				selectedItems().add(bet);
			}
			// Normal play waits for the confirm screen's result with request code 50. Chaodan and
			// luck modes open the confirm screen and close this one, so they return to the
			// caller's flow.
			if (!isChaodan && !isLuck) {
				startActivityForResult(buildConfirmIntent(), 50);
			} else {
				startActivity(buildConfirmIntent());
				finish();
			}
		}
	}

	/**
	 * Passes the ticket list, ids, issue, mode flags, deadline and extraInfo to the confirm
	 * screen.
	 */
	public Intent buildConfirmIntent() {
		return ShuzicaiConfirmActivity
				.createIntent(this, selectedItems(), lotteryId,
						playWay, betWay, issueNo,
						isChaodan, isHemai, isLuck, deadlineTime,
						extraInfo);
	}

	/**
	 * Display name for a lottery id, used as the analytics event value; unknown ids return the
	 * defaultName field.
	 */
	public String getLotteryName(String lotteryId) {
		if (lotteryId.equals("119")) {
			return "新11选5";
		} else if (lotteryId.equals("107")) {
			return "江西11选5";
		} else if (lotteryId.equals("121")) {
			return "广东11选5";
		} else if (lotteryId.equals("111")) {
			return "22选5";
		} else if (lotteryId.equals("113")) {
			return "大乐透";
		} else if (lotteryId.equals("002")) {
			return "福彩3D";
		} else if (lotteryId.equals("108")) {
			return "排列3";
		} else if (lotteryId.equals("109")) {
			return "排列5";
		} else if (lotteryId.equals("003")) {
			return "七乐彩";
		} else if (lotteryId.equals("110")) {
			return "七星彩";
		} else if (lotteryId.equals("006")) {
			return "黑龙江时时彩";
		} else if (lotteryId.equals("014")) {
			return "重庆时时彩";
		} else if (lotteryId.equals("001")) {
			return "双色球";
		} else if (lotteryId.equals("011")) {
			return "快乐十分";
		} else if (lotteryId.equals("122")) {
			return "快乐扑克";
		} else if (lotteryId.equals("012")) {
			return "新快三";
		} else if (lotteryId.equals("013")) {
			return "江苏快三";
		} else if (lotteryId.equals("018")) {
			return "吉林快三";
		} else if (lotteryId.equals("019")) {
			return "湖北快三";
		} else {
			return defaultName;
		}
	}

	/**
	 * Builds items numbered 1 to amount, each labelled with StringUtils.toPaddedNumber. The start
	 * and type values are copied into every item; amount 0 gives an empty list.
	 */
	public ArrayList<BetItemTag> buildNumberList(int amount, int start,
			int type) {
		ArrayList<BetItemTag> list = new ArrayList<BetItemTag>();
		for (int i = 0; i < amount; i++) {
			int number = i + 1;
			list.add(new BetItemTag(number, StringUtils
					.toPaddedNumber(number), start, type));
		}
		return list;
	}

	/**
	 * Turns each entry into a LotteryInfo. Entries with "|" are split, and the field count decides
	 * which setters run: 2 gives issue and note; 3 adds batch; 4 also sets the title; 5 sets bonus
	 * and tag instead of a title. An entry without "|" yields an empty LotteryInfo.
	 */
	public ArrayList<LotteryInfo> parseWanfaItems(String[] items) {
		ArrayList<LotteryInfo> list = new ArrayList<LotteryInfo>();
		for (int i = 0; i < items.length; i++) {
			LotteryInfo info = new LotteryInfo(this);
			if (items[i].indexOf("|") != -1) {
				// split drops trailing empty fields, so "a|" yields one field and falls to the
				// else branch, where the whole string "a|" becomes the issue.
				String[] segment = items[i].split("\\|");
				if (segment.length == 2) {
					info.setIssue(segment[0]);
					info.setNote(segment[1]);
				} else if (segment.length == 3) {
					info.setIssue(segment[0]);
					info.setBatch(segment[1]);
					info.setNote(segment[2]);
				} else if (segment.length == 4) {
					info.setIssue(segment[0]);
					info.setBatch(segment[1]);
					info.setNote(segment[2]);
					info.title = segment[3];
				} else if (segment.length == 5) {
					info.setIssue(segment[0]);
					info.setBatch(segment[1]);
					info.setNote(segment[2]);
					info.setBonus(segment[3]);
					info.setTag(segment[4]);
				} else {
					info.setIssue(items[i]);
				}

			}
			list.add(info);
		}
		return list;
	}

	/**
	 * Empty hook called by updateBetAmount and updateAmountAndNotify with the new total and count.
	 */
	public void onAmountChanged(int amount, int count) {

	}

	public void updateBetAmount(int total, int count, boolean isShake) {
		/**
		 * 回调，通知用户总注数和总金额信息变更
		 */
		onAmountChanged(total, count);

		betAmount = total;
		halfAmount = total / 2;
		String pinText;
		// Yellow highlight in shake mode, red otherwise.
		if (isShake) {
			pinText = "#ffff00";
		} else {
			pinText = "#ff0000";
		}
		// Layouts with a separate note view show plain numbers. Otherwise the money view alone
		// shows either the single-bonus text or "N注 M元" markup.
		if (noteCountView != null) {
			moneyView.setText("" + total);
			noteCountView.setText("" + (total / 2));
		} else {
			if (isSingleBonusMode()) {
				moneyView
						.setText(htmlHelper.parse("单注奖金:"
								+ (htmlHelper.buildMarkup(pinText,
										getDensityBySP(13), singleBonusText)
										+ "元")));
			} else if ((betWay.equals("胆拖")&&!isSelectionComplete())||total == 0) {
				moneyView
						.setText(htmlHelper.parse("单注奖金:"
								+ (htmlHelper.buildMarkup(pinText,
										getDensityBySP(13), singleBonusText)
										+ "元")));
			} else {
				moneyView.setText(htmlHelper.parse(htmlHelper
						.buildMarkup(pinText, getDensityBySP(13), ""
								+ halfAmount)
						+ "注 "
						+ htmlHelper.buildMarkup(pinText,
								getDensityBySP(13), "" + betAmount)
						+ "元"));
			}
		}

		// The confirm button state is recomputed on every amount change.
		updateConfirmButton(betAmount != 0, isSingleBonusMode());
	}

	/**
	 * Stretches the content layout to the display width so the horizontal view can scroll it. When
	 * contentLayout is null, nothing is stored, not even the scroll view.
	 */
	public void setupScrollLayout(LinearLayout contentLayout,
			CustomHScrollView horizontalScrollView) {

		if (contentLayout != null) {
			LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) (contentLayout
					.getLayoutParams());
			Display display = getWindowManager().getDefaultDisplay();
			contentLayoutParams.width = display.getWidth();
			contentLayout.setLayoutParams(contentLayoutParams);
			this.horizontalScrollView = horizontalScrollView;
			horizontalScrollView.setOnTouchListener(scrollTouchListener);
		}
	}

	/**
	 * The deadline is remembered only when a view is given, so a null view also leaves
	 * deadlineTime unchanged.
	 */
	public void setEndTime(TextView textView, String endTime) {
		if (textView != null) {
			textView.setText(htmlHelper.parse(htmlHelper.buildMarkup("#838383",
					getDensityBySP(12), "截止时间    "
							+ htmlHelper.buildMarkup("#838383",
									getDensityBySP(12), endTime))));
			deadlineTime = endTime;
		}
	}

	/**
	 * Builds the issue-closed notice from info.dayCount. The high-frequency ids keep its last two
	 * digits and the others its last three. The closed issue is one less, zero-padded: "35" gives
	 * "34", "10" gives "09", and "105" gives "104".
	 */
	protected void showIssueEndDialog(GcHallLotteryList info) {
		String tmpString;
		String lastIssue;
		String thisIssue;

		if (lotteryId.equals("012")
				|| lotteryId.equals("013")
				|| lotteryId.equals("018")
				|| lotteryId.equals("019")
				|| lotteryId.equals("119")
				|| lotteryId.equals("121")
				|| lotteryId.equals("107")
				|| lotteryId.equals("122")) {
			if (info.dayCount.length() > 2) {
				tmpString = info.dayCount.substring(info.dayCount.length() - 2);
			} else {
				tmpString = info.dayCount;
			}
			// A non-numeric tail makes Integer.valueOf throw NumberFormatException; a tail of "00"
			// gives -1, which stays "-1".
			int tmpIssue = Integer.valueOf(tmpString).intValue() - 1;
			thisIssue = String.valueOf(tmpIssue);
			if (thisIssue.length() != 2) {
				thisIssue = "0" + thisIssue;
			}
		} else {
			if (info.dayCount.length() > 3) {
				tmpString = info.dayCount.substring(info.dayCount.length() - 3);
			} else {
				tmpString = info.dayCount;
			}
			int tmpIssue = Integer.valueOf(tmpString).intValue() - 1;
			thisIssue = String.valueOf(tmpIssue);
			while (thisIssue.length() < 3) {
				thisIssue = "0" + thisIssue;
			}
		}
		lastIssue = tmpString;
		String infostr = "当前期是" + lastIssue + "期,投注时请注意期次";
		// A dialog still on screen is dismissed before being replaced, so only one deadline dialog
		// exists.
		if(deadlineDialog!=null){
			if(deadlineDialog.isShowing()){
				deadlineDialog.dismiss();
			}
			deadlineDialog = null;
		}
		deadlineDialog = new TimeAlarmDialog(NumLotteryActivity.this, 2,
				new NumLotteryNoOpListener(this), thisIssue + "期已截止", infostr);
		Window window = deadlineDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = deadlineDialog.getWindow().getAttributes();
		layoutParams.width = (int) (display.getWidth() * 0.75);
		layoutParams.height = (int) (display.getHeight() * 0.35);
		window.setAttributes(layoutParams);
		deadlineDialog.setCanceledOnTouchOutside(true);
		deadlineDialog.show();
	}

	/**
	 * Called by saveLastPlayWay before the choice is persisted.
	 */
	protected abstract void onPlayWayChanged(String wayText, int index);

	public void showHeaderTitle(String title, String lotteryId) {
		baseLayout.titleText.setTextColor(this.getResources().getColor(
				R.color.mnew_basetitlebar_happypocker_normal1));
		showjingcaiHead(title, titleClickListener);
	}

	/**
	 * Both branches produce the same markup: the issue number and label in grey and the drawn
	 * numbers in red.
	 */
	public void setLastResultText(String lastIssueNo, String previousAward,
			TextView lastResultView) {
		if (lotteryId.equals("011")) {
			lastResultView
					.setText(Html
							.fromHtml("<font color='#838383'>"
									+ lastIssueNo
									+ "</font><font color='#838383'>期开奖</font> <font color='red'>"
									+ previousAward + "</font>"));
		} else {
			lastResultView
					.setText(Html
							.fromHtml("<font color='#838383'>"
									+ lastIssueNo
									+ "</font><font color='#838383'>期开奖</font> <font color='red'>"
									+ previousAward + "</font>"));
		}

	}

	/**
	 * Always sends two requests for the given issue through requestSender, and a third only when
	 * the flag is true. Replies arrive on this activity's handler.
	 */
	public void loadData(final String issueNo,
			final boolean issueMissDataRequest) {
		requestSender.send(getClassName(),
				PacketFactory.buildPacket1583(this.getHandler(),
						this.getClientInfo(), issueNo));
		requestSender.send(getClassName(),
				PacketFactory.buildPacket1544(
						this.getHandler(),
						this.getClientInfo(), issueNo,
						(byte) 0x14));

		if (issueMissDataRequest) {
			requestSender.send(getClassName(),
					PacketFactory.buildPacket1548(this.getHandler(),
							this.getClientInfo(), issueNo));
		}
	}

	/**
	 * Visibility and the active flag change together.
	 */
	public void setShowing(boolean isShowing) {
		this.isShowing = isShowing;
		setActive(isShowing);
	}

	/**
	 * For every id except 012, 013, 018 and 019 the play-way panel is collapsed on any amount
	 * change; those four call onWanfaExpanded instead.
	 */
	public void updateConfirmButton(boolean isSelected, boolean isShake) {
		if(!lotteryId.equals("013")&&!lotteryId.equals("012")
				&&!lotteryId.equals("018")&&!lotteryId.equals("019")){
			collapseWanfaPanel();
		}else{
			onWanfaExpanded();
		}

		// In shake mode the button reads "机选" and is always enabled. Otherwise it reads "选好了" and
		// is enabled and coloured only when isSelectionComplete() is true.
		if (isShake) {
			confirmButton.setText("机选");
			confirmButton.setEnabled(true);
			isAllSelected = true;
			confirmButton.setTextColor(getResources().getColor(
					R.color.shuzicai_xuanhaole));
		} else {
			isAllSelected = isSelected;
			confirmButton.setText("选好了");
			confirmButton.setEnabled(isSelectionComplete());
			if (!isSelectionComplete()) {
				confirmButton.setEnabled(false);
				confirmButton.setTextColor(getResources().getColor(
						R.color.shuzicai_unxuanhaole));
			} else {
				confirmButton.setEnabled(true);
				confirmButton.setTextColor(getResources().getColor(
						R.color.shuzicai_xuanhaole));
			}
		}

	}

	/**
	 * Rebuilds the menu lists in display order: optional trend chart, history, optional play way,
	 * optional random set, the mission toggle, play-way help, then bonus calculation. The lists
	 * are reused and cleared, so earlier entries never remain.
	 */
	public void buildMenu(boolean hasTrendChart, boolean isfollow,
			boolean isShakeSel) {

		if (menuTitles == null) {
			menuTitles = new ArrayList<String>();
		} else {
			menuTitles.clear();
		}

		if (menuIcons == null) {
			menuIcons = new ArrayList<Integer>();
		} else {
			menuIcons.clear();
		}
		if (hasTrendChart) {
			menuTitles.add(trendChartTitle);
			menuIcons.add(R.drawable.icon_chartings);
		}
		menuTitles.add(historyTitle);
		menuIcons.add(R.drawable.icon_lotteryhistorys);
		if (isfollow) {
			menuTitles.add(playWayTitle);
			menuIcons.add(R.drawable.icon_playwaysets);
		}

		if (isShakeSel) {
			menuTitles.add(randomSetTitle);
			menuIcons.add(R.drawable.icon_randomsets);
		}

		// No mission toggle for 109, 110 or 003; for the rest, its label is the current
		// missionMenuTitle.
		if(!lotteryId.equals("109")&&!lotteryId.equals("110")&&!lotteryId.equals("003")){
			menuTitles.add(missionMenuTitle);
			menuIcons.add(R.drawable.icon_pop_mission_mbps);
		}

		menuTitles.add(playWayInfoTitle);
		menuIcons.add(R.drawable.icon_playwayinfos);
		// The bonus calculator knows 双色球 and 大乐透 only.
		if (lotteryId.equals("001") || lotteryId.equals("113")) {
			menuTitles.add(bonusCalTitle);
			menuIcons.add(R.drawable.icon_ownerprize);
		}
	}

	/**
	 * Creates the play-way panel. The hezhi grid appears only when hezhi is non-null, which sets
	 * type 2. Otherwise type is 1, and a list of fewer than 3 items is laid out in 2 columns. The
	 * panel starts hidden.
	 */
	protected void initWanfaPanel(String[] putong, String[] hezhi) {

		wanfaWholeLayout = (LinearLayout) findViewById(R.id.wanfa_whole_lin);
		wanfaLayout = (LinearLayout) findViewById(R.id.wanfa_lin);
		wanfaRowLayout = (LinearLayout) findViewById(R.id.wanfa_row);
		wanfaRow1Layout = (LinearLayout) findViewById(R.id.wanfa_row1);
		wanfaRow2Layout = (LinearLayout) findViewById(R.id.wanfa_row2);
		putongGrid = (GridView) findViewById(R.id.wanfa_putong_grid);
		hezhiGrid = (GridView) findViewById(R.id.wanfa_hezhi_grid);
		wanfaBgLayout = (LinearLayout) findViewById(R.id.wanfa_dilan);
		putongAdapter = new WanfaAdapter(this, this, putong, 1);
		putongGrid.setAdapter(putongAdapter);
		wanfaLayout.setVisibility(View.GONE);
		wanfaRowLayout.setVisibility(View.VISIBLE);
		putongGrid.setVisibility(View.VISIBLE);

		if (hezhi != null) {
			hezhiAdapter = new WanfaAdapter(this, this, hezhi, 2);
			hezhiGrid.setAdapter(hezhiAdapter);
			wanfaRow1Layout.setVisibility(View.VISIBLE);
			wanfaRow2Layout.setVisibility(View.VISIBLE);
			hezhiGrid.setVisibility(View.VISIBLE);
			setWanfaType(2);
		} else {
			wanfaRow1Layout.setVisibility(View.GONE);
			wanfaRow2Layout.setVisibility(View.GONE);
			hezhiGrid.setVisibility(View.GONE);
			if (putong.length < 3) {
				putongGrid.setNumColumns(2);
				putongGrid.setHorizontalSpacing(30);
			}
			setWanfaType(1);
		}
		wanfaLayout.setOnClickListener(new NumLotteryClickListener(this));
		wanfaWholeLayout.setOnClickListener(new NumLotteryWanfaCollapseListener(this));
		// Lottery 122 uses its own background and a fixed height of 260 dp, and hides the backing
		// layout.
		if (lotteryId.equals("122")) {
			wanfaLayout.setBackgroundResource(R.drawable.pocker_bg);
			wanfaLayout.getLayoutParams().height = toScaledPx(260);
			wanfaBgLayout.setVisibility(View.GONE);
		} else {
			wanfaLayout.setBackgroundResource(R.color.wanfa_bg);
		}
	}

	/**
	 * Never returns null: an empty list is created on first use and kept.
	 */
	public ArrayList<BetTicket> selectedItems() {
		if (betList == null) {
			betList = new ArrayList<BetTicket>();
		}
		return betList;
	}

	public boolean isShowing() {
		return isShowing;
	}

	/**
	 * Each lottery shows the early-deadline notice as a dialog once per calendar day. Later calls
	 * that day compare the stored yyyy-MM-dd string and show a toast instead.
	 */
	protected void showDeadlineTip() {
		String todayDate = DateFormatter.format(new Date(), "yyyy-MM-dd");
		String lastdate = AppSettings.getOptionalString(appContext,
				"showdeadlinedate" + lotteryId);
		if (lastdate != null && todayDate.equals(lastdate)) {
			showToast("为了保证您购彩成功，网络购彩会比官方截期时间早，今日开奖期次销售已截止，您将购买"
					+ issueNo + "期，祝您中奖");
		} else {
			AlarmDialog dialog = new AlarmDialog(NumLotteryActivity.this, 2,
					new NumLotteryNoOpEventListener(this), "提示",
					"为了保证您购彩成功，网络购彩会比官方截期时间早，今日开奖期次销售已截止，您将购买" + issueNo
							+ "期，祝您中奖");
			dialog.show();
			AppSettings.setSettingString(appContext,
					"showdeadlinedate" + lotteryId, todayDate);
		}
	}

	public String getExtraText() {
		return extraText;
	}

	public int getExtraValue() {
		return extraValue;
	}

	public int getWanfaType() {
		return wanfaType;
	}

	/**
	 * Pivots the title at its centre and scales it down to 80% and back over 600 ms.
	 */
	protected void playTitleBounceAnimation() {
		View titleView = baseLayout.titleText;
		ViewHelper.setPivotX(titleView, titleView.getWidth() / 2.0F);
		ViewHelper.setPivotY(titleView, titleView.getHeight() / 2.0F);
		ObjectAnimator.ofFloat(titleView, "scaleX", new float[] { 1.0F, 0.8F, 1.0F }).setDuration(600L).start();
		ObjectAnimator.ofFloat(titleView, "scaleY", new float[] { 1.0F, 0.8F, 1.0F }).setDuration(600L).start();
	}

	/**
	 * Like buildNumberList, but the labels come from StringUtils.toNumberText.
	 */
	public ArrayList<BetItemTag> buildPlainNumberList(int amount, int start,
			int type) {
		ArrayList<BetItemTag> list = new ArrayList<BetItemTag>();
		for (int i = 0; i < amount; i++) {
			int number = i + 1;
			list.add(new BetItemTag(number, StringUtils
					.toNumberText(number), start, type));
		}
		return list;
	}

	/**
	 * Asks for missions only for the listed ids, with an empty second argument; other ids send
	 * nothing.
	 */
	public void requestMissionData(int start, int count) {
		if (lotteryId.equals("001") || lotteryId.equals("113") || lotteryId.equals("122")
				|| lotteryId.equals("014") || lotteryId.equals("006")
				|| lotteryId.equals("108") || lotteryId.equals("002") || lotteryId.equals("011")
				|| lotteryId.equals("107") || lotteryId.equals("119")
				|| lotteryId.equals("121") || lotteryId.equals("012") || lotteryId.equals("013")
				|| lotteryId.equals("018") || lotteryId.equals("019")) {
			RequestSender.getInstance().sendContentItem(
					MissionRequestFactory.create(getHandler(), "", lotteryId, start, count));
		}
	}

	/**
	 * Number of ways to choose k of n, 0 when k is out of range: C(7,6) is 7, C(5,6) is 0.
	 */
	public static long combination(int n, int k) {
		// k below 0 or above n returns 0.
		if (k < 0 || k > n) {
			return 0;
		}
		long result = 1;
		for (int i = 1; i <= k; i++) {
			// Multiplying before dividing keeps every step exact, because the running value is a
			// binomial coefficient. For C(7,6) the steps are 2, 3, 4, 5, 6, 7.
			result = result * (n - k + i) / i;
		}
		return result;
	}

	public void setExtra(String extraText, int extraValue) {
		this.extraText = extraText;
		this.extraValue = extraValue;
	}

	/**
	 * When the current and last issue numbers differ by 2 to 99, the draw is treated as pending. A
	 * waiting label and the deadline tip replace the result; for example issueNo 105 with
	 * lastIssue 103 waits, while 104 shows the result. Non-numeric issues make parseInt throw.
	 */
	public void showLastResult(String result, String lastIssue) {
		if (lastIssue != null && lastIssue.length() > 0 && issueNo != null
				&& issueNo.length() > 0) {
			int lastIssueNumber = Integer.parseInt(lastIssue);
			int currentIssueNumber = Integer.parseInt(issueNo);
			if (currentIssueNumber - lastIssueNumber > 1
					&& currentIssueNumber - lastIssueNumber < 100) {
				lastResultView.setText(htmlHelper.parse(htmlHelper.buildMarkup(
						"#838383", getDensityBySP(12), "等待开奖  ")));
				showDeadlineTip();
				return;
			}
		}
		String resultText;
		// A result with "+" must split into two or three parts, otherwise the view is left
		// unchanged. The first part is red, the second blue and a third ignored. Commas become two
		// spaces.
		if (result.contains("+")) {
			String[] parts = result.split("\\+");
			if (parts.length != 2 && parts.length != 3) {
				return;
			}
			resultText = htmlHelper.buildMarkup("#838383", getDensityBySP(13),
					"\u4e0a\u671f\u5f00\u5956            ")
					+ htmlHelper.buildMarkup("#ff2424", getDensityBySP(13),
							parts[0].replaceAll(",", "  "))
					+ htmlHelper.buildMarkup("#13a3ff", getDensityBySP(13),
							"  " + parts[1].replaceAll(",", "  "));
		} else {
			resultText = htmlHelper.buildMarkup("#838383", getDensityBySP(13),
					"\u4e0a\u671f\u5f00\u5956             ")
					+ htmlHelper.buildMarkup("#ff2424", getDensityBySP(13),
							result.replaceAll(",", " "));
		}
		lastResultView.setText(htmlHelper.parse(resultText));
	}

	/**
	 * Counts down from max to 0 inclusive, so max+1 items with type 0; max 3 gives 3, 2, 1, 0.
	 */
	public ArrayList<BetItemTag> buildDescendingNumberList(int max, int start) {
		ArrayList<BetItemTag> list = new ArrayList<BetItemTag>();
		for (int number = max; number >= 0; number--) {
			list.add(new BetItemTag(number, StringUtils.toNumberText(number),
					start, 0));
		}
		return list;
	}

	/**
	 * Numbers 1 to amount written without padding ("1".."6"), the dice faces / cards of 快3 and
	 * 快乐扑克 (their adapters read the number back with Integer.valueOf).
	 */
	public ArrayList<BetItemTag> buildDescNumberList(int amount, int ballType, int playType) {
		ArrayList<BetItemTag> list = new ArrayList<BetItemTag>();
		for (int number = 1; number <= amount; number++) {
			list.add(new BetItemTag(number, StringUtils.toNumberText(number), ballType, playType));
		}
		return list;
	}

	/**
	 * Numbers start at 19, so amount 3 gives 19, 20 and 21.
	 */
	public ArrayList<BetItemTag> buildNumberListFrom19(int amount, int start,
			int type) {
		ArrayList<BetItemTag> list = new ArrayList<BetItemTag>();
		for (int i = 0; i < amount; i++) {
			int number = i + 19;
			list.add(new BetItemTag(number, StringUtils
					.toPaddedNumber(number), start, type));
		}
		return list;
	}

	// 遗漏值最大的号码标红
	@SuppressLint("ResourceAsColor")
	public void highlightMaxMiss(ArrayList<BetItemTag> list) {
		// The first pass resets every colour and finds the largest mission value; the second marks
		// every item with that value, so ties all turn red. An empty list leaves maxValue at -1
		// and skips the second pass.
		int size = list.size();
		int maxValue = -1;
		for (int i = 0; i < size; i++) {
			BetItemTag item = list.get(i);
			item.setMissionColor(R.color.text_time);
			maxValue = maxValue < item.getMissionValue() ? item.getMissionValue()
					: maxValue;
		}
		if (maxValue != -1) {
			int count = list.size();
			for (int i = 0; i < count; i++) {
				BetItemTag item = list.get(i);
				if (item.getMissionValue() == maxValue) {
					item.setMissionColor(R.color.red);
				}
			}
		}
	}

	/**
	 * Numbers run from 0 to amount-1.
	 */
	public ArrayList<BetItemTag> buildZeroBasedNumberList(int amount,
			int start, int type) {
		ArrayList<BetItemTag> list = new ArrayList<BetItemTag>();
		for (int i = 0; i < amount; i++) {
			list.add(new BetItemTag(i, StringUtils.toNumberText(i), start,
					type));
		}
		return list;
	}

	protected void setLastPosition(int lastPosition) {
		this.lastPosition = lastPosition;
	}

	/**
	 * Assumes both money and note views exist; the hook runs after the button update.
	 */
	public void updateAmountAndNotify(int total, int count) {
		moneyView.setText("" + total);
		noteCountView.setText("" + total / 2);
		updateConfirmButton(total != 0, isSingleBonusMode());
		onAmountChanged(total, count);
	}

	public void setBetList(ArrayList<BetTicket> betList) {
		this.betList = betList;
	}

	/**
	 * Same as updateAmountAndNotify without calling onAmountChanged.
	 */
	public void updateAmount(int total) {
		moneyView.setText("" + total);
		noteCountView.setText("" + total / 2);
		updateConfirmButton(total != 0, isSingleBonusMode());
	}

	public void openLotteryList(String lotteryId) {
		startActivity(LotteryListActivity.newIntent(this, lotteryId,
				ChineseNumber.getLotteryName(lotteryId), true));
	}

	protected void clearSelection(ArrayList<BetItemTag> list) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setSelected(false);
		}
	}

	public void setWanfaType(int wanfaType) {
		this.wanfaType = wanfaType;
	}

	public void showTitle(String title) {
		showjingcaiHead(title, titleClickListener);
	}

	public void showKuaisanTitle(String title) {
		baseLayout.titleText.setTextColor(getResources().getColor(
				R.color.mnew_basetitlebar_kuaisan_normal1));
		showjingcaiHead(title, titleClickListener);
	}

	/**
	 * Null or empty text keeps the previous issue text.
	 */
	public void setIssueText(String text) {
		if (text != null && text.length() > 0) {
			issueView.setText(text);
		}
	}

	/**
	 * Puts the amount in red between fixed labels through Html.fromHtml.
	 */
	public void setPrizePool(String amount) {
		String text = "奖池金额: <font color = '#FC0000'>" + amount + "</font> 元";
		prizePoolView.setText(Html.fromHtml(text));
	}

	/**
	 * Supplies the single ticket that addBetAndConfirm appends for every lottery except 122.
	 */
	protected abstract BetTicket createCurrentBet();

	public void setExtraText(String str) {
		extraText = str;
	}

	protected void onMissionShow() {
	}

	/**
	 * Returns null by default; only lottery 122 uses it, to add several tickets at once.
	 */
	protected ArrayList<BetTicket> getPendingBets() {
		return null;
	}

	public abstract void onLoadData();

	public void onWanfaExpanded() {
	}

	/**
	 * The superclass setContentView is called directly because this class's override inflates into
	 * betLayout, which findViews sets only afterwards.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.numlottery_layout);
		titleBar = new ShakeDetector(this);
		titleBar.setListener(new NumLotteryShakeListener(this));
		readIntentExtras();
		setupTitleBar();
		findViews();

		// When no saved label exists, missions start shown: the next action offered is "隐藏遗漏",
		// which is saved.
		missionMenuTitle = AppSettings.getOptionalString(appContext, "key_showmission");
		if (missionMenuTitle == null) {
			missionMenuTitle = "隐藏遗漏";

			AppSettings.setSettingString(appContext, "key_showmission", missionMenuTitle);
		} else {
			missionMenuTitle = AppSettings.getOptionalString(appContext, "key_showmission");
		}

		baseLayout.subTitleText.setTextSize(14.0f);
		baseLayout.titleText.setTextSize(18.0f);
		AppSettings.setSettingString(this, "touzhu_open", "");

		// A launch flagged for the trend chart sends the same message 5 that the trend-chart menu
		// item uses.
		if (isZouShi) {
			jumpHandler.sendEmptyMessage(5);
		}
	}

	/**
	 * Stops polling and unregisters the shake detector created in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		setActive(false);
		stopLoading();
		titleBar.unregister();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In chaodan and luck modes super.onKeyDown is not called for BACK, so the default back
		// handling does not run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (isChaodan || isLuck)) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		setActive(false);

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		setActive(true);
	}

	/**
	 * Marks the screen active and plays the title icon animation, except for 110 and 109.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		setActive(true);
		if (!lotteryId.equals("110")&&!lotteryId.equals("109")) {
			playPopAnimation();
		}

	}

	/**
	 * Rebuilds the popup menu on each start for logged-in users outside chaodan and luck modes, so
	 * settings changed elsewhere are reflected.
	 */
	@Override
	protected void onStart() {

		super.onStart();
		if (isLogin() && !isChaodan && !isLuck) {
			setupRightMenu();
		}
		setActive(true);

	}

	/**
	 * Polling stops whenever the screen is no longer visible; startLoading must be called again to
	 * resume.
	 */
	@Override
	protected void onStop() {

		super.onStop();
		setActive(false);
		stopLoading();
	}

	/**
	 * Called by buildMenuItems each time the popup is built; it must leave menuTitles and
	 * menuIcons filled and the same length.
	 */
	public abstract void prepareMenu();

	public void onWanfaClosed() {
	}

	/**
	 * When true, the amount display shows the single-note bonus and the confirm button switches to
	 * shake mode.
	 */
	protected abstract boolean isSingleBonusMode();

	protected abstract String getLotteryTitle();

	/**
	 * Decides whether the confirm button is enabled and whether a 胆拖 pick shows amounts or the
	 * single bonus.
	 */
	protected abstract boolean isSelectionComplete();

	/**
	 * Subclass layouts are added as a child of betLayout rather than replacing the screen, so
	 * findViews must have run before any subclass calls this.
	 */
	@Override
	public void setContentView(int layoutResID) {

		View otherView = layoutInflater.inflate(layoutResID, null);
		betLayout.addView(otherView);
	}

	/**
	 * Empty hook run after the mission setting flips; subclasses redraw mission values here.
	 */
	public void onMissionToggle() {
	}
}
