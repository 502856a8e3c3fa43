/*
 * Runs the 福彩3D betting screen, with five ten-digit ball panels and a play way that decides which
 * panels are shown and how stakes are counted. onPlayWayChanged sets playType and clears all
 * picks, ball clicks and mission-page clicks recount through computeCount and countDigits, and
 * updateBetCount stores betCount for createCurrentBet and the confirm check. The confirm button
 * either fills one random stake (机选) or validates the stake count and amount before adding the
 * ticket. Server answers 1583 and 1544 fill the issue number, the end time and the recent draws
 * list.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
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
import com.sylevo.request.RequestBean;
import com.sylevo.widget.mission.MissionView;
import com.zentarex.common.RandomRangeException;
import com.zentarex.common.RandomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * 福彩3D投注：号码 0-9。直选百十个位各选号；组三选2个以上号码（每对号码2注）；组三单式选一个重号和一个单号；组六选3个以上号码；组三胆拖1个胆码；组六胆拖1-2个胆码。每注2元。
 * Panels: 1-3 百/十/个位 (重号/单号, 胆/拖), 4 组三, 5 组六.
 */
public class FuCai3DActivity extends NumLotteryActivity {

	/**
	 * WANFA, PLAY_TYPES and PLAY_WAYS are read by the same index, so "组三胆拖" at index 4 gives
	 * playType 9 and playWay "02"; the three arrays must keep the same length and order.
	 */
	static final String[] WANFA = { "直选", "组三", "组三单式", "组六", "组三胆拖", "组六胆拖" };
	static final int[] PLAY_TYPES = { 0, 1, 2, 3, 9, 10 };
	static final String[] PLAY_WAYS = { "01", "02", "02", "03", "02", "03" };

	int layoutHeight;
	View topLayout;
	View bottomLayout;
	/**
	 * Relayout runs only for message 2 and only once onMissionShow has built the mission views,
	 * since itemViewOne stays null until then.
	 */
	Handler layoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2 && itemViewOne != null) {
				viewPager.post(new FuCai3DLayoutTask(FuCai3DActivity.this));
			}
		}
	};
	/**
	 * Chooses the first mission page: page 0 (个位) in 直选, page 3 otherwise.
	 */
	boolean zhixuanMode = true;
	MissionSettingBean layoutHelperOne, layoutHelperTwo, layoutHelperThree;
	MissionSettingBean layoutHelperGe, layoutHelperShi, layoutHelperBai;
	MissionView itemViewOne, itemViewTwo, itemViewThree;
	MissionView itemViewGe, itemViewShi, itemViewBai;
	ViewPager viewPager;
	View anchorView;
	ScrollView scrollView;
	BallGridAdapter panel1Adapter, panel2Adapter, panel3Adapter, panel4Adapter, panel5Adapter;
	FuCai3DHistoryAdapter historyAdapter;
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	int page;

	int playType;
	int betCount;
	ArrayList<BetItemTag> panel1, panel2, panel3, panel4, panel5;
	View[] panelViews;
	TextView[] panelTitles;
	TextView endTimeView;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, FuCai3DActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "002");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// lotteryId is assigned before super.onCreate runs, so the value is already set during the
		// base setup.
		lotteryId = "002";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digit3_layout);
		topLayout = findViewById(R.id.digit3_ll_top);
		bottomLayout = findViewById(R.id.digit3_ll_panels);
		viewPager = missionPager;
		anchorView = missionHeadLayout;
		scrollView = mainScrollView;
		issueView = (TextView) findViewById(R.id.digit3_tv_issue);
		lastResultView = (TextView) findViewById(R.id.digit3_tv_lastresult);
		endTimeView = (TextView) findViewById(R.id.digit3_tv_endtime);
		ListView historyList = (ListView) findViewById(R.id.digit3_lv_history);
		historyAdapter = new FuCai3DHistoryAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new FuCai3DItemClickListener(this));
		findViewById(R.id.digit3_btn_more).setOnClickListener(new FuCai3DMoreClickListener(this));
		findViewById(R.id.digit3_btn_refresh).setOnClickListener(new FuCai3DRefreshClickListener(this));
		findViewById(R.id.digit3_btn_skill).setOnClickListener(new FuCai3DBlogClickListener(this));

		// Every panel holds ten balls whose list position equals the digit, which createCurrentBet
		// relies on when it writes String.valueOf(i).
		panel1 = buildZeroBasedNumberList(10, 0, 10);
		panel2 = buildZeroBasedNumberList(10, 0, 10);
		panel3 = buildZeroBasedNumberList(10, 0, 10);
		panel4 = buildZeroBasedNumberList(10, 0, 10);
		panel5 = buildZeroBasedNumberList(10, 0, 10);
		View.OnClickListener ball = new FuCai3DBallCheckListener(this);
		panel1Adapter = new BallGridAdapter(this, panel1, 2, ball, new FuCai3DPanel1ClickListener(this));
		panel2Adapter = new BallGridAdapter(this, panel2, 2, ball, new FuCai3DPanel2ClickListener(this));
		panel3Adapter = new BallGridAdapter(this, panel3, 2, ball, new FuCai3DPanel3ClickListener(this));
		panel4Adapter = new BallGridAdapter(this, panel4, 2, ball, new FuCai3DPanel4ClickListener(this));
		panel5Adapter = new BallGridAdapter(this, panel5, 2, ball, new FuCai3DPanel5ClickListener(this));
		int[] grids = { R.id.digit3_gv_1, R.id.digit3_gv_2, R.id.digit3_gv_3, R.id.digit3_gv_4, R.id.digit3_gv_5 };
		BallGridAdapter[] adapters = { panel1Adapter, panel2Adapter, panel3Adapter, panel4Adapter, panel5Adapter };
		for (int i = 0; i < grids.length; i++) {
			((GridView) findViewById(grids[i])).setAdapter(adapters[i]);
		}
		panelViews = new View[] { findViewById(R.id.digit3_ll_1), findViewById(R.id.digit3_ll_2),
				findViewById(R.id.digit3_ll_3), findViewById(R.id.digit3_ll_4), findViewById(R.id.digit3_ll_5) };
		panelTitles = new TextView[] { (TextView) findViewById(R.id.digit3_tv_1), (TextView) findViewById(R.id.digit3_tv_2),
				(TextView) findViewById(R.id.digit3_tv_3), (TextView) findViewById(R.id.digit3_tv_4),
				(TextView) findViewById(R.id.digit3_tv_5) };

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(WANFA, null);
		// The saved play way is reused only while it is still one of WANFA; otherwise the screen
		// opens on 直选.
		String last = AppSettings.getOptionalString(this, "fucai3dlastplayway");
		onPlayWayChanged(last != null && indexOf(WANFA, last) >= 0 ? last : WANFA[0], 0);
		mainScrollView.post(new FuCai3DLayoutRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Issue and history are requested again each time the screen comes back to the front.
		loadData(lotteryId, false);
	}

	/**
	 * Returns -1 when the value is absent, which onPlayWayChanged and onCreate treat as 直选.
	 */
	static int indexOf(String[] values, String value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(value)) {
				return i;
			}
		}
		return -1;
	}

	int playType() {
		return playType;
	}

	ArrayList<BetItemTag> panel1Balls() {
		return panel1;
	}

	ArrayList<BetItemTag> panel2Balls() {
		return panel2;
	}

	ArrayList<BetItemTag> panel3Balls() {
		return panel3;
	}

	ArrayList<BetItemTag> panel4Balls() {
		return panel4;
	}

	ArrayList<BetItemTag> panel5Balls() {
		return panel5;
	}

	void unselectPanel(ArrayList<BetItemTag> balls) {
		clearSelection(balls);
	}

	/**
	 * Redraws all five grids, not only the one holding the tag, so a shared state change shows
	 * everywhere.
	 */
	void uncheckBall(BetItemTag tag) {
		tag.setSelected(false);
		notifyPanels();
	}

	void notifyPanels() {
		panel1Adapter.notifyDataSetChanged();
		panel2Adapter.notifyDataSetChanged();
		panel3Adapter.notifyDataSetChanged();
		panel4Adapter.notifyDataSetChanged();
		panel5Adapter.notifyDataSetChanged();
	}

	/** Selected in panel 1 (重号, or dan). */
	int redCount(int panel) {
		return GCShuangseqiuActivity.countSelected(panel == 1 ? panel1 : panel2);
	}

	/** Selected in panel 2 (单号, or tuo). */
	int blueCount(int panel) {
		return GCShuangseqiuActivity.countSelected(panel == 1 ? panel2 : panel1);
	}

	/** No digit is both 重号 and 单号 (both dan and tuo). */
	boolean isRedBlueDistinct() {
		for (int i = 0; i < 10; i++) {
			if (panel1.get(i).isSelected() && panel2.get(i).isSelected()) {
				return false;
			}
		}
		return true;
	}

	/** 胆拖: dan limit (1 for 组三, 2 for 组六) and no digit both dan and tuo. */
	boolean isPositionValid(BetItemTag tag) {
		// The overlap check comes first, so a digit picked as both 胆 and 拖 gets that message even
		// when the dan count is also over the limit.
		if (!isRedBlueDistinct()) {
			showToast("胆码和拖码不能重复");
			return false;
		}
		// Only 组三胆拖 (playType 9) caps dan at 1; every other caller gets a cap of 2, as 组六胆拖 needs.
		int maxDan = playType == 9 ? 1 : 2;
		if (GCShuangseqiuActivity.countSelected(panel1) > maxDan) {
			showToast("胆码最多选择" + maxDan + "个");
			return false;
		}
		return true;
	}

	/** Stakes of the current picks; lotteryCode is 2 for 福彩3D (9 for 排列3, same rules). */
	int computeCount(byte lotteryCode, byte type) {
		return countDigits(type, GCShuangseqiuActivity.countSelected(panel1), GCShuangseqiuActivity.countSelected(panel2),
				GCShuangseqiuActivity.countSelected(panel3), GCShuangseqiuActivity.countSelected(panel4),
				GCShuangseqiuActivity.countSelected(panel5));
	}

	/**
	 * Stakes of a three-digit game: 0 直选 a*b*c; 1 组三 d*(d-1); 2 组三单式 1 for one 重号 and one
	 * 单号; 3 组六 C(e,3); 9 组三胆拖 2*tuo for one dan; 10 组六胆拖 C(tuo,3-dan) for 1-2 dan.
	 */
	static int countDigits(int type, int a, int b, int c, int d, int e) {
		switch (type) {
		case 0:
			return a * b * c;
		case 1:
			// Example: three 组三 digits give 3 x 2 = 6 stakes, since each ordered pair is one 重号
			// and one 单号.
			return d * (d - 1);
		case 2:
			return a == 1 && b == 1 ? 1 : 0;
		case 3:
			// Example: four 组六 digits give C(4,3) = 4 stakes; fewer than three give 0.
			return (int) combination(e, 3);
		case 9:
			// Example: one dan and three tuo give 6 stakes; no dan or two dan give 0.
			return a == 1 ? 2 * b : 0;
		case 10:
			// Example: one dan and four tuo give C(4,2) = 6; two dan and three tuo give C(3,1) =
			// 3; three dan give 0.
			return a >= 1 && a <= 2 ? (int) combination(b, 3 - a) : 0;
		default:
			return 0;
		}
	}

	/**
	 * Each stake costs 2 yuan, so 6 stakes show 12 yuan; betCount keeps the count for
	 * createCurrentBet and the amount limit in onClick.
	 */
	void updateBetCount(int count) {
		betCount = count;
		updateBetAmount(count * 2, count, isSingleBonusMode());
	}

	void refreshTotal() {
		// The clear button is hidden while no ball is selected in any panel.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
		notifyPanels();
	}

	ArrayList<LotteryInfo> getHistoryItems() {
		return historyItems;
	}

	/** Asks the recent draws again. */
	void refreshHistory(ArrayList<LotteryInfo> items) {
		// The list is emptied before the reload so stale draws vanish until answer 1544 refills
		// it.
		items.clear();
		loadData(lotteryId, false);
	}

	void setPage(int page) {
		this.page = page;
	}

	/** "1,2,3@4,5,6" gives the draw and the 试机号. */
	String[] splitWinNumber(String text) {
		String[] parts = text.trim().split("@");
		// Without an '@' the 试机号 falls back to "- - -"; "1,2,3" gives ["1,2,3", "- - -"].
		return new String[] { parts[0], parts.length > 1 ? parts[1] : "- - -" };
	}

	/** 豹子 for three equal digits, 组三 for a pair, 组六 otherwise. */
	String getStatusText(String number) {
		// Commas and spaces both split, so "1,1,1" is 豹子, "1 2 1" is 组三 and "1,2,3" is 组六;
		// anything not three parts gives "".
		String[] digits = number.trim().split("[, ]+");
		if (digits.length != 3) {
			return "";
		}
		if (digits[0].equals(digits[1]) && digits[1].equals(digits[2])) {
			return "豹子";
		}
		if (digits[0].equals(digits[1]) || digits[1].equals(digits[2]) || digits[0].equals(digits[2])) {
			return "组三";
		}
		return "组六";
	}

	/**
	 * Mission pages map to panels: One to 组三 (panel4), Two to 组六 (panel5), Three and 百 to panel1,
	 * 十 to panel2, 个 to panel3.
	 */
	ArrayList<BetItemTag> getOneItems() {
		return panel4;
	}

	ArrayList<BetItemTag> getTwoItems() {
		return panel5;
	}

	ArrayList<BetItemTag> getThreeItems() {
		return panel1;
	}

	ArrayList<BetItemTag> getGeItems() {
		return panel3;
	}

	ArrayList<BetItemTag> getShiItems() {
		return panel2;
	}

	ArrayList<BetItemTag> getBaiItems() {
		return panel1;
	}

	ArrayList<BetItemTag>[] usedPanels() {
		// The default branch covers 组三单式, 组三胆拖 and 组六胆拖, which all use panel1 and panel2.
		switch (playType) {
		case 0:
			return new ArrayList[] { panel1, panel2, panel3 };
		case 1:
			return new ArrayList[] { panel4 };
		case 3:
			return new ArrayList[] { panel5 };
		default:
			return new ArrayList[] { panel1, panel2 };
		}
	}

	@Override
	protected BetTicket createCurrentBet() {
		// Row keys follow usedPanels order: 直选 rows 0-2 are 百, 十, 个; 胆拖 row 0 is dan and row 1 is
		// tuo.
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		ArrayList<BetItemTag>[] used = usedPanels();
		for (int row = 0; row < used.length; row++) {
			Vector<String> numbers = new Vector<String>();
			for (int i = 0; i < 10; i++) {
				if (used[row].get(i).isSelected()) {
					numbers.add(String.valueOf(i));
				}
			}
			rows.put(row, numbers);
		}
		// 胆拖 plays always use code "03"; otherwise one stake is 单式 "01" and more are 复式 "02", e.g.
		// 组三 with two digits makes 2 stakes and "02".
		betWay = playType >= 9 ? "胆拖" : (betCount > 1 ? "复式" : "单式");
		String code = playType >= 9 ? "03" : (betCount > 1 ? "02" : "01");
		return new BetTicket(rows, code, getExtraText() + " " + betWay, (byte) 2, playType, betCount);
	}

	/** One random stake of the current play. */
	@Override
	public void onLoadData() {
		// All panels are cleared first, so the random stake never mixes with earlier picks.
		clearAll();
		try {
			if (playType == 0) {
				// 直选 draws one digit for each position, always giving exactly one stake.
				panel1.get(RandomUtil.generateUniqueIndexes(1, 10)[0]).setSelected(true);
				panel2.get(RandomUtil.generateUniqueIndexes(1, 10)[0]).setSelected(true);
				panel3.get(RandomUtil.generateUniqueIndexes(1, 10)[0]).setSelected(true);
			} else if (playType == 1) {
				for (int i : RandomUtil.generateUniqueIndexes(2, 10)) {
					panel4.get(i).setSelected(true);
				}
			} else if (playType == 3) {
				for (int i : RandomUtil.generateUniqueIndexes(3, 10)) {
					panel5.get(i).setSelected(true);
				}
			} else {
				// 组三单式 and 组三胆拖 draw two indexes (one 重号 or dan, one 单号 or tuo); 组六胆拖 draws four,
				// one dan and three tuo, giving C(3,2) = 3 stakes when they differ.
				int[] picks = RandomUtil.generateUniqueIndexes(playType == 10 ? 4 : 2, 10);
				panel1.get(picks[0]).setSelected(true);
				for (int i = 1; i < picks.length; i++) {
					panel2.get(picks[i]).setSelected(true);
				}
			}
		} catch (RandomRangeException e) {
			// If the random helper fails, the stake count below is taken from whatever was set
			// before the exception.
			e.printStackTrace();
		}
		// The count is recomputed from the panels rather than assumed, so a failed draw shows 0
		// stakes.
		updateBetCount(computeCount((byte) 2, (byte) playType));
		refreshTotal();
	}

	void clearAll() {
		for (ArrayList<BetItemTag> list : new ArrayList[] { panel1, panel2, panel3, panel4, panel5 }) {
			clearSelection(list);
		}
	}

	@Override
	public void prepareMenu() {
		buildMenu(true, true, false);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// Only when no panel has a selection is this true, which hides the clear button and feeds
		// updateBetAmount.
		for (ArrayList<BetItemTag> list : new ArrayList[] { panel1, panel2, panel3, panel4, panel5 }) {
			if (GCShuangseqiuActivity.countSelected(list) > 0) {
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
		// Completeness is just a positive stake count, so 组三单式 needs exactly one 重号 and one 单号.
		return computeCount((byte) 2, (byte) playType) > 0;
	}

	/**
	 * Shows the panels of the play: 直选 三个位置, 组三/组六 one panel, the others 重号/单号 or 胆/拖.
	 */
	@Override
	protected void onPlayWayChanged(String wayText, int index) {
		// An unknown text falls back to index 0, so setExtra and the title never get a missing
		// play way.
		int way = indexOf(WANFA, wayText);
		if (way < 0) {
			way = 0;
		}
		setExtra(WANFA[way], 1);
		// playType codes come from PLAY_TYPES and skip 4-8, so 组三胆拖 is 9 and 组六胆拖 is 10.
		playType = PLAY_TYPES[way];
		playWay = PLAY_WAYS[way];
		zhixuanMode = playType == 0;
		boolean[] shown;
		String[] titles;
		if (playType == 0) {
			shown = new boolean[] { true, true, true, false, false };
			titles = new String[] { "百位", "十位", "个位" };
		} else if (playType == 1) {
			shown = new boolean[] { false, false, false, true, false };
			titles = new String[] { "", "", "" };
		} else if (playType == 3) {
			shown = new boolean[] { false, false, false, false, true };
			titles = new String[] { "", "", "" };
		} else if (playType == 2) {
			shown = new boolean[] { true, true, false, false, false };
			titles = new String[] { "重号", "单号", "" };
		} else {
			shown = new boolean[] { true, true, false, false, false };
			titles = new String[] { "胆码", "拖码", "" };
		}
		for (int i = 0; i < 5; i++) {
			panelViews[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
		}
		for (int i = 0; i < 3; i++) {
			panelTitles[i].setText(titles[i]);
		}
		showTitle(getLotteryName(lotteryId) + "-" + WANFA[way]);
		// Switching play clears every panel, since picks of one play would miscount under another.
		clearAll();
		updateBetCount(0);
		refreshTotal();
	}

	@Override
	protected void onMissionShow() {
		// The six mission pages and their setting beans are built only on the first show; later
		// calls just switch page and relayout.
		if (itemViewOne == null) {
			int head = (int) getDimen(R.dimen.mission_ssq_headheight);
			layoutHelperOne = new MissionSettingBean(MissionSettingBean.TYPE_FUCAI3D_OTHER_ONE, this, 30, head);
			layoutHelperTwo = new MissionSettingBean(MissionSettingBean.TYPE_FUCAI3D_OTHER_TWO, this, 30, head);
			layoutHelperThree = new MissionSettingBean(MissionSettingBean.TYPE_FUCAI3D_OTHER_THREE, this, 30, head);
			layoutHelperGe = new MissionSettingBean(MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_GE, this, 30, head);
			layoutHelperShi = new MissionSettingBean(MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_SHI, this, 30, head);
			layoutHelperBai = new MissionSettingBean(MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_BAI, this, 30, head);
			MissionView[] views = new MissionView[6];
			ArrayList<View> pages = new ArrayList<View>();
			// Each page's click recounts stakes from the panels, as the mission views can change
			// selections.
			for (int i = 0; i < 6; i++) {
				View page = layoutInflater.inflate(R.layout.missionview, null);
				views[i] = (MissionView) page.findViewById(R.id.mission_tv_missionview);
				views[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						updateBetCount(computeCount((byte) 2, (byte) playType));
						refreshTotal();
					}
				});
				pages.add(page);
			}
			// Page order is 个, 十, 百, then One, Two, Three, which the setCurrentItem index below
			// depends on.
			itemViewGe = views[0];
			itemViewShi = views[1];
			itemViewBai = views[2];
			itemViewOne = views[3];
			itemViewTwo = views[4];
			itemViewThree = views[5];
			viewPager.setAdapter(new GCShuangseqiuActivity.PagesAdapter(pages));
		}
		// 直选 opens on page 0 (个位); other plays open on page 3.
		viewPager.setCurrentItem(zhixuanMode ? 0 : 3);
		mainScrollView.post(new FuCai3DLayoutRunnable(this));
		scrollView.post(new FuCai3DScrollTask(this));
	}

	@Override
	public void hideHeader() {
		missionHeadLayout.setVisibility(View.GONE);
		missionPager.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// A confirm button labelled 机选 fills one random stake instead of submitting.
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
			// Clearing resets picks, count and amount together so the display matches the empty
			// panels.
			clearAll();
			updateBetCount(0);
			refreshTotal();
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
		// Request 50 brings back an edited bet list under "list"; request 49 is the login screen
		// started from the right button.
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		} else if (resultCode == RESULT_OK && requestCode == 49) {
			setupRightMenu();
		}
		// Whatever came back, all picks are cleared and the count reset.
		clearAll();
		updateBetCount(0);
		refreshTotal();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Only ContentPacket and TextModePacket requests are resent; any other request is dropped.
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
			// An issue answer counts only when its soldCount equals this lottery's id, so answers
			// for other lotteries are ignored.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null) {
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				if (info.pendingCount != null) {
					setEndTime(endTimeView, info.pendingCount);
				}
			}
		} else if (requestId == 1544 && message.obj instanceof IssueListResponse) {
			IssueListResponse list = (IssueListResponse) message.obj;
			if (list.issues != null && list.issues.size() > 0) {
				historyItems.clear();
				// Rows are replaced, not appended, and the first parsed row is taken as the latest
				// draw.
				historyItems.addAll(parseWanfaItems(list.issues.toArray(new String[list.issues.size()])));
				historyAdapter.notifyDataSetChanged();
				LotteryInfo last = historyItems.get(0);
				// Only the draw part before '@' is shown as the last result, without the 试机号.
				showLastResult(splitWinNumber(last.note)[0], last.issue);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		closeLogoWaitDialog();
	}
}
