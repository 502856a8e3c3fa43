/*
 * Robolectric tests of the 我的彩票 records: the balance, the bet records with one order's detail, the
 * cash and withdrawal lists, a stored red packet and the won-orders tab. Each test starts with a
 * user signed in with a balance of 88.5 by the @Before method. Bets placed through the app's
 * repository are kept by the LotteryServer, so the balance and the bet lists come back from it.
 * Packets the server cannot read are still sent, but their answers are given by calling
 * ResponseSuccess with a Message from reply.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.OrderList;
import com.sylevo.caibo.model.TiKuanRecord;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.sylevo.data.protocol.BetRecordParser;
import com.sylevo.net.model.CashInfoItem;
import com.sylevo.net.model.CashInfoPage;
import com.sylevo.net.model.TiKuanRecordList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.Callable;

/** My lottery: the balance, the bet records and one record's detail, cash and withdrawal records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountRecordsTest {

    Account account;

    @Before
    public void signIn() throws Exception {
        // The argument to Cp365TestSupport.signIn is the starting balance, 88.5.
        account = Cp365TestSupport.signIn("88.5");
    }

    /**
     * ResponseSuccess reads its answer from Message.obj, so this wraps an object in that field.
     */
    static Message reply(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        return msg;
    }

    @Test
    public void myLotteryShowsTheBalanceAndTheBetRecordsTheServerKeeps() throws Exception {
        // a 4 yuan bet placed through the app's own client
        Cp365TestSupport.await(CaiboApp.getInstance().getRepository()
                .submitBet("001^01^01,02,03,04,05,06|07^1^2^4", (byte) 0, (byte) 0, "0"));
        // from the start: the home page's 我的彩票 button
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        final MyLotteryActivity activity = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The 4 yuan bet leaves 88.5 − 4 = 84.50 of the balance, which is loaded asynchronously,
        // hence the wait.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "84.50元".equals(activity.balanceText.getText().toString());
            }
        });
        assertEquals(account.nickName, activity.userNameText.getText().toString());
        activity.findViewById(R.id.mylottery_betrecord_rl).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The bet-record Intent carries the account's userName as its username extra.
        assertEquals(account.userName, intent.getStringExtra("username"));

        final BetRecordNewActivity records = Robolectric.buildActivity(BetRecordNewActivity.class, intent).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return records.orderRecords.size() == 2; // the day's header and the order
            }
        });
        // Index 1 is the order because index 0 is the day's header.
        OrderList order = (OrderList) records.orderRecords.get(1);
        assertEquals("4", order.amount);
        assertEquals(View.GONE, records.nullImage.getVisibility());

        // the order row opens its detail (list position 2: under the pull header and the day row)
        shadowOf(records.listView.getRefreshableView()).performItemClick(2);
        // The item click starts the detail screen, which receives the order's id as projectnumber.
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(SavedBetRecordInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.orderid, detail.getStringExtra("projectnumber"));
    }

    @Test
    public void aRecordsDetailAsksForItsBetPacket() throws Exception {
        // Counting the unreadable requests first lets the wait tell this screen's request from
        // those of earlier tests.
        final int sent = Collections.frequency(Cp365TestSupport.requests(), "/LotteryService|unreadable");
        Intent detail = MyBetRecordInfoActivity.createIntent(CaiboApp.getInstance(), "P100", 0);
        MyBetRecordInfoActivity info = Robolectric.buildActivity(MyBetRecordInfoActivity.class, detail).setup().get();
        // the 1571 detail packet is signed with the hidden digest: the stand-in cannot read it
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Collections.frequency(Cp365TestSupport.requests(), "/LotteryService|unreadable") > sent;
            }
        });
        BetRecordParser record = new BetRecordParser();
        record.lotteryId = "001";
        record.issue = "2026150";
        record.betMoney = "4";
        record.winStatus = "未开奖";
        record.betContents.add("01 02 03 04 05 06+07");
        // The detail is answered by hand only after its request has been seen sent.
        info.ResponseSuccess(1571, reply(record));
        assertEquals("2026150", ((TextView) info.findViewById(R.id.betrecordinfo_issue_tv)).getText().toString());
        assertEquals("未开奖", ((TextView) info.findViewById(R.id.betrecordinfo_status_tv)).getText().toString());
        // One bet content gives one child row in contentLayout.
        assertEquals(1, info.contentLayout.getChildCount());
    }

    @Test
    public void cashAndWithdrawalRecords() {
        CashInfoActivity cash = Robolectric.buildActivity(CashInfoActivity.class).setup().get();
        CashInfoPage page = new CashInfoPage();
        CashInfoItem item = new CashInfoItem();
        item.typeName = "账户充值";
        item.typeCode = "1";
        item.statusCode = "1";
        item.amount = "50.00";
        item.alternateAmount = "0";
        item.time = "2026-12-15 09:00:00";
        item.balance = "88.50";
        page.list.add(item);
        page.count = 1;
        // The 1025 page is answered by hand; its one item fills allItems and hides the empty-list
        // image.
        cash.ResponseSuccess(1025, reply(page));
        assertEquals(1, cash.allItems.size());
        assertEquals(View.GONE, cash.allNullImage.getVisibility());

        // the 1404 list is a digest-signed packet too: the stand-in cannot answer it
        TiKuanJiLuActivity withdrawals = Robolectric.buildActivity(TiKuanJiLuActivity.class).setup().get();
        TiKuanRecordList list = new TiKuanRecordList();
        TiKuanRecord record = new TiKuanRecord();
        record.orderId = "T1";
        record.money = "20.00";
        record.time = "2026-12-15 10:00:00";
        record.status = "1";
        list.list.add(record);
        list.count = 1;
        withdrawals.ResponseSuccess(1404, reply(list));
        ListView listView = (ListView) withdrawals.findViewById(R.id.tikuanjilu_listview);
        // Footer views count in the adapter, so they are subtracted to count only the record rows.
        assertEquals(1, listView.getAdapter().getCount() - listView.getFooterViewsCount());
        // Clicking the record starts the TiKuanXiangQing screen.
        shadowOf(listView).performItemClick(0);
        Intent detail = shadowOf(withdrawals).getNextStartedActivity();
        assertEquals(TiKuanXiangQing.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void theWithdrawalRecordsAskForTheirFirstPageOnOpening() throws Exception {
        int seen = Cp365TestSupport.requests().size();
        Robolectric.buildActivity(TiKuanJiLuActivity.class).setup().get();
        // the 1404 list is a digest-signed packet the stand-in cannot read, but it is sent
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requests().lastIndexOf("/LotteryService|unreadable") >= seen);
    }

    @Test
    public void aStoredRedPacketOnMyLotteryAsksToCompleteTheProfile() throws Exception {
        // A red-packet message is stored in the settings before 我的彩票 opens, so the screen shows
        // the HongbaoDialog as it starts.
        AppSettings.setSettingString(CaiboApp.getInstance(), "hongbaochecknewmsg", "送您8元红包&0&去完善&2&-&001");
        MyLotteryActivity activity = Robolectric.buildActivity(MyLotteryActivity.class).setup().get();
        com.zentarex.control.HongbaoDialog dialog =
                (com.zentarex.control.HongbaoDialog) Cp365TestSupport.shownDialog(android.app.Dialog.class);
        // Showing the dialog clears the stored message, so it cannot be shown twice.
        assertEquals("", AppSettings.getString(activity, "hongbaochecknewmsg", ""));
        Cp365TestSupport.click(dialog.getButton);
        assertEquals(51, activity.userGestureState);
        // The dialog's button closes it.
        assertEquals(false, dialog.isShowing());
        SocialTestSupport.settle();
    }

    @Test
    public void theWonTabListsTheOrdersTheNewestDrawPays() throws Exception {
        // the newest 双色球 draw of the server, and numbers it did not draw
        String[] drawn = standin.lottery.AccountAnswers.newestDraw("001").split("\\+");
        // The draw has the form reds+blue, so drawn[0] holds the comma-separated reds and drawn[1]
        // the blue.
        java.util.List<String> reds = java.util.Arrays.asList(drawn[0].split(","));
        java.util.List<String> missed = new java.util.ArrayList<String>();
        // Numbers 01 to 16 that are neither a drawn red nor the blue; at most seven are excluded,
        // so at least nine remain and the seven used below exist.
        for (int n = 1; n <= 16; n++) {
            if (!reds.contains(String.format("%02d", n)) && !drawn[1].equals(String.format("%02d", n))) {
                missed.add(String.format("%02d", n));
            }
        }
        // five reds and the blue, twice (the 三等奖 the draw announced: 3000 yuan a ticket), and a bet that hits nothing
        Cp365TestSupport.await(CaiboApp.getInstance().getRepository().submitBet("001^01^" + String.join(",", reds.subList(0, 5))
                + "," + missed.get(0) + "|" + drawn[1] + "^1^2^4", (byte) 0, (byte) 0, "0"));
        // Six missed reds and a seventh missed number as blue cannot match anything in the draw.
        Cp365TestSupport.await(CaiboApp.getInstance().getRepository().submitBet("001^01^"
                + String.join(",", missed.subList(0, 6)) + "|" + missed.get(6) + "^1^1^2", (byte) 0, (byte) 0, "0"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity myLottery = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        myLottery.findViewById(R.id.mylottery_betrecord_rl).performClick();
        final BetRecordNewActivity records = Robolectric.buildActivity(BetRecordNewActivity.class,
                shadowOf(myLottery).getNextStartedActivity()).setup().get();
        Cp365TestSupport.waitUntil(() -> records.orderRecords.size() == 3); // the day's header and both orders
        records.findViewById(R.id.mybet_rad).performClick(); // 中奖预约, tapped (check() would reload the order tab too, and its late reply refill the list)
        // The won tab keeps the day's header and only the paying order.
        Cp365TestSupport.waitUntil(() -> records.orderRecords.size() == 2);
        OrderList won = records.orderRecords.get(1);
        assertEquals("4", won.amount);
        // The paying order is two tickets of the 3000 yuan prize: 3000 × 2 = 6000.
        assertEquals("6000", won.winningAmount);
        // The adapter's row for that order shows the same 6000.
        assertEquals("6000", ((TextView) records.orderAdapter.getView(1, null, null).findViewById(R.id.order_awardtv))
                .getText().toString());
    }
}
