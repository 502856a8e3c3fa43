/*
 * Drives the horse-race screens under Robolectric. Each test opens activities through open(),
 * which records their controllers so closeScreens can destroy them afterwards. Most tests push
 * replies straight into ResponseSuccess or ResponseError as Message objects built by reply(),
 * keyed by request code: 1583 issue, 805 missed counts, 1640 bet, 1642 record. The missed-count
 * test instead walks from the home screen through the fun and splash screens, so the race screen
 * fetches its own 805 reply and the test polls until it has landed.
 */
package com.sylevo.horse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.caibo.db.DataMissionBall;
import com.sylevo.caibo.model.BetRecordItem;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibo.model.ResultInfo;
import com.sylevo.caibo.activity.FunActivity;
import com.sylevo.caibo.activity.SportsTestSupport;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.protocol.record.BetRecordResponse;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.lottery.NumberLotteryAnswers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The 11-choose-5 horse race: the issue reply (1583) sets the round and the last draw, picks are
 * added per play way with their point cost, the bet reply (1640) closes the bet, the replay screen
 * runs one animator per horse, and a bet record (1642) lists its entries in record order. The
 * replies are binary packets the stand-in cannot answer, so they are fed to the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class HorseRaceTest {

    /**
     * Wraps a reply object the way the screens receive it, in the Message's obj field; what, arg1
     * and the other fields stay at their defaults.
     */
    static Message reply(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        return msg;
    }

    /** The screens a test opened, destroyed after it (their timers stop). */
    final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    <T extends Activity> T open(Class<T> c, Intent intent) {
        // The controller is recorded before settle() runs, so closeScreens still destroys the
        // screen if anything after setup fails.
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        opened.add(controller);
        SportsTestSupport.settle();
        return controller.get();
    }

    /**
     * HorseActivity opened with no intent, since the tests that feed replies directly need no
     * launch data.
     */
    HorseActivity open() {
        return open(HorseActivity.class, null);
    }

    /**
     * Destroying every screen a test opened stops their timers, so they do not keep firing into
     * the next test; settle() follows the destroys.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        SportsTestSupport.settle();
    }

    @Test
    public void issueReplySetsTheRoundAndTheLastDraw() {
        // The last draw is split at '#': the part before it is an issue, and the comma list after
        // it becomes issueNumbers in draw order. dayCount, not that issue, becomes the current
        // round, and the deadline label takes "08", the last two characters of dayCount.
        HorseActivity a = open();
        GcHallLotteryList list = new GcHallLotteryList();
        list.pendingCount = "00:05:00";
        list.lastCount = "15050207#03,07,01,11,05";
        list.dayCount = "15050208";
        a.ResponseSuccess(1583, reply(list));
        assertEquals("15050208", a.currentIssueCode);
        assertTrue(a.isOnSale);
        assertEquals(Arrays.asList("03", "07", "01", "11", "05"), Arrays.asList(a.issueNumbers));
        assertEquals("距08场截止", a.deadlineView.getText().toString());
    }

    @Test
    public void aRoundDrawnAfterAPendingOneIsRacedAndRanked() {
        // animations that earlier tests' screens left running keep nineoldandroids from scheduling frames
        ValueAnimator.clearAllAnimations();
        HorseActivity a = open();
        GcHallLotteryList pending = new GcHallLotteryList();
        pending.pendingCount = "00:08:00";
        pending.lastCount = "15050206#09,02,04,10,06";
        pending.dayCount = "15050208";
        // The first reply's last draw is an earlier issue, so the second reply, whose last draw is
        // newer, is treated as a fresh draw and starts the race.
        a.ResponseSuccess(1583, reply(pending));
        GcHallLotteryList drawn = new GcHallLotteryList();
        drawn.pendingCount = "00:08:00";
        drawn.lastCount = "15050207#03,07,01,11,05";
        drawn.dayCount = "15050208";
        a.ResponseSuccess(1583, reply(drawn));
        // One animator per horse, for the eleven horses numbered 01 to 11.
        assertEquals(11, a.horseAnimators.size());
        // the start takes 1.2 s and the last horse 14 s; a shorter run got there only while each
        // frame's redraw moved Robolectric's clock on, which a countdown refresh in between stopped
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // Rank 1 shows "03", the first drawn number, and rank 5 shows "05", the fifth, so the
        // finishing order follows the draw order.
        assertEquals("03", a.rankText1.getText().toString());
        assertEquals("05", a.rankText5.getText().toString());
    }

    @Test
    public void missedCountsAreTheDrawsSinceEachHorseLastPlaced() throws Exception {
        // Two consecutive draws of lottery "119" are served to the app; the newer one has the same
        // numbers the other tests feed as the last draw.
        NumberLotteryAnswers.draw("119", "99050206", "09,02,04,10,06");
        NumberLotteryAnswers.draw("119", "99050207", "03,07,01,11,05");
        // Each screen is built from the intent the previous one started, because Robolectric only
        // records startActivity; idling for SPLASH_MILLIS lets the splash reach its start of
        // HorseActivity.
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.homebtn_btn_fun).performClick();
        FunActivity fun = open(FunActivity.class, shadowOf(home).getNextStartedActivity());
        fun.findViewById(R.id.ll_horse).performClick();
        HorseSplashActivity splash = open(HorseSplashActivity.class, shadowOf(fun).getNextStartedActivity());
        ShadowLooper.idleMainLooper(HorseSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        final HorseActivity a = open(HorseActivity.class, shadowOf(splash).getNextStartedActivity());
        // 805: since first (03: 0 draws, 09: 1), among the first two (07: 0, 02: 1), among the first three (01: 0, 04: 1)
        Cp365TestSupport.waitUntil(() -> a.missionNumbers2 != null);
        // Each array is indexed by horse number minus one: [2] is horse 03, [8] is 09, [6] is 07,
        // [1] is 02, [0] is 01 and [3] is 04.
        assertEquals("0", a.lastNumbers[2]);
        assertEquals("1", a.lastNumbers[8]);
        assertEquals("0", a.missionNumbers1[6]);
        assertEquals("1", a.missionNumbers1[1]);
        assertEquals("0", a.missionNumbers2[0]);
        assertEquals("1", a.missionNumbers2[3]);
    }

    @Test
    public void aFirstMissedCountReplyOfFewerThanElevenItemsCountsEveryHorseAsZero() {
        HorseActivity a = open();
        // qianOneYl holds eleven values, giving missionNumbers1 one entry per horse, while lists
        // holds a single entry; horse 01 then shows "0", not its missionCount of 3.
        ArrayList<DataMissionBall> list = new Gson().fromJson(
                "[{'qianOneYl':'0,1,2,3,4,5,6,7,8,9,10','lists':{'26':[{'num':'01','weiShu':'zs','missionCount':3}]}}]",
                new TypeToken<ArrayList<DataMissionBall>>() {}.getType());
        a.ResponseSuccess(805, reply(list));
        assertEquals(11, a.missionNumbers1.length);
        assertEquals("0", a.missionNumbers2[0]);
    }

    @Test
    public void picksCostPointsPerPlayWayAndTheBetReplyClosesTheBet() {
        HorseActivity a = open();
        // Each case shown equals n × (n − 1) for n picked numbers, whatever the play-way index:
        // 3×2=6, 4×3=12, 5×4=20, and a single pick gives 1×0=0.
        assertEquals(6, a.calcBetCount(0, 3));
        assertEquals(12, a.calcBetCount(1, 4));
        assertEquals(20, a.calcBetCount(2, 5));
        assertEquals(0, a.calcBetCount(1, 1));

        // Two play ways (0 and 1) with three numbers give a selected count of 2, matching the
        // number of play ways, and the bet button becomes clickable.
        a.addBetItems(new ArrayList<Integer>(Arrays.asList(0, 1)), new ArrayList<String>(Arrays.asList("05", "02", "09")));
        assertEquals(2, a.getSelectedCount());
        assertTrue(a.betBtn.isClickable());

        // A 1640 reply with code "0000" counts as success and closes the bet, making the button
        // unclickable again.
        ResultInfo ok = new ResultInfo();
        ok.code = "0000";
        ok.message = "系统处理成功";
        a.ResponseSuccess(1640, reply(ok));
        assertFalse(a.betBtn.isClickable());
    }

    @Test
    public void replayStartsFromTheLastDrawAndRunsElevenHorses() {
        String[] drawn = { "03", "07", "01", "11", "05" };
        // newIntent carries the drawn numbers to MatchActivity, which exposes them unchanged as
        // numbers.
        Intent intent = MatchActivity.newIntent(RuntimeEnvironment.getApplication(), drawn);
        MatchActivity m = open(MatchActivity.class, intent);
        assertEquals(Arrays.asList(drawn), Arrays.asList(m.numbers));
        assertEquals(11, m.kaijianganimOne.size());
        // resetAnimations rebuilds animatorList with one animator per horse; the durations below
        // are read by index, which is the horse number minus one.
        m.resetAnimations();
        assertEquals(11, m.animatorList.size());
        // horse 03 is first home, an undrawn horse finishes after the five drawn ones
        assertEquals(MatchActivity.RUN_DURATION, m.animatorList.get(2).getDuration());
        assertEquals(MatchActivity.RUN_DURATION + 500, m.animatorList.get(6).getDuration());
        assertTrue(m.animatorList.get(1).getDuration() >= MatchActivity.RUN_DURATION + 5 * 500);
        // computeX returns the largest value of the list as an int: of 10, 250 and 30 it gives
        // 250.
        assertEquals(250, m.computeX(new ArrayList<Float>(Arrays.asList(10f, 250f, 30f))));
    }

    @Test
    public void betRecordListsEntriesInRecordOrderAndShowsFailure() throws Exception {
        // createIntent passes the order number, the play name and a flag; the order number is
        // shown after the 订单号： prefix.
        Intent intent = HorseBetRecordInfo.createIntent(RuntimeEnvironment.getApplication(), "HM150502", "独赢", false);
        HorseBetRecordInfo info = open(HorseBetRecordInfo.class, intent);
        assertEquals("订单号：HM150502", info.orderText.getText().toString());

        BetRecordResponse response = new BetRecordResponse();
        // The entry with recordId "2" is added first, yet in the detail text its issue 15050208
        // comes after 15050207 of recordId "1".
        response.items.add(item("2", "15050208", "20"));
        response.items.add(item("1", "15050207", "10"));
        info.ResponseSuccess(1642, reply(response));
        String text = info.detailText.getText().toString();
        assertTrue(text, text.indexOf("15050207") >= 0 && text.indexOf("15050207") < text.indexOf("15050208"));

        // An error reply with no object replaces the whole detail text with the failure message,
        // dropping the entries shown before.
        info.ResponseError(1642, reply(null), true);
        assertEquals("查询失败，请稍后再试", info.detailText.getText().toString());
    }

    /**
     * Only id, issue and money vary between entries; every other field is fixed.
     */
    static BetRecordItem item(String id, String issue, String money) {
        BetRecordItem item = new BetRecordItem();
        item.recordId = id;
        item.issue = issue;
        item.date = "2015-05-02";
        item.time = "12:00";
        item.money = money;
        item.bonus = "0";
        item.status = "未开奖";
        return item;
    }
}
