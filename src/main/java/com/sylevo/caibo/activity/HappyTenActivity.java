/*
 * Runs the betting screen for lottery "011". Seven ball grids back the seven slots, and
 * onPlayWayChanged shows only the slots the chosen play uses. Each change to a selection goes
 * through updateBalls, which recounts stakes with countBets, and then updateSubmitState.
 * createCurrentBet turns the selected balls of the shown slots into rows of two-digit numbers in a
 * BetTicket. Server replies arrive in ResponseSuccess: 1583 sets the issue and starts the static
 * countdownTimer through countdownStarter, 1544 refills historyItems, and 805 passes mission data
 * to missionDataHandler. onResume asks for the issue and the recent draws, and onStop cancels both
 * timers.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.db.DataMissionBall;
import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibo.model.IssueListResponse;
import com.sylevo.caibowin.R;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.core.model.BetItemTag;
import com.sylevo.message.ContentPacket;
import com.sylevo.message.TextModePacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.widget.mission.MissionView;
import com.zentarex.common.RandomRangeException;
import com.zentarex.common.RandomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 快乐十分投注，号码01-20，每10分钟一期。Plays: 0 选一数投 (01-18), 1 选一红投 (19/20), 2 任选二, 3 选二连直,
 * 4 选二连组, 5 任选三, 6 选三前直, 7 选三前组, 8 任选四, 9 任选五; 胆拖 for the combination plays.
 * Slots: 1 选号/胆码, 2 拖码, 3 红投, 4 数投, 5-7 第一/二/三位.
 */
public class HappyTenActivity extends NumLotteryActivity {

	/**
	 * A play's index in this array is its playType, and playWay is that index plus one in two
	 * digits, so 任选三 at index 5 gives "06".
	 */
	static final String[] WANFA = { "选一数投", "选一红投", "任选二", "选二连直", "选二连组", "任选三", "选三前直", "选三前组", "任选四",
			"任选五" };
	/**
	 * onPlayWayChanged looks names up in WANFA, so each name here must also appear there; a name
	 * that is missing would fall back to 任选二.
	 */
	static final String[] WANFA_DANTUO = { "任选二", "选二连组", "任选三", "选三前组", "任选四", "任选五" };
	/** Numbers a combination play takes, 0 for the others. */
	static final int[] NEED = { 0, 0, 2, 0, 2, 3, 0, 3, 4, 5 };

	/**
	 * Static, so one timer is shared by every instance. HappyTenCountdownStartHandler creates a
	 * new one only while this is null, and onStop cancels it and sets it back to null.
	 */
	static Timer countdownTimer;

	/**
	 * The WANFA name, with "胆拖" appended in dan mode. It is used in the screen title, in the
	 * selection prompt and in the ticket description.
	 */
	String playTypeName = "";
	BallGridAdapter adapterSlot1, adapterSlot2, adapterSlot3, adapterSlot4, adapterSlot5, adapterSlot6, adapterSlot7;
	/**
	 * True only when the 胆拖 panel picked a play whose NEED is above zero. It switches usedSlots to
	 * slots 0 and 1, and switches countBets to the dan-tuo formula.
	 */
	boolean isDanMode;
	/**
	 * Set from each accepted 1583 reply, and lowered by one each second by HappyTenCountdownTask.
	 */
	long remainingSeconds;
	String countdownText = "";
	TimerTask countdownTask;
	int elapsedTicks;
	/**
	 * Cleared on each accepted 1583 reply, so that when time runs out the countdown task may send
	 * one more 1583 request.
	 */
	boolean requestSent;
	String currentIssue = "";
	boolean loadingFlag;
	/**
	 * The issue list from the last 1544 reply. The countdown task compares the first draw found
	 * for it against currentIssue.
	 */
	String[] lastHistoryKey;
	/**
	 * The countdown task subtracts this from 600. With 60, an issue refresh is possible only once
	 * fewer than 540 seconds remain.
	 */
	int timeOffset = 60;
	Handler updateHandler = new PreSaleWaitHandler(this);
	Handler countdownHandler = new CountdownDisplayHandler(this);
	Handler countdownStarter = new HappyTenCountdownStartHandler(this);
	int headerHeight;
	View headerView;
	View minHeightLayout;
	ScrollView scrollView;
	/**
	 * Message 2 posts a re-layout of the pager, but only once the mission view has been built.
	 */
	Handler heightHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2 && popupWindow != null) {
				contentLayout.post(new PopupLayoutRunnable(HappyTenActivity.this));
			}
		}
	};
	boolean hasMissionData;
	Timer missionTimer;
	TextView missionCountTv;
	MissionSettingBean popupLayout;
	MissionView popupWindow;
	View footerView;
	/** The trend pager. */
	ViewGroup contentLayout;
	TextView lastResultTv;
	View happyButton;
	TextView textView1;
	TextView textView2;
	Handler missionDataHandler = new MissionDataHandler(this);

	/**
	 * The index into WANFA and NEED.
	 */
	int playType;
	/**
	 * The last result of countBets, kept for the price check in onClick and for the ticket in
	 * createCurrentBet.
	 */
	int betCount;
	Boolean selectState = Boolean.FALSE;
	/**
	 * Seven ball lists, at indexes 0 to 6. The ball at position i stands for number first+i, where
	 * first is 19 for index 2 and 1 for every other index.
	 */
	ArrayList<ArrayList<BetItemTag>> slots = new ArrayList<ArrayList<BetItemTag>>();
	/**
	 * One map per slot, from a ball number to its missed-draw count. refreshMissionViews reads
	 * these maps.
	 */
	ArrayList<HashMap<Integer, Integer>> missionCounts = new ArrayList<HashMap<Integer, Integer>>();
	View[] slotViews;
	TextView slotTitle1, slotTitle2;
	TextView countdownView;
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	HistoryDrawAdapter historyAdapter;

	/**
	 * The lottery id is always "011". The caller supplies only the issue and the isHemai flag.
	 */
	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, HappyTenActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "011");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the id already holds "011" while the base setup runs.
		lotteryId = "011";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.happyten_layout);
		headerView = findViewById(R.id.happyten_ll_draw);
		// super is needed here because this class declares its own contentLayout field, which is
		// set to missionPager just below.
		minHeightLayout = super.contentLayout;
		scrollView = mainScrollView;
		contentLayout = missionPager;
		footerView = missionHeadLayout;
		issueView = (TextView) findViewById(R.id.happyten_tv_issue);
		countdownView = (TextView) findViewById(R.id.happyten_tv_countdown);
		lastResultView = (TextView) findViewById(R.id.happyten_tv_lastresult);
		lastResultTv = lastResultView;
		missionCountTv = (TextView) findViewById(R.id.happyten_tv_missioncount);
		happyButton = findViewById(R.id.happyten_ll_toggle);
		textView1 = (TextView) findViewById(R.id.happyten_tv_toggle1);
		textView2 = (TextView) findViewById(R.id.happyten_tv_toggle2);
		happyButton.setOnClickListener(new TypeToggleClickListener(this));
		ListView historyList = (ListView) findViewById(R.id.happyten_lv_history);
		historyAdapter = new HistoryDrawAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new LotteryItemClickListener(this));
		findViewById(R.id.happyten_btn_more).setOnClickListener(new HappyTenLotteryClickListener(this));

		View.OnClickListener ball = new BallCheckClickListener(this);
		View.OnClickListener[] clears = { new RefreshListClickListener(this), new RefreshSecondListClickListener(this),
				new RefreshThirdListClickListener(this), new RefreshFourthListClickListener(this),
				new RefreshFifthListClickListener(this), new RefreshSixthListClickListener(this),
				new RefreshSeventhListClickListener(this) };
		int[] grids = { R.id.happyten_gv_1, R.id.happyten_gv_2, R.id.happyten_gv_3, R.id.happyten_gv_4,
				R.id.happyten_gv_5, R.id.happyten_gv_6, R.id.happyten_gv_7 };
		BallGridAdapter[] adapters = new BallGridAdapter[7];
		// Index 2 gets the red-number list built from 19, index 3 gets the 18-number 数投 list, and
		// all other indexes get 20 numbers. hasDuplicateSelection and countBets read positions 0
		// to 19 of slots 4 to 6, so those slots must keep their 20 balls.
		for (int i = 0; i < 7; i++) {
			ArrayList<BetItemTag> balls = i == 2 ? buildNumberListFrom19(2, 0, 10) : buildNumberList(i == 3 ? 18 : 20, 0, 10);
			slots.add(balls);
			missionCounts.add(new HashMap<Integer, Integer>());
			// Each grid gets the clear listener at its own index, so the order in clears must
			// match the order of the slots.
			adapters[i] = new BallGridAdapter(this, balls, 2, ball, clears[i]);
			((GridView) findViewById(grids[i])).setAdapter(adapters[i]);
		}
		adapterSlot1 = adapters[0];
		adapterSlot2 = adapters[1];
		adapterSlot3 = adapters[2];
		adapterSlot4 = adapters[3];
		adapterSlot5 = adapters[4];
		adapterSlot6 = adapters[5];
		adapterSlot7 = adapters[6];
		slotViews = new View[] { findViewById(R.id.happyten_ll_1), findViewById(R.id.happyten_ll_2),
				findViewById(R.id.happyten_ll_3), findViewById(R.id.happyten_ll_4), findViewById(R.id.happyten_ll_5),
				findViewById(R.id.happyten_ll_6), findViewById(R.id.happyten_ll_7) };
		slotTitle1 = (TextView) findViewById(R.id.happyten_tv_1);
		slotTitle2 = (TextView) findViewById(R.id.happyten_tv_2);

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(WANFA, WANFA_DANTUO);
		String last = AppSettings.getOptionalString(this, "happytenlastplayway");
		// Restores the saved play if its name is still in WANFA, and otherwise uses 任选二. Index 1
		// selects the normal panel, so a restored play never starts in dan mode.
		onPlayWayChanged(last != null && FuCai3DActivity.indexOf(WANFA, last) >= 0 ? last : WANFA[2], 1);
		mainScrollView.post(new HeightUpdateRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume asks again for the issue (1583) and the recent draws (1544).
		refreshIssueInfo();
		refreshIssue();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Setting the timer to null after cancelling it lets the next 1583 reply start a fresh
		// countdown.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (missionTimer != null) {
			missionTimer.cancel();
			missionTimer = null;
		}
	}

	int getPlayType() {
		return playType;
	}

	void setPlayType(int type) {
		// Always uses the normal panel, so calling this leaves dan mode.
		onPlayWayChanged(WANFA[type], 1);
	}

	Boolean getSelectState() {
		return selectState;
	}

	void setSelectState(Boolean state) {
		selectState = state;
	}

	/** Shows the slots of the play again. */
	void refreshBallViews(boolean clear, boolean keep) {
		// When clear is true every slot is wiped first. The stake count and the grids are then
		// recomputed either way.
		if (clear) {
			clearAll();
		}
		updateBalls(getSelectedBalls());
		updateSubmitState();
	}

	// ---------------------------------------------------------------- selections

	ArrayList<BetItemTag> clearSlot(int slot) {
		clearSelection(slots.get(slot - 1));
		return slots.get(slot - 1);
	}

	ArrayList<BetItemTag> getSlotList1() {
		return clearSlot(1);
	}

	ArrayList<BetItemTag> getSlotList2() {
		return clearSlot(2);
	}

	ArrayList<BetItemTag> getSlotList3() {
		return clearSlot(3);
	}

	ArrayList<BetItemTag> getSlotList4() {
		return clearSlot(4);
	}

	ArrayList<BetItemTag> getSlotList5() {
		return clearSlot(5);
	}

	ArrayList<BetItemTag> getSlotList6() {
		return clearSlot(6);
	}

	ArrayList<BetItemTag> getSlotList7() {
		return clearSlot(7);
	}

	/** Balls of slot 2 (shown by adapterSlot2). */
	ArrayList<BetItemTag> getSelectedList1() {
		return slots.get(1);
	}

	/** Balls of slot 1 (shown by adapterSlot1). */
	ArrayList<BetItemTag> getSelectedList2() {
		return slots.get(0);
	}

	/**
	 * Collects from all seven slots, including hidden ones. An empty result makes
	 * isSingleBonusMode true.
	 */
	ArrayList<BetItemTag> getSelectedBalls() {
		ArrayList<BetItemTag> selected = new ArrayList<BetItemTag>();
		for (ArrayList<BetItemTag> balls : slots) {
			for (BetItemTag tag : balls) {
				if (tag.isSelected()) {
					selected.add(tag);
				}
			}
		}
		return selected;
	}

	/** 连直/前直: one number may stand in one position only. */
	boolean hasDuplicateSelection() {
		// Slots 4 to 6 are the positions. For example, 05 picked in both the first and second
		// position returns true at once.
		for (int i = 0; i < 20; i++) {
			int count = 0;
			for (int slot = 4; slot < 7; slot++) {
				if (slots.get(slot).get(i).isSelected()) {
					count++;
				}
			}
			if (count > 1) {
				return true;
			}
		}
		return false;
	}

	/** 选一红投: one red number only. */
	boolean isOtherRedSelected(BetItemTag tag) {
		// Returns true once more than one ball of slot index 2 is selected.
		return GCShuangseqiuActivity.countSelected(slots.get(2)) > 1;
	}

	/** 胆拖: fewer dan than the play needs, no number both dan and tuo. */
	boolean isDanSelectionValid() {
		// For example, 任选三 needs 3, so two dan are allowed and a third shows "最多选择2个". The first
		// rule that fails shows its toast and returns false.
		if (GCShuangseqiuActivity.countSelected(slots.get(0)) >= NEED[playType]) {
			showToast("胆码最多选择" + (NEED[playType] - 1) + "个");
			return false;
		}
		for (int i = 0; i < 20; i++) {
			if (slots.get(0).get(i).isSelected() && slots.get(1).get(i).isSelected()) {
				showToast("胆码和拖码不能相同");
				return false;
			}
		}
		return true;
	}

	void unselectBall(BetItemTag tag) {
		tag.setSelected(false);
		notifySlots();
	}

	void notifySlots() {
		for (BallGridAdapter adapter : new BallGridAdapter[] { adapterSlot1, adapterSlot2, adapterSlot3, adapterSlot4,
				adapterSlot5, adapterSlot6, adapterSlot7 }) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Stakes: 数投/红投 one per number; 任选N and 组选 C(n,N) (胆拖 C(tuo,N-dan)); 连直 and 前直 the ordered
	 * choices of one number per position without repeats.
	 */
	int countBets() {
		// Example: 选二连直 with 01 and 02 in the first position and 02 and 03 in the second gives the
		// pairs 01-02, 01-03 and 02-03. The pair 02-02 is skipped because a equals b, so the count
		// is 3.
		int[] c = new int[7];
		for (int i = 0; i < 7; i++) {
			c[i] = GCShuangseqiuActivity.countSelected(slots.get(i));
		}
		// 数投 counts slot index 3 and 红投 counts slot index 2, one stake per number.
		if (playType == 0) {
			return c[3];
		}
		if (playType == 1) {
			return c[2];
		}
		if (playType == 3 || playType == 6) {
			int count = 0;
			for (int a = 0; a < 20; a++) {
				for (int b = 0; b < 20; b++) {
					if (a == b || !slots.get(4).get(a).isSelected() || !slots.get(5).get(b).isSelected()) {
						continue;
					}
					if (playType == 3) {
						count++;
						continue;
					}
					for (int d = 0; d < 20; d++) {
						if (d != a && d != b && slots.get(6).get(d).isSelected()) {
							count++;
						}
					}
				}
			}
			return count;
		}
		// For the normal combination plays, 5 numbers in 任选三 give C(5,3) = 10.
		int need = NEED[playType];
		if (isDanMode) {
			// The formula needs at least one dan, fewer dan than the play needs, and more dan plus
			// tuo than it needs. Otherwise the count is 0. For example, 任选三 with 1 dan and 4 tuo
			// gives C(4,2) = 6.
			return c[0] >= 1 && c[0] < need && c[0] + c[1] > need ? (int) combination(c[1], need - c[0]) : 0;
		}
		return (int) combination(c[0], need);
	}

	/** Recounts the stakes after a change of the given balls. */
	void updateBalls(ArrayList<BetItemTag> balls) {
		betCount = countBets();
		// Each stake costs 2, so 10 stakes show an amount of 20.
		updateBetAmount(betCount * 2, betCount, isSingleBonusMode());
	}

	void updateSubmitState() {
		// The clear button is hidden while no ball is selected.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
		notifySlots();
	}

	/**
	 * Returns 0-based slot indexes. The ticket rows follow this order.
	 */
	int[] usedSlots() {
		if (playType == 0) {
			return new int[] { 3 };
		} else if (playType == 1) {
			return new int[] { 2 };
		} else if (playType == 3) {
			return new int[] { 4, 5 };
		} else if (playType == 6) {
			return new int[] { 4, 5, 6 };
		}
		return isDanMode ? new int[] { 0, 1 } : new int[] { 0 };
	}

	@Override
	protected BetTicket createCurrentBet() {
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		int[] used = usedSlots();
		// Rows are keyed 0, 1 and so on, in usedSlots order. Slot 2 at position 1 becomes "20",
		// and slot 0 at position 4 becomes "05".
		for (int row = 0; row < used.length; row++) {
			Vector<String> numbers = new Vector<String>();
			ArrayList<BetItemTag> balls = slots.get(used[row]);
			int first = used[row] == 2 ? 19 : 1;
			for (int i = 0; i < balls.size(); i++) {
				if (balls.get(i).isSelected()) {
					numbers.add(String.format("%02d", first + i));
				}
			}
			rows.put(row, numbers);
		}
		// The type code uses the same choice as betWay: "03" for 胆拖, "02" for more than one stake,
		// and "01" otherwise.
		betWay = isDanMode ? "胆拖" : (betCount > 1 ? "复式" : "单式");
		return new BetTicket(rows, isDanMode ? "03" : (betCount > 1 ? "02" : "01"), playTypeName + " " + betWay,
				(byte) 11, playType, betCount);
	}

	@Override
	public void onLoadData() {
		// A random pick always uses the normal panel, so dan mode is switched off before anything
		// is drawn.
		if (isDanMode) {
			onPlayWayChanged(WANFA[playType], 1);
		}
		clearAll();
		try {
			int[] used = usedSlots();
			if (playType == 3 || playType == 6) {
				// Ordered plays get one ball for each shown position, with indexes drawn from 0 to
				// 19.
				int[] picks = RandomUtil.generateUniqueIndexes(used.length, 20);
				for (int i = 0; i < used.length; i++) {
					slots.get(used[i]).get(picks[i]).setSelected(true);
				}
			} else {
				ArrayList<BetItemTag> balls = slots.get(used[0]);
				// Picks NEED balls, or 1 for the plays whose NEED is 0. For example, 任选五 picks 5
				// and 数投 picks 1 of its 18.
				for (int i : RandomUtil.generateUniqueIndexes(Math.max(NEED[playType], 1), balls.size())) {
					balls.get(i).setSelected(true);
				}
			}
		} catch (RandomRangeException e) {
			// If random picking fails, the exception is only printed and the balls chosen so far
			// stay selected.
			e.printStackTrace();
		}
		updateBalls(getSelectedBalls());
		updateSubmitState();
	}

	void clearAll() {
		for (ArrayList<BetItemTag> balls : slots) {
			clearSelection(balls);
		}
	}

	@Override
	public void prepareMenu() {
		buildMenu(true, true, false);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// True exactly when no ball in any slot is selected.
		return getSelectedBalls().isEmpty();
	}

	@Override
	protected String getLotteryTitle() {
		return "请按" + playTypeName + "规则选号";
	}

	@Override
	protected boolean isSelectionComplete() {
		// A selection counts as complete once it yields at least one stake.
		return countBets() > 0;
	}

	/** index 2 is a play of the 胆拖 panel. */
	@Override
	protected void onPlayWayChanged(String wayText, int index) {
		// A name that is not in WANFA falls back to index 2, 任选二.
		int way = FuCai3DActivity.indexOf(WANFA, wayText);
		if (way < 0) {
			way = 2;
		}
		// A play with NEED 0, such as 选二连直, stays in normal mode even when it comes from the 胆拖
		// panel.
		isDanMode = index == 2 && NEED[way] > 0;
		playType = way;
		playTypeName = WANFA[way] + (isDanMode ? "胆拖" : "");
		setExtra(WANFA[way], isDanMode ? 2 : 1);
		playWay = String.format("%02d", way + 1);
		int[] used = usedSlots();
		// Only the containers of the slots in usedSlots are shown; the rest are set to GONE.
		for (int i = 0; i < 7; i++) {
			boolean shown = false;
			for (int slot : used) {
				shown |= slot == i;
			}
			slotViews[i].setVisibility(shown ? View.VISIBLE : View.GONE);
		}
		slotTitle1.setText(isDanMode ? "胆码" : "选号");
		slotTitle2.setText("拖码");
		showTitle("快乐十分-" + playTypeName);
		// Switching plays always clears every slot, so no selection carries over to the new play.
		clearAll();
		updateBalls(getSelectedBalls());
		updateSubmitState();
	}

	// ---------------------------------------------------------------- trend data

	HashMap<Integer, Integer> getMissionCounts() {
		// getMissionCounts and getMissionCounts0 both read index 0, and getMissionCountsN reads
		// index N-1 for N from 2 to 6. getWeiCounts1 to 3 read the position slots, indexes 4 to 6.
		return missionCounts.get(0);
	}

	HashMap<Integer, Integer> getMissionCounts0() {
		return missionCounts.get(0);
	}

	HashMap<Integer, Integer> getMissionCounts2() {
		return missionCounts.get(1);
	}

	HashMap<Integer, Integer> getMissionCounts3() {
		return missionCounts.get(2);
	}

	HashMap<Integer, Integer> getMissionCounts4() {
		return missionCounts.get(3);
	}

	HashMap<Integer, Integer> getMissionCounts5() {
		return missionCounts.get(4);
	}

	HashMap<Integer, Integer> getMissionCounts6() {
		return missionCounts.get(5);
	}

	HashMap<Integer, Integer> getWeiCounts1() {
		return missionCounts.get(4);
	}

	HashMap<Integer, Integer> getWeiCounts2() {
		return missionCounts.get(5);
	}

	HashMap<Integer, Integer> getWeiCounts3() {
		return missionCounts.get(6);
	}

	/** Puts the missed-draw counts on the balls of every slot. */
	void refreshMissionViews() {
		// The map key is the ball's number, so slot 2 looks up 19 and 20. A number with no entry
		// gets -1.
		for (int slot = 0; slot < 7; slot++) {
			ArrayList<BetItemTag> balls = slots.get(slot);
			int first = slot == 2 ? 19 : 1;
			for (int i = 0; i < balls.size(); i++) {
				Integer count = missionCounts.get(slot).get(first + i);
				balls.get(i).setMissionCount(count == null ? -1 : count);
			}
		}
		notifySlots();
	}

	void updateMissionLayout() {
		// Posts ScrollRunnable on the trend pager so that it runs after layout.
		contentLayout.post(new ScrollRunnable(this));
	}

	void requestMissionData() {
		requestMissionData(0, 30);
	}

	void updateMissionState(int start, int count) {
		// Converts the 1-based start to the 0-based start that requestMissionData takes.
		requestMissionData(start - 1, count);
	}

	ArrayList<BetItemTag> getMissionBallTypes() {
		return slots.get(0);
	}

	@Override
	protected void onMissionShow() {
		// The mission page and its settings are built only on the first show.
		if (popupWindow == null) {
			popupLayout = new MissionSettingBean(MissionSettingBean.TYPE_HAPPYTEN_BASE, this, 30,
					(int) getDimen(R.dimen.mission_ssq_headheight));
			View page = layoutInflater.inflate(R.layout.missionview, null);
			popupWindow = (MissionView) page.findViewById(R.id.mission_tv_missionview);
			// A tap on the mission view recounts the stakes and redraws the grids.
			popupWindow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					updateBalls(getSelectedBalls());
					updateSubmitState();
				}
			});
			ArrayList<View> pages = new ArrayList<View>();
			pages.add(page);
			missionPager.setAdapter(new GCShuangseqiuActivity.PagesAdapter(pages));
		}
		// Every show sends message 1, which requests mission data and schedules a new
		// missionTimer.
		new HappyTenTimerStartHandler(this).sendEmptyMessage(1);
		mainScrollView.post(new HeightUpdateRunnable(this));
	}

	@Override
	public void hideHeader() {
		// Hides both the mission header and the pager.
		missionHeadLayout.setVisibility(View.GONE);
		missionPager.setVisibility(View.GONE);
	}

	// ---------------------------------------------------------------- issue, countdown, draw

	void refreshIssueInfo() {
		// ResponseSuccess handles the reply under id 1583.
		requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), lotteryId));
	}

	/** Asks the recent draws again. */
	void refreshIssue() {
		requestSender.send(getClassName(), PacketFactory.buildPacket1544(getHandler(), getClientInfo(), lotteryId, (byte) 10));
	}

	ArrayList<LotteryInfo> findHistory(String[] key) {
		return parseWanfaItems(key);
	}

	void refreshCountdownView() {
		countdownView.setText(countdownText);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// When the button reads "机选", it makes a random pick instead of confirming.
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
			updateBalls(getSelectedBalls());
			updateSubmitState();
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
		// Only an OK result for request 50 that carries extras replaces the bet list, taken from
		// "list". Any result clears the selection.
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		}
		clearAll();
		updateBalls(getSelectedBalls());
		updateSubmitState();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Resends the stored request for this id, depending on which packet type it is. A request
		// of any other type is not resent.
		RequestBean bean = getRequestBean(requestId);
		if (bean instanceof ContentPacket) {
			requestSender.send(getClassName(), (ContentPacket) bean);
		} else if (bean instanceof TextModePacket) {
			requestSender.send(getClassName(), (TextModePacket) bean);
		}
	}

	/** 1583 issue and countdown, 1544 recent draws, 805 missed-draw counts. */
	@Override
	public void ResponseSuccess(int requestId, Message message) {
		closeLogoWaitDialog();
		if (requestId == 1583 && message.obj instanceof GcHallLotteryList) {
			GcHallLotteryList info = (GcHallLotteryList) message.obj;
			// The reply is accepted only for this lottery id with a non-empty issue. Starting the
			// countdown again does nothing while a timer already exists.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null && info.dayCount.length() > 0) {
				currentIssue = info.dayCount;
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				remainingSeconds = GCNewHallActivity.toSeconds(info.pendingCount);
				requestSent = false;
				countdownStarter.sendEmptyMessage(1);
			}
		} else if (requestId == 1544 && message.obj instanceof IssueListResponse) {
			IssueListResponse list = (IssueListResponse) message.obj;
			// An empty or null issue list leaves the history unchanged. After the refill,
			// findHistory must have returned at least one item, because get(0) follows.
			if (list.issues != null && list.issues.size() > 0) {
				lastHistoryKey = list.issues.toArray(new String[list.issues.size()]);
				historyItems.clear();
				historyItems.addAll(findHistory(lastHistoryKey));
				historyAdapter.notifyDataSetChanged();
				LotteryInfo last = historyItems.get(0);
				setLastResultText(last.issue, last.note, lastResultView);
			}
		} else if (requestId == 805 && message.obj instanceof ArrayList) {
			ArrayList<?> balls = (ArrayList<?>) message.obj;
			// Only the first element is passed on, and only when it is a DataMissionBall.
			if (!balls.isEmpty() && balls.get(0) instanceof DataMissionBall) {
				missionDataHandler.obtainMessage(1, balls.get(0)).sendToTarget();
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Errors only close the wait dialog. Selections and timers are left as they are.
		closeLogoWaitDialog();
	}
}
