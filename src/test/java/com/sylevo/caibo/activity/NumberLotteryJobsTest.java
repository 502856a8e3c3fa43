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

import com.sylevo.caibo.db.LotteryList;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibowin.R;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.core.list.HallListItem;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.data.model.LotteryResultItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Vector;

/** The number-lottery jobs: hall, picking 双色球, the confirm screen, the draw hall and a draw history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class NumberLotteryJobsTest {

	static Message reply(int what, int arg1, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.obj = obj;
		return msg;
	}

	static void pick(GridView grid, int position, int checkBoxId) {
		ListAdapter adapter = grid.getAdapter();
		((CheckBox) adapter.getView(position, null, grid).findViewById(checkBoxId)).performClick();
	}

	GCShuangseqiuActivity openShuangseqiu() {
		Intent intent = GCShuangseqiuActivity.newIntent(RuntimeEnvironment.getApplication(), "2024002", false);
		return Robolectric.buildActivity(GCShuangseqiuActivity.class, intent).setup().visible().get();
	}

	@Test
	public void theHallListsTheNumberLotteriesAndOpensShuangseqiu() {
		Intent intent = GCNewHallActivity.createIntent(RuntimeEnvironment.getApplication(), (byte) 4);
		GCNewHallActivity hall = Robolectric.buildActivity(GCNewHallActivity.class, intent).setup().get();
		assertTrue(Cp365TestSupport.requested("1583") || hall.pendingRequests > 0);

		GcHallLotteryList info = new GcHallLotteryList();
		info.soldCount = "001";
		info.dayCount = "2024002";
		info.pendingCount = "0:10:05";
		hall.ResponseSuccess(1583, reply(0, 1583, info));
		assertEquals(605, (int) hall.pendingTimes.get("001"));

		ListView list = (ListView) hall.findViewById(R.id.gcnewhall_lv_lottery);
		int ssq = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if ("001".equals(((HallListItem) list.getAdapter().getItem(i)).getCode())) {
				ssq = i;
			}
		}
		assertTrue(ssq >= 0);
		list.performItemClick(list.getAdapter().getView(ssq, null, list), ssq, 0);
		Intent started = shadowOf(hall).getNextStartedActivity();
		assertEquals(GCShuangseqiuActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void handPickedBallsCountStakesAndGoToTheConfirmScreen() {
		GCShuangseqiuActivity ssq = openShuangseqiu();
		assertEquals("机选", ssq.confirmButton.getText().toString());
		GridView reds = (GridView) ssq.findViewById(R.id.ssq_gv_red);
		GridView blues = (GridView) ssq.findViewById(R.id.ssq_gv_blue);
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
	public void randomPickAndDanTuoLimits() {
		GCShuangseqiuActivity ssq = openShuangseqiu();
		ssq.confirmButton.performClick(); // 机选: 6 red and 1 blue
		assertEquals(1, ssq.getBetCount());

		ssq.onPlayWayChanged(GCShuangseqiuActivity.WANFA_DANTUO, 1);
		GridView dan = (GridView) ssq.findViewById(R.id.ssq_gv_red);
		for (int i = 0; i < 6; i++) {
			pick(dan, i, R.id.tb_ssq_item);
		}
		assertEquals("胆码最多选择5个", ShadowToast.getTextOfLatestToast());
		assertEquals(5, GCShuangseqiuActivity.countSelected(ssq.redBalls));
		assertEquals(0, ssq.getBetCount()); // no tuo and no blue yet
		ssq.confirmButton.performClick();
		assertEquals(ssq.getLotteryTitle(), ShadowToast.getTextOfLatestToast());
	}

	ShuzicaiConfirmActivity openConfirm(int stakes) {
		GCShuangseqiuActivity ssq = openShuangseqiu();
		GridView reds = (GridView) ssq.findViewById(R.id.ssq_gv_red);
		for (int i = 0; i < 6 + (stakes > 1 ? 1 : 0); i++) {
			pick(reds, i, R.id.tb_ssq_item);
		}
		pick((GridView) ssq.findViewById(R.id.ssq_gv_blue), 0, R.id.tb_ssq_blue_item);
		ssq.confirmButton.performClick();
		Intent intent = shadowOf(ssq).getNextStartedActivity();
		return Robolectric.buildActivity(ShuzicaiConfirmActivity.class, intent).setup().get();
	}

	@Test
	public void theConfirmScreenTotalsMultipleAndAsksForSignIn() {
		ShuzicaiConfirmActivity confirm = openConfirm(7);
		assertEquals("共7注 1倍 合计14元", confirm.totalView.getText().toString());
		((EditText) confirm.findViewById(R.id.shuzicaiconfirm_et_beitou)).setText("3");
		assertEquals("共7注 3倍 合计42元", confirm.totalView.getText().toString());

		confirm.submit(); // signed out
		Intent started = shadowOf(confirm).getNextStartedActivity();
		assertEquals(com.sylevo.cp365.ui.activity.LoginActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void aSignedInBetIsSentWith1332AndItsFailureIsShown() throws Exception {
		Cp365TestSupport.signIn("100");
		final ShuzicaiConfirmActivity confirm = openConfirm(1);
		StringBuilder content = new StringBuilder();
		confirm.appendBetDetail(content);
		assertEquals("01,02,03,04,05,06|01;", content.toString());
		confirm.refreshState((byte) 51); // the confirmation dialog's OK
		// The stand-in cannot read the digest-signed 1332 body and answers with its error frame.
		Cp365TestSupport.waitUntil(new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return "投注失败..".equals(ShadowToast.getTextOfLatestToast())
						|| org.robolectric.shadows.ShadowDialog.getLatestDialog() != null;
			}
		});
		assertTrue(Cp365TestSupport.requested("unreadable"));
	}

	@Test
	public void kuaiSanSumsArePickedAndConfirmed() {
		Intent intent = KuaiSanActivity.buildLaunchIntent(RuntimeEnvironment.getApplication(), "", false, "012");
		KuaiSanActivity k3 = Robolectric.buildActivity(KuaiSanActivity.class, intent).setup().visible().get();
		assertEquals(0, k3.getPlayWayType()); // 和值 by default
		((CheckBox) k3.findViewById(R.id.kuaisan_hezhi_cbx_san)).performClick();
		((CheckBox) k3.findViewById(R.id.kuaisan_hezhi_cbx_shiba)).performClick();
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
	public void theDrawHallLeadsToADrawAndItsHistory() {
		KaiJiangActivity hall = Robolectric.buildActivity(KaiJiangActivity.class).setup().get();
		LotteryResultItem ssq = new LotteryResultItem();
		ssq.lotteryId = "001";
		ssq.lotteryName = "双色球";
		ssq.issueNumber = "2024001";
		ssq.drawNumbers = "03,07,12,19,25,31";
		ssq.luckyBlue = "09";
		ssq.drawTime = "2024-01-02";
		ssq.subTitle = "";
		Vector<LotteryResultItem> results = new Vector<LotteryResultItem>();
		results.add(ssq);
		hall.resultHandler.handleMessage(reply(0, 352, results));
		assertEquals(1, hall.adapter.getCount());

		ListView list = hall.pullListView.getRefreshableView();
		list.performItemClick(null, 1, 0); // one header row before the items
		Intent detail = shadowOf(hall).getNextStartedActivity();
		assertEquals(LotteryDetailsActivity.class.getName(), detail.getComponent().getClassName());

		Intent history = LotteryListActivity.newIntent(hall, "001", "双色球", true);
		LotteryListActivity lotteryList = Robolectric.buildActivity(LotteryListActivity.class, history).setup().get();
		LotteryList page = new LotteryList();
		page.maxPage = "1";
		page.lotteryByIssues = new Vector<LotteryList.LotteryByIssue>();
		LotteryList.LotteryByIssue issue = page.new LotteryByIssue();
		issue.issue = "2024001";
		issue.lotteryNumber = "03,07,12,19,25,31+09";
		page.lotteryByIssues.add(issue);
		lotteryList.listHandler.handleMessage(reply(0, 325, page));
		assertEquals(1, lotteryList.issues.size());
		lotteryList.lotteryListView.performItemClick(null, 1, 0);
		Intent opened = shadowOf(lotteryList).getNextStartedActivity();
		assertEquals(LotteryDetailsActivity.class.getName(), opened.getComponent().getClassName());
	}
}
