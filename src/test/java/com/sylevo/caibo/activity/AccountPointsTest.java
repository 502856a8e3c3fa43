/*
 * Robolectric tests of the points screens: the points on 我的彩票, the score shop, the points draw and
 * the exchange list. Each test starts with a user signed in by the @Before method. Answers for the
 * numbered requests that the LotteryServer cannot read are given by calling ResponseSuccess on the
 * screen with the request number and a Message from reply, and answer builds the exchange result.
 * Where the server's refusal must come only after a hand-given answer, the test holds the
 * LotteryServer.get() lock while it clicks and answers.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.sylevo.api.response.RaffleInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.JifenInfo;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.CreditActivity;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.protocol.data.JifenExchangeItem;
import com.sylevo.protocol.response.ExchangeListResponse;
import com.sylevo.protocol.response.GiftExchangeResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.lottery.LotteryServer;

/** Points: 我的彩票's points, score shop and points draw, the exchange list, an exchange that the points cover and one they do not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountPointsTest {

    Account account;

    @Before
    public void signIn() throws Exception {
        // The argument to Cp365TestSupport.signIn is the account balance.
        account = Cp365TestSupport.signIn("10");
    }

    /**
     * ResponseSuccess reads its answer from Message.obj, so this wraps an object in that field.
     */
    static Message reply(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        return msg;
    }

    /**
     * A code of 0 is an accepted exchange and a nonzero code a refusal whose message is shown, as
     * the exchange test checks.
     */
    static GiftExchangeResponse answer(int code, String message) {
        GiftExchangeResponse response = new GiftExchangeResponse();
        response.code = code;
        response.message = message;
        return response;
    }

    @Test
    public void myLotteryShowsThePointsAndOpensTheScoreShop() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        final MyLotteryActivity activity = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // the points query (1601) carries the hidden digest: its answer is given by hand
        JifenInfo points = new JifenInfo();
        points.integral = 320;
        points.detail = "投注1元得1积分";
        // Once the 1601 answer is in, the points row passes the integral as the string extra "320"
        // and the detail text as a second extra.
        activity.ResponseSuccess(1601, reply(points));
        activity.findViewById(R.id.mylottery_jifen_rl).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("320", details.getStringExtra("myjifen"));
        assertEquals("投注1元得1积分", details.getStringExtra("shuomingjifen"));

        activity.findViewById(R.id.mylottery_scoreshop_rl).performClick();
        // The score shop opens only after its URL request is answered; peekNextStartedActivity
        // waits without removing the Intent, which getNextStartedActivity then takes.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), shop.getComponent().getClassName());
        assertTrue(Cp365TestSupport.requested("getScoreShopUrl"));
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, shop).setup().get();
        // The shop page loads the URL the server returned, carrying the signed-in account's
        // userId.
        assertEquals("http://jifen.caibo.example/shop?uid=" + account.userId,
                shadowOf((WebView) credit.findViewById(R.id.credit_webview)).getLastLoadedUrl());
    }

    @Test
    public void aPointsDrawFromMyLottery() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity lottery = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Cp365TestSupport.click(lottery.findViewById(R.id.mylottery_raffle_rl));
        MatchraffleActivity raffle = Robolectric.buildActivity(MatchraffleActivity.class,
                shadowOf(lottery).getNextStartedActivity()).setup().get();
        // the points (1601) and the draw (1598) are digest-signed packets: their answers are given by hand
        JifenInfo points = new JifenInfo();
        points.integral = 300;
        points.raffleCount = 3;
        points.consumePoints = "50";
        points.exchangeLimit = "100";
        // The eight prize names become the draw board's labels, and imgSeven shows one of them.
        for (String prize : new String[] {"100元彩金", "100积分", "谢谢参与", "5元彩金", "10积分", "2元彩金", "谢谢参与", "50积分"})
            points.prizeNames.add(prize);
        raffle.ResponseSuccess(1601, reply(points));
        assertEquals("5元彩金", raffle.imgSeven.getText().toString());
        ViewGroup board = (ViewGroup) raffle.findViewById(R.id.matchraffle_frame_raffle);
        RaffleInfo draw = new RaffleInfo();
        draw.code = "1";
        draw.prizeType = 1;
        draw.prizeIndex = "4";
        draw.rank = "4";
        draw.integral = 250;
        draw.raffleCount = 2;
        // the stand-in's refusal of the draw packet waits until the answer has been given
        synchronized (LotteryServer.get()) {
            ((ViewGroup) board.getChildAt(2)).getChildAt(1).performClick();
            // The draw click has started a timeout, message 1 on timeoutHandler, that stays
            // pending until the answer arrives.
            assertTrue(raffle.timeoutHandler.hasMessages(1));
            raffle.ResponseSuccess(1598, reply(draw));
            // Running the main looper's messages for five seconds lets the draw finish showing the
            // result before the lock is released.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        }
        // The result text, the integral of 250 and the count of 2 all come from the RaffleInfo
        // answer, not from the earlier points.
        assertEquals("恭喜中奖\n5元彩金", raffle.raffleResultText.getText().toString());
        assertEquals("250", raffle.integralText.getText().toString());
        assertEquals("2", raffle.raffleCountText.getText().toString());
        SocialTestSupport.settle();

        Cp365TestSupport.click(raffle.changeMoneyText);
        Intent exchange = shadowOf(raffle).getNextStartedActivity();
        assertEquals(MyJifenExchange.class.getName(), exchange.getComponent().getClassName());
        // The exchange screen is given the updated points "250", not the 300 from before the draw.
        assertEquals("250", exchange.getExtras().getString("myjifenexchange"));
    }

    @Test
    public void theRaffleListsAnswerDoesNotComeAfterSwitchingToWinLottery() throws Exception {
        // Counts taken before the screen opens, so later checks look only at this test's requests
        // and toasts.
        final int seen = Cp365TestSupport.requests().size();
        final int toasts = ShadowToast.shownToastCount();
        MyJifenExchange activity;
        // the stand-in refuses the list packets (1611) as unreadable; it answers once the user has switched tabs
        synchronized (LotteryServer.get()) {
            activity = Robolectric.buildActivity(MyJifenExchange.class,
                    MyJifenExchange.newIntent(CaiboApp.getInstance(), "500", "积分说明")).setup().get();
            // The tab is switched while the lock is held, so the raffle list's request is already
            // dropped when the server answers.
            activity.findViewById(R.id.matchraffle_ll_winlottery).performClick();
        }
        // the dropped raffle request may be stopped before it is sent: wait for one refusal, then for both calls
        SocialTestSupport.waitForRefusedPacket(seen);
        SocialTestSupport.settle();
        // only the win-lottery list's answer (here the refusal) reaches the screen
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请求无法识别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangingPointsForACoupon() {
        MyJifenExchange activity = Robolectric.buildActivity(MyJifenExchange.class,
                MyJifenExchange.newIntent(CaiboApp.getInstance(), "500", "积分说明")).setup().get();
        activity.findViewById(R.id.matchraffle_ll_raffle).performClick();
        // isRaffleTab is set by the tab click.
        assertTrue(activity.isRaffleTab);

        ExchangeListResponse list = new ExchangeListResponse();
        JifenExchangeItem coupon = new JifenExchangeItem();
        // The click below takes the part before the first "|" as the exchange code, which is "100"
        // here.
        coupon.value = "100|120|满100减20";
        coupon.points = "200";
        coupon.exchangeCount = "3";
        list.items.add(coupon);
        activity.ResponseSuccess(1611, reply(list));
        ListView rows = (ListView) activity.findViewById(R.id.myyhm_list);
        assertEquals(1, rows.getAdapter().getCount());

        // the row's exchange button asks for confirmation, the confirmation sends 1637
        View row = rows.getAdapter().getView(0, null, rows);
        // The exchange button stores the item's code and points cost in exchangeCode and
        // costPoints and opens the confirmation dialog.
        row.findViewById(R.id.item_right_rl).performClick();
        assertEquals("100", activity.exchangeCode);
        assertEquals("200", activity.costPoints);
        assertTrue(activity.getConfirmDialog().isShowing());
        activity.getConfirmDialog().findViewById(R.id.control_dialog_ok).performClick();
        // Either a request bean for 1637 is waiting or the server has already refused it as
        // unreadable, so the check accepts either state.
        assertTrue(CaiboApp.getBean(activity.getClassName(), 1637) != null
                || Cp365TestSupport.requested("unreadable"));

        // An accepted exchange takes the 200 points from the 500 the screen opened with, leaving
        // 300, and raises the item's exchange count from 3 to 4.
        activity.ResponseSuccess(1637, reply(answer(0, "兑换成功")));
        assertEquals("300", activity.pointsText.getText().toString());
        assertEquals("4", coupon.getExchangeCount());
        assertTrue(activity.getSuccessDialog().isShowing());

        // points the account does not have: the server's refusal is shown, nothing is deducted
        activity.ResponseSuccess(1637, reply(answer(1, "积分不足")));
        assertEquals("积分不足", activity.getLoseDialog().messageView.getText().toString());
        // A refused exchange leaves the points at 300.
        assertEquals("300", activity.pointsText.getText().toString());
    }
}
