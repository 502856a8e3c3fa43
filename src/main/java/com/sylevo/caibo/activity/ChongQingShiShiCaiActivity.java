/*
 * Betting screen for lottery "014" with seven ball grids: rows 0 and 1 hold the 大小单双 attributes,
 * rows 2 to 6 the digits 万 to 个. playMode, set from the WANFA index, decides which rows are shown,
 * which are used for a ticket and how countBets multiplies the selected counts. onResume sends
 * request 1583 (current issue and time left) and 1544 (recent draws). ResponseSuccess stores the
 * issue and remaining seconds for ChongQingCountdownTask and fills the history list and the
 * rolling draw balls. onStop cancels both timers so the next resume starts them fresh.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibo.model.IssueListResponse;
import com.sylevo.caibowin.R;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.core.model.BetItemTag;
import com.sylevo.message.ContentPacket;
import com.sylevo.message.TextModePacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.zentarex.common.RandomRangeException;
import com.zentarex.common.RandomUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 重庆时时彩投注：一星、二星直选、三星直选、五星通选（每位选1个）、大小单双（十位、个位各选一个属性）、五星直选。每注2元。
 * Rows: first/second 大小单双 十位/个位, third-seventh 万/千/百/十/个位.
 */
public class ChongQingShiShiCaiActivity extends NumLotteryActivity {

	/**
	 * Both arrays are indexed by playMode, and the same index picks a row of the shown table in
	 * onPlayWayChanged.
	 */
	static final String[] WANFA = { "一星", "二星直选", "三星直选", "五星通选", "大小单双", "五星直选" };
	static final String[] PLAY_WAYS = { "01", "02", "03", "04", "05", "06" };

	/**
	 * Static, so it is shared by every instance of this screen; onStop cancels it and sets it to
	 * null.
	 */
	static Timer countdownTimer;

	int rollIndex;
	int rollStart;
	IssueListResponse rollData;
	View rollLayout;
	/**
	 * Set from the 1583 response and decremented once per tick by ChongQingCountdownTask.
	 */
	long remainingSeconds;
	TimerTask lastTimer;
	int timeoutTicks;
	/**
	 * Lets the countdown task send the 1583 request once per expiry; cleared by a 1583 response
	 * and by resetCountdown.
	 */
	boolean issueRequested;
	/**
	 * Stays empty until the first 1583 response, and the countdown task sends no issue request
	 * while it is empty.
	 */
	String currentIssue = "";
	boolean countdownFinished;
	String[] lotteryData;
	/**
	 * With 60 the countdown task's pre-draw check starts below 600 - 60 = 540 seconds.
	 */
	int offsetSeconds = 60;
	Handler issueHandler = new PreDrawWaitHandler(this);
	Handler timeHandler = new CountdownHandler(this);
	Handler countdownStarter = new ChongQingCountdownHandler(this);
	Handler rollHandler = new ChongQingRefreshHandler(this);
	BallGridAdapter firstRowAdapter, secondRowAdapter, thirdRowAdapter, fourthRowAdapter, fifthRowAdapter,
			sixthRowAdapter, seventhRowAdapter;
	String countdownText = "";
	int headerHeight;
	View headerView;
	View footerView;
	Handler layoutHandler = new Handler();
	TextView lastResultTipTv;
	boolean cancelled;
	Timer refreshTimer;
	int selectedNumber;

	int playMode;
	int betCount;
	/**
	 * Index = row number - 1 as used by getRowData: 0 and 1 are 大小单双 十位/个位, 2 to 6 are 万, 千, 百, 十,
	 * 个.
	 */
	ArrayList<ArrayList<BetItemTag>> rows = new ArrayList<ArrayList<BetItemTag>>();
	View[] rowViews;
	TextView countdownView;
	TextView[] rollBalls;
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	ChongQingHistoryIssueAdapter historyAdapter;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, ChongQingShiShiCaiActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "014");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the field already holds "014" while the base class
		// sets up.
		lotteryId = "014";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cqssc_layout);
		headerView = findViewById(R.id.cqssc_ll_draw);
		footerView = findViewById(R.id.cqssc_v_bottom);
		issueView = (TextView) findViewById(R.id.cqssc_tv_issue);
		countdownView = (TextView) findViewById(R.id.cqssc_tv_countdown);
		lastResultView = (TextView) findViewById(R.id.cqssc_tv_lastresult);
		lastResultTipTv = lastResultView;
		rollLayout = findViewById(R.id.cqssc_ll_animation);
		rollBalls = new TextView[] { (TextView) findViewById(R.id.cqssc_tv_ball1), (TextView) findViewById(R.id.cqssc_tv_ball2),
				(TextView) findViewById(R.id.cqssc_tv_ball3), (TextView) findViewById(R.id.cqssc_tv_ball4),
				(TextView) findViewById(R.id.cqssc_tv_ball5) };
		ListView historyList = (ListView) findViewById(R.id.cqssc_lv_history);
		historyAdapter = new ChongQingHistoryIssueAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new MoreLotteryItemClickListener(this));
		findViewById(R.id.cqssc_btn_more).setOnClickListener(new MoreLotteryClickListener(this));
		findViewById(R.id.cqssc_btn_refresh).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshIssue();
			}
		});

		View.OnClickListener ball = new BetCheckBoxClickListener(this);
		View.OnClickListener[] clears = { new ChongQingClearFirstRowListener(this), new ChongQingClearSecondRowListener(this),
				new ChongQingClearThirdRowListener(this), new ChongQingClearFourthRowListener(this),
				new ChongQingClearFifthRowListener(this), new ChongQingClearSixthRowListener(this),
				new ChongQingClearSeventhRowListener(this) };
		int[] gridIds = { R.id.cqssc_gv_1, R.id.cqssc_gv_2, R.id.cqssc_gv_3, R.id.cqssc_gv_4, R.id.cqssc_gv_5,
				R.id.cqssc_gv_6, R.id.cqssc_gv_7 };
		BallGridAdapter[] adapters = new BallGridAdapter[7];
		for (int i = 0; i < 7; i++) {
			// The two attribute grids are built with a first argument of 4, the five digit grids
			// with 10.
			ArrayList<BetItemTag> balls = i < 2 ? buildZeroBasedNumberList(4, 0, 10) : buildZeroBasedNumberList(10, 0, 10);
			rows.add(balls);
			adapters[i] = i < 2 ? new BallGridAdapter(this, balls, 2, ball, clears[i], 106)
					: new BallGridAdapter(this, balls, 2, ball, clears[i]);
			((GridView) findViewById(gridIds[i])).setAdapter(adapters[i]);
		}
		firstRowAdapter = adapters[0];
		secondRowAdapter = adapters[1];
		thirdRowAdapter = adapters[2];
		fourthRowAdapter = adapters[3];
		fifthRowAdapter = adapters[4];
		sixthRowAdapter = adapters[5];
		seventhRowAdapter = adapters[6];
		rowViews = new View[] { findViewById(R.id.cqssc_ll_1), findViewById(R.id.cqssc_ll_2), findViewById(R.id.cqssc_ll_3),
				findViewById(R.id.cqssc_ll_4), findViewById(R.id.cqssc_ll_5), findViewById(R.id.cqssc_ll_6),
				findViewById(R.id.cqssc_ll_7) };

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(WANFA, null);
		String last = AppSettings.getOptionalString(this, "cqshishicailastplayway");
		// The saved play way is used only if it is still one of WANFA; otherwise 一星 is chosen.
		onPlayWayChanged(last != null && FuCai3DActivity.indexOf(WANFA, last) >= 0 ? last : WANFA[0], 0);
		// Posted to the scroll view so the measuring runs after the first layout pass.
		mainScrollView.post(new LayoutMeasureRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		cancelled = false;
		// Both requests go out on every resume, so issue, countdown and history are reloaded after
		// returning to the screen.
		requestIssue(1, 1);
		refreshIssue();
	}

	@Override
	protected void onStop() {
		super.onStop();
		cancelled = true;
		// Setting the timers to null matters: ResponseSuccess starts a new refresh timer only when
		// refreshTimer is null.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	int getPlayMode() {
		return playMode;
	}

	/** Empties row (1-7) and returns its balls. */
	ArrayList<BetItemTag> getRowData(int row) {
		// The row is emptied before it is returned, so callers always receive a list with no
		// selection.
		clearSelection(rows.get(row - 1));
		return rows.get(row - 1);
	}

	void applyRowData(ArrayList<BetItemTag> balls) {
		// The argument is ignored; betCount is recounted from all seven rows.
		betCount = countBets();
	}

	/** 大小单双: one attribute per position. */
	boolean isFourBetValid(BetItemTag tag) {
		// tag is not read; the check holds while each attribute row has at most one selected ball.
		return GCShuangseqiuActivity.countSelected(rows.get(0)) <= 1 && GCShuangseqiuActivity.countSelected(rows.get(1)) <= 1;
	}

	/** 五星通选: one number per position. */
	boolean isThreeBetValid(BetItemTag tag) {
		// Only the digit rows 2 to 6 are checked.
		for (int i = 2; i < 7; i++) {
			if (GCShuangseqiuActivity.countSelected(rows.get(i)) > 1) {
				return false;
			}
		}
		return true;
	}

	void deselectItem(BetItemTag tag) {
		tag.setSelected(false);
		showToast("每位只能选择1个");
	}

	void updateBetView() {
		for (BallGridAdapter adapter : new BallGridAdapter[] { firstRowAdapter, secondRowAdapter, thirdRowAdapter,
				fourthRowAdapter, fifthRowAdapter, sixthRowAdapter, seventhRowAdapter }) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Stakes: 一星 个; 二星 十x个; 三星 百x十x个; 五星通选 1 with one number in every position; 大小单双
	 * 十x个 attributes; 五星直选 the product of all five positions.
	 */
	int countBets() {
		// Example: 三星直选 (mode 2) with 2 balls in 百, 3 in 十 and 1 in 个 gives 2 * 3 * 1 = 6 stakes,
		// shown as 12 yuan.
		int[] c = new int[7];
		for (int i = 0; i < 7; i++) {
			c[i] = GCShuangseqiuActivity.countSelected(rows.get(i));
		}
		switch (playMode) {
		case 0:
			return c[6];
		case 1:
			return c[5] * c[6];
		case 2:
			return c[4] * c[5] * c[6];
		case 3:
			// Any position with zero or more than one ball gives 0 stakes, not a multiple.
			return c[2] == 1 && c[3] == 1 && c[4] == 1 && c[5] == 1 && c[6] == 1 ? 1 : 0;
		case 4:
			return c[0] * c[1];
		case 5:
			return c[2] * c[3] * c[4] * c[5] * c[6];
		default:
			return 0;
		}
	}

	/** Counts the stakes of mode for lottery code 2 and shows them. */
	void placeBet(int code, byte mode) {
		// code and mode are not used; the count is always that of the current playMode.
		refreshSelection(countBets());
	}

	void refreshSelection(int count) {
		betCount = countBets();
		// Each stake costs 2 yuan, so 6 stakes show an amount of 12.
		updateBetAmount(betCount * 2, betCount, isSingleBonusMode());
	}

	void updateSubmitView() {
		// The clear button is hidden while no ball is selected in any row.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
		updateBetView();
	}

	ArrayList<BetItemTag>[] usedRows() {
		switch (playMode) {
		case 0:
			return new ArrayList[] { rows.get(6) };
		case 1:
			return new ArrayList[] { rows.get(5), rows.get(6) };
		case 2:
			return new ArrayList[] { rows.get(4), rows.get(5), rows.get(6) };
		case 4:
			return new ArrayList[] { rows.get(0), rows.get(1) };
		default:
			// Modes 3 and 5 both land here and use all five digit rows, from 万 down to 个.
			return new ArrayList[] { rows.get(2), rows.get(3), rows.get(4), rows.get(5), rows.get(6) };
		}
	}

	@Override
	protected BetTicket createCurrentBet() {
		// More than one stake makes the ticket 复式 with type "02"; exactly one makes it 单式 with
		// "01".
		betWay = betCount > 1 ? "复式" : "单式";
		// The boolean is true only for 大小单双, the one mode built from the attribute rows.
		return new BetTicket(ShiShiCaiActivity.digitRows(usedRows(), playMode == 4), betCount > 1 ? "02" : "01",
				getExtraText() + " " + betWay, (byte) 14, playMode, betCount);
	}

	@Override
	public void onLoadData() {
		// Random pick: everything is cleared, then one ball is chosen in each row the mode uses,
		// so 五星通选 ends with exactly 1 stake.
		clearAll();
		try {
			for (ArrayList<BetItemTag> balls : usedRows()) {
				balls.get(RandomUtil.generateUniqueIndexes(1, balls.size())[0]).setSelected(true);
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		placeBet(2, (byte) playMode);
		updateSubmitView();
	}

	void clearAll() {
		for (ArrayList<BetItemTag> balls : rows) {
			clearSelection(balls);
		}
	}

	@Override
	public void prepareMenu() {
		buildMenu(false, true, false);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// Checks all seven rows, including hidden ones, and is true only when nothing at all is
		// selected.
		for (ArrayList<BetItemTag> balls : rows) {
			if (GCShuangseqiuActivity.countSelected(balls) > 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected String getLotteryTitle() {
		return "请按" + getExtraText() + "规则选号";
	}

	@Override
	protected boolean isSelectionComplete() {
		return countBets() > 0;
	}

	@Override
	protected void onPlayWayChanged(String wayText, int index) {
		int way = FuCai3DActivity.indexOf(WANFA, wayText);
		// An unknown play-way text falls back to mode 0, 一星.
		if (way < 0) {
			way = 0;
		}
		setExtra(WANFA[way], 1);
		playMode = way;
		playWay = PLAY_WAYS[way];
		// One row per mode, one column per ball row; for example mode 4 shows only the two
		// attribute rows and mode 0 only the 个 row.
		boolean[][] shown = { { false, false, false, false, false, false, true },
				{ false, false, false, false, false, true, true }, { false, false, false, false, true, true, true },
				{ false, false, true, true, true, true, true }, { true, true, false, false, false, false, false },
				{ false, false, true, true, true, true, true } };
		for (int i = 0; i < 7; i++) {
			rowViews[i].setVisibility(shown[way][i] ? View.VISIBLE : View.GONE);
		}
		showTitle(getLotteryName(lotteryId) + "-" + WANFA[way]);
		// Switching modes clears every row, so balls left in now hidden rows cannot count toward
		// the new mode.
		clearAll();
		refreshSelection(0);
		updateSubmitView();
	}

	// ---------------------------------------------------------------- issue, countdown, draw

	void requestIssue(int what, int arg) {
		// what and arg are not used; this always sends the 1583 request for the current lottery.
		requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), lotteryId));
	}

	/** Asks the recent draws again. */
	void refreshIssue() {
		requestSender.send(getClassName(), PacketFactory.buildPacket1544(getHandler(), getClientInfo(), lotteryId, (byte) 10));
	}

	void resetCountdown() {
		// Re-arms the one-time issue request of the countdown task.
		issueRequested = false;
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
	}

	ArrayList<LotteryInfo> getLotteryList(String[] data) {
		return parseWanfaItems(data);
	}

	void updateCountdownText() {
		countdownView.setText(countdownText);
	}

	/** 1 the last draw is still pending. */
	void onNumberSelected(int state) {
		// Any state other than 1 does nothing.
		if (state == 1) {
			issueHandler.sendEmptyMessage(0);
		}
	}

	/** Rolls the drawn numbers in one by one. */
	void rollTo(int index) {
		// Returns silently until a 1544 response with at least one issue has arrived.
		if (rollData == null || rollData.issues == null || rollData.issues.isEmpty()) {
			return;
		}
		// The drawn numbers come from the newest issue's note, split at commas.
		String[] numbers = parseWanfaItems(new String[] { rollData.issues.get(0) }).get(0).note.split(",");
		// Indexes past the five ball views or past the drawn numbers are ignored.
		if (index >= rollBalls.length || index >= numbers.length) {
			return;
		}
		rollBalls[index].setText(numbers[index].trim());
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		animation.setAnimationListener(new ChongQingAnimationListener(this));
		rollBalls[index].startAnimation(animation);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// A confirm button reading 机选 makes a random pick; otherwise checks run in order: any
			// stake, amount limit, then adding the bet.
			if (confirmButton.getText().toString().equals("机选")) {
				onLoadData();
			} else if (!isSelectionComplete()) {
				showLongToast(getLotteryTitle());
			} else if (betCount * 2 > requestCode) {
				showToast("单注投注额不能超过" + requestCode + "元");
			} else {
				addBetAndConfirm();
			}
		} else if (v == clearButton) {
			clearAll();
			refreshSelection(0);
			updateSubmitView();
		} else if (v == getRightButton()) {
			// Login is started with request code 49.
			startActivityForResult(new Intent(this, com.sylevo.cp365.ui.activity.LoginActivity.class), 49);
		} else if (v == getRightImgButton()) {
			startActivity(buildConfirmIntent());
			finish();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result for request 50 carrying a "list" extra replaces the bet list; selections
		// are cleared for every result.
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		}
		clearAll();
		refreshSelection(0);
		updateSubmitView();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// The stored request is resent as whichever packet type it was built as; other types are
		// dropped.
		RequestBean bean = getRequestBean(requestId);
		if (bean instanceof ContentPacket) {
			requestSender.send(getClassName(), (ContentPacket) bean);
		} else if (bean instanceof TextModePacket) {
			requestSender.send(getClassName(), (TextModePacket) bean);
		}
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		closeLogoWaitDialog();
		if (requestId == 1583 && message.obj instanceof GcHallLotteryList) {
			GcHallLotteryList info = (GcHallLotteryList) message.obj;
			// The response is used only when its soldCount equals this lottery's id and dayCount,
			// used as the issue number, is not empty.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null && info.dayCount.length() > 0) {
				currentIssue = info.dayCount;
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				// pendingCount is turned into seconds for the countdown; issueRequested is cleared
				// so a later expiry can request again.
				remainingSeconds = GCNewHallActivity.toSeconds(info.pendingCount);
				issueRequested = false;
				countdownStarter.sendEmptyMessage(1);
				// A refresh timer is started only if none is running.
				if (refreshTimer == null) {
					new StartTimerHandler(this).sendEmptyMessage(1);
				}
			}
		} else if (requestId == 1544 && message.obj instanceof IssueListResponse) {
			IssueListResponse list = (IssueListResponse) message.obj;
			if (list.issues != null && list.issues.size() > 0) {
				// Kept as a raw array for the countdown task, which compares its first issue with
				// currentIssue.
				lotteryData = list.issues.toArray(new String[list.issues.size()]);
				historyItems.clear();
				historyItems.addAll(getLotteryList(lotteryData));
				historyAdapter.notifyDataSetChanged();
				rollData = list;
				// Rolling restarts from rollStart on each new draw list.
				rollIndex = rollStart;
				rollHandler.sendEmptyMessage(0);
				// The first parsed entry is taken as the newest draw and shown as the last result.
				LotteryInfo last = historyItems.get(0);
				setLastResultText(last.issue, last.note, lastResultView);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Errors only close the wait dialog; the screen keeps its previous issue and countdown.
		closeLogoWaitDialog();
	}
}
