/*
 * Runs the 双色球 betting screen in its two play ways, 普通 and 胆拖, on top of NumLotteryActivity. Ball
 * taps pass through isTagAllowed and onTagRejected, and every change ends in updateBallList, which
 * redraws the affected grids and recomputes stakes and amount through getBetCount. Changing play
 * way, clearing, and returning from another screen all go through onPlayWayChanged, which empties
 * every grid. createCurrentBet turns the selection into a BetTicket, replies 1583 and 1544 fill
 * the issue, deadline, prize pool and draw history, and the trend pages are built on their first
 * show.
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
 * 双色球投注：普通投注选6到20个红球和至少1个蓝球，胆拖投注选1到5个红球胆码、拖码凑足7个以上红球和至少1个蓝球。每注2元。
 * <p>
 * Grids: blueAdapter shows the red balls (the dan balls in 胆拖), dataAdapter the tuo balls and
 * redAdapter the blue balls; in 胆拖 the dan and tuo grids are refreshed together because a red
 * number may stand in only one of them.
 */
public class GCShuangseqiuActivity extends NumLotteryActivity {

	/**
	 * onPlayWayChanged compares the way text against WANFA_DANTUO, so any other text means 普通.
	 */
	static final String WANFA_PUTONG = "普通投注";
	static final String WANFA_DANTUO = "胆拖投注";
	/**
	 * Passed unchanged into every BetTicket.
	 */
	static final byte TICKET_TYPE = (byte) 1;

	View[] tabViews;
	ViewPager pager;
	int contentHeight;
	View contentView;
	ScrollView scrollView;
	View contentContainer;
	/**
	 * Message 2 is ignored until onMissionShow has built the trend pages, which the layout
	 * runnable works on.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 2: heights are known, the trend pages can be laid out.
			if (msg.what == 2 && redBallView != null) {
				pager.post(new ShuangseqiuLayoutRunnable(GCShuangseqiuActivity.this));
			}
		}
	};
	BallGridAdapter redAdapter;
	BallGridAdapter blueAdapter;
	BallGridAdapter dataAdapter;
	View headerView;
	MissionView redBallView;
	MissionView blueBallView;
	MissionView dataView;
	MissionSettingBean redLayout;
	MissionSettingBean blueLayout;
	MissionSettingBean dataLayout;
	/** True in 胆拖, where the dan and tuo grids follow each other. */
	boolean syncAdapters;

	/**
	 * 1 for 普通, 2 for 胆拖; after creation only onPlayWayChanged assigns it.
	 */
	int playMode = 1;
	/**
	 * Both red lists are built with the same arguments, so index i is red number i+1 in each;
	 * isTagAllowed relies on this to compare dan with tuo.
	 */
	ArrayList<BetItemTag> redBalls;
	ArrayList<BetItemTag> tuoBalls;
	ArrayList<BetItemTag> blueBalls;
	TextView redTitleView;
	View tuoLayout;
	TextView endTimeView;
	ListView historyList;
	/**
	 * Shared with historyAdapter and refilled in place on a 1544 reply, so the adapter sees the
	 * new rows.
	 */
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	WangQiKaiJiangAdapter historyAdapter;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, GCShuangseqiuActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		// The lottery id extra is always 001 for this screen.
		intent.putExtra(lotteryIdExtra, "001");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so it already holds 001 while the base onCreate runs.
		lotteryId = "001";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gcshuangseqiu_layout);

		contentView = findViewById(R.id.ssq_ll_content);
		contentContainer = contentLayout;
		scrollView = mainScrollView;
		pager = missionPager;
		headerView = missionHeadLayout;
		layoutInflater.inflate(R.layout.ssq_mission_head, missionHeadLayout);
		tabViews = new View[] { findViewById(R.id.mission_ssq_lin_red), findViewById(R.id.mission_ssq_lin_blue),
				findViewById(R.id.mission_ssq_lin_data) };
		View.OnClickListener tabListener = new ShuangseqiuTabClickListener(this);
		for (View tab : tabViews) {
			tab.setOnClickListener(tabListener);
		}
		// The first trend tab starts selected.
		tabViews[0].setSelected(true);

		issueView = (TextView) findViewById(R.id.ssq_tv_issue);
		lastResultView = (TextView) findViewById(R.id.ssq_tv_lastresult);
		prizePoolView = (TextView) findViewById(R.id.ssq_tv_prizepool);
		endTimeView = (TextView) findViewById(R.id.ssq_tv_endtime);
		redTitleView = (TextView) findViewById(R.id.ssq_tv_redtitle);
		tuoLayout = findViewById(R.id.ssq_ll_tuo);
		historyList = (ListView) findViewById(R.id.ssq_lv_history);
		historyAdapter = new WangQiKaiJiangAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new ShuangseqiuMoreItemListener(this));
		findViewById(R.id.ssq_btn_more).setOnClickListener(new ShuangseqiuMoreClickListener(this));

		// 33 red numbers for each of the dan and tuo grids and 16 blue numbers.
		redBalls = buildNumberList(33, 0, 10);
		tuoBalls = buildNumberList(33, 0, 10);
		blueBalls = buildNumberList(16, 1, 11);
		View.OnClickListener ballListener = new ShuangseqiuBallCheckListener(this);
		blueAdapter = new BallGridAdapter(this, redBalls, 2, ballListener, new ShuangseqiuSecondAreaClickListener(this));
		dataAdapter = new BallGridAdapter(this, tuoBalls, 2, ballListener, new ShuangseqiuResetListener(this));
		redAdapter = new BallGridAdapter(this, blueBalls, 2, ballListener, new ShuangseqiuFirstAreaClickListener(this));
		((GridView) findViewById(R.id.ssq_gv_red)).setAdapter(blueAdapter);
		((GridView) findViewById(R.id.ssq_gv_tuo)).setAdapter(dataAdapter);
		((GridView) findViewById(R.id.ssq_gv_blue)).setAdapter(redAdapter);

		// A stored random count of 0 or less falls back to 6 red and 1 blue.
		int redRandom = AppSettings.getSettingInt(this, "ssqredrandom");
		int blueRandom = AppSettings.getSettingInt(this, "ssqbluerandom");
		wanfaParamX = redRandom > 0 ? redRandom : 6;
		wanfaParamY = blueRandom > 0 ? blueRandom : 1;

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(new String[] { WANFA_PUTONG, WANFA_DANTUO }, null);
		// Starting in 普通 also empties every grid and shows the stake summary.
		onPlayWayChanged(WANFA_PUTONG, 0);
		mainScrollView.post(new ShuangseqiuHeightRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads with the fixed id 001 on every resume.
		loadData(lotteryId, false);
	}

	// ---------------------------------------------------------------- selections

	int getPlayMode() {
		return playMode;
	}

	/** Empties the blue balls and returns them. */
	ArrayList<BetItemTag> getRedBallsA() {
		clearSelection(blueBalls);
		return blueBalls;
	}

	/** Empties the red (dan) balls and returns them. */
	ArrayList<BetItemTag> getRedBallsB() {
		clearSelection(redBalls);
		return redBalls;
	}

	/** Empties the tuo balls and returns them. */
	ArrayList<BetItemTag> getRedBallsC() {
		clearSelection(tuoBalls);
		return tuoBalls;
	}

	/**
	 * A new list of all 82 balls, dan then tuo then blue; the list is new, but the balls in it are
	 * the grids' own.
	 */
	ArrayList<BetItemTag> getAllBalls() {
		ArrayList<BetItemTag> all = new ArrayList<BetItemTag>(redBalls);
		all.addAll(tuoBalls);
		all.addAll(blueBalls);
		return all;
	}

	/** Balls of the red (dan) grid. */
	ArrayList<BetItemTag> getBlueList() {
		return redBalls;
	}

	/** Balls of the tuo grid. */
	ArrayList<BetItemTag> getDataList() {
		return tuoBalls;
	}

	/** Red balls the trend page picks from: the tuo balls in 胆拖, the red balls otherwise. */
	ArrayList<BetItemTag> getRedSelection() {
		return playMode == 2 ? tuoBalls : redBalls;
	}

	ArrayList<BetItemTag> getBlueSelection() {
		return blueBalls;
	}

	ArrayList<BetItemTag> getDataSelection() {
		return redBalls;
	}

	static int countSelected(ArrayList<BetItemTag> balls) {
		int count = 0;
		for (BetItemTag tag : balls) {
			if (tag.isSelected()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Compares by identity, so a ball is found only in the list that owns it.
	 */
	static int indexOf(ArrayList<BetItemTag> balls, BetItemTag tag) {
		for (int i = 0; i < balls.size(); i++) {
			if (balls.get(i) == tag) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 胆拖 only: a red number may be dan or tuo but not both, and at most 5 dan may be chosen.
	 */
	boolean isTagAllowed(BetItemTag tag) {
		// Deselecting is always allowed. The count includes the ball just selected, so choosing a
		// fifth dan counts 5 and passes while a sixth counts 6 and is refused.
		if (!tag.isSelected()) {
			return true;
		}
		int dan = indexOf(redBalls, tag);
		if (dan >= 0) {
			// The tuo ball at the same index is the same red number: with 07 chosen as tuo,
			// choosing 07 as dan is refused.
			return !tuoBalls.get(dan).isSelected() && countSelected(redBalls) <= 5;
		}
		int tuo = indexOf(tuoBalls, tag);
		// Blue balls are in neither red list and always pass.
		return tuo < 0 || !redBalls.get(tuo).isSelected();
	}

	void onTagRejected(BetItemTag tag) {
		tag.setSelected(false);
		// The tag has just been deselected, so a count of 5 here means the refused ball would have
		// been the sixth dan.
		if (indexOf(redBalls, tag) >= 0 && countSelected(redBalls) >= 5) {
			showToast("胆码最多选择5个");
		} else {
			showToast("胆码和拖码不能相同");
		}
		updateBallList(getAllBalls());
	}

	/** Redraws the grids that show any of the given balls, then the stake count. */
	void updateBallList(ArrayList<BetItemTag> balls) {
		// A grid is redrawn once if it holds any of the given balls; contains compares with
		// equals.
		BallGridAdapter[] adapters = { blueAdapter, dataAdapter, redAdapter };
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
	 * Stakes: 普通 C(red,6) x blue; 胆拖 C(tuo,6-dan) x blue with 1 to 5 dan and dan+tuo of at
	 * least 7. Anything short of that is 0.
	 */
	int getBetCount() {
		int red = countSelected(redBalls);
		int blue = countSelected(blueBalls);
		if (playMode == 2) {
			int tuo = countSelected(tuoBalls);
			// Less than 7 red numbers in all leaves fewer than 6 - dan tuo numbers, so there is no
			// stake.
			if (red < 1 || red > 5 || red + tuo < 7 || blue < 1) {
				return 0;
			}
			// Example: 2 dan, 6 tuo and 1 blue give C(6,4) = 15 stakes.
			return (int) combination(tuo, 6 - red) * blue;
		}
		if (red < 6 || blue < 1) {
			return 0;
		}
		// Example: 8 red and 2 blue give C(8,6) = 28, times 2 = 56 stakes.
		return (int) combination(red, 6) * blue;
	}

	void refreshSummary() {
		int count = getBetCount();
		// Each stake costs 2 yuan, so 56 stakes give 112.
		updateBetAmount(count * 2, count, isSingleBonusMode());
		// With nothing chosen the clear button is hidden and only the random pick is offered.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
	}

	static String join(ArrayList<BetItemTag> balls, Vector<String> into) {
		for (int i = 0; i < balls.size(); i++) {
			if (balls.get(i).isSelected()) {
				// Ball index i is number i+1 padded to two digits: index 0 gives 01 and index 9
				// gives 10; numbers join the vector in ascending order.
				into.add(i < 9 ? "0" + (i + 1) : String.valueOf(i + 1));
			}
		}
		return into.toString();
	}

	@Override
	protected BetTicket createCurrentBet() {
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		// Rows are numbered from 0: red or dan first, tuo next in 胆拖 only, blue last, so the blue
		// row is 1 in 普通 and 2 in 胆拖.
		int row = 0;
		rows.put(row, new Vector<String>());
		join(redBalls, rows.get(row++));
		if (playMode == 2) {
			rows.put(row, new Vector<String>());
			join(tuoBalls, rows.get(row++));
		}
		rows.put(row, new Vector<String>());
		join(blueBalls, rows.get(row));
		// 03 for 胆拖, 02 for a 普通 bet of more than one stake, 01 for exactly one stake; betWay
		// holds the matching label.
		String code = playMode == 2 ? "03" : (getBetCount() > 1 ? "02" : "01");
		betWay = playMode == 2 ? "胆拖" : (getBetCount() > 1 ? "复式" : "单式");
		return new BetTicket(rows, code, getExtraText() + " " + betWay, TICKET_TYPE, playMode, getBetCount());
	}

	/**
	 * Random pick: wanfaParamX red and wanfaParamY blue balls (6 and 1 unless set in the random
	 * settings). 胆拖 switches back to a plain pick.
	 */
	@Override
	public void onLoadData() {
		// Leaving 胆拖 first empties every grid, including the tuo balls that the random pick does
		// not touch.
		if (playMode == 2) {
			onPlayWayChanged(WANFA_PUTONG, 0);
		}
		clearSelection(redBalls);
		clearSelection(blueBalls);
		try {
			for (int number : RandomUtil.generateUniqueRandoms(wanfaParamX, 33)) {
				// The generated numbers are used as 1-based: 1 selects index 0.
				redBalls.get(number - 1).setSelected(true);
			}
			for (int number : RandomUtil.generateUniqueRandoms(wanfaParamY, 16)) {
				blueBalls.get(number - 1).setSelected(true);
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		updateBallList(getAllBalls());
	}

	@Override
	public void prepareMenu() {
		buildMenu(true, true, true);
	}

	/** Nothing chosen: the confirm button offers a random pick. */
	@Override
	protected boolean isSingleBonusMode() {
		return countSelected(redBalls) == 0 && countSelected(tuoBalls) == 0 && countSelected(blueBalls) == 0;
	}

	@Override
	protected String getLotteryTitle() {
		// Also shown as a long toast when confirm is pressed with too few balls.
		return playMode == 2 ? "请选择1-5个胆码，胆码和拖码至少7个，至少1个蓝球" : "请至少选择6个红球和1个蓝球";
	}

	@Override
	protected boolean isSelectionComplete() {
		return getBetCount() > 0;
	}

	@Override
	protected void onPlayWayChanged(String wayText, int index) {
		// playWay is 01 in both ways; the ticket code in createCurrentBet is what tells the two
		// apart.
		setExtra(wayText, 1);
		playMode = WANFA_DANTUO.equals(wayText) ? 2 : 1;
		syncAdapters = playMode == 2;
		tuoLayout.setVisibility(playMode == 2 ? View.VISIBLE : View.GONE);
		redTitleView.setText(playMode == 2 ? "红球胆码" : "红球");
		playWay = "01";
		showTitle("双色球-" + wayText);
		// Every change of way, including applying the same one again, empties all three grids.
		clearSelection(redBalls);
		clearSelection(tuoBalls);
		clearSelection(blueBalls);
		updateBallList(getAllBalls());
	}

	@Override
	protected void onMissionShow() {
		// The trend pages are built on the first show only; later shows just post the height and
		// scroll runnables again.
		if (redBallView == null) {
			ArrayList<View> pages = new ArrayList<View>();
			int head = (int) getDimen(R.dimen.mission_ssq_headheight);
			redLayout = new MissionSettingBean(MissionSettingBean.TYPE_SSQ_REDBALL, this, 30, head);
			blueLayout = new MissionSettingBean(MissionSettingBean.TYPE_SSQ_BLUEBALL, this, 30, head);
			dataLayout = new MissionSettingBean(MissionSettingBean.TYPE_SSQ_DATA, this, 30, head);
			MissionView[] views = new MissionView[3];
			for (int i = 0; i < 3; i++) {
				View page = layoutInflater.inflate(R.layout.missionview, null);
				views[i] = (MissionView) page.findViewById(R.id.mission_tv_missionview);
				views[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping a trend page redraws the grids and the summary.
						updateBallList(getAllBalls());
					}
				});
				pages.add(page);
			}
			redBallView = views[0];
			blueBallView = views[1];
			dataView = views[2];
			pager.setAdapter(new PagesAdapter(pages));
		}
		mainScrollView.post(new ShuangseqiuHeightRunnable(this));
		scrollView.post(new ShuangseqiuScrollRunnable(this));
	}

	@Override
	public void hideHeader() {
		missionHeadLayout.setVisibility(View.GONE);
		missionPager.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// A 机选 label on the confirm button starts a random pick instead of a bet.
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
			// Applies the current way again, which empties all grids.
			onPlayWayChanged(getExtraText(), 0);
		} else if (v == getRightButton()) {
			// onActivityResult answers request 49 by rebuilding the right menu after a successful
			// login.
			startActivityForResult(new Intent(this, com.sylevo.cp365.ui.activity.LoginActivity.class), 49);
		} else if (v == getRightImgButton()) {
			startActivity(buildConfirmIntent());
			// This screen finishes once the confirm screen is opened.
			finish();
		}
	}

	/**
	 * Request 50 comes back from the confirm screen with the bet list the user kept there.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		} else if (resultCode == RESULT_OK && requestCode == 49) {
			setupRightMenu();
		}
		// Runs for every result, so the selection is emptied on each return.
		onPlayWayChanged(getExtraText(), 0);
	}

	// ---------------------------------------------------------------- server

	@Override
	public void NeedResend(int requestId, Message message) {
		RequestBean bean = getRequestBean(requestId);
		// Only these two packet kinds are resent; any other bean is dropped.
		if (bean instanceof ContentPacket) {
			requestSender.send(getClassName(), (ContentPacket) bean);
		} else if (bean instanceof TextModePacket) {
			requestSender.send(getClassName(), (TextModePacket) bean);
		}
	}

	/**
	 * 1583: current issue of this lottery (dayCount), time left (pendingCount) and prize pool
	 * (winCount); 1544: recent draws "issue|numbers".
	 */
	@Override
	public void ResponseSuccess(int requestId, Message message) {
		// Every reply closes the wait dialog first.
		closeLogoWaitDialog();
		if (requestId == 1583 && message.obj instanceof GcHallLotteryList) {
			GcHallLotteryList info = (GcHallLotteryList) message.obj;
			// Replies for other lotteries, or without an issue, are ignored.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null) {
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				if (info.pendingCount != null) {
					setEndTime(endTimeView, info.pendingCount);
				}
				// An empty prize pool text leaves the shown value as it is.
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
				// The first parsed entry is shown as the last result.
				LotteryInfo last = historyItems.get(0);
				showLastResult(last.note, last.issue);
			}
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// An error only closes the wait dialog; the shown values stay.
		closeLogoWaitDialog();
	}

	/** Pages of the trend pager, one view each. */
	static class PagesAdapter extends PagerAdapter {
		final ArrayList<View> pages;

		PagesAdapter(ArrayList<View> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A page is added only while it has no parent, since adding a view that already has
			// one throws. destroyItem leaves the page in place, so each page is built once and
			// reused.
			if (pages.get(position).getParent() == null) {
				container.addView(pages.get(position));
			}
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
	}
}
