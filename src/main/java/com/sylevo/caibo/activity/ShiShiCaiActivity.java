/*
 * Lets the user bet on the 时时彩 lottery with id "006" in five play ways over six ball grids, and
 * keeps the current issue, its countdown and the recent draws on screen. onPlayWayChanged sets the
 * play way, which decides which grids are visible, which ones countBets multiplies and which ones
 * usedGrids turns into ticket rows; every change of way clears all grids. Selection changes end in
 * refreshSummary, which recounts into betCount and shows the amount at 2 per stake. onResume asks
 * for the current issue (1583) and the last 10 draws (1544); ResponseSuccess passes those to the
 * countdown, refresh and animation handlers, and onStop cancels both timers.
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
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 时时彩（黑龙江）投注，每10分钟一期：一星（个位）、二星直选（十、个位）、三星直选（百、十、个位）、二星组选（2-7个号码，C(n,2)注）、大小单双（十位、个位各选一个属性）。每注2元。
 * Grids: first/second 大小单双 十位/个位, third-fifth 百/十/个位, sixth 组选.
 */
public class ShiShiCaiActivity extends NumLotteryActivity {

	/**
	 * The index in this array is the playType: 0 一星, 1 二星直选, 2 三星直选, 3 二星组选, 4 大小单双; PLAY_WAYS
	 * holds the matching play-way code at the same index.
	 */
	static final String[] WANFA = { "一星", "二星直选", "三星直选", "二星组选", "大小单双" };
	static final String[] PLAY_WAYS = { "01", "02", "03", "04", "05" };
	/**
	 * Labels for the four attribute balls, by index, used when 大小单双 rows are written.
	 */
	static final String[] BIG_SMALL = { "大", "小", "单", "双" };

	/**
	 * Static, so every instance of the screen shares it; onStop cancels it and drops the
	 * reference.
	 */
	static Timer countdownTimer;

	int animationStep;
	IssueListResponse animationData;
	View animationView;
	/**
	 * The step the roll-in animation restarts from each time draws arrive.
	 */
	int animationStart;
	BallGridAdapter firstSelector;
	BallGridAdapter secondSelector;
	BallGridAdapter firstAdapter, secondAdapter, thirdAdapter, fourthAdapter, fifthAdapter, sixthAdapter;
	boolean syncSelection;
	int drawBarHeight;
	View drawBar;
	View selectArea;
	View bottomBar;
	Handler uiHandler = new Handler();
	/**
	 * Set in onStop and cleared in onResume.
	 */
	boolean stopRefresh;
	Timer refreshTimer;
	int drawState;
	TextView issueStatusText;
	ShiShiCaiHistoryAdapter listAdapter;
	/** Seconds to the deadline of the current issue, counted down by ShiShiCaiCountdownTask. */
	long leftTime;
	TimerTask previousTimer;
	String countdownText = "";
	int overtimeCount;
	boolean nextIssueRequested;
	/** The current issue as the server gave it. */
	String serverTime = "";
	boolean silentRefresh;
	String[] awardData;
	int delaySeconds = 60;
	Handler issueHandler = new ShiShiCaiWaitHandler(this);
	Handler timeHandler = new ShiShiCaiCountdownHandler(this);
	Handler timerStarter = new TimerStarter(this);
	Handler animationHandler = new ShiShiCaiAnimationHandler(this);

	int playType;
	int betCount;
	/**
	 * Six grids: 0 and 1 hold the 大小单双 attributes of 十 and 个, 2 to 4 hold the 百, 十 and 个 digits,
	 * and 5 holds the 组选 numbers.
	 */
	ArrayList<ArrayList<BetItemTag>> grids = new ArrayList<ArrayList<BetItemTag>>();
	View[] gridViews;
	TextView countdownView;
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	TextView[] animationBalls;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, ShiShiCaiActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "006");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate runs, so the id is already in place during the base class's
		// setup.
		lotteryId = "006";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssc_layout);
		drawBar = findViewById(R.id.ssc_ll_draw);
		selectArea = findViewById(R.id.ssc_ll_select);
		bottomBar = findViewById(R.id.ssc_v_bottom);
		issueView = (TextView) findViewById(R.id.ssc_tv_issue);
		countdownView = (TextView) findViewById(R.id.ssc_tv_countdown);
		lastResultView = (TextView) findViewById(R.id.ssc_tv_lastresult);
		issueStatusText = lastResultView;
		animationView = findViewById(R.id.ssc_ll_animation);
		animationBalls = new TextView[] { (TextView) findViewById(R.id.ssc_tv_ball1), (TextView) findViewById(R.id.ssc_tv_ball2),
				(TextView) findViewById(R.id.ssc_tv_ball3), (TextView) findViewById(R.id.ssc_tv_ball4),
				(TextView) findViewById(R.id.ssc_tv_ball5) };
		ListView historyList = (ListView) findViewById(R.id.ssc_lv_history);
		listAdapter = new ShiShiCaiHistoryAdapter(this, this, historyItems);
		historyList.setAdapter(listAdapter);
		historyList.setOnItemClickListener(new ShiShiCaiMoreLotteryItemClickListener(this));
		findViewById(R.id.ssc_btn_more).setOnClickListener(new ShiShiCaiMoreLotteryClickListener(this));
		findViewById(R.id.ssc_btn_refresh).setOnClickListener(new ShiShiCaiRefreshListener(this));

		View.OnClickListener ball = new ShiShiCaiCheckBoxListener(this);
		View.OnClickListener[] clears = { new Tab1ClickListener(this), new Tab2ClickListener(this), new Tab3ClickListener(this),
				new Tab4ClickListener(this), new Tab5ClickListener(this), new Tab6ClickListener(this) };
		int[] gridIds = { R.id.ssc_gv_1, R.id.ssc_gv_2, R.id.ssc_gv_3, R.id.ssc_gv_4, R.id.ssc_gv_5, R.id.ssc_gv_6 };
		BallGridAdapter[] adapters = new BallGridAdapter[6];
		for (int i = 0; i < 6; i++) {
			// The first two grids get 4 attribute balls; the other four get 10 digit balls.
			ArrayList<BetItemTag> balls = i < 2 ? buildZeroBasedNumberList(4, 0, 10) : buildZeroBasedNumberList(10, 0, 10);
			grids.add(balls);
			adapters[i] = i < 2 ? new BallGridAdapter(this, balls, 2, ball, clears[i], 106)
					: new BallGridAdapter(this, balls, 2, ball, clears[i]);
			((GridView) findViewById(gridIds[i])).setAdapter(adapters[i]);
		}
		// The first two adapters are also kept as firstSelector and secondSelector.
		firstAdapter = firstSelector = adapters[0];
		secondAdapter = secondSelector = adapters[1];
		thirdAdapter = adapters[2];
		fourthAdapter = adapters[3];
		fifthAdapter = adapters[4];
		sixthAdapter = adapters[5];
		gridViews = new View[] { findViewById(R.id.ssc_ll_1), findViewById(R.id.ssc_ll_2), findViewById(R.id.ssc_ll_3),
				findViewById(R.id.ssc_ll_4), findViewById(R.id.ssc_ll_5), findViewById(R.id.ssc_ll_6) };

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(WANFA, null);
		String last = AppSettings.getOptionalString(this, "shishicailastplayway");
		// A stored play way is restored only when it is one of WANFA; otherwise the screen starts
		// in 一星.
		onPlayWayChanged(last != null && FuCai3DActivity.indexOf(WANFA, last) >= 0 ? last : WANFA[0], 0);
		mainScrollView.post(new ShiShiCaiLayoutRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing stopRefresh before asking for the issue lets refreshing start again after
		// onStop.
		stopRefresh = false;
		refreshIssue(1, 1);
		request(getResultType(10));
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopRefresh = true;
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	int getPlayType() {
		return playType;
	}

	// ---------------------------------------------------------------- selections

	ArrayList<BetItemTag> getFirstSelection() {
		return grids.get(0);
	}

	ArrayList<BetItemTag> getSecondSelection() {
		return grids.get(1);
	}

	ArrayList<BetItemTag> dataForFirstAdapter() {
		return grids.get(0);
	}

	ArrayList<BetItemTag> dataForSecondAdapter() {
		return grids.get(1);
	}

	/** Empties grid tab (1-6) and returns its balls. */
	ArrayList<BetItemTag> getTabData(int tab) {
		// tab is 1-based, so tab 1 clears and returns grid 0.
		clearSelection(grids.get(tab - 1));
		return grids.get(tab - 1);
	}

	void applyTabData(ArrayList<BetItemTag> balls) {
		// The argument is not used; the stakes are recounted from all grids.
		betCount = countBets();
	}

	/** 大小单双: one attribute per position. */
	boolean isValidSelection(BetItemTag tag) {
		// The tag is not examined; both attribute grids are checked, and the counts include any
		// ball just selected, so a second attribute in one position fails.
		return GCShuangseqiuActivity.countSelected(grids.get(0)) <= 1 && GCShuangseqiuActivity.countSelected(grids.get(1)) <= 1;
	}

	/** 二星组选: at most 7 numbers. */
	boolean isValidGroupSelection(BetItemTag tag) {
		// The count includes the new ball, so the 8th 组选 number fails.
		return GCShuangseqiuActivity.countSelected(grids.get(5)) <= 7;
	}

	void revertSelection(BetItemTag tag) {
		tag.setSelected(false);
		notifyGrids();
	}

	void showSelectionTip() {
		// playType 4 gets the attribute message; every other refusal is shown as the 组选 limit.
		showToast(playType == 4 ? "大小单双每位只能选择1个" : "组选最多选择7个号码");
	}

	void notifyGrids() {
		for (BallGridAdapter adapter : new BallGridAdapter[] { firstAdapter, secondAdapter, thirdAdapter, fourthAdapter,
				fifthAdapter, sixthAdapter }) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Stakes: 一星 个; 二星 十x个; 三星 百x十x个; 组选 C(n,2); 大小单双 十x个 attributes.
	 */
	int countBets() {
		// All six grids are counted, but each play way reads only its own.
		int[] counts = new int[6];
		for (int i = 0; i < 6; i++) {
			counts[i] = GCShuangseqiuActivity.countSelected(grids.get(i));
		}
		switch (playType) {
		case 0:
			return counts[4];
		case 1:
			return counts[3] * counts[4];
		case 2:
			// Example: 2 百, 3 十 and 1 个 make 2 x 3 x 1 = 6 stakes.
			return counts[2] * counts[3] * counts[4];
		case 3:
			// Example: 5 组选 numbers give C(5,2) = 10 stakes.
			return (int) combination(counts[5], 2);
		case 4:
			// One attribute per position gives 1 x 1 = 1 stake.
			return counts[0] * counts[1];
		default:
			return 0;
		}
	}

	/** Recounts the stakes of play type for lottery code 2 (the code is the same for every play). */
	void requestMissing(int code, byte type) {
		// Both arguments are ignored; this only recounts.
		refreshSummary(countBets());
	}

	void refreshSummary(int count) {
		// The count argument is ignored as well; betCount always comes from a fresh countBets.
		betCount = countBets();
		updateBetAmount(betCount * 2, betCount, isSingleBonusMode());
	}

	void updateBetInfo() {
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
		notifyGrids();
	}

	@SuppressWarnings("unchecked")
	ArrayList<BetItemTag>[] usedGrids() {
		switch (playType) {
		case 0:
			return new ArrayList[] { grids.get(4) };
		case 1:
			return new ArrayList[] { grids.get(3), grids.get(4) };
		case 2:
			return new ArrayList[] { grids.get(2), grids.get(3), grids.get(4) };
		case 3:
			return new ArrayList[] { grids.get(5) };
		default:
			// The default case also serves 大小单双, playType 4.
			return new ArrayList[] { grids.get(0), grids.get(1) };
		}
	}

	static HashMap<Integer, Vector<String>> digitRows(ArrayList<BetItemTag>[] used, boolean bigSmall) {
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		// Each used grid becomes one row, keyed by its position in the array.
		for (int row = 0; row < used.length; row++) {
			Vector<String> numbers = new Vector<String>();
			for (int i = 0; i < used[row].size(); i++) {
				if (used[row].get(i).isSelected()) {
					// A ball's index is its value: digit i, or BIG_SMALL[i] for attributes.
					// Example: in 二星直选 with 十 3 and 5 and 个 7, the rows are 0 = ["3","5"] and 1 =
					// ["7"].
					numbers.add(bigSmall ? BIG_SMALL[i] : String.valueOf(i));
				}
			}
			rows.put(row, numbers);
		}
		return rows;
	}

	@Override
	protected BetTicket createCurrentBet() {
		// More than one stake is 复式 with code "02"; otherwise it is 单式 "01", so 组选 with 2 numbers,
		// one stake, is 单式.
		betWay = betCount > 1 ? "复式" : "单式";
		return new BetTicket(digitRows(usedGrids(), playType == 4), betCount > 1 ? "02" : "01",
				getExtraText() + " " + betWay, (byte) 6, playType, betCount);
	}

	/** One random stake of the current play. */
	@Override
	public void onLoadData() {
		clearAll();
		try {
			// 组选 gets two distinct numbers, C(2,2) = 1 stake; every other way gets one random ball
			// per used grid, so a random pick is always one stake.
			if (playType == 3) {
				for (int i : RandomUtil.generateUniqueIndexes(2, 10)) {
					grids.get(5).get(i).setSelected(true);
				}
			} else {
				for (ArrayList<BetItemTag> balls : usedGrids()) {
					balls.get(RandomUtil.generateUniqueIndexes(1, balls.size())[0]).setSelected(true);
				}
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		requestMissing(2, (byte) playType);
		updateBetInfo();
	}

	void clearAll() {
		for (ArrayList<BetItemTag> balls : grids) {
			clearSelection(balls);
		}
	}

	@Override
	public void prepareMenu() {
		buildMenu(false, true, false);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// Any selected ball in any of the six grids, visible or not, turns this off.
		for (ArrayList<BetItemTag> balls : grids) {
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
		// An unknown label falls back to 一星.
		int way = FuCai3DActivity.indexOf(WANFA, wayText);
		if (way < 0) {
			way = 0;
		}
		setExtra(WANFA[way], 1);
		playType = way;
		playWay = PLAY_WAYS[way];
		// syncSelection is true only in 大小单双.
		syncSelection = playType == 4;
		// Rows follow the WANFA order and columns the six grids; for example, 二星直选 shows grids 3
		// and 4, and 大小单双 shows grids 0 and 1.
		boolean[][] shown = { { false, false, false, false, true, false }, { false, false, false, true, true, false },
				{ false, false, true, true, true, false }, { false, false, false, false, false, true },
				{ true, true, false, false, false, false } };
		for (int i = 0; i < 6; i++) {
			gridViews[i].setVisibility(shown[way][i] ? View.VISIBLE : View.GONE);
		}
		showTitle(getLotteryName(lotteryId) + "-" + WANFA[way]);
		clearAll();
		refreshSummary(0);
		updateBetInfo();
	}

	// ---------------------------------------------------------------- issue, countdown, draw

	void refreshIssue(int what, int arg) {
		// Both arguments are ignored; this always asks for the current issue of this lottery.
		requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), lotteryId));
	}

	/** Refreshes once the draw of the last issue should be known. */
	void refreshIssueInfo() {
		request(getResultType(10));
	}

	void prepareRefresh() {
		nextIssueRequested = false;
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
	}

	/** Number of recent draws asked. */
	byte getResultType(int count) {
		// Counts above 127 wrap in the cast to byte; 10 asks for the last 10 draws.
		return (byte) count;
	}

	void request(byte count) {
		requestSender.send(getClassName(), PacketFactory.buildPacket1544(getHandler(), getClientInfo(), lotteryId, count));
	}

	/** 0 the draw list is shown, 1 the draw is pending. */
	void setDrawState(int state) {
		drawState = state;
		// Only state 1 posts message 0 to issueHandler; state 0 is just recorded.
		if (state == 1) {
			issueHandler.sendEmptyMessage(0);
		}
	}

	ArrayList<LotteryInfo> parseAwardList(String[] data) {
		return parseWanfaItems(data);
	}

	void updateCountdownView() {
		countdownView.setText(countdownText);
	}

	/** Rolls the drawn numbers in one by one. */
	void playAnimationStep(int step) {
		if (animationData == null || animationData.issues == null || animationData.issues.isEmpty()) {
			return;
		}
		// Only the newest draw, the first in the list, is animated; its note is split on commas to
		// give the ball texts.
		String[] numbers = parseWanfaItems(new String[] { animationData.issues.get(0) }).get(0).note.split(",");
		// A step past the five ball views, or past the drawn numbers, ends the roll without error.
		if (step >= animationBalls.length || step >= numbers.length) {
			return;
		}
		animationBalls[step].setText(numbers[step].trim());
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		animation.setAnimationListener(new AnimationEndListener(this));
		animationBalls[step].startAnimation(animation);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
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
			// Unlike a change of play way, clearing keeps the current way and its visible grids.
			clearAll();
			refreshSummary(0);
			updateBetInfo();
		} else if (v == getRightButton()) {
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
		// Only a successful result for request 50 that carries extras replaces the bet list from
		// the "list" extra.
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		}
		// After any result, including the login screen's, all grids are cleared and the amount is
		// set to zero.
		clearAll();
		refreshSummary(0);
		updateBetInfo();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		RequestBean bean = getRequestBean(requestId);
		// The stored request is resent according to its packet type; other bean types are not
		// resent.
		if (bean instanceof ContentPacket) {
			requestSender.send(getClassName(), (ContentPacket) bean);
		} else if (bean instanceof TextModePacket) {
			requestSender.send(getClassName(), (TextModePacket) bean);
		}
	}

	/**
	 * 1583: current issue and "H:M:S" to its deadline, which starts the countdown and the 30 s
	 * refresh; 1544: recent draws, the newest rolled in.
	 */
	@Override
	public void ResponseSuccess(int requestId, Message message) {
		closeLogoWaitDialog();
		if (requestId == 1583 && message.obj instanceof GcHallLotteryList) {
			GcHallLotteryList info = (GcHallLotteryList) message.obj;
			// Accepted only for this lottery and a non-empty dayCount, which becomes both
			// serverTime and the issue number; pendingCount is converted to seconds for leftTime.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null && info.dayCount.length() > 0) {
				serverTime = info.dayCount;
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				leftTime = GCNewHallActivity.toSeconds(info.pendingCount);
				nextIssueRequested = false;
				// timerStarter gets message 1 on every accepted issue reply, while
				// ShiShiCaiTimerHandler gets one only when refreshTimer is null.
				timerStarter.sendEmptyMessage(1);
				if (refreshTimer == null) {
					new ShiShiCaiTimerHandler(this).sendEmptyMessage(1);
				}
			}
		} else if (requestId == 1544 && message.obj instanceof IssueListResponse) {
			IssueListResponse list = (IssueListResponse) message.obj;
			if (list.issues != null && list.issues.size() > 0) {
				// An empty or missing list keeps the old history; otherwise the draws replace it,
				// the animation restarts from animationStart, and the newest entry is shown as the
				// last result.
				awardData = list.issues.toArray(new String[list.issues.size()]);
				historyItems.clear();
				historyItems.addAll(parseAwardList(awardData));
				listAdapter.notifyDataSetChanged();
				animationData = list;
				animationStep = animationStart;
				animationHandler.sendEmptyMessage(0);
				LotteryInfo last = historyItems.get(0);
				setLastResultText(last.issue, last.note, lastResultView);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Only the wait dialog is closed; the countdown and history keep their earlier values.
		closeLogoWaitDialog();
	}
}
