/*
 * Runs the 11-ball betting screen: three rows of 11 ball tags, a play-way choice that sets
 * playType and danTuoMode, and a bet counter that turns the selection into stakes, an amount and
 * finally a BetTicket. onPlayWayChanged decides which rows are visible, how countBets counts and
 * which rows createCurrentBet packs, and every selection change ends in refreshSelection followed
 * by updateBetInfo. onResume asks for the current issue (1583) and the last five draws (1544), and
 * ResponseSuccess fills in the issue number, the remaining seconds and the history list. The
 * mission pager is built on first show, and the timers are cancelled in onStop.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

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
 * 11选5（新、江西、广东）投注，号码01-11。Play types as the tickets name them: 12 前一直选, 13 前二直选,
 * 14 前二组选, 15 前三直选, 16 前三组选, 17-23 任选二至任选八; 胆拖 for 任选二至任选五 and the 组选 plays.
 * Rows: first (all numbers, 第一位 or 胆码), second (第二位 or 拖码), third (第三位).
 */
public class ShiYiXuanWuActivity extends NumLotteryActivity {

	/**
	 * WANFA and PLAY_TYPES are parallel: WANFA[i] names play code PLAY_TYPES[i]. For example,
	 * index 3 (任选五) is code 20 and index 7 (前一直选) is code 12, so the two arrays must keep the same
	 * order.
	 */
	static final String[] WANFA = { "任选二", "任选三", "任选四", "任选五", "任选六", "任选七", "任选八", "前一直选", "前二直选",
			"前二组选", "前三直选", "前三组选" };
	static final int[] PLAY_TYPES = { 17, 18, 19, 20, 21, 22, 23, 12, 13, 14, 15, 16 };
	/**
	 * onPlayWayChanged enters 胆拖 mode only for names listed here, so a 直选 play picked from the 胆拖
	 * panel stays plain.
	 */
	static final String[] WANFA_DANTUO = { "任选二", "任选三", "任选四", "任选五", "前二组选", "前三组选" };

	/**
	 * Static, so it is shared by every instance of the screen; onStop cancels it and sets it to
	 * null.
	 */
	static Timer countdownTimer;

	MissionSettingBean renMissionTable, daXiaoMissionTable, jiOuMissionTable, zhiHeMissionTable;
	MissionSettingBean qian1MissionTable, qian2MissionTable, qian3MissionTable;
	MissionView renMissionView, daXiaoMissionView, jiOuMissionView, zhiHeMissionView;
	MissionView qian1MissionView, qian2MissionView, qian3MissionView;
	/**
	 * True for the 任选 codes 17 to 23; it chooses the first mission page and the dot set.
	 */
	boolean isRenXuan = true;
	View titleBar;
	View missionContent;
	ScrollView missionScroll;
	/**
	 * Selects the four-dot A set (true) or the three-dot B set for the page listener; copied from
	 * isRenXuan whenever missions are shown.
	 */
	boolean useWideDots = true;
	View dotOneA, dotTwoA, dotThreeA, dotFourA, dotOneB, dotTwoB, dotThreeB;
	BallGridAdapter firstRowAdapter, secondRowAdapter, thirdRowAdapter;
	BallGridAdapter missingAdapter;
	boolean showMissing = true;
	boolean danTuoMode;
	ShiYiXuanWuHistoryAdapter listAdapter;
	long remainingSeconds;
	TimerTask countdownTask;
	String countdownText = "";
	int timeoutTicks;
	/**
	 * Cleared by a new issue response and by prepareRefresh.
	 */
	boolean nextIssueRequested;
	boolean countdownEnded;
	String currentIssue = "";
	String[] issueData;
	int advanceSeconds = 60;
	Handler issueRefreshHandler = new ShiYiXuanWuEmptyHandler(this);
	Handler countdownDisplayHandler = new ShiYiXuanWuSaleCountdownHandler(this);
	Handler countdownStarter = new ShiYiXuanWuCountdownHandler(this);
	/**
	 * False between onResume and onStop.
	 */
	boolean refreshStopped;
	Timer refreshTimer;
	int countdownHeight;
	View countdownLayout;
	View tableLayout;
	View tableContainer;
	/**
	 * Message 2 comes from ShiYiXuanWuMeasureRunnable. It is ignored until onMissionShow has built
	 * the mission views.
	 */
	Handler layoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2 && renMissionView != null) {
				missionContent.post(new ShiYiXuanWuLayoutRunnable(ShiYiXuanWuActivity.this));
			}
		}
	};

	/**
	 * Overwritten in onCreate by onPlayWayChanged, so this starting value is not the first play
	 * shown.
	 */
	int playType = 17;
	int betCount;
	/**
	 * countBets and onLoadData index each row 0 to 10, so every row must hold 11 tags, one per
	 * number 01 to 11.
	 */
	ArrayList<BetItemTag> firstRow, secondRow, thirdRow;
	TextView firstTitle, secondTitle;
	View secondLayout, thirdLayout;
	TextView countdownView;
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();

	public static Intent newIntent(Context context, String issue, boolean isHemai, String lotteryId, String playWay) {
		Intent intent = new Intent(context, ShiYiXuanWuActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, lotteryId);
		intent.putExtra(playWayExtra, playWay);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String id = getIntent().getStringExtra(lotteryIdExtra);
		// A null or empty extra falls back to "119". It is set before super.onCreate runs, so
		// lotteryId already has its value during the base class setup.
		lotteryId = id == null || id.length() == 0 ? "119" : id;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.syxw_layout);
		countdownLayout = findViewById(R.id.syxw_ll_draw);
		tableContainer = findViewById(R.id.syxw_ll_select);
		// The base class views are aliased here so the measure and scroll runnables can reach them
		// by these names.
		tableLayout = contentLayout;
		missionScroll = mainScrollView;
		missionContent = missionPager;
		titleBar = missionHeadLayout;
		layoutInflater.inflate(R.layout.syxw_mission_head, missionHeadLayout);
		dotOneA = findViewById(R.id.syxw_dot_a1);
		dotTwoA = findViewById(R.id.syxw_dot_a2);
		dotThreeA = findViewById(R.id.syxw_dot_a3);
		dotFourA = findViewById(R.id.syxw_dot_a4);
		dotOneB = findViewById(R.id.syxw_dot_b1);
		dotTwoB = findViewById(R.id.syxw_dot_b2);
		dotThreeB = findViewById(R.id.syxw_dot_b3);
		issueView = (TextView) findViewById(R.id.syxw_tv_issue);
		countdownView = (TextView) findViewById(R.id.syxw_tv_countdown);
		lastResultView = (TextView) findViewById(R.id.syxw_tv_lastresult);
		ListView historyList = (ListView) findViewById(R.id.syxw_lv_history);
		listAdapter = new ShiYiXuanWuHistoryAdapter(this, this, historyItems);
		historyList.setAdapter(listAdapter);
		historyList.setOnItemClickListener(new ShiYiXuanWuMoreLotteryItemClickListener(this));
		findViewById(R.id.syxw_btn_more).setOnClickListener(new ShiYiXuanWuMoreLotteryClickListener(this));
		findViewById(R.id.syxw_btn_refresh).setOnClickListener(new ShiYiXuanWuRefreshClickListener(this));

		// Each row has its own tag list, so one number can be selected in several rows at once;
		// isNotDuplicated limits that.
		firstRow = buildNumberList(11, 0, 10);
		secondRow = buildNumberList(11, 0, 10);
		thirdRow = buildNumberList(11, 0, 10);
		View.OnClickListener ball = new ShiYiXuanWuBallCheckListener(this);
		// The first row's clear cell empties the row and recounts. In 胆拖 mode it also rebinds the
		// second row so the 拖码 grid is redrawn.
		firstRowAdapter = new BallGridAdapter(this, firstRow, 2, ball, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateHistoryList(getRowItems(1));
				selectTab(0);
				firstRowAdapter.notifyDataSetChanged();
				if (danTuoMode) {
					secondRowAdapter.setItems(getSecondRowData());
					secondRowAdapter.notifyDataSetChanged();
				}
			}
		});
		secondRowAdapter = new BallGridAdapter(this, secondRow, 2, ball, new ShiYiXuanWuTab2ClickListener(this));
		thirdRowAdapter = new BallGridAdapter(this, thirdRow, 2, ball, new ShiYiXuanWuTab3ClickListener(this));
		missingAdapter = firstRowAdapter;
		((GridView) findViewById(R.id.syxw_gv_1)).setAdapter(firstRowAdapter);
		((GridView) findViewById(R.id.syxw_gv_2)).setAdapter(secondRowAdapter);
		((GridView) findViewById(R.id.syxw_gv_3)).setAdapter(thirdRowAdapter);
		firstTitle = (TextView) findViewById(R.id.syxw_tv_1);
		secondTitle = (TextView) findViewById(R.id.syxw_tv_2);
		secondLayout = findViewById(R.id.syxw_ll_2);
		thirdLayout = findViewById(R.id.syxw_ll_3);

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(WANFA, WANFA_DANTUO);
		String last = AppSettings.getOptionalString(this, lastPlayWayKey());
		// Restores the last play way stored for this lottery, or 任选五 when there is none or the
		// name is unknown. Index 1 means the screen always opens in plain mode.
		onPlayWayChanged(last != null && FuCai3DActivity.indexOf(WANFA, last) >= 0 ? last : WANFA[3], 1);
		// Posted so the heights are read only after the first layout pass.
		mainScrollView.post(new ShiYiXuanWuMeasureRunnable(this));
	}

	String lastPlayWayKey() {
		// A separate key for each lotteryId, so every variant remembers its own play way.
		return "107".equals(lotteryId) ? "jx11xuan5lastplayway" : "121".equals(lotteryId) ? "gd11xuan5lastplayway"
				: "11xuan5lastplayway";
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshStopped = false;
		requestIssueInfo(1, 1);
		// Asks for the last five draws (getResultType returns the count unchanged).
		request(getResultType(5));
	}

	@Override
	protected void onStop() {
		super.onStop();
		refreshStopped = true;
		// Cancelling in onStop keeps the timers from ticking while the screen is hidden; null
		// makes the next issue response start fresh.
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

	ArrayList<BetItemTag> getRowItems(int row) {
		// 1 is the first row, 2 is the second, and any other value is the third.
		return row == 1 ? firstRow : row == 2 ? secondRow : thirdRow;
	}

	ArrayList<BetItemTag> getFirstRowData() {
		return firstRow;
	}

	ArrayList<BetItemTag> getSecondRowData() {
		return secondRow;
	}

	ArrayList<BetItemTag> getMissingData() {
		return firstRow;
	}

	/** The 全 cell: every number of the row. */
	void updateBallList(ArrayList<BetItemTag> balls) {
		for (BetItemTag tag : balls) {
			tag.setSelected(true);
		}
	}

	/** The clear cell: no number of the row. */
	void updateHistoryList(ArrayList<BetItemTag> balls) {
		clearSelection(balls);
	}

	void selectTab(int tab) {
		refreshSelection((byte) playType, danTuoMode);
		updateBetInfo();
	}

	/** 直选 rows must not repeat a number; 胆拖 dan and tuo must differ. */
	boolean isNotDuplicated(BetItemTag tag) {
		if (!tag.isSelected()) {
			return true;
		}
		// The tag's position is looked up in whichever row holds it. The same position in another
		// row is the same number.
		int index = GCShuangseqiuActivity.indexOf(firstRow, tag);
		if (index < 0) {
			index = GCShuangseqiuActivity.indexOf(secondRow, tag);
		}
		if (index < 0) {
			index = GCShuangseqiuActivity.indexOf(thirdRow, tag);
		}
		// Counts the rows where that number is selected. For example, 05 picked in both 第一位 and
		// 第二位 gives 2, so the check fails.
		int count = 0;
		for (ArrayList<BetItemTag> row : new ArrayList[] { firstRow, secondRow, thirdRow }) {
			if (row.get(index).isSelected()) {
				count++;
			}
		}
		return count <= 1;
	}

	boolean isDanCountAllowed(int max) {
		// Only the first row counts, because it is the 胆码 row in 胆拖 mode.
		return GCShuangseqiuActivity.countSelected(firstRow) <= max;
	}

	void uncheckItem(BetItemTag tag) {
		tag.setSelected(false);
		firstRowAdapter.notifyDataSetChanged();
		secondRowAdapter.notifyDataSetChanged();
		thirdRowAdapter.notifyDataSetChanged();
	}

	/** Numbers a stake needs: 任选N N, 前一 1, 前二 2, 前三 3. */
	static int needed(int type) {
		// Worked values: 17 (任选二) gives 2 and 23 (任选八) gives 8; 12 gives 1, 13 and 14 give 2, and
		// 15 and 16 give 3.
		if (type >= 17) {
			return type - 15;
		}
		return type == 12 ? 1 : type <= 14 ? 2 : 3;
	}

	/**
	 * Stakes: 任选N and 组选 C(n,need), in 胆拖 C(tuo,need-dan) with 1 to need-1 dan; 前一 n; 前二/前三直选 the
	 * ordered choices of one number per row with no number repeated.
	 */
	int countBets(int type, boolean danTuo) {
		int need = needed(type);
		int first = GCShuangseqiuActivity.countSelected(firstRow);
		// Ordered plays are counted by brute force over the positions. Example for 13: first
		// {01,02}, second {02,03} give (01,02), (01,03), (02,03), which is 3; (02,02) is skipped.
		if (type == 13 || type == 15) {
			int count = 0;
			for (int a = 0; a < 11; a++) {
				for (int b = 0; b < 11; b++) {
					if (a == b || !firstRow.get(a).isSelected() || !secondRow.get(b).isSelected()) {
						continue;
					}
					if (type == 13) {
						count++;
						continue;
					}
					// For 15 each remaining pair is multiplied out by the third-row numbers not in
					// it. With the rows above and third {01,04} the result is 1 + 1 + 2 = 4.
					for (int c = 0; c < 11; c++) {
						if (c != a && c != b && thirdRow.get(c).isSelected()) {
							count++;
						}
					}
				}
			}
			return count;
		}
		if (danTuo) {
			int tuo = GCShuangseqiuActivity.countSelected(secondRow);
			// 胆拖 needs 1 to need-1 dan and a dan plus tuo total strictly above need; otherwise it
			// is 0. Example: 任选三 with 1 dan and 3 tuo gives combination(3, 2).
			return first >= 1 && first < need && first + tuo > need ? (int) combination(tuo, need - first) : 0;
		}
		return (int) combination(first, need);
	}

	void refreshSelection(byte type, boolean danTuo) {
		betCount = countBets(type, danTuo);
		// Each stake costs 2, so 3 stakes pass an amount of 6.
		updateBetAmount(betCount * 2, betCount, isSingleBonusMode());
	}

	void updateBetInfo() {
		// The clear button is hidden while nothing at all is selected.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
		firstRowAdapter.notifyDataSetChanged();
		secondRowAdapter.notifyDataSetChanged();
		thirdRowAdapter.notifyDataSetChanged();
	}

	ArrayList<BetItemTag> getRenMissionData() {
		return firstRow;
	}

	ArrayList<BetItemTag> getDaXiaoMissionData() {
		return firstRow;
	}

	ArrayList<BetItemTag> getJiOuMissionData() {
		return firstRow;
	}

	ArrayList<BetItemTag> getZhiHeMissionData() {
		return firstRow;
	}

	ArrayList<BetItemTag> getQian1MissionData() {
		return firstRow;
	}

	ArrayList<BetItemTag> getQian2MissionData() {
		return secondRow;
	}

	ArrayList<BetItemTag> getQian3MissionData() {
		return thirdRow;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected BetTicket createCurrentBet() {
		// Picks the rows that go into the ticket: three for 前三直选, two for 前二直选 or any 胆拖 play,
		// otherwise just the first row. The map keys are 0, 1 and 2 in that order.
		ArrayList<BetItemTag>[] used = playType == 15 ? new ArrayList[] { firstRow, secondRow, thirdRow }
				: playType == 13 || danTuoMode ? new ArrayList[] { firstRow, secondRow } : new ArrayList[] { firstRow };
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		for (int row = 0; row < used.length; row++) {
			rows.put(row, new Vector<String>());
			GCShuangseqiuActivity.join(used[row], rows.get(row));
		}
		// The type code follows the same choice: "03" for 胆拖, "02" for more than one stake, else
		// "01".
		betWay = danTuoMode ? "胆拖" : (betCount > 1 ? "复式" : "单式");
		return new BetTicket(rows, danTuoMode ? "03" : (betCount > 1 ? "02" : "01"), getExtraText() + " " + betWay,
				(byte) playType, playType, betCount);
	}

	/** One random stake of the current play (胆拖 switches back to the plain play). */
	@Override
	public void onLoadData() {
		// A random pick always uses the plain play, so 胆拖 mode is left first through the same play
		// name.
		if (danTuoMode) {
			onPlayWayChanged(getExtraText(), 1);
		}
		clearAll();
		try {
			int need = needed(playType);
			// For ordered plays each pick goes to the next row in turn; for the others every pick
			// goes to the first row. If the random call throws, the rows stay cleared and the
			// count below becomes 0.
			int[] picks = RandomUtil.generateUniqueIndexes(need, 11);
			if (playType == 13 || playType == 15) {
				firstRow.get(picks[0]).setSelected(true);
				secondRow.get(picks[1]).setSelected(true);
				if (playType == 15) {
					thirdRow.get(picks[2]).setSelected(true);
				}
			} else {
				for (int i : picks) {
					firstRow.get(i).setSelected(true);
				}
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		refreshSelection((byte) playType, danTuoMode);
		updateBetInfo();
	}

	void clearAll() {
		clearSelection(firstRow);
		clearSelection(secondRow);
		clearSelection(thirdRow);
	}

	@Override
	public void prepareMenu() {
		buildMenu(true, true, false);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// True only when all three rows are empty.
		return GCShuangseqiuActivity.countSelected(firstRow) == 0 && GCShuangseqiuActivity.countSelected(secondRow) == 0
				&& GCShuangseqiuActivity.countSelected(thirdRow) == 0;
	}

	@Override
	protected String getLotteryTitle() {
		return danTuoMode ? "请选择胆码和拖码" : "请至少选择" + needed(playType) + "个号码";
	}

	@Override
	protected boolean isSelectionComplete() {
		return countBets(playType, danTuoMode) > 0;
	}

	/** index 2 is a play of the 胆拖 panel. */
	@Override
	protected void onPlayWayChanged(String wayText, int index) {
		int way = FuCai3DActivity.indexOf(WANFA, wayText);
		// An unknown name falls back to index 3 (任选五).
		if (way < 0) {
			way = 3;
		}
		danTuoMode = index == 2 && FuCai3DActivity.indexOf(WANFA_DANTUO, WANFA[way]) >= 0;
		setExtra(WANFA[way], danTuoMode ? 2 : 1);
		playType = PLAY_TYPES[way];
		// A two-digit, one-based index, so index 3 gives "04".
		playWay = String.format("%02d", way + 1);
		isRenXuan = playType >= 17;
		boolean positional = playType == 13 || playType == 15;
		// The second row appears for 前二直选, 前三直选 and every 胆拖 play; the third row appears only for
		// 前三直选.
		secondLayout.setVisibility(positional || danTuoMode ? View.VISIBLE : View.GONE);
		thirdLayout.setVisibility(playType == 15 ? View.VISIBLE : View.GONE);
		firstTitle.setText(danTuoMode ? "胆码" : positional ? "第一位" : "选号");
		secondTitle.setText(danTuoMode ? "拖码" : "第二位");
		showTitle(getLotteryName(lotteryId) + "-" + WANFA[way] + (danTuoMode ? "胆拖" : ""));
		// Rows are cleared on every change, so selections from the old play never go into the new
		// count.
		clearAll();
		refreshSelection((byte) playType, danTuoMode);
		updateBetInfo();
	}

	@Override
	protected void onMissionShow() {
		// The seven pages and their tables are built only once; later calls only switch pages.
		// Pages 0 to 3 follow the first row, and pages 4 to 6 follow the first, second and third
		// rows.
		if (renMissionView == null) {
			int head = (int) getDimen(R.dimen.mission_ssq_headheight);
			renMissionTable = new MissionSettingBean(MissionSettingBean.TYPE_SYXW_REN, this, 30, head);
			daXiaoMissionTable = new MissionSettingBean(MissionSettingBean.TYPE_SYXW_DX, this, 30, head);
			jiOuMissionTable = new MissionSettingBean(MissionSettingBean.TYPE_SYXW_JO, this, 30, head);
			zhiHeMissionTable = new MissionSettingBean(MissionSettingBean.TYPE_SYXW_ZH, this, 30, head);
			qian1MissionTable = new MissionSettingBean(MissionSettingBean.TYPE_SYXW_QIAN_1, this, 30, head);
			qian2MissionTable = new MissionSettingBean(MissionSettingBean.TYPE_SYXW_QIAN_2, this, 30, head);
			qian3MissionTable = new MissionSettingBean(MissionSettingBean.TYPE_SYXW_QIAN_3, this, 30, head);
			MissionView[] views = new MissionView[7];
			ArrayList<View> pages = new ArrayList<View>();
			for (int i = 0; i < 7; i++) {
				View page = layoutInflater.inflate(R.layout.missionview, null);
				views[i] = (MissionView) page.findViewById(R.id.mission_tv_missionview);
				views[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						refreshSelection((byte) playType, danTuoMode);
						updateBetInfo();
					}
				});
				pages.add(page);
			}
			renMissionView = views[0];
			daXiaoMissionView = views[1];
			jiOuMissionView = views[2];
			zhiHeMissionView = views[3];
			qian1MissionView = views[4];
			qian2MissionView = views[5];
			qian3MissionView = views[6];
			missionPager.setAdapter(new MissionPagerAdapter(this, pages));
			missionPager.setOnPageChangeListener(new ShiYiXuanWuMissionPageListener(this));
		}
		useWideDots = isRenXuan;
		// 任选 plays open on page 0; the 前 plays open on page 4.
		missionPager.setCurrentItem(isRenXuan ? 0 : 4);
		mainScrollView.post(new ShiYiXuanWuMeasureRunnable(this));
		missionScroll.post(new ShiYiXuanWuScrollRunnable(this));
	}

	@Override
	public void hideHeader() {
		missionHeadLayout.setVisibility(View.GONE);
		missionPager.setVisibility(View.GONE);
	}

	// ---------------------------------------------------------------- issue, countdown, draw

	void requestIssueInfo(int what, int arg) {
		// Always asks for the current lotteryId's issue; the response lands in ResponseSuccess
		// under 1583.
		requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), lotteryId));
	}

	void refreshIssue(int what, int arg) {
		requestIssueInfo(what, arg);
	}

	void reloadIssue() {
		request(getResultType(5));
	}

	void prepareRefresh() {
		// Allows the next issue request again and stops the pending refresh timer.
		nextIssueRequested = false;
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
	}

	byte getResultType(int count) {
		return (byte) count;
	}

	void request(byte count) {
		requestSender.send(getClassName(), PacketFactory.buildPacket1544(getHandler(), getClientInfo(), lotteryId, count));
	}

	void setDrawState(int state) {
		// Only state 1 changes the text; other states leave the view as it is.
		if (state == 1) {
			lastResultView.setText("上期等待开奖...");
		}
	}

	ArrayList<LotteryInfo> toLotteryList(String[] data) {
		return parseWanfaItems(data);
	}

	void refreshCountdownView() {
		countdownView.setText(countdownText);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// The button text chooses the action: "机选" makes a random pick, and any other text
			// tries to add the bet.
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
			refreshSelection((byte) playType, danTuoMode);
			updateBetInfo();
		} else if (v == getRightButton()) {
			// Login uses request 49. onActivityResult reads a bet list only for request 50, but it
			// clears and recounts after every result.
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
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		}
		clearAll();
		refreshSelection((byte) playType, danTuoMode);
		updateBetInfo();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Only the two known packet kinds are sent again; any other stored request is dropped.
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
			// The response is used only when soldCount matches this lotteryId and dayCount is not
			// empty, so an answer meant for another lottery changes nothing.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null && info.dayCount.length() > 0) {
				currentIssue = info.dayCount;
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				// Each accepted issue resets the countdown seconds and the request flag, and then
				// restarts the countdown through message 1.
				remainingSeconds = GCNewHallActivity.toSeconds(info.pendingCount);
				nextIssueRequested = false;
				countdownStarter.sendEmptyMessage(1);
				// A refresh handler is started only while no refresh timer exists.
				if (refreshTimer == null) {
					new ShiYiXuanWuTimerHandler(this).sendEmptyMessage(1);
				}
			}
		} else if (requestId == 1544 && message.obj instanceof IssueListResponse) {
			IssueListResponse list = (IssueListResponse) message.obj;
			if (list.issues != null && list.issues.size() > 0) {
				// The strings are parsed twice: once for the list and once to show the first entry
				// as the last result.
				issueData = list.issues.toArray(new String[list.issues.size()]);
				listAdapter.setItems(toLotteryList(issueData));
				listAdapter.notifyDataSetChanged();
				LotteryInfo last = toLotteryList(issueData).get(0);
				setLastResultText(last.issue, last.note, lastResultView);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		closeLogoWaitDialog();
	}

	/**
	 * Holds the seven mission pages in display order, so each page's index is its slot in views.
	 */
	public static class MissionPagerAdapter extends PagerAdapter {
		final ShiYiXuanWuActivity activity;
		ArrayList<View> views;

		public MissionPagerAdapter(ShiYiXuanWuActivity shiYiXuanWuActivity,
				ArrayList<View> viewList) {
			super();
			activity = shiYiXuanWuActivity;
			views = viewList;
		}

		/**
		 * Views are never removed here, so a page stays attached once it has been added.
		 */
		public void destroyItem(View container, int position, Object object) {
		}

		public int getCount() {
			return views.size();
		}

		public Object instantiateItem(View container, int position) {
			// The view is added only when it has no parent. Because destroyItem keeps pages attached,
			// adding it again would fail.
			if (views.get(position).getParent() == null) {
				((ViewPager) container).addView(views.get(position), 0);
			}
			return views.get(position);
		}

		/**
		 * Pages are the views themselves, so identity is enough.
		 */
		public boolean isViewFromObject(View view, Object object) {
			if (view == object) {
				return true;
			} else {
				return false;
			}
		}
	}
}
