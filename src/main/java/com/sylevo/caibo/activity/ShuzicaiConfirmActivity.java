/*
 * Shows the bets handed over in the intent extras with a running total, lets the user set the
 * multiple, chase issues, 追加, joint purchase and privacy, and sends the order as request 1332.
 * onCreate wires every control, and refreshTotal derives the total from betList, pricePerBet,
 * multiple and chasePeriods, which the listener classes change. refreshTimer runs only between
 * onResume and onPause and drives ShuzicaiRefreshCallback. onRefresh queries the balance (1567)
 * and the current issue (1583), and those replies update the balance label or block sending when
 * the issue has moved on. A submission passes through submit's checks, a confirmation dialog and
 * submitBet, and ResponseSuccess and ResponseError handle the 1332 outcome.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.BetOrder;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.message.DetailPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.ChaseDialog;
import com.zentarex.widget.ElapsedTimer;

import java.util.ArrayList;

/**
 * 数字彩投注确认：投注单、倍数、追号、追加、合买与保密设置，提交或保存方案（请求 1332）。
 * Total = stakes x price per stake (2, or 3 with 追加) x multiple x issues bought.
 */
public class ShuzicaiConfirmActivity extends NeedIdentityActivity implements View.OnClickListener {

	/**
	 * Bundle keys written by createIntent and read back in onCreate, so the two must stay in step.
	 */
	static final String EXTRA_LIST = "list";
	static final String EXTRA_LOTTERY_ID = "lotteryid";
	static final String EXTRA_PLAY_WAY = "playway";
	static final String EXTRA_BET_WAY = "betway";
	static final String EXTRA_ISSUE = "issue";
	static final String EXTRA_CHAODAN = "ischaodan";
	static final String EXTRA_HEMAI = "ishemai";
	static final String EXTRA_LUCK = "luck";
	static final String EXTRA_DEADLINE = "deadline";
	static final String EXTRA_INFO = "extrainfo";
	/** Highest multiple the field accepts, see ShuzicaiAmountWatcher. */
	static final int MAX_AMOUNT = 100000;

	static int tokenCounter = 1;

	String issueNumber = "";
	String lotteryId = "";
	String issueSuffix = "@1";
	String playWay = "";
	String betWay = "";
	String deadline = "";
	String extraInfo = "";
	boolean isChaodan;
	boolean isHemai;
	boolean isLuck;
	ArrayList<BetTicket> betList;
	Dialog betListDialog;
	/**
	 * Position in openOptions of the current privacy choice; openType is derived from it in
	 * onCreate.
	 */
	int openIndex;
	TextView openTypeView;
	ArrayList<String> openOptions = new ArrayList<String>();
	Context settingsContext;
	byte openType = 0;
	/**
	 * Price of one stake as used by getTotalAmount; starts at 2.
	 */
	int pricePerBet = 2;
	CheckBox appendBetCheck;
	ActionCallback displayMode = new ShuzicaiConfirmSetupListener(this);
	View popupLayout;
	View popupMask;
	/**
	 * While true, showPopup returns at once, so a second tap cannot start an overlapping slide.
	 */
	boolean isAnimating;
	/**
	 * Chooses between the "方案保存成功" and "投注成功" texts on a 1332 success; submitBet resets it to
	 * false.
	 */
	boolean isSaving;
	boolean chaseFlag;
	String recordExtra = "";
	EditText multipleEdit;
	TextView jointBuyText;
	TextView submitText;
	/**
	 * Issues bought; getTotalAmount counts 0 as one issue, a value above 0 unchecks joint purchase
	 * in refreshTotal, and only a value above 1 adds "追N期" to the total line.
	 */
	int chasePeriods;
	CheckBox jointBuyCheck;
	/**
	 * Slide distance for the multiple popup, filled by ShuzicaiHeightSaveRunnable once the popup
	 * has been laid out.
	 */
	int popupHeight;
	TextView chaseButton;
	/**
	 * Sent with 1332 as byte 0 when true and 1 when false.
	 */
	boolean stopOnWin = true;
	View detailLayout;
	View confirmButton;
	View chaseLayout;
	View multipleLayout;
	short multiple = 1;
	/**
	 * -1 until a 1567 reply arrives; it is passed as text to the joint-purchase screen.
	 */
	double balance = -1;

	ListView betListView;
	ShuzicaiBetListAdapter adapter;
	TextView totalView;
	TextView balanceView;
	ElapsedTimer refreshTimer;

	/**
	 * Packs every value under its EXTRA_ key into one Bundle so onCreate can restore the screen
	 * state from the intent.
	 */
	public static Intent createIntent(Context context, ArrayList<BetTicket> list, String lotteryId, String playWay,
			String betWay, String issue, boolean isChaodan, boolean isHemai, boolean isLuck, String deadline,
			String extraInfo) {
		Intent intent = new Intent(context, ShuzicaiConfirmActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_LIST, list);
		bundle.putString(EXTRA_LOTTERY_ID, lotteryId);
		bundle.putString(EXTRA_PLAY_WAY, playWay);
		bundle.putString(EXTRA_BET_WAY, betWay);
		bundle.putString(EXTRA_ISSUE, issue);
		bundle.putBoolean(EXTRA_CHAODAN, isChaodan);
		bundle.putBoolean(EXTRA_HEMAI, isHemai);
		bundle.putBoolean(EXTRA_LUCK, isLuck);
		bundle.putString(EXTRA_DEADLINE, deadline);
		bundle.putString(EXTRA_INFO, extraInfo);
		intent.putExtras(bundle);
		return intent;
	}

	/** 抄单: the tickets of an earlier order, bought again. */
	public static Intent newIntent(Context context, ArrayList<BetTicket> list, String lotteryId, String playWay,
			String betWay, String issue, boolean isChaodan, boolean isHemai) {
		// Fills the values this overload does not take: luck false, and empty deadline and extra
		// info.
		return createIntent(context, list, lotteryId, playWay, betWay, issue, isChaodan, isHemai, false, "", "");
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsContext = this;
		Bundle extras = getIntent().getExtras();
		// Without extras every field keeps its declared default.
		if (extras != null) {
			betList = (ArrayList<BetTicket>) extras.getSerializable(EXTRA_LIST);
			lotteryId = extras.getString(EXTRA_LOTTERY_ID, "");
			playWay = extras.getString(EXTRA_PLAY_WAY, "");
			betWay = extras.getString(EXTRA_BET_WAY, "");
			issueNumber = extras.getString(EXTRA_ISSUE, "");
			isChaodan = extras.getBoolean(EXTRA_CHAODAN);
			isHemai = extras.getBoolean(EXTRA_HEMAI);
			isLuck = extras.getBoolean(EXTRA_LUCK);
			deadline = extras.getString(EXTRA_DEADLINE, "");
			extraInfo = extras.getString(EXTRA_INFO, "");
		}
		// From here betList is never null, so getBetCount, appendBetDetail and the adapter can
		// iterate it without checks.
		if (betList == null) {
			betList = new ArrayList<BetTicket>();
		}
		setContentView(R.layout.shuzicaiconfirm_layout);
		setLotteryConfirmTitle(ChineseNumber.getLotteryName(lotteryId), issueNumber);
		setTitleLeftImageButton(R.drawable.title_btn_back, this);

		detailLayout = findViewById(R.id.shuzicaiconfirm_ll_detail);
		findViewById(R.id.shuzicaiconfirm_tv_detailtoggle).setOnClickListener(new ShuzicaiToggleVisibilityListener(this));
		betListView = (ListView) findViewById(R.id.shuzicaiconfirm_lv_bets);
		adapter = new ShuzicaiBetListAdapter(this);
		betListView.setAdapter(adapter);
		findViewById(R.id.shuzicaiconfirm_btn_continue).setOnClickListener(this);
		findViewById(R.id.shuzicaiconfirm_btn_clear).setOnClickListener(this);

		multipleLayout = findViewById(R.id.shuzicaiconfirm_ll_beitou);
		multipleLayout.setOnClickListener(this);
		multipleEdit = (EditText) findViewById(R.id.shuzicaiconfirm_et_beitou);
		multipleEdit.addTextChangedListener(new ShuzicaiAmountWatcher(this));
		popupLayout = findViewById(R.id.shuzicaiconfirm_ll_popup);
		popupMask = findViewById(R.id.shuzicaiconfirm_v_mask);
		popupMask.setOnClickListener(this);
		// Each preset button passes its own label text to its listener as the multiple to apply.
		int[] presetIds = { R.id.shuzicaiconfirm_btn_beitou5, R.id.shuzicaiconfirm_btn_beitou10,
				R.id.shuzicaiconfirm_btn_beitou20, R.id.shuzicaiconfirm_btn_beitou50 };
		for (int id : presetIds) {
			TextView preset = (TextView) findViewById(id);
			preset.setOnClickListener(new ShuzicaiAmountPresetClickListener(this, preset.getText().toString()));
		}
		// Posted so that it runs after layout, when the popup's height can be measured.
		popupLayout.post(new ShuzicaiHeightSaveRunnable(this));

		chaseLayout = findViewById(R.id.shuzicaiconfirm_ll_zhuihao);
		chaseButton = (TextView) findViewById(R.id.shuzicaiconfirm_btn_zhuihao);
		chaseButton.setOnClickListener(this);
		appendBetCheck = (CheckBox) findViewById(R.id.shuzicaiconfirm_cb_zhuijia);
		appendBetCheck.setOnCheckedChangeListener(new ShuzicaiChaseCheckListener(this));
		appendBetCheck.setOnClickListener(new ShuzicaiChaseHintClickListener(this));
		// 追加投注 exists only for 大乐透.
		appendBetCheck.setVisibility("113".equals(lotteryId) ? View.VISIBLE : View.GONE);

		openOptions.add("公开");
		openOptions.add("保密");
		openOptions.add("截止后公开");
		openOptions.add("隐藏");
		openTypeView = (TextView) findViewById(R.id.shuzicaiconfirm_tv_open);
		openTypeView.setOnClickListener(this);
		String open = AppSettings.getOptionalString(this, "touzhu_open");
		// A saved option that is missing or not in openOptions falls back to index 0, "公开".
		openIndex = open == null || !openOptions.contains(open) ? 0 : openOptions.indexOf(open);
		openTypeView.setText(openOptions.get(openIndex));
		// Indexes 0 to 2 pass through unchanged and 隐藏 at index 3 becomes 4; for example 截止后公开
		// gives 2 and 隐藏 gives 4.
		openType = (byte) (openIndex == 3 ? 4 : openIndex);

		jointBuyText = (TextView) findViewById(R.id.shuzicaiconfirm_tv_hemai);
		jointBuyCheck = (CheckBox) findViewById(R.id.shuzicaiconfirm_cb_hemai);
		submitText = (TextView) findViewById(R.id.shuzicaiconfirm_tv_submit);
		jointBuyCheck.setOnCheckedChangeListener(new ShuzicaiJointBuyCheckListener(this));
		// The listener is registered on the previous line, so setting the initial state here
		// already runs it.
		jointBuyCheck.setChecked(isHemai);

		totalView = (TextView) findViewById(R.id.shuzicaiconfirm_tv_total);
		balanceView = (TextView) findViewById(R.id.shuzicaiconfirm_tv_balance);
		confirmButton = findViewById(R.id.shuzicaiconfirm_ll_submit);
		confirmButton.setOnClickListener(this);
		findViewById(R.id.shuzicaiconfirm_btn_save).setOnClickListener(new ShuzicaiSaveClickListener(this));

		refreshTimer = new ElapsedTimer(0, 60000, new ShuzicaiRefreshCallback(this));
		// Shows the total from the passed bets before any server reply arrives.
		refreshTotal();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshTimer.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		refreshTimer.stop();
	}

	/** Lottery name as the statistics label. */
	String getEventLabel(String id) {
		return ChineseNumber.getLotteryName(id);
	}

	String getPlayMode() {
		return playWay;
	}

	/** Next resubmission token: "@2", "@3"... so the server can tell a repeat from a new order. */
	String getIssueSuffix() {
		// Pre-increment on the shared static counter, so successive calls give "@2", "@3" and so
		// on, even across screens.
		return "@" + (++tokenCounter);
	}

	int getBetCount() {
		int count = 0;
		for (BetTicket bet : betList) {
			count += bet.getBetCount();
		}
		return count;
	}

	int getTotalAmount() {
		// Integer product; for example 3 stakes × 2 × multiple 5 × max(0, 1) = 30, and with 10
		// chased issues the result is 300.
		return getBetCount() * pricePerBet * multiple * Math.max(chasePeriods, 1);
	}

	/** Bets as sent with 1332: the plain text of each bet, ";" after each. */
	void appendBetDetail(StringBuilder content) {
		for (BetTicket bet : betList) {
			// Every bet is followed by a semicolon, so two tickets A and B give "A;B;", and an
			// empty list adds nothing.
			content.append(bet.getSubmitContent()).append(';');
		}
	}

	void updateTotal() {
		int count = getBetCount();
		// A single chased issue adds no text; only 2 or more show, for example " 追5期".
		String issues = chasePeriods > 1 ? " 追" + chasePeriods + "期" : "";
		totalView.setText("共" + count + "注 " + multiple + "倍" + issues + " 合计" + getTotalAmount() + "元");
	}

	void refreshTotal() {
		// Any chase above 0 issues forces joint purchase off, so an order cannot carry both.
		chaseFlag = chasePeriods > 0;
		if (chasePeriods > 0 && jointBuyCheck.isChecked()) {
			jointBuyCheck.setChecked(false);
		}
		updateTotal();
	}

	void reloadBetInfo() {
		adapter.notifyDataSetChanged();
		setLotteryConfirmTitle(ChineseNumber.getLotteryName(lotteryId), issueNumber);
	}

	/** Called after the bet list dialog closed: an emptied list goes back to picking numbers. */
	void refreshBetList() {
		adapter.notifyDataSetChanged();
		refreshTotal();
		if (betList.isEmpty()) {
			backToPicking();
		}
	}

	/** Delete button of bet position. */
	void onSetupResult(int position) {
		// An out-of-range position leaves the list unchanged, but the refresh and the empty-list
		// check still run.
		if (position >= 0 && position < betList.size()) {
			betList.remove(position);
		}
		refreshBetList();
	}

	/** Periodic refresh: balance of a signed-in user and the current issue. */
	void onRefresh(boolean showDialog) {
		if (showDialog) {
			showDialog(this, "获取数据中,请稍候....");
		}
		// The balance is queried only for a signed-in user; the issue query is sent every time.
		if (isLogin()) {
			requestSender.send(getClassName(), PacketFactory.buildPacket1567(getHandler(), getClientInfo(), getUserName()));
		}
		requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), lotteryId));
	}

	/** Confirmed steps of the submit; 51 sends the bet. */
	void refreshState(byte state) {
		// Every other state value is ignored; 51 sends the order with a fresh token.
		if (state == 51) {
			submitBet(getIssueSuffix());
		}
	}

	/** Identity check done (see NeedIdentityActivity): go on with the bet. */
	@Override
	protected void onAction(int action, Object... args) {
		super.onAction(action, args);
		// Only a first argument whose text is "1" leads on to the confirmation; any other result
		// stops after the superclass call.
		if (action == 51 && args.length > 0 && "1".equals(String.valueOf(args[0]))) {
			WakeUpTimeLock();
			new MessageDialog(this, 1, new ShuzicaiProceedCallback(this), "提示",
					"确认投注" + getTotalAmount() + "元吗?").show();
		}
	}

	void submitBet(String suffix) {
		// Stores the token and clears isSaving before sending, so a success reports "投注成功".
		issueSuffix = suffix;
		isSaving = false;
		StringBuilder content = new StringBuilder();
		appendBetDetail(content);
		showDialog(this, "正在投注,请稍候......");
		// The issue carries the token, the amount is recomputed at send time, and stopOnWin is
		// sent as byte 0 when true and 1 when false.
		requestSender.send(getClassName(), PacketFactory.buildPacket1332(getHandler(), getClientInfo(), lotteryId,
				getPlayMode(), issueNumber + suffix, content.toString(), getTotalAmount(),
				(byte) (stopOnWin ? 0 : 1), openType, multiple, chasePeriods, "1"));
	}

	void showAntiAddictionDialog() {
		new MessageDialog(this, 2, new ShuzicaiNoopCallback(this), "提示",
				"您今日购彩时间较长，请合理安排时间，理性购彩").show();
	}

	void backToPicking() {
		Intent data = new Intent();
		// Same key strings as EXTRA_LIST and EXTRA_PLAY_WAY, so the receiving screen gets the
		// current, possibly trimmed, list and play way back.
		data.putExtra("list", betList);
		data.putExtra("playway", playWay);
		setResult(RESULT_OK, data);
		finish();
	}

	void showPopup(boolean show) {
		if (isAnimating) {
			return;
		}
		// Showing slides the popup up from popupHeight below its place, and hiding slides it back
		// down by the same distance.
		Animation animation = show ? new TranslateAnimation(0, 0, popupHeight, 0)
				: new TranslateAnimation(0, 0, 0, popupHeight);
		animation.setDuration(200);
		animation.setAnimationListener(new ShuzicaiAnimationEndListener(this, show));
		// Made visible in both directions so that the closing slide can be seen; the mask, by
		// contrast, disappears at once when closing.
		popupLayout.setVisibility(View.VISIBLE);
		popupMask.setVisibility(show ? View.VISIBLE : View.GONE);
		popupLayout.startAnimation(animation);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (v == getLeftImgButton() || id == R.id.shuzicaiconfirm_btn_continue) {
			backToPicking();
		} else if (id == R.id.shuzicaiconfirm_btn_clear) {
			betListDialog = new Dialog(this);
			betListDialog.setContentView(R.layout.shuzicaiconfirm_clear_dialog);
			betListDialog.setTitle("清空投注单");
			betListDialog.findViewById(R.id.shuzicaiconfirm_dialog_clear).setOnClickListener(
					new ShuzicaiClearDismissListener(this));
			betListDialog.findViewById(R.id.shuzicaiconfirm_dialog_cancel).setOnClickListener(
					new ShuzicaiDismissListener(this));
			betListDialog.show();
		} else if (v == multipleLayout) {
			// Toggles: a visible popup is hidden, and any other state shows it.
			showPopup(popupLayout.getVisibility() != View.VISIBLE);
		} else if (v == popupMask) {
			showPopup(false);
		} else if (v == chaseButton) {
			new ChaseDialog(this, new ShuzicaiChaseSelectCallback(this), 99, chasePeriods, stopOnWin).show();
		} else if (v == openTypeView) {
			new OpenModeDialog(this, new ShuzicaiMultipleSelectCallback(this), openOptions, R.style.selfservice_dialog,
					"保密设置", 1, openIndex, 8).show();
		} else if (v == confirmButton) {
			submit();
		}
	}

	/**
	 * Checks in order: signed in, at least one bet, not over 10万; then joint purchase, or the
	 * confirmation (after a password check when the time lock is on) and the bet itself.
	 */
	void submit() {
		// Request code 12 sends the user to login; onActivityResult refreshes the balance when
		// they come back signed in.
		if (!isLogin()) {
			startActivityForResult(new Intent(this, LoginActivity.class), 12);
			return;
		}
		if (getBetCount() == 0) {
			showToast("请至少选择一注");
			return;
		}
		// Checked against the full product including chased issues; for example 1000 stakes × 2 ×
		// multiple 60 = 120000, which is rejected.
		if (getTotalAmount() > MAX_AMOUNT) {
			new MessageDialog(this, 2, new ShuzicaiNoopCallback(this), "提示", "方案金额不能超过10万").show();
			return;
		}
		// Joint purchase moves to another screen with the bet text and amounts under request code
		// 1; that screen's RESULT_OK finishes this one as well.
		if (jointBuyCheck.isChecked()) {
			StringBuilder content = new StringBuilder();
			appendBetDetail(content);
			startActivityForResult(BuyTogetherDetailActivity.createIntent(this, String.valueOf(getTotalAmount()),
					String.valueOf(balance), lotteryId, getPlayMode(), content.toString(), issueNumber, multiple,
					betWay, isChaodan), 1);
			return;
		}
		// The identity check comes back through onAction with action 51, which shows the same
		// confirmation as the else branch.
		if (timeLocked && getLoginType().equals("0")) {
			verifyIdentityAccess((byte) 51, (byte) 1);
		} else {
			new MessageDialog(this, 1, new ShuzicaiProceedCallback(this), "提示",
					"确认投注" + getTotalAmount() + "元吗?").show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A finished joint purchase also closes this screen, passing RESULT_OK on to the caller.
		if (resultCode == RESULT_OK && requestCode == 1) {
			setResult(RESULT_OK);
			finish();
		} else if (requestCode == 12 && isLogin()) {
			onRefresh(false);
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		RequestBean bean = getRequestBean(requestId);
		// Only a 1332 whose stored request is a DetailPacket is resent, reusing that same packet.
		if (requestId == 1332 && bean instanceof DetailPacket) {
			requestSender.send(getClassName(), (DetailPacket) bean);
		}
	}

	/**
	 * 1332 codes: 0 accepted, 10 already placed (offer to place again), 2 balance too low, 4 the
	 * issue has changed (issueError names the new one); any other code shows the server message.
	 */
	@Override
	public void ResponseSuccess(int requestId, Message message) {
		super.ResponseSuccess(requestId, message);
		closeDialog();
		if (requestId == 1332 && message.obj instanceof BetOrder) {
			BetOrder order = (BetOrder) message.obj;
			// Code 0 offers "查看方案" through ShuzicaiBetSuccessCallback and adds the draw time only
			// when it is present.
			if (order.code == 0) {
				String text = isSaving ? "方案保存成功" : "投注成功";
				MessageDialog dialog = new MessageDialog(this, 1, new ShuzicaiBetSuccessCallback(this, order), "提示",
						text + (order.drawTime == null || order.drawTime.length() == 0 ? "" : "，预计开奖时间：" + order.drawTime));
				dialog.setConfirmText("查看方案");
				dialog.show();
			} else if (order.code == 10) {
				new MessageDialog(this, 1, new ShuzicaiReloadTimeCallback(this), "提示", "您已成功投注过此方案，是否需要再次投注?")
						.show();
			} else if (order.code == 2) {
				new MessageDialog(this, 1, new ShuzicaiRechargeCallback(this), "提示", "余额不足，是否充值？").show();
			} else if (order.code == 4 && order.issueError != null && order.issueError.length() > 0) {
				new MessageDialog(this, 1, new ShuzicaiTitleCallback(this, order.issueError), "提示",
						issueNumber + "期已截止，是否投注到" + order.issueError + "期?").show();
			} else {
				showToast(order.message);
			}
		} else if (requestId == 1567 && message.obj instanceof com.sylevo.caibo.model.AccountSkimInfo) {
			// A non-numeric balance text makes parseDouble throw NumberFormatException; the label
			// truncates the value, so 12.8 shows as 12元.
			balance = Double.parseDouble(((com.sylevo.caibo.model.AccountSkimInfo) message.obj).accountBalance);
			balanceView.setText("余额：" + (long) balance + "元");
		} else if (requestId == 1583 && message.obj instanceof GcHallLotteryList) {
			GcHallLotteryList info = (GcHallLotteryList) message.obj;
			// The reply counts only when its soldCount equals this lottery id; an empty dayCount
			// means sales have closed.
			if (lotteryId.equals(info.soldCount) && "".equals(info.dayCount)) {
				new MessageDialog(this, 2, new ShuzicaiConfirmRefreshCallback(this), "提示", "此彩种已经截期").show();
			} else if (lotteryId.equals(info.soldCount) && info.dayCount != null && info.dayCount.length() > 0
					&& issueNumber.length() > 0 && !issueNumber.equals(info.dayCount)) {
				// The issue being confirmed has closed: nothing may be sent until the user takes the
				// new one.
				confirmButton.setEnabled(false);
				chaseLayout.setEnabled(false);
				multipleLayout.setEnabled(false);
				new MessageDialog(this, 1, new ShuzicaiTitleRefreshCallback(this, info.dayCount), "提示",
						issueNumber + "期已截止，当前是" + info.dayCount + "期").show();
			}
		}
	}

	/** A failed bet may be sent again with the same token, so a bet that did arrive is not doubled. */
	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		super.ResponseError(requestId, message, flag);
		closeDialog();
		if (requestId == 1332) {
			// The flag decides between offering a resubmit and showing only a toast.
			if (flag) {
				new MessageDialog(this, 1, new ShuzicaiReloadCallback(this), "提示", "投注失败，是否重新提交?").show();
			} else {
				showToast("投注失败..");
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stopped again here as well, in addition to onPause.
		refreshTimer.stop();
		super.onDestroy();
	}
}
