/*
 * Opens from several createIntent overloads that all share the planId and entryType keys, and
 * first shows what the intent already carries. It then sends request 1571 and fills the screen
 * from the BetRecordParser reply in ResponseSuccess. betRecord holds the last reply, and
 * refreshContent redraws every field and bet row from it, so a reload replaces the screen rather
 * than adding to it. Title menu picks reach handleSelectedValue and are matched by position in
 * MENU. A broadcast receiver for the WeChat share action lives from onCreate to onDestroy.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshScrollView;
import com.sylevo.app.protocol.RequestSender;
import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibowin.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.data.protocol.BetRecordParser;
import com.sylevo.request.PacketFactory;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageBoxModel;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.ImgTextPopup;

import java.util.ArrayList;

/**
 * Detail of one bet or buy-together scheme (1571): lottery, issue, amounts, state and draw, the
 * folded scheme panel and the bet content. Pulled down it reloads; the title menu shares the
 * scheme as a screenshot (Weibo or WeChat), shows the order's progress or reloads.
 */
public class MyBetRecordInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Action that WeixinShareReceiver is registered for in onCreate and removed for in onDestroy.
	 */
	static final String WEIXIN_SHARE_ACTION = "com.sylevo.caibo.action.WEIXIN_SHARE";
	/**
	 * Order matters: onCreate builds the popup rows in this order, and handleSelectedValue
	 * compares the pick with MENU[0] (share), MENU[1] (order status) and MENU[2] (reload).
	 */
	static final String[] MENU = { "分享方案", "订单状态", "刷新" };

	Context context;
	RequestSender requestManager;
	String planId;
	int entryType;
	/**
	 * Stays empty until the intent or a reply gives a lottery id; refreshContent keeps the old
	 * value when the reply's lotteryId is null.
	 */
	String lotteryType = "";
	String queryType = "";
	/**
	 * Sent with every 1571 request; it is filled from the "tag" extra, which two createIntent
	 * overloads write.
	 */
	String pageTag = "";
	/**
	 * Holds the id returned by the last send, and -1 before the first request.
	 */
	short requestId = -1;
	BetRecordParser betRecord;
	/**
	 * While true, the next reply or error also ends the pull-to-refresh indicator.
	 */
	boolean isPullRefreshing;
	boolean refreshDetailOnly;
	boolean weixinShared;
	ActionCallback pendingAction;
	String shareTitle = "";
	int shotHeight;
	/**
	 * Distance the scheme panel slides when folded in or out; with zero the slide moves nothing.
	 */
	int detailPanelHeight;

	PullToRefreshScrollView refreshController;
	ScrollView scrollView;
	LinearLayout headerLayout;
	LinearLayout contentLayout;
	View detailPanel;
	View anchorView;
	ImageView arrowView;
	View shareFooter;
	TextView shareTitleText;
	AlertDialog tipDialog;
	MessageBoxDialog shareMenuDialog;
	WeixinUtil wechatShare;
	WeixinShareReceiver shareReceiver;
	ImgTextPopup menuPopup;

	public static Intent createIntent(Context context, String planId, int entryType) {
		Intent intent = new Intent(context, MyBetRecordInfoActivity.class);
		intent.putExtra("planId", planId);
		intent.putExtra("entryType", entryType);
		return intent;
	}

	/** fromBet: opened right after the bet was placed. */
	public static Intent createIntent(Context context, String planId, boolean fromBet, int entryType) {
		return createIntent(context, planId, entryType).putExtra("fromBet", fromBet);
	}

	/** tag: where the record list was opened from (e.g. "zhuihaolottery"). */
	public static Intent createIntent(Context context, String planId, int entryType, String tag) {
		return createIntent(context, planId, entryType).putExtra("tag", tag);
	}

	/** A number-lottery bet with its chase flag and the extra text of the bet screen. */
	public static Intent createIntent(Context context, String planId, boolean chaseFlag, String recordExtra, int entryType) {
		// The record extra goes under the same "tag" key as the tag overload, so onCreate reads it
		// as pageTag and it travels in the 1571 request.
		return createIntent(context, planId, entryType).putExtra("chaseFlag", chaseFlag).putExtra("tag", recordExtra);
	}

	/** A record of the record list, with what the list already knows of it. */
	public static Intent createIntent(Context context, String planId, double amount, String winAmount, String buyer,
			String nickName, String lotteryId, int entryType, String status) {
		return createIntent(context, planId, entryType).putExtra("amount", amount).putExtra("winAmount", winAmount)
				.putExtra("buyer", buyer).putExtra("nickName", nickName).putExtra("lotteryId", lotteryId)
				.putExtra("status", status);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mybetrecordinfo_layout);
		context = this;
		// Keeps the inherited requestSender, which loadDetail sends through.
		requestManager = requestSender;
		planId = getIntent().getStringExtra("planId");
		entryType = getIntent().getIntExtra("entryType", 0);
		String lotteryId = getIntent().getStringExtra("lotteryId");
		lotteryType = lotteryId == null ? "" : lotteryId;
		// A missing tag becomes an empty string, so pageTag is never null when the packet is
		// built.
		pageTag = getIntent().getStringExtra("tag") == null ? "" : getIntent().getStringExtra("tag");
		setTitle("方案详情");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		ArrayList<ImgAndText> menuItems = new ArrayList<ImgAndText>();
		for (String item : MENU) {
			menuItems.add(new ImgAndText(0, item));
		}
		menuPopup = new ImgTextPopup(this, menuItems, (int) (120 * displayMetrics.density), new StringResultCallback(this));
		setTitleRightButton("更多", menuPopup.anchorClickListener);

		refreshController = (PullToRefreshScrollView) findViewById(R.id.betrecordinfo_refresh_view);
		scrollView = refreshController.getRefreshableView();
		View content = layoutInflater.inflate(R.layout.mybetrecordinfo_ll_basic, null);
		scrollView.addView(content);
		refreshController.setOnRefreshListener(new PullDownRefreshListener(this));
		headerLayout = (LinearLayout) content.findViewById(R.id.betrecordinfo_header);
		contentLayout = (LinearLayout) content.findViewById(R.id.betrecordinfo_content);
		detailPanel = content.findViewById(R.id.betrecordinfo_detail_panel);
		anchorView = content.findViewById(R.id.betrecordinfo_detail_title);
		arrowView = (ImageView) content.findViewById(R.id.betrecordinfo_arrow);
		shareFooter = content.findViewById(R.id.betrecordinfo_share_footer);
		shareTitleText = (TextView) content.findViewById(R.id.betrecordinfo_share_title);
		anchorView.setOnClickListener(this);
		// Posted, so it runs on the UI thread after the view is attached rather than inside
		// onCreate.
		detailPanel.post(new HideViewRunnable(this));

		// Values from the record list show at once and are overwritten by refreshContent. A double
		// prints in Java's default form, so 2 shows as "2.0"; without the extra the field stays
		// empty.
		String amount = getIntent().hasExtra("amount") ? String.valueOf(getIntent().getDoubleExtra("amount", 0)) : "";
		setText(R.id.betrecordinfo_amount_tv, amount);
		setText(R.id.betrecordinfo_status_tv, getIntent().getStringExtra("status"));
		// ChineseNumber is only asked for a name when an id is known.
		setText(R.id.betrecordinfo_lottery_tv, lotteryType.length() > 0 ? ChineseNumber.getLotteryName(lotteryType) : "");

		wechatShare = new WeixinUtil(this, WXAPIFactory.createWXAPI(this, Constants.APP_ID));
		shareReceiver = new WeixinShareReceiver(this);
		// Paired with unregisterReceiver in onDestroy, so the receiver does not outlive the
		// activity.
		registerReceiver(shareReceiver, new IntentFilter(WEIXIN_SHARE_ACTION));
		// The wait dialog is closed in both ResponseSuccess and ResponseError.
		initLogoWaitDialog(true);
		loadDetail();
	}

	/**
	 * Null text shows as empty, so a missing reply field never prints "null".
	 */
	void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text == null ? "" : text);
	}

	/** Asks for the scheme's detail (1571). */
	void loadDetail() {
		// The reply comes back in ResponseSuccess with code 1571 and the parsed BetRecordParser in
		// message.obj.
		requestId = requestManager.send(getClassName(), PacketFactory.buildPacket1571(getHandler(), getClientInfo(), planId, "",
				50, 1, queryType, pageTag));
	}

	/** Before a full reload: the old content goes. */
	void prepareRefresh() {
		contentLayout.removeAllViews();
	}

	/** Shows betRecord on the screen. */
	void refreshContent() {
		// Nothing to show before the first successful reply.
		if (betRecord == null) {
			return;
		}
		lotteryType = betRecord.lotteryId == null ? lotteryType : betRecord.lotteryId;
		setText(R.id.betrecordinfo_lottery_tv, ChineseNumber.getLotteryName(lotteryType));
		setText(R.id.betrecordinfo_issue_tv, betRecord.issue);
		setText(R.id.betrecordinfo_amount_tv, betRecord.betMoney);
		setText(R.id.betrecordinfo_status_tv, betRecord.winStatus);
		setText(R.id.betrecordinfo_win_tv, betRecord.winMoney);
		setText(R.id.betrecordinfo_draw_tv, betRecord.drawNumber);
		setText(R.id.betrecordinfo_time_tv, betRecord.submitTime);
		setText(R.id.betrecordinfo_multiple_tv, betRecord.multiple);
		setText(R.id.betrecordinfo_initiator_tv, betRecord.initiatorName);
		// Cleared before adding, so a reload shows each bet line once instead of adding to the
		// previous rows.
		contentLayout.removeAllViews();
		for (String line : betRecord.betContents) {
			TextView row = new TextView(this);
			row.setText(line);
			row.setPadding(10, 8, 10, 8);
			contentLayout.addView(row);
		}
		// Replaced on each redraw so the listener sees the current reply's betWay, or an empty
		// string when it is null.
		contentLayout.setOnTouchListener(new ModeTouchListener(this, betRecord.betWay == null ? "" : betRecord.betWay));
		// Shown on every redraw that carries a tip, so each reload brings it up again.
		if (betRecord.tipMessage != null && betRecord.tipMessage.length() > 0) {
			showTip(betRecord.tipMessage);
		}
	}

	void showTip(String message) {
		// The dialog is shown first, and its window is then used to swap in the custom layout; the
		// close button is wired from that layout.
		tipDialog = new AlertDialog.Builder(this).show();
		tipDialog.getWindow().setContentView(R.layout.betrecordinfo_tip_dialog);
		((TextView) tipDialog.getWindow().findViewById(R.id.betrecordinfo_tip_text)).setText(message);
		tipDialog.getWindow().findViewById(R.id.betrecordinfo_tip_close).setOnClickListener(new CancelDialogClickListener(this));
	}

	/** A single-match (单关) scheme: the scheme panel is brought into view. */
	void handleSingleTouch() {
		scrollView.post(new ScrollAdjustRunnable(this));
	}

	/** Folds the scheme panel in or out, turning the arrow. */
	void toggleDetailPanel() {
		// The current visibility decides the direction, so a second tap undoes the first.
		boolean opening = detailPanel.getVisibility() != View.VISIBLE;
		// Opening turns the arrow from 0 to 180 degrees about its centre, and closing turns it
		// back.
		RotateAnimation rotate = new RotateAnimation(opening ? 0 : 180, opening ? 180 : 0, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(200);
		rotate.setAnimationListener(new ClearAnimationListener(this));
		arrowView.startAnimation(rotate);
		// Opening slides the panel down from detailPanelHeight above its place; closing slides it
		// back up by the same distance.
		TranslateAnimation slide = new TranslateAnimation(0, 0, opening ? -detailPanelHeight : 0, opening ? 0 : -detailPanelHeight);
		slide.setDuration(200);
		slide.setAnimationListener(new HideAnimationListener(this, opening));
		// Made visible in both directions so the closing movement can be seen;
		// HideAnimationListener is told which direction ran.
		detailPanel.setVisibility(View.VISIBLE);
		detailPanel.startAnimation(slide);
		if (opening) {
			// Only after opening is the scroll view adjusted to bring the panel into view.
			handleSingleTouch();
		}
	}

	/** The reload asked for from the menu. */
	ActionCallback buildAction() {
		// The wait dialog starts at once, before the returned callback is run.
		startLogoWaitDialog();
		return new ReloadCallback(this);
	}

	void executeAction(ActionCallback action) {
		if (action != null) {
			// Any non-null action runs with action id 0 and no arguments.
			action.onAction(0);
		}
	}

	/** A choice of the title menu. */
	void handleSelectedValue(String value) {
		menuPopup.dismiss();
		if (MENU[0].equals(value)) {
			// Held as pendingAction while the screenshot prompt is open, instead of opening the
			// share menu now.
			pendingAction = new ActionCallback() {
				@Override
				public void onAction(int actionId, Object... args) {
					showShareMenu();
				}
			};
			new MessageDialog(this, 1, new ShareMobClickCallback(this), "分享方案", "分享时将截取方案内容，是否继续?").show();
		} else if (MENU[1].equals(value)) {
			// Opens without a confirmation, passing the plan id.
			startActivity(OrderStatusActivity.newIntent(this, planId));
		} else if (MENU[2].equals(value)) {
			new MessageDialog(this, 1, new RefreshCallback(this), "提示", "确定要刷新方案详情吗?").show();
		}
	}

	void showShareMenu() {
		MessageBoxModel model = new MessageBoxModel();
		// The WeChat Moments row exists only in these two builds, so the Weibo row is at position
		// 1 with it and at 0 without it.
		if (isCaipiao365() || isCaipiaoDaoJia()) {
			model.addString("分享到微信朋友圈");
		}
		model.addString("分享到微博");
		shareMenuDialog = new MessageBoxDialog(this, model, new ShareMenuCallback(this));
		shareMenuDialog.show();
	}

	/** The screenshot takes the content from its top, with the scheme panel open. */
	void prepareScreenshot() {
		// Scrolled to the top first so the capture starts at the first row.
		scrollView.scrollTo(0, 0);
		detailPanel.setVisibility(View.VISIBLE);
	}

	void restoreAfterScreenshot() {
		// Hides the panel whether or not it was open before the screenshot.
		detailPanel.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == anchorView) {
			toggleDetailPanel();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(shareReceiver);
		super.onDestroy();
	}

	@Override
	public void ResponseSuccess(int requestCode, Message message) {
		// Closed on every reply, including codes other than 1571.
		closeLogoWaitDialog();
		if (requestCode == 1571) {
			// Ends the pull indicator before the redraw.
			if (isPullRefreshing) {
				isPullRefreshing = false;
				refreshController.onRefreshComplete();
			}
			// Replaces the previous reply, and refreshContent then redraws everything from it.
			betRecord = (BetRecordParser) message.obj;
			refreshContent();
		}
	}

	@Override
	public void ResponseError(int requestCode, Message message, boolean flag) {
		closeLogoWaitDialog();
		// On failure the old content stays on screen.
		if (isPullRefreshing) {
			isPullRefreshing = false;
			refreshController.onRefreshComplete();
		}
	}

	@Override
	public void NeedResend(int requestCode, Message message) {
	}
}
