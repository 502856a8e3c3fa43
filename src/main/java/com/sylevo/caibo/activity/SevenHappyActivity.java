/*
 * Lets the user pick 七乐彩 numbers (lottery id "003") in two play ways and turns the pick into bet
 * tickets. The first grid holds the normal pick or, in 胆拖, the dan numbers; the second grid, shown
 * only in 胆拖, holds the tuo numbers. Every change runs countBets, then refreshSelection, which
 * stores betCount and shows the amount at 2 per stake, then updateBottomInfo to redraw both grids.
 * playType is the state that every counting, random-pick and ticket method reads, and
 * onPlayWayChanged is the only place that changes it, always clearing both grids. Server replies
 * 1583 and 1544 fill in the current issue and the draw history.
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
 * 七乐彩投注：号码01-30。普通投注选7个以上号码，C(n,7)注；胆拖投注1-6个胆码，胆拖合计至少8个，C(拖,7-胆)注。每注2元。
 */
public class SevenHappyActivity extends NumLotteryActivity {

	static final String WANFA_PUTONG = "普通投注";
	static final String WANFA_DANTUO = "胆拖投注";

	int topLayoutHeight;
	View topLayout;
	View bottomLayout;
	Handler layoutHandler = new Handler();
	BallGridAdapter frontAdapter;
	BallGridAdapter backAdapter;
	/** True in 胆拖: dan and tuo grids follow each other. */
	boolean syncAdapters;

	/**
	 * 1 for 普通投注, 2 for 胆拖投注; only onPlayWayChanged sets it.
	 */
	int playType = 1;
	/**
	 * Stakes from the last count; the amount check in onClick and the ticket built by
	 * createCurrentBet both read it.
	 */
	int betCount;
	ArrayList<BetItemTag> frontBalls;
	ArrayList<BetItemTag> backBalls;
	TextView frontTitle;
	View backLayout;
	TextView endTimeView;
	ArrayList<LotteryInfo> historyItems = new ArrayList<LotteryInfo>();
	SevenHappyHistoryAdapter historyAdapter;

	public static Intent newIntent(Context context, String issue, boolean isHemai) {
		Intent intent = new Intent(context, SevenHappyActivity.class);
		intent.putExtra(issueKeyExtra, issue);
		intent.putExtra(isHemaiExtra, isHemai);
		intent.putExtra(lotteryIdExtra, "003");
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate runs, so the id is already in place during the base class's
		// setup.
		lotteryId = "003";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sevenhappy_layout);
		topLayout = findViewById(R.id.sevenhappy_ll_top);
		bottomLayout = findViewById(R.id.sevenhappy_ll_balls);
		issueView = (TextView) findViewById(R.id.sevenhappy_tv_issue);
		lastResultView = (TextView) findViewById(R.id.sevenhappy_tv_lastresult);
		prizePoolView = (TextView) findViewById(R.id.sevenhappy_tv_prizepool);
		endTimeView = (TextView) findViewById(R.id.sevenhappy_tv_endtime);
		frontTitle = (TextView) findViewById(R.id.sevenhappy_tv_front);
		backLayout = findViewById(R.id.sevenhappy_ll_back);
		ListView historyList = (ListView) findViewById(R.id.sevenhappy_lv_history);
		historyAdapter = new SevenHappyHistoryAdapter(this, this, historyItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new SevenHappyMoreItemClickListener(this));
		findViewById(R.id.sevenhappy_btn_more).setOnClickListener(new SevenHappyMoreClickListener(this));
		findViewById(R.id.sevenhappy_btn_randomfront).setOnClickListener(new SevenHappyRefreshListener(this));
		findViewById(R.id.sevenhappy_btn_randomback).setOnClickListener(new SevenHappyOtherRefreshListener(this));

		frontBalls = buildNumberList(30, 0, 10);
		backBalls = buildNumberList(30, 0, 10);
		View.OnClickListener ball = new SevenHappyCheckBoxListener(this);
		frontAdapter = new BallGridAdapter(this, frontBalls, 2, ball, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing a grid follows the same recount-then-redraw order as the other
				// selection changes.
				clearSelection(frontBalls);
				refreshSelection(countBets());
				updateBottomInfo();
			}
		});
		backAdapter = new BallGridAdapter(this, backBalls, 2, ball, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSelection(backBalls);
				refreshSelection(countBets());
				updateBottomInfo();
			}
		});
		((GridView) findViewById(R.id.sevenhappy_gv_front)).setAdapter(frontAdapter);
		((GridView) findViewById(R.id.sevenhappy_gv_back)).setAdapter(backAdapter);

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initWanfaPanel(new String[] { WANFA_PUTONG, WANFA_DANTUO }, null);
		// Starts in 普通投注, which also hides the tuo grid and sets the amount to zero.
		onPlayWayChanged(WANFA_PUTONG, 0);
		mainScrollView.post(new SevenHappyLayoutRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Issue and history are reloaded on every return to the screen, not only the first.
		loadData(lotteryId, false);
	}

	int getPlayType() {
		return playType;
	}

	ArrayList<BetItemTag> getFrontItems() {
		return frontBalls;
	}

	ArrayList<BetItemTag> getBackItems() {
		return backBalls;
	}

	/** 胆拖: at most 6 dan, a number either dan or tuo. */
	boolean isSelectionAllowed(BetItemTag tag) {
		// A tag that ends up unselected always passes; only a fresh selection is checked.
		if (!tag.isSelected()) {
			return true;
		}
		int index = GCShuangseqiuActivity.indexOf(frontBalls, tag);
		if (index >= 0) {
			// The count includes this tag, so a 6th dan passes and a 7th fails; a dan is also
			// refused when the same index is already a tuo.
			return !backBalls.get(index).isSelected() && GCShuangseqiuActivity.countSelected(frontBalls) <= 6;
		}
		index = GCShuangseqiuActivity.indexOf(backBalls, tag);
		// A tag found in neither list passes; a tuo is refused when the same index is a dan.
		return index < 0 || !frontBalls.get(index).isSelected();
	}

	void revertSelection(BetItemTag tag) {
		tag.setSelected(false);
		// Counted after the deselect: a refused 7th dan leaves 6 and gets the limit message, while
		// a refused dan with fewer than 6 others, or any tuo, gets the clash message.
		showToast(GCShuangseqiuActivity.indexOf(frontBalls, tag) >= 0 && GCShuangseqiuActivity.countSelected(frontBalls) >= 6
				? "胆码最多选择6个" : "胆码和拖码不能相同");
		frontAdapter.notifyDataSetChanged();
		backAdapter.notifyDataSetChanged();
	}

	/** 普通 C(n,7); 胆拖 C(tuo,7-dan) with 1-6 dan and dan+tuo of at least 8. */
	int countBets() {
		int front = GCShuangseqiuActivity.countSelected(frontBalls);
		if (playType == 2) {
			int back = GCShuangseqiuActivity.countSelected(backBalls);
			// Example: 2 dan and 6 tuo make 8 in all and give C(6,5) = 6 stakes; 1 dan and 6 tuo
			// make only 7 and give 0.
			return front >= 1 && front <= 6 && front + back >= 8 ? (int) combination(back, 7 - front) : 0;
		}
		// Example: 8 numbers give C(8,7) = 8 stakes, shown as an amount of 16.
		return (int) combination(front, 7);
	}

	void refreshSelection(int count) {
		betCount = count;
		// 2 per stake, so 8 stakes show as 16; the third argument tells the base class whether
		// nothing is picked.
		updateBetAmount(count * 2, count, isSingleBonusMode());
	}

	void updateBottomInfo() {
		// The clear button is hidden while neither grid has a selection.
		clearButton.setVisibility(isSingleBonusMode() ? View.INVISIBLE : View.VISIBLE);
		frontAdapter.notifyDataSetChanged();
		backAdapter.notifyDataSetChanged();
	}

	/** Random pick of the first grid: 7 numbers, or in 胆拖 1 dan that is no tuo. */
	int randomFront() {
		clearSelection(frontBalls);
		try {
			if (playType == 2) {
				// Goes through the indexes in random order and takes the first one that is not a
				// tuo, so at most one dan is set.
				for (int i : RandomUtil.generateUniqueIndexes(30, 30)) {
					if (!backBalls.get(i).isSelected()) {
						frontBalls.get(i).setSelected(true);
						break;
					}
				}
			} else {
				// Seven distinct indexes out of 30 make a single stake, C(7,7) = 1.
				for (int i : RandomUtil.generateUniqueIndexes(7, 30)) {
					frontBalls.get(i).setSelected(true);
				}
			}
		} catch (RandomRangeException e) {
			e.printStackTrace();
		}
		return countBets();
	}

	/** Random pick of the tuo grid (胆拖): 7 numbers that are no dan. */
	int randomBack() {
		clearSelection(backBalls);
		// Outside 胆拖 the tuo grid is only emptied.
		if (playType == 2) {
			try {
				int picked = 0;
				// picked caps the pick at 7; the loop still runs over the remaining indexes but
				// selects nothing more.
				for (int i : RandomUtil.generateUniqueIndexes(30, 30)) {
					if (picked < 7 && !frontBalls.get(i).isSelected()) {
						backBalls.get(i).setSelected(true);
						picked++;
					}
				}
			} catch (RandomRangeException e) {
				e.printStackTrace();
			}
		}
		return countBets();
	}

	@Override
	protected BetTicket createCurrentBet() {
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		// Row 0 holds the first grid; row 1, the tuo numbers, is added only in 胆拖.
		rows.put(0, new Vector<String>());
		GCShuangseqiuActivity.join(frontBalls, rows.get(0));
		if (playType == 2) {
			rows.put(1, new Vector<String>());
			GCShuangseqiuActivity.join(backBalls, rows.get(1));
		}
		// Way and type code are chosen together: 胆拖 gives "03", more than one stake gives 复式 "02",
		// and a single stake gives 单式 "01".
		betWay = playType == 2 ? "胆拖" : (betCount > 1 ? "复式" : "单式");
		return new BetTicket(rows, playType == 2 ? "03" : (betCount > 1 ? "02" : "01"), getExtraText() + " " + betWay,
				(byte) 3, playType, betCount);
	}

	@Override
	public void onLoadData() {
		// A random pick first falls back to 普通投注, which clears both grids, so the result is always
		// one 7-number stake.
		if (playType == 2) {
			onPlayWayChanged(WANFA_PUTONG, 0);
		}
		refreshSelection(randomFront());
		updateBottomInfo();
	}

	@Override
	public void prepareMenu() {
		buildMenu(false, true, false);
	}

	@Override
	protected boolean isSingleBonusMode() {
		// Controls both the clear button's visibility and the flag passed with the amount.
		return GCShuangseqiuActivity.countSelected(frontBalls) == 0 && GCShuangseqiuActivity.countSelected(backBalls) == 0;
	}

	@Override
	protected String getLotteryTitle() {
		return playType == 2 ? "请选择1-6个胆码，胆码和拖码至少8个" : "请至少选择7个号码";
	}

	@Override
	protected boolean isSelectionComplete() {
		return countBets() > 0;
	}

	@Override
	protected void onPlayWayChanged(String wayText, int index) {
		setExtra(wayText, 1);
		playType = WANFA_DANTUO.equals(wayText) ? 2 : 1;
		syncAdapters = playType == 2;
		// playWay is "01" in both ways; only playType and the ticket's type code tell them apart.
		playWay = "01";
		backLayout.setVisibility(syncAdapters ? View.VISIBLE : View.GONE);
		frontTitle.setText(syncAdapters ? "胆码" : "选号");
		showTitle("七乐彩-" + wayText);
		clearSelection(frontBalls);
		clearSelection(backBalls);
		refreshSelection(0);
		updateBottomInfo();
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// The confirm button's label decides the action: "机选" makes a random pick; otherwise
			// the pick is checked for completeness and its amount against requestCode before the
			// bet is added.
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
			// Applying the current way again clears both grids and resets the amount.
			onPlayWayChanged(getExtraText(), 0);
		} else if (v == getRightButton()) {
			// 49 is the request code for the login screen; its result comes back through
			// onActivityResult.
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
		// Only a successful result for request 50 that carries extras replaces the bet list, which
		// is read from the "list" extra.
		if (resultCode == RESULT_OK && requestCode == 50 && data != null && data.getExtras() != null) {
			setBetList((ArrayList<BetTicket>) data.getExtras().getSerializable("list"));
		}
		// Runs after every result, including login, so the selection is always reset on return.
		onPlayWayChanged(getExtraText(), 0);
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		RequestBean bean = getRequestBean(requestId);
		// The stored request is resent according to its packet type; a bean of any other type is
		// not resent.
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
			// The reply counts only when its soldCount matches this lottery id and dayCount, used
			// as the issue number, is present; pendingCount, when present, sets the end time.
			if (lotteryId.equals(info.soldCount) && info.dayCount != null) {
				issueNo = info.dayCount;
				setIssueText("第" + issueNo + "期");
				if (info.pendingCount != null) {
					setEndTime(endTimeView, info.pendingCount);
				}
			}
		} else if (requestId == 1544 && message.obj instanceof IssueListResponse) {
			IssueListResponse list = (IssueListResponse) message.obj;
			// An empty or missing list keeps the old history; otherwise the list is replaced and
			// its first entry is shown as the last result.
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
		// Only the wait dialog is closed; the screen keeps its earlier data.
		closeLogoWaitDialog();
	}
}
