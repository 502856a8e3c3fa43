/*
 * Runs the 大乐透 betting screen with four ball lists: front and back in 普通 (playType 1), plus front
 * and back tuo lists in 胆拖 (playType 2). Ball and mission-page clicks go through canSelect,
 * showLimitTip and showItems, which redraws the affected grids and, through refreshSummary, the
 * stake count and amount from getBetCount. onPlayWayChanged switches the visible tuo areas and
 * clears every list; createCurrentBet turns the selections into rows of a ticket. Server answers
 * 1583 and 1544 fill the issue, end time, prize pool and recent draws.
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
 * 大乐透投注：普通投注选5个以上前区号（01-35）和2个以上后区号（01-12）；胆拖投注前区1-4个胆码、胆拖合计至少6个，后区最多1个胆码、胆拖合计至少2个。每注2元。
 * <p>
 * Grids and the lists they show: tabThreeAdapter the front balls (front dan in 胆拖), tabOneAdapter
 * the front tuo balls, tabFourAdapter the back balls (back dan), tabTwoAdapter the back tuo balls;
 * a dan grid and its tuo grid are refreshed together in 胆拖 (showHistory).
 */
public class GCBigLotteryActivity extends NumLotteryActivity {

	static final String WANFA_PUTONG = "普通投注";
	static final String WANFA_DANTUO = "胆拖投注";
	/**
	 * Lottery code passed into each BetTicket built here.
	 */
	static final byte TICKET_TYPE = (byte) 2;

	int headerHeight;
	View headerView;
	View contentView;
	ScrollView scrollView;
	/**
	 * Relayout runs only for message 2 and only after onMissionShow has created the mission views.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2 && redItemView != null) {
				viewPager.post(new BigLotteryLayoutTask(GCBigLotteryActivity.this));
			}
		}
	};
	MissionSettingBean redLayoutHelper;
	MissionSettingBean blueLayoutHelper;
	MissionSettingBean dataLayoutHelper;
	MissionView redItemView;
	MissionView blueItemView;
	MissionView dataItemView;
	View anchorView;
	ViewPager viewPager;
	View[] tabButtons;
	/** True in 胆拖: a dan grid and its tuo grid follow each other. */
	boolean showHistory;
	BallGridAdapter tabOneAdapter;
	BallGridAdapter tabTwoAdapter;
	BallGridAdapter tabThreeAdapter;
	BallGridAdapter tabFourAdapter;

	/**
	 * Starts at 1 (普通) until onCreate calls onPlayWayChanged.
	 */
	int playType = 1;
	ArrayList<BetItemTag> frontBalls;
	ArrayList<BetItemTag> backBalls;
	ArrayList<BetItemTag> frontTuoBalls;
	ArrayList<BetItemTag> backTuoBalls;
	TextView frontTitleView;
	TextView backTitleView;
	View frontTuoLayout;
	View backTuoLayout;
	TextView endTimeView;
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	BigLotteryHistoryAdapter historyAdapter;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, GCBigLotteryActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "113");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// lotteryId is assigned before super.onCreate runs, so the value is already set during the
		// base setup.
		lotteryId = "113";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gcbiglottery_layout);

		contentView = findViewById(R.id.dlt_ll_content);
		scrollView = mainScrollView;
		viewPager = missionPager;
		headerView = missionHeadLayout;
		anchorView = missionHeadLayout;
		layoutInflater.inflate(R.layout.dlt_mission_head, missionHeadLayout);
		tabButtons = new View[] { findViewById(R.id.mission_dlt_lin_red), findViewById(R.id.mission_dlt_lin_blue),
				findViewById(R.id.mission_dlt_lin_data) };
		View.OnClickListener tabListener = new BigLotteryTabSwitchClickListener(this);
		for (View tab : tabButtons) {
			tab.setOnClickListener(tabListener);
		}
		tabButtons[0].setSelected(true);

		issueView = (TextView) findViewById(R.id.dlt_tv_issue);
		lastResultView = (TextView) findViewById(R.id.dlt_tv_lastresult);
		prizePoolView = (TextView) findViewById(R.id.dlt_tv_prizepool);
		endTimeView = (TextView) findViewById(R.id.dlt_tv_endtime);
		frontTitleView = (TextView) findViewById(R.id.dlt_tv_fronttitle);
		backTitleView = (TextView) findViewById(R.id.dlt_tv_backtitle);
		frontTuoLayout = findViewById(R.id.dlt_ll_fronttuo);
		backTuoLayout = findViewById(R.id.dlt_ll_backtuo);
		ListView historyList = (ListView) findViewById(R.id.dlt_lv_history);
		historyAdapter = new BigLotteryHistoryAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new BigLotteryItemClickListener(this));
		findViewById(R.id.dlt_btn_more).setOnClickListener(new BigLotteryMoreClickListener(this));

		frontBalls = buildNumberList(35, 0, 10);
		frontTuoBalls = buildNumberList(35, 0, 10);
		backBalls = buildNumberList(12, 1, 11);
		backTuoBalls = buildNumberList(12, 1, 11);
		View.OnClickListener ballListener = new BigLotteryCheckBoxClickListener(this);
		tabThreeAdapter = new BallGridAdapter(this, frontBalls, 2, ballListener, new BigLotteryTabOneClickListener(this));
		tabOneAdapter = new BallGridAdapter(this, frontTuoBalls, 2, ballListener, new BigLotteryTabThreeClickListener(this));
		tabFourAdapter = new BallGridAdapter(this, backBalls, 2, ballListener, new BigLotteryTabTwoClickListener(this));
		tabTwoAdapter = new BallGridAdapter(this, backTuoBalls, 2, ballListener, new BigLotteryTabFourClickListener(this));
		((GridView) findViewById(R.id.dlt_gv_front)).setAdapter(tabThreeAdapter);
		((GridView) findViewById(R.id.dlt_gv_fronttuo)).setAdapter(tabOneAdapter);
		((GridView) findViewById(R.id.dlt_gv_back)).setAdapter(tabFourAdapter);
		((GridView) findViewById(R.id.dlt_gv_backtuo)).setAdapter(tabTwoAdapter);

		// Random-pick sizes come from settings; zero or negative values fall back to 5 front and 2
		// back, one stake.
		int frontRandom = AppSettings.getSettingInt(this, "dltredrandom");
		int backRandom = AppSettings.getSettingInt(this, "dltbluerandom");
		wanfaParamX = frontRandom > 0 ? frontRandom : 5;
		wanfaParamY = backRandom > 0 ? backRandom : 2;

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(new String[] { WANFA_PUTONG, WANFA_DANTUO }, null);
		// Opening in 普通 hides the tuo areas and clears all four lists before the first draw of the
		// grids.
		onPlayWayChanged(WANFA_PUTONG, 0);
		mainScrollView.post(new BigLotteryHeightTask(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Issue and history are requested again each time the screen returns to the front.
		loadData(lotteryId, false);
	}

	int getPlayType() {
		return playType;
	}

	/** Empties the front (dan) balls and returns them. */
	ArrayList<BetItemTag> getTabOneItems() {
		// These getters clear the list before returning it, so callers get an empty selection to
		// fill.
		clearSelection(frontBalls);
		return frontBalls;
	}

	/** Empties the back (dan) balls and returns them. */
	ArrayList<BetItemTag> getTabTwoItems() {
		clearSelection(backBalls);
		return backBalls;
	}

	/** Empties the front tuo balls and returns them. */
	ArrayList<BetItemTag> getTabThreeItems() {
		clearSelection(frontTuoBalls);
		return frontTuoBalls;
	}

	/** Empties the back tuo balls and returns them. */
	ArrayList<BetItemTag> getTabFourItems() {
		clearSelection(backTuoBalls);
		return backTuoBalls;
	}

	ArrayList<BetItemTag> getTabOneHistory() {
		return frontTuoBalls;
	}

	ArrayList<BetItemTag> getTabTwoHistory() {
		return backTuoBalls;
	}

	ArrayList<BetItemTag> getTabThreeHistory() {
		return frontBalls;
	}

	ArrayList<BetItemTag> getTabFourHistory() {
		return backBalls;
	}

	/**
	 * Concatenates all four lists; used to redraw every grid and to test whether anything is
	 * selected.
	 */
	ArrayList<BetItemTag> getCurrentItems() {
		ArrayList<BetItemTag> all = new ArrayList<BetItemTag>(frontBalls);
		all.addAll(frontTuoBalls);
		all.addAll(backBalls);
		all.addAll(backTuoBalls);
		return all;
	}

	/** Balls the trend pages pick from: front, back and (data page) front again. */
	ArrayList<BetItemTag> getRedItems() {
		// In 胆拖 the trend pages work on the tuo lists; in 普通 on the plain front and back lists.
		return playType == 2 ? frontTuoBalls : frontBalls;
	}

	ArrayList<BetItemTag> getBlueItems() {
		return playType == 2 ? backTuoBalls : backBalls;
	}

	ArrayList<BetItemTag> getDataItems() {
		return frontBalls;
	}

	/**
	 * 胆拖 only: a number may be dan or tuo but not both; at most 4 front dan and 1 back dan.
	 */
	boolean canSelect(BetItemTag tag) {
		// Unchecking is always allowed; only a ball that is now selected is tested.
		if (!tag.isSelected()) {
			return true;
		}
		// Lists are matched by position: index i in the dan list and index i in the tuo list are
		// the same number.
		int index = GCShuangseqiuActivity.indexOf(frontBalls, tag);
		if (index >= 0) {
			// The count includes the ball just checked, so a fifth front dan gives 5 and is
			// refused.
			return !frontTuoBalls.get(index).isSelected() && GCShuangseqiuActivity.countSelected(frontBalls) <= 4;
		}
		index = GCShuangseqiuActivity.indexOf(frontTuoBalls, tag);
		if (index >= 0) {
			return !frontBalls.get(index).isSelected();
		}
		index = GCShuangseqiuActivity.indexOf(backBalls, tag);
		if (index >= 0) {
			// Likewise a second back dan makes the count 2 and is refused.
			return !backTuoBalls.get(index).isSelected() && GCShuangseqiuActivity.countSelected(backBalls) <= 1;
		}
		index = GCShuangseqiuActivity.indexOf(backTuoBalls, tag);
		// A tag found in no list passes.
		return index < 0 || !backBalls.get(index).isSelected();
	}

	void showLimitTip(BetItemTag tag) {
		// Unchecking first means a count still at 4 (or 1) shows the limit was the cause;
		// otherwise the refusal came from a dan/tuo overlap.
		tag.setSelected(false);
		if (GCShuangseqiuActivity.indexOf(frontBalls, tag) >= 0 && GCShuangseqiuActivity.countSelected(frontBalls) >= 4) {
			showToast("前区胆码最多选择4个");
		} else if (GCShuangseqiuActivity.indexOf(backBalls, tag) >= 0
				&& GCShuangseqiuActivity.countSelected(backBalls) >= 1) {
			showToast("后区胆码最多选择1个");
		} else {
			showToast("胆码和拖码不能相同");
		}
		showItems(getCurrentItems());
	}

	/** Redraws the grids that show any of the given balls, then the stake count. */
	void showItems(ArrayList<BetItemTag> balls) {
		// Only grids holding at least one of the given balls are refreshed, each at most once.
		BallGridAdapter[] adapters = { tabOneAdapter, tabTwoAdapter, tabThreeAdapter, tabFourAdapter };
		for (BallGridAdapter adapter : adapters) {
			for (BetItemTag tag : adapter.getItems()) {
				if (balls.contains(tag)) {
					adapter.notifyDataSetChanged();
					break;
				}
			}
		}
		refreshSummary();
	}

	/**
	 * 普通 C(front,5) x C(back,2); 胆拖 C(frontTuo,5-frontDan) x C(backTuo,2-backDan).
	 */
	int getBetCount() {
		int front = GCShuangseqiuActivity.countSelected(frontBalls);
		int back = GCShuangseqiuActivity.countSelected(backBalls);
		// 胆拖 checks: front dan 1-4, front dan plus tuo at least 6, back dan at most 1, back total
		// at least 2; any miss gives 0 stakes.
		if (playType == 2) {
			int frontTuo = GCShuangseqiuActivity.countSelected(frontTuoBalls);
			int backTuo = GCShuangseqiuActivity.countSelected(backTuoBalls);
			if (front < 1 || front > 4 || front + frontTuo < 6 || back > 1 || back + backTuo < 2) {
				return 0;
			}
			// Example: 2 front dan, 5 front tuo, 1 back dan, 3 back tuo give C(5,3) x C(3,1) = 10
			// x 3 = 30 stakes.
			return (int) (combination(frontTuo, 5 - front) * combination(backTuo, 2 - back));
		}
		// Example: 6 front and 3 back give C(6,5) x C(3,2) = 6 x 3 = 18 stakes; fewer than 5 front
		// or 2 back give 0.
		return (int) (combination(front, 5) * combination(back, 2));
	}

	void refreshSummary() {
		int count = getBetCount();
		updateBetAmount(count * 2, count, isSingleBonusMode());
		// The clear button is hidden while no ball is selected in any list.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	protected BetTicket createCurrentBet() {
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		// Row order is front, back in 普通 and front dan, front tuo, back dan, back tuo in 胆拖; keys
		// are 0-based positions in this list.
		ArrayList<ArrayList<BetItemTag>> lists = new ArrayList<ArrayList<BetItemTag>>();
		lists.add(frontBalls);
		if (playType == 2) {
			lists.add(frontTuoBalls);
		}
		lists.add(backBalls);
		if (playType == 2) {
			lists.add(backTuoBalls);
		}
		for (int row = 0; row < lists.size(); row++) {
			rows.put(row, new Vector<String>());
			GCShuangseqiuActivity.join(lists.get(row), rows.get(row));
		}
		// 胆拖 always uses "03"; otherwise more than one stake is 复式 "02" and exactly one is 单式
		// "01".
		String code = playType == 2 ? "03" : (getBetCount() > 1 ? "02" : "01");
		betWay = playType == 2 ? "胆拖" : (getBetCount() > 1 ? "复式" : "单式");
		return new BetTicket(rows, code, getExtraText() + " " + betWay, TICKET_TYPE, playType, getBetCount());
	}

	@Override
	public void onLoadData() {
		// Random picks are 普通 only, so 胆拖 is first switched back, which also clears the tuo lists.
		if (playType == 2) {
			onPlayWayChanged(WANFA_PUTONG, 0);
		}
		clearSelection(frontBalls);
		clearSelection(backBalls);
		try {
			// The drawn numbers start at 1, hence number - 1 as the list index; with defaults 5
			// front and 2 back make one stake.
			for (int number : RandomUtil.generateUniqueRandoms(wanfaParamX, 35)) {
				frontBalls.get(number - 1).setSelected(true);
			}
			for (int number : RandomUtil.generateUniqueRandoms(wanfaParamY, 12)) {
				backBalls.get(number - 1).setSelected(true);
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		showItems(getCurrentItems());
	}

	@Override
	public void prepareMenu() {
		buildMenu(true, true, true);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// True only while no ball in any of the four lists is selected.
		return GCShuangseqiuActivity.countSelected(getCurrentItems()) == 0;
	}

	@Override
	protected String getLotteryTitle() {
		return playType == 2 ? "请选择前区1-4个胆码且胆拖至少6个，后区胆拖至少2个" : "请至少选择5个前区号码和2个后区号码";
	}

	@Override
	protected boolean isSelectionComplete() {
		return getBetCount() > 0;
	}

	@Override
	protected void onPlayWayChanged(String wayText, int index) {
		setExtra(wayText, 1);
		// Any text other than 胆拖投注 means 普通.
		playType = WANFA_DANTUO.equals(wayText) ? 2 : 1;
		showHistory = playType == 2;
		frontTuoLayout.setVisibility(showHistory ? View.VISIBLE : View.GONE);
		backTuoLayout.setVisibility(showHistory ? View.VISIBLE : View.GONE);
		frontTitleView.setText(showHistory ? "前区胆码" : "前区");
		backTitleView.setText(showHistory ? "后区胆码" : "后区");
		// playWay is "01" in both plays here; the 胆拖 difference is carried by playType and the
		// ticket code.
		playWay = "01";
		showTitle("大乐透-" + wayText);
		// Every list is cleared on a switch so 普通 picks never count as dan and tuo picks never
		// stay hidden.
		for (ArrayList<BetItemTag> list : new ArrayList[] { frontBalls, frontTuoBalls, backBalls, backTuoBalls }) {
			clearSelection(list);
		}
		showItems(getCurrentItems());
	}

	@Override
	protected void onMissionShow() {
		// The three mission pages and their setting beans are built only on the first show; each
		// page click redraws grids and recounts.
		if (redItemView == null) {
			ArrayList<View> pages = new ArrayList<View>();
			int head = (int) getDimen(R.dimen.mission_ssq_headheight);
			redLayoutHelper = new MissionSettingBean(MissionSettingBean.TYPE_DLT_AHEAD, this, 30, head);
			blueLayoutHelper = new MissionSettingBean(MissionSettingBean.TYPE_DLT_BACK, this, 30, head);
			dataLayoutHelper = new MissionSettingBean(MissionSettingBean.TYPE_DLT_DATA, this, 30, head);
			MissionView[] views = new MissionView[3];
			for (int i = 0; i < 3; i++) {
				View page = layoutInflater.inflate(R.layout.missionview, null);
				views[i] = (MissionView) page.findViewById(R.id.mission_tv_missionview);
				views[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showItems(getCurrentItems());
					}
				});
				pages.add(page);
			}
			redItemView = views[0];
			blueItemView = views[1];
			dataItemView = views[2];
			viewPager.setAdapter(new GCShuangseqiuActivity.PagesAdapter(pages));
		}
		// Layout height and scroll position are re-posted on every show, after the pager is set
		// up.
		mainScrollView.post(new BigLotteryHeightTask(this));
		scrollView.post(new BigLotteryScrollTask(this));
	}

	@Override
	public void hideHeader() {
		missionHeadLayout.setVisibility(View.GONE);
		missionPager.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// A confirm button labelled 机选 fills a random stake instead of submitting.
			if (confirmButton.getText().toString().equals("机选")) {
				onLoadData();
			} else if (!isSelectionComplete()) {
				showLongToast(getLotteryTitle());
			} else if (getBetCount() * 2 > requestCode) {
				showToast("单注投注额不能超过" + requestCode + "元");
			} else {
				addBetAndConfirm();
			}
		} else if (v == clearButton) {
			// Clearing re-applies the current play way, which empties all four lists and resets
			// the count.
			onPlayWayChanged(getExtraText(), 0);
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
		// Whatever came back, the current play is re-applied and all picks cleared.
		onPlayWayChanged(getExtraText(), 0);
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

	/** Same answers as 双色球: 1583 current issue, 1544 recent draws. */
	@Override
	public void ResponseSuccess(int requestId, Message message) {
		closeLogoWaitDialog();
		if (requestId == 1583 && message.obj instanceof GcHallLotteryList) {
			GcHallLotteryList info = (GcHallLotteryList) message.obj;
			// The answer counts only when soldCount equals this lottery's id; dayCount is the
			// issue and pendingCount the end time.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null) {
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				if (info.pendingCount != null) {
					setEndTime(endTimeView, info.pendingCount);
				}
				// An empty or missing winCount leaves the prize pool text as it was.
				if (info.winCount != null && info.winCount.length() > 0) {
					setPrizePool(info.winCount);
				}
			}
		} else if (requestId == 1544 && message.obj instanceof IssueListResponse) {
			IssueListResponse list = (IssueListResponse) message.obj;
			if (list.issues != null && list.issues.size() > 0) {
				historyItems.clear();
				historyItems.addAll(parseWanfaItems(list.issues.toArray(new String[list.issues.size()])));
				historyAdapter.notifyDataSetChanged();
				// The first parsed row is taken as the latest draw and shown whole as the last
				// result.
				LotteryInfo last = historyItems.get(0);
				showLastResult(last.note, last.issue);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		closeLogoWaitDialog();
	}
}
