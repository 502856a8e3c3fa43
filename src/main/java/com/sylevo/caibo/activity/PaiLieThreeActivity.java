/*
 * Runs the 排列3 betting screen for lottery id 108, ticket code 9. A play way picked in the wanfa
 * panel selects its number panels through onPlayWayChanged, and every selection change is counted
 * by countBets and shown by updateBetCount at 2 yuan a stake. On confirm, a complete selection
 * within the amount limit is added as the BetTicket that createCurrentBet builds; when the button
 * text is 机选 it picks random numbers through onLoadData instead. The trend pages are built once,
 * on first display, in onMissionShow. Server replies fill in the current issue, its end time and
 * the draw history, and onResume calls loadData each time the screen returns.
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
 * 排列3投注：与福彩3D相同的直选、组三、组三单式、组六，另有直选和值（和值0-27，每个和值的注数为三位数字之和等于它的直选注数）和组三胆拖。每注2元。
 * Panels: typeOne-typeThree 百/十/个位 (重号/单号, 胆/拖), typeFour 组三, typeFive 组六, typeSix 和值.
 */
public class PaiLieThreeActivity extends NumLotteryActivity {

	/**
	 * WANFA, PLAY_TYPES and PLAY_WAYS are parallel arrays indexed by the play way's position. For
	 * example, 组三胆拖 at index 5 is playType 7 with play way 02, and 组三 and 组三单式 share 02.
	 */
	static final String[] WANFA = { "直选", "组三", "组三单式", "组六", "直选和值", "组三胆拖" };
	static final int[] PLAY_TYPES = { 0, 1, 2, 3, 4, 7 };
	static final String[] PLAY_WAYS = { "01", "02", "02", "03", "01", "02" };

	int topHeight;
	View topLayout;
	View listLayout;
	ScrollView scrollView;
	View headerView;
	/** The trend pager. */
	ViewGroup contentLayout;
	/**
	 * Message 2 is acted on only once the trend views exist; the layout update is then posted to
	 * the trend pager.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2 && geMission != null) {
				contentLayout.post(new PaiLieThreeLayoutUpdater(PaiLieThreeActivity.this));
			}
		}
	};
	/**
	 * True for 直选 and 直选和值; it picks trend page 0 instead of page 3.
	 */
	boolean isZhixuan = true;
	MissionSettingBean otherOneTable, otherTwoTable, otherThreeTable, geTable, shiTable, baiTable;
	MissionView otherOneMission, otherTwoMission, otherThreeMission, geMission, shiMission, baiMission;
	BallGridAdapter typeOneAdapter, typeTwoAdapter, typeThreeAdapter, typeFourAdapter, typeFiveAdapter, typeSixAdapter;

	/**
	 * One of PLAY_TYPES: 0 直选, 1 组三, 2 组三单式, 3 组六, 4 直选和值, 7 组三胆拖.
	 */
	int playType;
	/**
	 * Stake count from the last updateBetCount, used for the ticket, its label and the amount
	 * check.
	 */
	int betCount;
	ArrayList<BetItemTag> typeOne, typeTwo, typeThree, typeFour, typeFive, typeSix;
	View[] panelViews;
	TextView[] panelTitles;
	TextView endTimeView;
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	KaijiangHistoryAdapter historyAdapter;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, PaiLieThreeActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "108");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so it is already in place while the base class's onCreate
		// runs.
		lotteryId = "108";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digit3_layout);
		topLayout = findViewById(R.id.digit3_ll_top);
		// These fields alias views held by the base class.
		listLayout = super.contentLayout;
		scrollView = mainScrollView;
		headerView = missionHeadLayout;
		contentLayout = missionPager;
		issueView = (TextView) findViewById(R.id.digit3_tv_issue);
		lastResultView = (TextView) findViewById(R.id.digit3_tv_lastresult);
		endTimeView = (TextView) findViewById(R.id.digit3_tv_endtime);
		ListView historyList = (ListView) findViewById(R.id.digit3_lv_history);
		historyAdapter = new KaijiangHistoryAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new PaiLieThreeItemClickListener(this));
		findViewById(R.id.digit3_btn_more).setOnClickListener(new PaiLieThreeSeeMoreListener(this));
		findViewById(R.id.digit3_btn_refresh).setVisibility(View.GONE);
		findViewById(R.id.digit3_btn_skill).setVisibility(View.GONE);

		typeOne = buildZeroBasedNumberList(10, 0, 10);
		typeTwo = buildZeroBasedNumberList(10, 0, 10);
		typeThree = buildZeroBasedNumberList(10, 0, 10);
		typeFour = buildZeroBasedNumberList(10, 0, 10);
		typeFive = buildZeroBasedNumberList(10, 0, 10);
		// typeSix has 28 entries, one per sum from 0 to 27, and countBets treats an entry's index
		// as its sum.
		typeSix = buildZeroBasedNumberList(28, 0, 10);
		// One ball click listener is shared by all six grids, and each grid also gets its own
		// panel listener.
		View.OnClickListener ball = new PaiLieThreeCheckBoxListener(this);
		typeOneAdapter = new BallGridAdapter(this, typeOne, 2, ball, new PaiLieThreeTypeOneListener(this));
		typeTwoAdapter = new BallGridAdapter(this, typeTwo, 2, ball, new PaiLieThreeTypeTwoListener(this));
		typeThreeAdapter = new BallGridAdapter(this, typeThree, 2, ball, new PaiLieThreeTypeThreeListener(this));
		typeFourAdapter = new BallGridAdapter(this, typeFour, 2, ball, new PaiLieThreeTypeFourListener(this));
		typeFiveAdapter = new BallGridAdapter(this, typeFive, 2, ball, new PaiLieThreeTypeFiveListener(this));
		typeSixAdapter = new BallGridAdapter(this, typeSix, 2, ball, new PaiLieThreeTypeSixListener(this));
		int[] grids = { R.id.digit3_gv_1, R.id.digit3_gv_2, R.id.digit3_gv_3, R.id.digit3_gv_4, R.id.digit3_gv_5,
				R.id.digit3_gv_6 };
		BallGridAdapter[] adapters = { typeOneAdapter, typeTwoAdapter, typeThreeAdapter, typeFourAdapter,
				typeFiveAdapter, typeSixAdapter };
		for (int i = 0; i < grids.length; i++) {
			((GridView) findViewById(grids[i])).setAdapter(adapters[i]);
		}
		panelViews = new View[] { findViewById(R.id.digit3_ll_1), findViewById(R.id.digit3_ll_2),
				findViewById(R.id.digit3_ll_3), findViewById(R.id.digit3_ll_4), findViewById(R.id.digit3_ll_5),
				findViewById(R.id.digit3_ll_6) };
		panelTitles = new TextView[] { (TextView) findViewById(R.id.digit3_tv_1), (TextView) findViewById(R.id.digit3_tv_2),
				(TextView) findViewById(R.id.digit3_tv_3) };

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(WANFA, null);
		// The last play way is restored only if it still names an entry of WANFA; otherwise 直选 is
		// used.
		String last = AppSettings.getOptionalString(this, "pailiesanlastplayway");
		onPlayWayChanged(last != null && FuCai3DActivity.indexOf(WANFA, last) >= 0 ? last : WANFA[0], 0);
		mainScrollView.post(new PaiLieThreeLayoutRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Issue and history are requested again each time the screen returns.
		loadData(lotteryId, false);
	}

	int getPlayType() {
		return playType;
	}

	ArrayList<BetItemTag> getTypeOneItems() {
		return typeOne;
	}

	ArrayList<BetItemTag> getTypeTwoItems() {
		return typeTwo;
	}

	ArrayList<BetItemTag> getTypeThreeItems() {
		return typeThree;
	}

	ArrayList<BetItemTag> getTypeFourItems() {
		return typeFour;
	}

	ArrayList<BetItemTag> getTypeFiveItems() {
		return typeFive;
	}

	ArrayList<BetItemTag> getTypeSixItems() {
		return typeSix;
	}

	void unselectPanel(ArrayList<BetItemTag> balls) {
		clearSelection(balls);
	}

	void notifyPanels() {
		for (BallGridAdapter adapter : new BallGridAdapter[] { typeOneAdapter, typeTwoAdapter, typeThreeAdapter,
				typeFourAdapter, typeFiveAdapter, typeSixAdapter }) {
			adapter.notifyDataSetChanged();
		}
	}

	/** 组三单式 one 重号 and one 单号; 组三胆拖 one dan. */
	boolean isCountValid(BetItemTag tag) {
		// The first panel allows at most one pick (one 重号 or one 胆码), and 组三单式 also limits the
		// second panel to one.
		int first = GCShuangseqiuActivity.countSelected(typeOne);
		if (playType == 2) {
			return first <= 1 && GCShuangseqiuActivity.countSelected(typeTwo) <= 1;
		}
		return first <= 1;
	}

	/** No digit in both the first and the second panel. */
	boolean isDistinct(BetItemTag tag) {
		// Only the 10 digit entries are compared, which covers both panels since each holds the
		// digits 0-9.
		for (int i = 0; i < 10; i++) {
			if (typeOne.get(i).isSelected() && typeTwo.get(i).isSelected()) {
				return false;
			}
		}
		return true;
	}

	void cancelSelection(BetItemTag tag) {
		// The rejected ball is unselected and all panels redrawn, and the message depends on the
		// play way.
		tag.setSelected(false);
		showToast(playType == 2 ? "重号和单号各选1个" : "胆码只能选1个");
		notifyPanels();
	}

	void revertSelection(BetItemTag tag) {
		// Same as cancelSelection, with the message for a digit picked in both panels.
		tag.setSelected(false);
		showToast(playType == 2 ? "重号和单号不能相同" : "胆码和拖码不能相同");
		notifyPanels();
	}

	/** Ordered digit triples with the given sum: 0 and 27 have 1, 13 and 14 have 75. */
	static int triplesWithSum(int sum) {
		// Counts each (a,b,c) with every digit 0-9 by trying every a and b and checking the c left
		// over. For example, sum 1 gives (0,0,1), (0,1,0) and (1,0,0), so 3, and any sum over 27
		// gives 0.
		int count = 0;
		for (int a = 0; a < 10; a++) {
			for (int b = 0; b < 10; b++) {
				int c = sum - a - b;
				if (c >= 0 && c < 10) {
					count++;
				}
			}
		}
		return count;
	}

	/** Stakes; lotteryCode 9 is 排列3. 和值 adds the triples of each chosen sum. */
	int countBets(byte lotteryCode, byte type) {
		// 和值 adds the direct stakes of each selected sum: choosing 0 and 1 gives 1 + 3 = 4.
		if (type == 4) {
			int count = 0;
			for (int sum = 0; sum < typeSix.size(); sum++) {
				if (typeSix.get(sum).isSelected()) {
					count += triplesWithSum(sum);
				}
			}
			return count;
		}
		// Other play ways go by the pick counts of the first five panels; 胆拖 (7) is passed as 9,
		// and the others keep their own type.
		return FuCai3DActivity.countDigits(type == 7 ? 9 : type, GCShuangseqiuActivity.countSelected(typeOne),
				GCShuangseqiuActivity.countSelected(typeTwo), GCShuangseqiuActivity.countSelected(typeThree),
				GCShuangseqiuActivity.countSelected(typeFour), GCShuangseqiuActivity.countSelected(typeFive));
	}

	void updateBetCount(int count) {
		betCount = count;
		// Each stake costs 2 yuan, so 5 stakes show 10 yuan.
		updateBetAmount(count * 2, count, isSingleBonusMode());
	}

	void refreshBetInfo() {
		// The clear button is hidden while nothing is selected in any panel.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
		notifyPanels();
	}

	/**
	 * Maps each trend name to a panel: the three others are 组三, 组六 and the first panel, and 个, 十
	 * and 百 are the third, second and first panel.
	 */
	ArrayList<BetItemTag> getOtherOneData() {
		return typeFour;
	}

	ArrayList<BetItemTag> getOtherTwoData() {
		return typeFive;
	}

	ArrayList<BetItemTag> getOtherThreeData() {
		return typeOne;
	}

	ArrayList<BetItemTag> getGeData() {
		return typeThree;
	}

	ArrayList<BetItemTag> getShiData() {
		return typeTwo;
	}

	ArrayList<BetItemTag> getBaiData() {
		return typeOne;
	}

	@SuppressWarnings("unchecked")
	ArrayList<BetItemTag>[] allPanels() {
		return new ArrayList[] { typeOne, typeTwo, typeThree, typeFour, typeFive, typeSix };
	}

	@SuppressWarnings("unchecked")
	@Override
	protected BetTicket createCurrentBet() {
		// 直选 uses the three position panels; 组三, 组六 and 和值 use one panel each; 组三单式 and 胆拖 use the
		// first two.
		ArrayList<BetItemTag>[] used;
		if (playType == 0) {
			used = new ArrayList[] { typeOne, typeTwo, typeThree };
		} else if (playType == 1) {
			used = new ArrayList[] { typeFour };
		} else if (playType == 3) {
			used = new ArrayList[] { typeFive };
		} else if (playType == 4) {
			used = new ArrayList[] { typeSix };
		} else {
			used = new ArrayList[] { typeOne, typeTwo };
		}
		// Rows are keyed 0, 1, 2 in panel order, each holding the selected indexes as strings; for
		// 和值 these indexes are the sums.
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		for (int row = 0; row < used.length; row++) {
			Vector<String> numbers = new Vector<String>();
			for (int i = 0; i < used[row].size(); i++) {
				if (used[row].get(i).isSelected()) {
					numbers.add(String.valueOf(i));
				}
			}
			rows.put(row, numbers);
		}
		// The label is 胆拖 or 和值 by play type, otherwise 复式 for more than one stake and 单式 for one.
		// The code is 03 for 胆拖, else 02 or 01 by the same stake count, so 和值 with several stakes
		// is labelled 和值 but coded 02.
		betWay = playType == 7 ? "胆拖" : playType == 4 ? "和值" : (betCount > 1 ? "复式" : "单式");
		String code = playType == 7 ? "03" : (betCount > 1 ? "02" : "01");
		return new BetTicket(rows, code, getExtraText() + " " + betWay, (byte) 9, playType, betCount);
	}

	@Override
	public void onLoadData() {
		// Random picks start from empty panels.
		clearAll();
		try {
			if (playType == 0) {
				// Three independent draws, so the positions may repeat a digit.
				typeOne.get(RandomUtil.generateUniqueIndexes(1, 10)[0]).setSelected(true);
				typeTwo.get(RandomUtil.generateUniqueIndexes(1, 10)[0]).setSelected(true);
				typeThree.get(RandomUtil.generateUniqueIndexes(1, 10)[0]).setSelected(true);
			} else if (playType == 1) {
				// 组三 gets two different digits here, and 组六 below gets three.
				for (int i : RandomUtil.generateUniqueIndexes(2, 10)) {
					typeFour.get(i).setSelected(true);
				}
			} else if (playType == 3) {
				for (int i : RandomUtil.generateUniqueIndexes(3, 10)) {
					typeFive.get(i).setSelected(true);
				}
			} else if (playType == 4) {
				typeSix.get(RandomUtil.generateUniqueIndexes(1, 28)[0]).setSelected(true);
			} else {
				// Two distinct digits, the first to the first panel and the second to the second,
				// so the pick passes isDistinct.
				int[] picks = RandomUtil.generateUniqueIndexes(2, 10);
				typeOne.get(picks[0]).setSelected(true);
				typeTwo.get(picks[1]).setSelected(true);
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		updateBetCount(countBets((byte) 9, (byte) playType));
		refreshBetInfo();
	}

	void clearAll() {
		for (ArrayList<BetItemTag> list : allPanels()) {
			clearSelection(list);
		}
	}

	@Override
	public void prepareMenu() {
		buildMenu(true, true, false);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// True only when all six panels are empty.
		for (ArrayList<BetItemTag> list : allPanels()) {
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
		// Complete means the selection makes at least one stake.
		return countBets((byte) 9, (byte) playType) > 0;
	}

	@Override
	protected void onPlayWayChanged(String wayText, int index) {
		// An unknown play way text falls back to 直选.
		int way = FuCai3DActivity.indexOf(WANFA, wayText);
		if (way < 0) {
			way = 0;
		}
		setExtra(WANFA[way], 1);
		playType = PLAY_TYPES[way];
		playWay = PLAY_WAYS[way];
		isZhixuan = playType == 0 || playType == 4;
		boolean[] shown = new boolean[6];
		// Single-panel play ways leave all three titles empty.
		String[] titles = { "", "", "" };
		if (playType == 0) {
			shown[0] = shown[1] = shown[2] = true;
			titles = new String[] { "百位", "十位", "个位" };
		} else if (playType == 1) {
			shown[3] = true;
		} else if (playType == 3) {
			shown[4] = true;
		} else if (playType == 4) {
			shown[5] = true;
		} else {
			shown[0] = shown[1] = true;
			titles = playType == 2 ? new String[] { "重号", "单号", "" } : new String[] { "胆码", "拖码", "" };
		}
		for (int i = 0; i < 6; i++) {
			panelViews[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
		}
		for (int i = 0; i < 3; i++) {
			panelTitles[i].setText(titles[i]);
		}
		showTitle("排列3-" + WANFA[way]);
		// Switching play way clears every panel and resets the count, since the panels in use
		// change.
		clearAll();
		updateBetCount(0);
		refreshBetInfo();
	}

	@Override
	protected void onMissionShow() {
		// The six tables and trend pages are built once, and geMission doubles as the built flag.
		if (geMission == null) {
			int head = (int) getDimen(R.dimen.mission_ssq_headheight);
			geTable = new MissionSettingBean(MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_GE, this, 30, head);
			shiTable = new MissionSettingBean(MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_SHI, this, 30, head);
			baiTable = new MissionSettingBean(MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_BAI, this, 30, head);
			otherOneTable = new MissionSettingBean(MissionSettingBean.TYPE_PAILIESAN_OTHER_ONE, this, 30, head);
			otherTwoTable = new MissionSettingBean(MissionSettingBean.TYPE_PAILIESAN_OTHER_TWO, this, 30, head);
			otherThreeTable = new MissionSettingBean(MissionSettingBean.TYPE_PAILIESAN_OTHER_THREE, this, 30, head);
			MissionView[] views = new MissionView[6];
			ArrayList<View> pages = new ArrayList<View>();
			for (int i = 0; i < 6; i++) {
				View page = layoutInflater.inflate(R.layout.missionview, null);
				views[i] = (MissionView) page.findViewById(R.id.mission_tv_missionview);
				// A tap on any trend page recounts the stakes and redraws the panels.
				views[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						updateBetCount(countBets((byte) 9, (byte) playType));
						refreshBetInfo();
					}
				});
				pages.add(page);
			}
			// Page order puts 个, 十 and 百 first, so page 0 starts the 直选 group and page 3 the
			// others.
			geMission = views[0];
			shiMission = views[1];
			baiMission = views[2];
			otherOneMission = views[3];
			otherTwoMission = views[4];
			otherThreeMission = views[5];
			missionPager.setAdapter(new GCShuangseqiuActivity.PagesAdapter(pages));
		}
		missionPager.setCurrentItem(isZhixuan ? 0 : 3);
		mainScrollView.post(new PaiLieThreeLayoutRunnable(this));
		scrollView.post(new PaiLieThreeScrollRunnable(this));
	}

	@Override
	public void hideHeader() {
		missionHeadLayout.setVisibility(View.GONE);
		missionPager.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// The same button does a random pick while its text is 机选.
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
			updateBetCount(0);
			refreshBetInfo();
		} else if (v == getRightButton()) {
			// Login is started for result 49, which onActivityResult handles.
			startActivityForResult(new Intent(this, com.sylevo.cp365.ui.activity.LoginActivity.class), 49);
		} else if (v == getRightImgButton()) {
			// Opens the confirm screen and closes this one.
			startActivity(buildConfirmIntent());
			finish();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 50 returns the bet list under list, and result 49 is a successful login, which
		// rebuilds the right menu.
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		} else if (resultCode == RESULT_OK && requestCode == 49) {
			setupRightMenu();
		}
		// Every return, whatever its result, clears the panels and the count.
		clearAll();
		updateBetCount(0);
		refreshBetInfo();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// A request due for resending goes out again by its packet type; other kinds are not
		// resent.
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
			// The reply counts only when its soldCount equals this lottery's id and dayCount is
			// set. dayCount then becomes the issue number, and pendingCount, if present, the end
			// time.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null) {
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				if (info.pendingCount != null) {
					setEndTime(endTimeView, info.pendingCount);
				}
			}
		} else if (requestId == 1544 && message.obj instanceof IssueListResponse) {
			IssueListResponse list = (IssueListResponse) message.obj;
			// A null or empty list keeps the history already shown; otherwise the history is
			// replaced and its first item shown as the last result.
			if (list.issues != null && list.issues.size() > 0) {
				historyItems.clear();
				historyItems.addAll(parseWanfaItems(list.issues.toArray(new String[list.issues.size()])));
				historyAdapter.notifyDataSetChanged();
				LotteryInfo last = historyItems.get(0);
				showLastResult(last.note, last.issue);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Only the wait dialog is closed, and nothing is retried here.
		closeLogoWaitDialog();
	}
}
