/*
 * Builds a ticket for the seven-position digit game with lottery id "110". It works like
 * LotteryRankFiveActivity and reuses that class's static countPositions and positionRows for the
 * stake count and the ticket rows. Each of the seven positions has ten balls, a BallGridAdapter in
 * columnAdapters, a clear action and a button that picks one random digit for that position. Every
 * change goes through showItems: refreshBetInfo redraws all seven grids and refreshSummary
 * recomputes betCount and the price at 2 per stake.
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
 * 七星彩投注：七个位置各选0-9中至少一个号码，注数为各位所选个数之积，每注2元。每位可机选一个号码。
 */
public class LotterySevenStartActivity extends NumLotteryActivity {

	/**
	 * Index order matches positions, columnAdapters, grids and the buttons.
	 */
	static final String[] POSITIONS = { "第一位", "第二位", "第三位", "第四位", "第五位", "第六位", "第七位" };

	int rankHeaderHeight;
	View rankHeaderView;
	View rankContainer;
	View rankFooterView;
	Handler handler = new Handler();
	/**
	 * These five fields point at the first five entries of columnAdapters; the redraw code goes
	 * through the array so that all seven are covered.
	 */
	BallGridAdapter firstColumnAdapter, secondColumnAdapter, thirdColumnAdapter, fourthColumnAdapter, fifthColumnAdapter;
	BallGridAdapter[] columnAdapters = new BallGridAdapter[7];
	ArrayList<ArrayList<BetItemTag>> positions = new ArrayList<ArrayList<BetItemTag>>();
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	WinNumberHistoryAdapter historyAdapter;
	TextView endTimeView;
	int betCount;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, LotterySevenStartActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "110");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so that the base class already sees "110" during its own
		// onCreate.
		lotteryId = "110";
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
		historyAdapter = new WinNumberHistoryAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new SevenStartMoreItemClickListener(this));
		findViewById(R.id.positional_btn_more).setOnClickListener(new SevenStartMoreClickListener(this));

		View.OnClickListener ball = new LotterySevenCheckBoxListener(this);
		// Only the first two positions have named clear listeners and only the first five have
		// named random listeners. The loop below builds inline listeners for the rest.
		View.OnClickListener[] clears = { new SevenStartFirstListClickListener(this), new SevenStartSecondListClickListener(this) };
		View.OnClickListener[] randoms = { new LotterySevenFirstRefreshListener(this), new LotterySevenSecondRefreshListener(this),
				new LotterySevenThirdRefreshListener(this), new LotterySevenFourthRefreshListener(this),
				new LotterySevenFifthRefreshListener(this) };
		int[] titles = { R.id.positional_tv_1, R.id.positional_tv_2, R.id.positional_tv_3, R.id.positional_tv_4,
				R.id.positional_tv_5, R.id.positional_tv_6, R.id.positional_tv_7 };
		int[] grids = { R.id.positional_gv_1, R.id.positional_gv_2, R.id.positional_gv_3, R.id.positional_gv_4,
				R.id.positional_gv_5, R.id.positional_gv_6, R.id.positional_gv_7 };
		int[] buttons = { R.id.positional_btn_1, R.id.positional_btn_2, R.id.positional_btn_3, R.id.positional_btn_4,
				R.id.positional_btn_5, R.id.positional_btn_6, R.id.positional_btn_7 };
		for (int i = 0; i < 7; i++) {
			ArrayList<BetItemTag> balls = buildZeroBasedNumberList(10, 0, 10);
			positions.add(balls);
			// Final copy of i, captured by the inline listeners so each one acts on its own
			// position.
			final int position = i;
			// Example: i = 1 uses clears[1], while i = 4 gets an inline listener that clears
			// positions.get(4) and redraws.
			View.OnClickListener clear = i < clears.length ? clears[i] : new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clearSelection(positions.get(position));
					showItems(positions);
				}
			};
			columnAdapters[i] = new BallGridAdapter(this, balls, 2, ball, clear);
			((GridView) findViewById(grids[i])).setAdapter(columnAdapters[i]);
			((TextView) findViewById(titles[i])).setText(POSITIONS[i]);
			// Example: i = 2 uses randoms[2], while i = 6 gets an inline listener that calls
			// randomColumn(6) and then showItems.
			if (i < randoms.length) {
				findViewById(buttons[i]).setOnClickListener(randoms[i]);
			} else {
				findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The count returned by randomColumn is ignored, because showItems
						// recomputes betCount itself.
						randomColumn(position);
						showItems(positions);
					}
				});
			}
		}
		firstColumnAdapter = columnAdapters[0];
		secondColumnAdapter = columnAdapters[1];
		thirdColumnAdapter = columnAdapters[2];
		fourthColumnAdapter = columnAdapters[3];
		fifthColumnAdapter = columnAdapters[4];

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		playWay = "01";
		setExtra("直选", 1);
		showTitle("七星彩");
		refreshSummary();
		mainScrollView.post(new SevenStartLayoutHeightRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadData(lotteryId, false);
	}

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

	/** One random digit in column position; returns the new stake count. */
	int randomColumn(int position) {
		ArrayList<BetItemTag> balls = positions.get(position);
		// Cleared first, so a position holds exactly one pick after this unless the random helper
		// throws, in which case it holds none.
		clearSelection(balls);
		try {
			balls.get(RandomUtil.generateUniqueIndexes(1, 10)[0]).setSelected(true);
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		return calculateBets();
	}

	int randomFirstColumn() {
		return randomColumn(0);
	}

	int randomSecondColumn() {
		return randomColumn(1);
	}

	int randomThirdColumn() {
		return randomColumn(2);
	}

	int randomFourthColumn() {
		return randomColumn(3);
	}

	int randomFifthColumn() {
		return randomColumn(4);
	}

	/**
	 * Computes the current stake count without changing betCount or any view.
	 */
	int calculateBets() {
		return LotteryRankFiveActivity.countPositions(positions);
	}

	/** Shows count stakes. */
	void updateSelection(int count) {
		betCount = count;
		updateBetAmount(count * 2, count, isSingleBonusMode());
	}

	void refreshBetInfo() {
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
		// Iterates columnAdapters, so all seven grids are redrawn, not only the five named fields.
		for (BallGridAdapter adapter : columnAdapters) {
			adapter.notifyDataSetChanged();
		}
	}

	/** Redraws the grids and the stake count after a change of the given items. */
	void showItems(ArrayList<?> items) {
		refreshBetInfo();
		refreshSummary();
	}


	void refreshSummary() {
		// Example: picks of 1, 2, 1, 1, 1, 1, 3 give 6 stakes and 12 元; an empty position gives 0.
		betCount = LotteryRankFiveActivity.countPositions(positions);
		updateBetAmount(betCount * 2, betCount, isSingleBonusMode());
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
	}


	@Override
	protected BetTicket createCurrentBet() {
		// More than one stake gives 复式 with code "02", exactly one gives 单式 with "01"; the rows
		// come from the shared positionRows.
		betWay = betCount > 1 ? "复式" : "单式";
		return new BetTicket(LotteryRankFiveActivity.positionRows(positions), betCount > 1 ? "02" : "01", "直选 " + betWay, (byte) 7, 0, betCount);
	}

	/** One digit at random for every position. */
	@Override
	public void onLoadData() {
		try {
			for (ArrayList<BetItemTag> balls : positions) {
				// Each of the seven positions is cleared and gets one random digit. If the helper
				// throws, the loop stops at that position, but the redraw below still runs.
				clearSelection(balls);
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
		// The product is above 0 only when all seven positions have at least one pick.
		return LotteryRankFiveActivity.countPositions(positions) > 0;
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
			// The right button opens login with request code 49, and the right image button opens
			// the confirm screen and finishes this one.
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
		// Reply 1583 is applied only when info.soldCount equals "110". dayCount then becomes the
		// issue, and pendingCount, if present, the end time.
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
				// Reply 1544 replaces the history list only when it has entries, and its first
				// entry is shown as the last result.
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
