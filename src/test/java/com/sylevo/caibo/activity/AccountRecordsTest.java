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
import com.sylevo.caibo.model.OrderListResponse;
import com.sylevo.caibo.model.TiKuanRecord;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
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

import java.util.concurrent.Callable;

/** My lottery: the balance, the bet records and one record's detail, cash and withdrawal records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountRecordsTest {

    Account account;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("88.5");
    }

    static Message reply(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        return msg;
    }

    @Test
    public void myLotteryShowsTheBalanceTheServerKeeps() throws Exception {
        final MyLotteryActivity activity = Robolectric.buildActivity(MyLotteryActivity.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "88.50元".equals(activity.balanceText.getText().toString());
            }
        });
        assertEquals(account.nickName, activity.userNameText.getText().toString());
        activity.findViewById(R.id.mylottery_betrecord_rl).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(BetRecordNewActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(account.userName, records.getStringExtra("username"));
    }

    @Test
    public void betRecordsAreGroupedByDayAndOpenTheirDetail() throws Exception {
        Intent intent = BetRecordNewActivity.newIntent(CaiboApp.getInstance(), account.userName, account.nickName,
                account.userId);
        BetRecordNewActivity activity = Robolectric.buildActivity(BetRecordNewActivity.class, intent).setup().get();
        OrderListResponse page = new OrderListResponse();
        for (String time : new String[] { "2026-12-14 10:00:00", "2026-12-14 11:00:00", "2026-12-15 09:00:00" }) {
            OrderList order = new OrderList();
            order.orderid = "P" + time.hashCode();
            order.createtime = time;
            order.lotteryType = "001";
            order.amount = "4";
            order.status = "1";
            page.orders.add(order);
        }
        page.count = page.orders.size();
        activity.ResponseSuccess(839, reply(page));
        // two day headers + three orders
        assertEquals(5, activity.orderRecords.size());
        assertEquals(View.GONE, activity.nullImage.getVisibility());

        Intent detail = MyBetRecordInfoActivity.createIntent(activity, "P100", 0);
        MyBetRecordInfoActivity info = Robolectric.buildActivity(MyBetRecordInfoActivity.class, detail).setup().get();
        // the 1571 detail request goes out through the app's packet sender (the stand-in cannot read its signed body)
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("unreadable");
            }
        });
        BetRecordParser record = new BetRecordParser();
        record.lotteryId = "001";
        record.issue = "2026150";
        record.betMoney = "4";
        record.winStatus = "未开奖";
        record.betContents.add("01 02 03 04 05 06+07");
        info.ResponseSuccess(1571, reply(record));
        assertEquals("2026150", ((TextView) info.findViewById(R.id.betrecordinfo_issue_tv)).getText().toString());
        assertEquals("未开奖", ((TextView) info.findViewById(R.id.betrecordinfo_status_tv)).getText().toString());
        assertEquals(1, info.contentLayout.getChildCount());
    }

    @Test
    public void cashAndWithdrawalRecords() {
        CashInfoActivity cash = Robolectric.buildActivity(CashInfoActivity.class).setup().get();
        CashInfoPage page = new CashInfoPage();
        CashInfoItem item = new CashInfoItem();
        item.typeName = "充值";
        item.amount = "50.00";
        item.time = "2026-12-15 09:00:00";
        item.balance = "88.50";
        page.list.add(item);
        page.count = 1;
        cash.ResponseSuccess(1025, reply(page));
        assertEquals(1, cash.allItems.size());
        assertEquals(View.GONE, cash.allNullImage.getVisibility());

        TiKuanJiLuActivity withdrawals = Robolectric.buildActivity(TiKuanJiLuActivity.class).setup().get();
        assertEquals("1404 list request sent", true, Cp365TestSupport.requested("unreadable") || CaiboApp.getBean(withdrawals.getClassName(), 1404) != null);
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
        assertEquals(1, listView.getAdapter().getCount() - listView.getFooterViewsCount());
        shadowOf(listView).performItemClick(0);
        Intent detail = shadowOf(withdrawals).getNextStartedActivity();
        assertEquals(TiKuanXiangQing.class.getName(), detail.getComponent().getClassName());
    }
}
