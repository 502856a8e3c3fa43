/*
 * Robolectric tests that drive the number-lottery screens end to end, from the home screen through
 * picking, confirming, draw results and the bonus calculator. Every screen is opened through
 * open(), which records its controller so closeScreens can tear the screens down newest first
 * after the test. Network work is awaited with settle, usually keyed on the request count taken
 * just before a screen opens, so a test waits for that screen's own requests and not for earlier
 * ones. Screens are chained by reading the intent a click started from the shadow activity and
 * opening it as the next screen. Some tests seed server draws beforehand through
 * NumberLotteryAnswers.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibo.db.LotteryList;
import com.sylevo.caibowin.R;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.core.list.HallListItem;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.data.model.LotteryResultItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.lottery.NumberLotteryAnswers;

/**
 * The number-lottery jobs from the app's start: the hall and a game, picking 双色球 and 快3, the
 * confirm screen (multiple, chased issues, submit), the draw hall, a draw's prize tiers and a lottery's draw
 * history, the bonus calculator.
 * The hall's issue queries and the bet (1583, 1332, LotteryService packets) carry the digest whose
 * algorithm the code hides: the stand-in cannot read them and answers its error frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class NumberLotteryJobsTest {

	/**
	 * Controllers of every screen opened through open(), kept in opening order; closeScreens walks
	 * the list backwards so the newest screen is destroyed first.
	 */
	final ArrayList<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	/** Stops the screens' timers (issue refresh, countdowns), so nothing of this test runs on. */
	@After
	public void closeScreens() {
		for (int i = started.size() - 1; i >= 0; i--) {
			started.get(i).pause().stop().destroy();
		}
	}

	<T extends android.app.Activity> T open(Class<T> type, Intent intent) {
		// setup() runs create, start and resume; visible() also attaches the window, which
		// isShown() checks such as the title-button one depend on.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
		started.add(controller);
		return controller.get();
	}

	/** Runs the main looper until the condition holds, then a little longer for replies under way. */
	static void settle(Callable<Boolean> condition) throws Exception {
		Cp365TestSupport.waitUntil(condition);
		// The extra 300 ms is measured on the wall clock, so replies already under way when the
		// condition first held still arrive before the assertions run.
		final long end = System.currentTimeMillis() + 300;
		Cp365TestSupport.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() >= end;
			}
		});
	}

	/**
	 * Builds a condition on the total request log, so callers pass a count taken before their
	 * action plus the number of new requests that action should cause.
	 */
	static Callable<Boolean> requestsAtLeast(final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return Cp365TestSupport.requests().size() >= count;
			}
		};
	}

	/**
	 * Clicks the checkbox of a freshly built row for that position rather than a laid-out child,
	 * so the grid never has to be measured; the pick only reaches the screen through whatever the
	 * adapter attaches to that row.
	 */
	static void pick(GridView grid, int position, int checkBoxId) {
		ListAdapter adapter = grid.getAdapter();
		((CheckBox) adapter.getView(position, null, grid).findViewById(checkBoxId)).performClick();
	}

	GCShuangseqiuActivity openShuangseqiu() throws Exception {
		// The count is taken before opening, so the wait ends on this screen's issue query and not
		// on requests left over from earlier screens.
		int before = Cp365TestSupport.requests().size();
		Intent intent = GCShuangseqiuActivity.newIntent(RuntimeEnvironment.getApplication(), "2024002", false);
		GCShuangseqiuActivity ssq = open(GCShuangseqiuActivity.class, intent);
		settle(requestsAtLeast(before + 1)); // its issue query, refused
		return ssq;
	}

	@Test
	public void theHallIsReachedFromHomeAndOpensAGame() throws Exception {
		// Opened with no intent; the wait needs both start-up requests before the buy button is
		// used.
		HomeActivity home = open(HomeActivity.class, null);
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return Cp365TestSupport.requested("1241") && Cp365TestSupport.requested("ContentRequest.createWithTwoTexts");
			}
		});
		home.findViewById(R.id.homebtn_btn_buylottery).performClick();
		Intent tabs = shadowOf(home).getNextStartedActivity();
		assertEquals(GCNewHallTabActivity.class.getName(), tabs.getComponent().getClassName());

		GCNewHallTabActivity tab = open(GCNewHallTabActivity.class, tabs);
		// Robolectric runs no LocalActivityManager children: the numbers tab's page starts on its own
		final GCNewHallActivity hall = open(GCNewHallActivity.class, tab.shuziIntent);
		assertEquals("tab_shuzicai", tab.getTabHost().getCurrentTabTag()); // the number lotteries page by default
		// 1583 for every lottery of the page: the stand-in cannot read the digest-signed packets
		settle(new Callable<Boolean>() {
			public Boolean call() {
				// The hall's count of outstanding requests must reach zero before the loading view
				// is checked, or it could still be showing.
				return hall.pendingRequests == 0;
			}
		});
		assertTrue(Cp365TestSupport.requested("unreadable"));
		assertEquals(android.view.View.GONE, hall.loadingView.getVisibility());

		ListView list = (ListView) hall.findViewById(R.id.gcnewhall_lv_lottery);
		// Stays -1 until a row coded 001 is found; the loop keeps the last match, and the
		// assertion fails if there is none.
		int ssq = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if ("001".equals(((HallListItem) list.getAdapter().getItem(i)).getCode())) {
				ssq = i;
			}
		}
		assertTrue(ssq >= 0);
		// performItemClick needs a row view, so one is built from the adapter for the found
		// position.
		list.performItemClick(list.getAdapter().getView(ssq, null, list), ssq, 0);
		Intent game = shadowOf(hall).getNextStartedActivity();
		assertEquals(GCShuangseqiuActivity.class.getName(), game.getComponent().getClassName());

		// the football tab's page lists the football lotteries and leads to jingcai football
		final GCNewHallActivity football = open(GCNewHallActivity.class, tab.zucaiIntent);
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return football.pendingRequests == 0;
			}
		});
		ListView rows = (ListView) football.findViewById(R.id.gcnewhall_lv_lottery);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Every row coded 201 is clicked; the next started activity is then expected to be the
			// jingcai football screen.
			if ("201".equals(((HallListItem) rows.getAdapter().getItem(i)).getCode())) {
				rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, 0);
			}
		}
		assertEquals(JingcaiZuQiuNewAcitivity.class.getName(),
				shadowOf(football).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedOutThePickScreensWhiteTitleStaysOnItsBar() throws Exception {
		GCShuangseqiuActivity ssq = openShuangseqiu();
		assertTrue(ssq.baseLayout.rightButton.isShown()); // the login button of a logged-out user
		assertTrue(ssq.baseLayout.titleBar.getBackground() != null);
	}

	@Test
	public void handPickedBallsCountStakesAndGoToTheConfirmScreen() throws Exception {
		GCShuangseqiuActivity ssq = openShuangseqiu();
		// With nothing picked, the confirm button reads 机选 and picks at random instead of
		// confirming.
		assertEquals("机选", ssq.confirmButton.getText().toString());
		GridView reds = (GridView) ssq.findViewById(R.id.ssq_gv_red);
		GridView blues = (GridView) ssq.findViewById(R.id.ssq_gv_blue);
		// Seven reds and two blues: C(7,6) = 7 red combinations times 2 blues gives 14 stakes, and
		// at 2 per stake the money view reads 28.
		for (int i = 0; i < 7; i++) {
			pick(reds, i, R.id.tb_ssq_item);
		}
		pick(blues, 0, R.id.tb_ssq_blue_item);
		pick(blues, 1, R.id.tb_ssq_blue_item);
		assertEquals(14, ssq.getBetCount()); // C(7,6) x 2
		assertEquals("28", ssq.moneyView.getText().toString());

		ssq.confirmButton.performClick();
		Intent started = shadowOf(ssq).getNextStartedActivity();
		assertEquals(ShuzicaiConfirmActivity.class.getName(), started.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		ArrayList<BetTicket> tickets = (ArrayList<BetTicket>) started.getExtras().getSerializable(ShuzicaiConfirmActivity.EXTRA_LIST);
		assertEquals(1, tickets.size());
		assertEquals(14, tickets.get(0).getBetCount());
		assertEquals("01,02,03,04,05,06,07|01,02", tickets.get(0).getSubmitContent());
	}

	@Test
	public void randomPickAndDanTuoLimits() throws Exception {
		GCShuangseqiuActivity ssq = openShuangseqiu();
		// One random pick is a single stake, so the count goes from 0 to 1.
		ssq.confirmButton.performClick(); // 机选: 6 red and 1 blue
		assertEquals(1, ssq.getBetCount());

		// Switching to dan-tuo makes the red grid the dan grid; the sixth pick is refused with a
		// toast and leaves five selected.
		ssq.onPlayWayChanged(GCShuangseqiuActivity.WANFA_DANTUO, 1);
		GridView dan = (GridView) ssq.findViewById(R.id.ssq_gv_red);
		for (int i = 0; i < 6; i++) {
			pick(dan, i, R.id.tb_ssq_item);
		}
		assertEquals("胆码最多选择5个", ShadowToast.getTextOfLatestToast());
		assertEquals(5, GCShuangseqiuActivity.countSelected(ssq.redBalls));
		assertEquals(0, ssq.getBetCount()); // no tuo and no blue yet
		// With zero stakes the confirm button only shows a toast equal to the lottery title and
		// starts no confirm screen.
		ssq.confirmButton.performClick();
		assertEquals(ssq.getLotteryTitle(), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Only stakes > 1 matters: it picks seven reds (7 stakes) instead of six (1 stake), always
	 * with the first blue, so any other value still yields 7 or 1 stakes.
	 */
	ShuzicaiConfirmActivity openConfirm(int stakes) throws Exception {
		GCShuangseqiuActivity ssq = openShuangseqiu();
		GridView reds = (GridView) ssq.findViewById(R.id.ssq_gv_red);
		for (int i = 0; i < 6 + (stakes > 1 ? 1 : 0); i++) {
			pick(reds, i, R.id.tb_ssq_item);
		}
		pick((GridView) ssq.findViewById(R.id.ssq_gv_blue), 0, R.id.tb_ssq_blue_item);
		ssq.confirmButton.performClick();
		Intent intent = shadowOf(ssq).getNextStartedActivity();
		// Counted after the pick screen's own requests, so the wait is for the confirm screen's
		// issue check alone.
		int before = Cp365TestSupport.requests().size();
		ShuzicaiConfirmActivity confirm = open(ShuzicaiConfirmActivity.class, intent);
		settle(requestsAtLeast(before + 1)); // the confirm screen's issue check, refused
		return confirm;
	}

	@Test
	public void theConfirmScreenTotalsMultipleAndChasedIssuesAndAsksForSignIn() throws Exception {
		ShuzicaiConfirmActivity confirm = openConfirm(7);
		// 7 stakes x 1 multiple x 2 = 14; typing 3 into the multiple field updates the total to 42
		// without pressing any button.
		assertEquals("共7注 1倍 合计14元", confirm.totalView.getText().toString());
		((EditText) confirm.findViewById(R.id.shuzicaiconfirm_et_beitou)).setText("3");
		assertEquals("共7注 3倍 合计42元", confirm.totalView.getText().toString());

		confirm.chaseButton.performClick(); // 追号设置: 5 issues
		android.app.Dialog chase = Cp365TestSupport.shownDialog(android.app.Dialog.class);
		((TextView) chase.findViewById(R.id.zhuihaodialog_tv_qishu)).setText("5");
		chase.findViewById(R.id.control_secrecydialog_ok).performClick();
		assertEquals("追号5期", confirm.chaseButton.getText().toString());
		// Chased issues multiply again: 7 stakes x 3 multiple x 5 issues x 2 = 210.
		assertEquals("共7注 3倍 追5期 合计210元", confirm.totalView.getText().toString());

		// Signed out, submit starts the login screen instead of sending the bet.
		confirm.submit(); // signed out
		Intent started = shadowOf(confirm).getNextStartedActivity();
		assertEquals(com.sylevo.cp365.ui.activity.LoginActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void aPlanWithTheChaseSetToNoIssuesIsSaved() throws Exception {
		Cp365TestSupport.signIn("100");
		final ShuzicaiConfirmActivity confirm = openConfirm(1);
		confirm.chaseButton.performClick(); // 追号设置: 0 issues
		android.app.Dialog chase = Cp365TestSupport.shownDialog(android.app.Dialog.class);
		((TextView) chase.findViewById(R.id.zhuihaodialog_tv_qishu)).setText("0");
		chase.findViewById(R.id.control_secrecydialog_ok).performClick();
		// Zero chased issues is accepted, and isSaving is set by the save click itself, before any
		// reply arrives.
		assertEquals(0, confirm.chasePeriods);
		final int before = Cp365TestSupport.requests().size();
		confirm.findViewById(R.id.shuzicaiconfirm_btn_save).performClick();
		assertTrue(confirm.isSaving);
		settle(requestsAtLeast(before + 1)); // the plan (1332), refused by the stand-in
	}

	@Test
	public void aSignedInBetIsSentWith1332AndItsRefusalIsShown() throws Exception {
		Cp365TestSupport.signIn("100");
		final ShuzicaiConfirmActivity confirm = openConfirm(1);
		StringBuilder content = new StringBuilder();
		confirm.appendBetDetail(content);
		// One stake as it is sent: reds and blue separated by '|', the ticket ended by ';'.
		assertEquals("01,02,03,04,05,06|01;", content.toString());
		final int before = Cp365TestSupport.requests().size();
		confirm.refreshState((byte) 51); // the confirmation dialog's OK
		// The stand-in cannot read the digest-signed 1332 body and answers with its error frame.
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return Cp365TestSupport.requests().size() > before && (ShadowToast.showedToast("投注失败..")
						|| Cp365TestSupport.shownDialog(android.app.Dialog.class) != null);
			}
		});
		// The first request after the count is the bet, and its log entry ends with the marker the
		// server logs for a body it could not read.
		assertTrue(Cp365TestSupport.requests().get(before).endsWith("|unreadable"));
	}

	@Test
	public void kuaiSanSumsArePickedAndConfirmed() throws Exception {
		int before = Cp365TestSupport.requests().size();
		Intent intent = KuaiSanActivity.buildLaunchIntent(RuntimeEnvironment.getApplication(), "", false, "012");
		KuaiSanActivity k3 = open(KuaiSanActivity.class, intent);
		// This screen sends two requests at start, so the wait is for two new ones.
		settle(requestsAtLeast(before + 2)); // missed numbers (805) and the issue (1583)
		assertEquals(0, k3.getPlayWayType()); // 和值 by default
		((CheckBox) k3.findViewById(R.id.kuaisan_hezhi_cbx_san)).performClick();
		((CheckBox) k3.findViewById(R.id.kuaisan_hezhi_cbx_shiba)).performClick();
		// Sums 3 and 18 are one stake each at 2 per stake, so the amount is 4; the ticket below
		// records 2 stakes and the content 3,18.
		assertEquals(4, k3.getBetAmount()); // two sums, 2 each

		k3.confirmButton.performClick();
		Intent started = shadowOf(k3).getNextStartedActivity();
		assertEquals(ShuzicaiConfirmActivity.class.getName(), started.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		ArrayList<BetTicket> tickets = (ArrayList<BetTicket>) started.getExtras().getSerializable(ShuzicaiConfirmActivity.EXTRA_LIST);
		assertEquals(2, tickets.get(0).getBetCount());
		assertEquals("3,18", tickets.get(0).getSubmitContent());
	}

	@Test
	public void kuaiSanPresetMultipleKeepsAtMost120WhateverIsTyped() throws Exception {
		KuaiSanLoadProject preset = open(KuaiSanLoadProject.class, KuaiSanLoadProject.buildLaunchIntent(
				RuntimeEnvironment.getApplication(), "012", (byte) 0, "", "", false, false, "和值"));
		// An eleven-digit multiple, beyond the range of an int, is cut back to the cap of 120 as
		// it is typed.
		preset.multipleEdit.setText("99999999999");
		assertEquals("120", preset.multipleEdit.getText().toString());
	}

	@Test
	public void theDrawHallShowsTheServersLatestDrawsAndOpensOne() throws Exception {
		// Two draws are seeded for 113; the hall is expected to show only the newer one, 24002.
		NumberLotteryAnswers.draw("113", "24001", "01,05,12,23,34+02,11");
		NumberLotteryAnswers.draw("113", "24002", "03,08,15,27,33+04,09");
		NumberLotteryAnswers.draw("016", "2024001", "01,05,09,12,18,23,27,31,36,40,44,49,52,57,61,66,70,73,77,80");
		HomeActivity home = open(HomeActivity.class, null);
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return Cp365TestSupport.requested("1241") && Cp365TestSupport.requested("ContentRequest.createWithTwoTexts");
			}
		});
		home.findViewById(R.id.homebtn_btn_kaijiang).performClick();
		final KaiJiangActivity hall = open(KaiJiangActivity.class, shadowOf(home).getNextStartedActivity());
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return hall.adapter.getCount() > 0;
			}
		});
		int dlt = -1;
		String kuaile8 = null;
		for (int i = 0; i < hall.adapter.getCount(); i++) {
			if ("113".equals(((LotteryResultItem) hall.adapter.getItem(i)).lotteryId)) {
				dlt = i;
			}
			if ("016".equals(((LotteryResultItem) hall.adapter.getItem(i)).lotteryId)) {
				kuaile8 = ((LotteryResultItem) hall.adapter.getItem(i)).lotteryName;
			}
		}
		assertEquals("快乐8", kuaile8);
		LotteryResultItem latest = (LotteryResultItem) hall.adapter.getItem(dlt);
		assertEquals("24002", latest.issueNumber);
		assertEquals("03,08,15,27,33+04,09", latest.drawNumbers);

		ListView list = hall.pullListView.getRefreshableView();
		// The pull-to-refresh list has one header row, so adapter index dlt sits at list position
		// dlt + 1.
		list.performItemClick(null, dlt + 1, 0); // one header row before the items
		Intent detail = shadowOf(hall).getNextStartedActivity();
		final LotteryDetailsActivity details = open(LotteryDetailsActivity.class, detail);
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return details.lotteryDetail != null;
			}
		});
		// The issue label keeps two trailing spaces, and the number view joins all balls, reds and
		// blues alike, with single spaces.
		assertEquals("第24002期  ", details.issueView.getText().toString());
		assertEquals("03 08 15 27 33 04 09", details.numberView.getText().toString());
	}

	@Test
	public void aDrawShowsItsAnnouncedPrizeTiersPoolAndWinners() throws Exception {
		// a bet on the newest 双色球 draw's six reds and its blue: a first prize
		String nickName = Cp365TestSupport.signIn("10").nickName;
		// The newest 001 draw's '+' between reds and blue becomes the bet's '|' separator, so the
		// bet repeats the draw exactly and should appear among the winners.
		Cp365TestSupport.await(com.sylevo.caibo.CaiboApp.getInstance().getRepository().submitBet("001^01^"
				+ standin.lottery.AccountAnswers.newestDraw("001").replace("+", "|") + "^1^1^2", (byte) 0, (byte) 0, "0"));
		HomeActivity home = open(HomeActivity.class, null);
		home.findViewById(R.id.homebtn_btn_kaijiang).performClick();
		final KaiJiangActivity hall = open(KaiJiangActivity.class, shadowOf(home).getNextStartedActivity());
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return hall.adapter.getCount() > 0;
			}
		});
		for (int i = 0; i < hall.adapter.getCount(); i++) {
			if ("001".equals(((LotteryResultItem) hall.adapter.getItem(i)).lotteryId)) {
				// i + 1 skips the header row; if several rows are coded 001, the last one clicked
				// is the one opened.
				hall.pullListView.getRefreshableView().performItemClick(null, i + 1, 0);
			}
		}
		final LotteryDetailsActivity details = open(LotteryDetailsActivity.class, shadowOf(hall).getNextStartedActivity());
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return details.lotteryDetail != null;
			}
		});
		assertEquals(6, details.awardLayout.getChildCount());
		// Cp365TestSupport.texts joins a view's texts with '|', so the first tier row reads as
		// name, winners and prize.
		assertEquals("一等奖|6注|6520000元|", Cp365TestSupport.texts(details.awardLayout.getChildAt(0)));
		assertTrue(details.poolView.getText().toString().startsWith("奖池：1256000000"));
		details.tabOne.performClick(); // 中奖排行
		assertEquals(android.view.View.VISIBLE, details.rankLayout.getVisibility());
		String ranks = Cp365TestSupport.texts(details.rankLayout);
		// The signed-in user's first prize should be listed under the nickname returned by signIn.
		assertTrue(ranks, ranks.contains(nickName + "|6520000元|@TA|"));
	}

	@Test
	public void aPaiLieSanDrawShowsItsTiersAndPool() throws Exception {
		// The same numbers the history test gives issue 24025: i = 25 yields 5, 6 and 0.
		NumberLotteryAnswers.draw("108", "24025", "5,6,0"); // as the draw history test records it
		HomeActivity home = open(HomeActivity.class, null);
		home.findViewById(R.id.homebtn_btn_kaijiang).performClick();
		final KaiJiangActivity hall = open(KaiJiangActivity.class, shadowOf(home).getNextStartedActivity());
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return hall.adapter.getCount() > 0;
			}
		});
		for (int i = 0; i < hall.adapter.getCount(); i++) {
			if ("108".equals(((LotteryResultItem) hall.adapter.getItem(i)).lotteryId)) {
				hall.pullListView.getRefreshableView().performItemClick(null, i + 1, 0);
			}
		}
		final LotteryDetailsActivity details = open(LotteryDetailsActivity.class, shadowOf(hall).getNextStartedActivity());
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return details.lotteryDetail != null;
			}
		});
		// Three tier rows for this lottery; the pool is expected to read zero.
		assertEquals(3, details.awardLayout.getChildCount());
		assertEquals("直选|0注|1040元|", Cp365TestSupport.texts(details.awardLayout.getChildAt(0)));
		assertEquals("组选六|0注|173元|", Cp365TestSupport.texts(details.awardLayout.getChildAt(2)));
		assertTrue(details.poolView.getText().toString().startsWith("奖池：0  "));
	}

	/** Picks item position of the number dialog the chooser opens, and confirms it. */
	static void choose(BounsCalActivity calc, android.view.View chooser, int position) {
		chooser.performClick();
		// The dialog's grid is clicked with a row built from its adapter, so nothing needs laying
		// out, and okButton then applies the choice.
		calc.numberGrid.performItemClick(calc.numberGrid.getAdapter().getView(position, null, calc.numberGrid), position, 0);
		calc.okButton.performClick();
	}

	@Test
	public void theShuangseqiuMenuOpensTheBonusCalculatorOnItsLottery() throws Exception {
		Cp365TestSupport.signIn("0"); // signed out the title shows the login button instead of the menu
		GCShuangseqiuActivity ssq = openShuangseqiu();
		ssq.findViewById(R.id.title_right_imgbtn).performClick();
		ListView menu = ssq.rightMenu.listView;
		// The bonus calculator is the last entry of the right menu; the title assertion guards
		// that index.
		int last = menu.getAdapter().getCount() - 1;
		assertEquals("奖金计算", ((ImgAndText) menu.getAdapter().getItem(last)).title);
		menu.performItemClick(menu.getAdapter().getView(last, null, menu), last, 0);
		final BounsCalActivity calc = open(BounsCalActivity.class, shadowOf(ssq).getNextStartedActivity());
		// The calc button switching its label to 计算我的奖金 marks that the draw's data has arrived.
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return "计算我的奖金".equals(calc.calcButton.getText().toString());
			}
		});
		assertEquals("001", calc.lotteryId);
		assertEquals("2024001期", calc.issueText.getText().toString());
	}

	@Test
	public void theBonusCalculatorCountsTheWinningTicketsOfAMultipleBet() throws Exception {
		final BounsCalActivity calc = open(BounsCalActivity.class,
				BounsCalActivity.newIntent(RuntimeEnvironment.getApplication(), "001"));
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return "计算我的奖金".equals(calc.calcButton.getText().toString());
			}
		});
		assertEquals("2024001期", calc.issueText.getText().toString());
		// 7 reds and the blue: 7 tickets; 6 reds and the blue hit: 1 first prize, 6 third prizes
		choose(calc, calc.redBetChooser, 1);
		choose(calc, calc.redHitChooser, 6);
		choose(calc, calc.blueHitChooser, 1);
		calc.calcButton.performClick();
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return calc.bonusResultDialog != null;
			}
		});
		assertEquals("1", calc.firstPrizeCount.getText().toString());
		assertEquals("0", calc.secondPrizeCount.getText().toString());
		assertEquals("6", calc.thirdPrizeCount.getText().toString());
		// 6538000 = one first prize of 6520000 plus 6 third prizes, which makes each third prize
		// 18000 / 6 = 3000.
		assertEquals("6538000", calc.totalBonusText.getText().toString());
		calc.resultOkButton.performClick();

		// 大乐透: its newest draw's prizes; 5 front and 2 back bet, 4 front hit: one fifth prize
		calc.dltButton.performClick();
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return "计算我的奖金".equals(calc.calcButton.getText().toString());
			}
		});
		choose(calc, calc.redHitChooser, 4);
		// Cleared so the wait below sees the new result dialog and not the one left from the first
		// calculation.
		calc.bonusResultDialog = null;
		calc.calcButton.performClick();
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return calc.bonusResultDialog != null;
			}
		});
		assertEquals("1", calc.fifthPrizeCount.getText().toString());
		assertEquals("10", calc.totalBonusText.getText().toString());
	}

	@Test
	public void aGamesDrawHistoryComesPageByPageFromTheServer() throws Exception {
		for (int i = 1; i <= 25; i++) {
			// i runs from 1 to 25: issues 24001 to 24025, numbers i%10, (i+1)%10 and 0, so 24025
			// draws 5,6,0.
			NumberLotteryAnswers.draw("108", String.format("24%03d", i), i % 10 + "," + (i + 1) % 10 + ",0");
		}
		int before = Cp365TestSupport.requests().size();
		PaiLieThreeActivity pl3 = open(PaiLieThreeActivity.class,
				PaiLieThreeActivity.newIntent(RuntimeEnvironment.getApplication(), "", false));
		settle(requestsAtLeast(before + 1));
		pl3.findViewById(R.id.digit3_btn_more).performClick();
		final LotteryListActivity history = open(LotteryListActivity.class, shadowOf(pl3).getNextStartedActivity());
		settle(new Callable<Boolean>() {
			public Boolean call() {
				// The first page holds 20 issues, newest first; loadMoreList then brings the
				// remaining 5, ending with 24001.
				return history.issues.size() == 20;
			}
		});
		assertEquals("24025", history.issues.get(0).issue); // newest first
		history.loadMoreList();
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return history.issues.size() == 25;
			}
		});
		assertEquals("24001", history.issues.get(24).issue);

		// List position 1 is the first issue after the header, the newest, 24025.
		history.lotteryListView.performItemClick(null, 1, 0);
		Intent opened = shadowOf(history).getNextStartedActivity();
		assertEquals(LotteryDetailsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("24025", opened.getStringExtra(LotteryDetailsActivity.EXTRA_ISSUE));
	}

	@Test
	public void anIssueNotDrawnShowsTheServersMessage() throws Exception {
		final LotteryDetailsActivity details = open(LotteryDetailsActivity.class,
				LotteryDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "001", "2099001", "双色球", false));
		settle(new Callable<Boolean>() {
			public Boolean call() {
				return details.lotteryDetail != null;
			}
		});
		// An issue with no draw still sets lotteryDetail, but shows the server's message and
		// builds no tier rows.
		assertTrue(ShadowToast.showedToast("暂无该期开奖信息"));
		assertEquals(0, details.awardLayout.getChildCount());
	}

	@Test
	public void theHallBannerIsStretchedToTheBannerFrame() throws Exception {
		final GCNewHallActivity hall = open(GCNewHallActivity.class,
				GCNewHallActivity.createIntent(RuntimeEnvironment.getApplication(), (byte) 4));
		final android.view.ViewGroup banner = (android.view.ViewGroup) hall.findViewById(R.id.gcnewhall_vp_banner);
		settle(new Callable<Boolean>() {
			public Boolean call() {
				// Each poll also advances the looper clock by 250 ms so the image loader's delayed
				// batch is delivered; the bitmap must then match the screen width and the hall
				// view's height.
				shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); // Picasso's batch delay
				return hall.pendingRequests == 0 && banner.getChildCount() > 0
						&& ((android.widget.ImageView) banner.getChildAt(0)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
			}
		});
		android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) banner
				.getChildAt(0)).getDrawable()).getBitmap();
		assertEquals(hall.displayMetrics.widthPixels, shown.getWidth()); // HallBitmapScaleTransform
		assertEquals(hall.hallView.getHeight(), shown.getHeight());
	}

	@Test
	public void aChaseRowsButtonsChangeThatIssuesMultipleAndTheTotal() throws Exception {
		// Two chased issues with multiples 1 and 2, in issue order.
		ArrayList<com.sylevo.lottery.model.BetItem> plan = new ArrayList<com.sylevo.lottery.model.BetItem>();
		ArrayList<String> issues = new ArrayList<String>();
		for (int i = 1; i <= 2; i++) {
			com.sylevo.lottery.model.BetItem item = new com.sylevo.lottery.model.BetItem();
			item.issue = "202400" + i;
			item.multiple = i;
			plan.add(item);
			issues.add(item.issue);
		}
		ZhuiHaoBeiTouActivity chase = open(ZhuiHaoBeiTouActivity.class, ZhuiHaoBeiTouActivity.createIntent(
				RuntimeEnvironment.getApplication(), "001", 3, 1, 1, 0, false, false, "2024001", true, plan, issues, false));
		ListView list = (ListView) chase.findViewById(R.id.zhuihaobeitou_lv);
		android.view.View row = list.getAdapter().getView(1, null, list);
		// Row 1 starts at multiple 2: add makes it 3, two minuses bring it to 1, and the total
		// becomes 3 stakes x (1 + 1) x 2 = 12.00.
		row.findViewById(R.id.zhuihaobeitou_listitem_btn_add).performClick();
		assertEquals(3, chase.zhuiHaoList.get(1).multiple);
		row.findViewById(R.id.zhuihaobeitou_listitem_btn_minus).performClick();
		row.findViewById(R.id.zhuihaobeitou_listitem_btn_minus).performClick();
		assertEquals(1, chase.zhuiHaoList.get(1).multiple);
		assertTrue(chase.totalMoneyView.getText().toString().contains("12.00")); // 3 stakes x (1 + 1) x 2
	}

	@Test
	public void theProfitPlanWaitsForTheChasableIssues() throws Exception {
		// 1 stake paying 10: a profit rate can be worked out, and the issues are asked for at once
		ZhuiHaoBeiTouActivity chase = open(ZhuiHaoBeiTouActivity.class, ZhuiHaoBeiTouActivity.createIntent(
				RuntimeEnvironment.getApplication(), "001", 1, 0, 1, 10, true, false, "2024001", false, null, null, false));
		// The chasable issues are asked for at start, but no row exists until their reply comes.
		assertEquals(0, chase.zhuiHaoList.size()); // the issue reply has not come yet
		chase.shouYiLvEdit.setText("10");
		// Calculating before that reply still builds no rows.
		chase.calculateButton.performClick();
		assertEquals(0, chase.zhuiHaoList.size());
	}
}
