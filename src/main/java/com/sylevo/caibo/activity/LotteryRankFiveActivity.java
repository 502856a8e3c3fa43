/*
 * Builds a ticket for the five-position digit game with lottery id "109". Each position is a list
 * of ten BetItemTag balls in positions, shown by its own BallGridAdapter. Every change to a
 * selection goes through showItems, which redraws all five grids; it then calls refreshSummary to
 * set betCount to the product of the picks per position and the price to 2 per stake. The confirm
 * button either picks at random, warns, rejects an amount over the limit, or passes
 * createCurrentBet to addBetAndConfirm. The static countPositions and positionRows are also used
 * by LotterySevenStartActivity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.sylevo.request.RequestBean;
import com.zentarex.common.RandomRangeException;
import com.zentarex.common.RandomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * 排列5投注：万、千、百、十、个五位各选0-9中至少一个号码，注数为各位所选个数之积，每注2元。
 */
public class LotteryRankFiveActivity extends NumLotteryActivity {

	/**
	 * Index order matches positions, the grids and the ticket rows: index 0 is 万位 and index 4 is
	 * 个位.
	 */
	static final String[] POSITIONS = { "万位", "千位", "百位", "十位", "个位" };

	int rankHeaderHeight;
	View rankHeaderView;
	View rankContainer;
	View rankFooterView;
	Handler handler = new Handler();
	BallGridAdapter adapterFirst, adapterSecond, adapterThird, adapterFourth, adapterFifth;
	/**
	 * Outer index is the position. Inner index i stands for digit i, because positionRows writes
	 * the index itself as the picked number.
	 */
	ArrayList<ArrayList<BetItemTag>> positions = new ArrayList<ArrayList<BetItemTag>>();
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	HistoryIssueAdapter historyAdapter;
	TextView endTimeView;
	/**
	 * Cached by refreshSummary; read by createCurrentBet and by the amount check in onClick.
	 */
	int betCount;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, LotteryRankFiveActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "109");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so that the base class already sees "109" during its own
		// onCreate.
		lotteryId = "109";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.positional_layout);
		rankHeaderView = findViewById(R.id.positional_ll_header);
		rankFooterView = findViewById(R.id.positional_v_footer);
		rankContainer = contentLayout;
		issueView = (TextView) findViewById(R.id.positional_tv_issue);
		lastResultView = (TextView) findViewById(R.id.positional_tv_lastresult);
		prizePoolView = (TextView) findViewById(R.id.positional_tv_prizepool);
		endTimeView = (TextView) findViewById(R.id.positional_tv_endtime);
		ListView historyList = (ListView) findViewById(R.id.positional_lv_history);
		historyAdapter = new HistoryIssueAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new RankMoreItemClickListener(this));
		findViewById(R.id.positional_btn_more).setOnClickListener(new RankMoreClickListener(this));

		View.OnClickListener ball = new RankCheckBoxClickListener(this);
		// One clear listener per position, in the same order as grids, titles and POSITIONS.
		View.OnClickListener[] clears = { new ReloadFirstListClickListener(this), new ReloadSecondListClickListener(this),
				new ReloadThirdListClickListener(this), new ReloadFourthListClickListener(this),
				new ReloadFifthListClickListener(this) };
		BallGridAdapter[] adapters = new BallGridAdapter[5];
		int[] rows = { R.id.positional_ll_1, R.id.positional_ll_2, R.id.positional_ll_3, R.id.positional_ll_4,
				R.id.positional_ll_5, R.id.positional_ll_6, R.id.positional_ll_7 };
		int[] titles = { R.id.positional_tv_1, R.id.positional_tv_2, R.id.positional_tv_3, R.id.positional_tv_4,
				R.id.positional_tv_5 };
		int[] grids = { R.id.positional_gv_1, R.id.positional_gv_2, R.id.positional_gv_3, R.id.positional_gv_4,
				R.id.positional_gv_5 };
		int[] buttons = { R.id.positional_btn_1, R.id.positional_btn_2, R.id.positional_btn_3, R.id.positional_btn_4,
				R.id.positional_btn_5, R.id.positional_btn_6, R.id.positional_btn_7 };
		for (int i = 0; i < 5; i++) {
			ArrayList<BetItemTag> balls = buildZeroBasedNumberList(10, 0, 10);
			positions.add(balls);
			adapters[i] = new BallGridAdapter(this, balls, 2, ball, clears[i]);
			((GridView) findViewById(grids[i])).setAdapter(adapters[i]);
			((TextView) findViewById(titles[i])).setText(POSITIONS[i]);
		}
		// The shared layout has seven rows and seven buttons. All buttons are hidden here, and
		// only the first five rows are shown.
		for (int i = 0; i < 7; i++) {
			findViewById(buttons[i]).setVisibility(View.GONE);
			findViewById(rows[i]).setVisibility(i < 5 ? View.VISIBLE : View.GONE);
		}
		adapterFirst = adapters[0];
		adapterSecond = adapters[1];
		adapterThird = adapters[2];
		adapterFourth = adapters[3];
		adapterFifth = adapters[4];

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		playWay = "01";
		setExtra("直选", 1);
		showTitle("排列5");
		refreshSummary();
		// Posted, so RankLayoutHeightRunnable runs from the message queue after onCreate has
		// returned.
		mainScrollView.post(new RankLayoutHeightRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Issue and history data are reloaded on every resume; the replies arrive in
		// ResponseSuccess.
		loadData(lotteryId, false);
	}

	/**
	 * Clears the picks of one position and returns that same list, not a copy.
	 */
	ArrayList<BetItemTag> clearAndGet(int position) {
		clearSelection(positions.get(position));
		return positions.get(position);
	}

	ArrayList<BetItemTag> firstGroupItems() {
		return clearAndGet(0);
	}

	ArrayList<BetItemTag> secondGroupItems() {
		return clearAndGet(1);
	}

	ArrayList<BetItemTag> thirdGroupItems() {
		return clearAndGet(2);
	}

	ArrayList<BetItemTag> fourthGroupItems() {
		return clearAndGet(3);
	}

	ArrayList<BetItemTag> fifthGroupItems() {
		return clearAndGet(4);
	}

	/** Redraws the grids and the stake count after a change of the given items. */
	void showItems(ArrayList<?> items) {
		for (BallGridAdapter adapter : new BallGridAdapter[] { adapterFirst, adapterSecond, adapterThird,
				adapterFourth, adapterFifth }) {
			adapter.notifyDataSetChanged();
		}
		refreshSummary();
	}

	/** Product of the picks per position: 0 while a position is empty. */
	static int countPositions(ArrayList<ArrayList<BetItemTag>> positions) {
		// Example: picks of 2, 1, 3, 1, 1 give 6 stakes, shown as 12 元. Any empty position makes
		// the product 0.
		int count = 1;
		for (ArrayList<BetItemTag> balls : positions) {
			count *= GCShuangseqiuActivity.countSelected(balls);
		}
		return count;
	}

	void refreshSummary() {
		betCount = countPositions(positions);
		updateBetAmount(betCount * 2, betCount, isSingleBonusMode());
		// The clear button is invisible while nothing at all is picked.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
	}

	static HashMap<Integer, Vector<String>> positionRows(ArrayList<ArrayList<BetItemTag>> positions) {
		// Maps each position index to its picked digits in ascending order; for example 3 and 7
		// picked in 万位 give {0: ["3", "7"]}.
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		for (int row = 0; row < positions.size(); row++) {
			Vector<String> numbers = new Vector<String>();
			for (int i = 0; i < positions.get(row).size(); i++) {
				if (positions.get(row).get(i).isSelected()) {
					numbers.add(String.valueOf(i));
				}
			}
			rows.put(row, numbers);
		}
		return rows;
	}

	@Override
	protected BetTicket createCurrentBet() {
		// More than one stake gives 复式 with code "02"; exactly one gives 单式 with "01".
		betWay = betCount > 1 ? "复式" : "单式";
		return new BetTicket(positionRows(positions), betCount > 1 ? "02" : "01", "直选 " + betWay, (byte) 5, 0, betCount);
	}

	/** One digit at random for every position. */
	@Override
	public void onLoadData() {
		try {
			for (ArrayList<BetItemTag> balls : positions) {
				clearSelection(balls);
				// Each position is cleared and gets one of its ten balls at random. If the random
				// helper throws, the loop stops at that position, but the grids are still redrawn
				// below.
				balls.get(RandomUtil.generateUniqueIndexes(1, 10)[0]).setSelected(true);
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		showItems(positions);
	}

	@Override
	public void prepareMenu() {
		buildMenu(false, false, false);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// True only when no position has any pick; this drives the clear button's visibility and
		// is passed to updateBetAmount.
		for (ArrayList<BetItemTag> balls : positions) {
			if (GCShuangseqiuActivity.countSelected(balls) > 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected String getLotteryTitle() {
		return "每位至少选择1个号码";
	}

	@Override
	protected boolean isSelectionComplete() {
		// The product is above 0 only when every position has at least one pick.
		return countPositions(positions) > 0;
	}

	@Override
	protected void onPlayWayChanged(String wayText, int index) {
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// When the confirm button reads "机选", a press fills a random ticket instead of
			// confirming.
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
			for (ArrayList<BetItemTag> balls : positions) {
				clearSelection(balls);
			}
			showItems(positions);
		} else if (v == getRightButton()) {
			// The right button opens login with request code 49.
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
		// Only request code 50 with a "list" extra replaces the bet list. After any result every
		// position is cleared and redrawn.
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		}
		for (ArrayList<BetItemTag> balls : positions) {
			clearSelection(balls);
		}
		showItems(positions);
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Sends the stored request for this id again according to its packet type; a bean of any
		// other type is not resent.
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
		// Reply 1583 is applied only when info.soldCount equals this lottery's id. dayCount then
		// becomes the issue, and pendingCount, if present, the end time.
		if (requestId == 1583 && message.obj instanceof GcHallLotteryList) {
			GcHallLotteryList info = (GcHallLotteryList) message.obj;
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
				// Reply 1544 replaces the history list, and its first entry is shown as the last
				// result.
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
		// On an error only the wait dialog is closed; the current picks and texts stay.
		closeLogoWaitDialog();
	}
}
