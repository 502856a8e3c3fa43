/*
 * Exercises the jingcai basketball 胜负 screen and the screens it leads to. The match list is
 * injected by handing a built Response1049 to the screen's resultHandler, after which row() builds
 * and clicks match rows through the group adapter, and selections, pass types, stake counts and
 * amounts are read from the activity. On the confirm screen the order reply is delivered by
 * calling ResponseSuccess directly. The forecast and league-rank screens are opened from the
 * intents each screen starts and fill from their own replies.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sylevo.app.model.Response1049;
import com.sylevo.caibo.db.BasketballForcastData;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.BetOrder;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Jingcai basketball: the match list (1049, fed to the screen's handler since the stand-in cannot
 * answer a digest-signed packet), picking 胜负 options on several matches, choosing pass types,
 * the stake count, and the confirm screen's order (1332); a match's forecast (414) and its league's
 * ranks (415), answered by the stand-in from its NBA matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsJingcaiBasketballTest {

    /** The replies of the calls a test started arrive before the next test. */
    @After
    public void settle() {
        SportsTestSupport.settle();
    }

    /**
     * Callers pass what 0 and the request code in arg1, e.g. 1049 for the match list and 1332 for
     * the order.
     */
    static Message reply(int what, int arg1, int arg2, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        return msg;
    }

    static BallSelectionManager match(String id, String home, String away, String single) {
        BallSelectionManager m = new BallSelectionManager();
        m.setMatchId(id);
        // The play id is "30" plus the id's last digit, e.g. "201505023002" gives "302", and the
        // serial puts 周六 in front of it.
        m.setPlayId("30" + id.substring(id.length() - 1));
        m.xuhao_shu = "周六30" + id.substring(id.length() - 1);
        m.setLeagueName("NBA");
        m.setTeams(home, away);
        m.setDeadline("2015-05-02 19:45");
        m.setHandicap("-5.5");
        // Win pays 1.80 with value "3", lose 1.95 with value "0"; the values become the picks in
        // the scheme string.
        m.setOdds(new String[] { "1.80", "1.95" });
        m.setValues(new String[] { "3", "0" });
        // The list gives match 2 the single text "11" and the others "0", which the single-sale
        // tests rely on.
        m.setSingleString(single);
        m.setOpen(true);
        m.setMatch_statue("playvs", true);
        return m;
    }

    static Response1049 matchList() {
        Response1049 r = new Response1049();
        r.systemTime = "2015-05-02";
        // One day group holding three matches is the whole list the screen shows.
        MatchGroup g = new MatchGroup("2015-05-02 星期六", "2015-05-02_星期六");
        g.addMatch(match("201505023001", "湖人", "火箭", "0"));
        g.addMatch(match("201505023002", "勇士", "快船", "11"));
        g.addMatch(match("201505023003", "热火", "公牛", "0"));
        r.getGroups().add(g);
        return r;
    }

    static WinLoseItemHolder row(JingcaiBasketBallActivity a, int child) {
        // A null convertView makes the adapter build a fresh row for group 0, child i; its tag is
        // the holder whose buttons act on that match.
        View v = a.groupAdapter.getChildView(0, child, false, null, a.expandableListView);
        return (WinLoseItemHolder) v.getTag();
    }

    static JingcaiBasketBallActivity openWithMatches() {
        Intent intent = JingcaiBasketBallActivity.newIntent(RuntimeEnvironment.getApplication(), "11", false, false);
        JingcaiBasketBallActivity a = Robolectric.buildActivity(JingcaiBasketBallActivity.class, intent).setup().get();
        // Startup calls settle first, so their replies are handled before the injected list.
        SportsTestSupport.settle();
        a.resultHandler.handleMessage(reply(0, 1049, 0, matchList()));
        // Runs the UI work the handler posted, so rows and counts are current.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void itsPlayHelpIsTheBasketballPage() {
        Intent intent = JingcaiBasketBallActivity.newIntent(RuntimeEnvironment.getApplication(), "11", false, false);
        JingcaiBasketBallActivity a = Robolectric.buildActivity(JingcaiBasketBallActivity.class, intent).setup().get();
        // onSelectIssue is called with the play-help label, as if that entry had been chosen.
        a.onSelectIssue(a.playHelpLabel);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("竞彩篮球胜负", help.lotteryName);
        help.findViewById(R.id.help_wanfajiqiao_btn).performClick();
        // the betting tips open on their 竞彩篮球 group
        assertEquals(2, shadowOf(help).getNextStartedActivity().getIntExtra("index", -1));
    }

    @Test
    public void picksTwoWayOptionsChoosesPassTypesAndOpensTheConfirmScreen() throws Exception {
        JingcaiBasketBallActivity a = openWithMatches();
        // Play type 11 comes from the "11" passed to newIntent.
        assertEquals(11, a.getPlayType());
        assertEquals(1, a.getMatchGroups().size());
        // Nothing is picked yet, so submitting is disabled.
        assertFalse(a.submitButton.isEnabled());

        row(a, 0).winBtn.performClick();
        row(a, 1).loseBtn.performClick();
        WinLoseItemHolder third = row(a, 2);
        third.winBtn.performClick();
        // Both options on the third match: it counts as one match with two picks.
        third.loseBtn.performClick();
        assertEquals(3, a.getSelectedCount());
        assertTrue(a.submitButton.isEnabled());
        assertEquals("已选3场比赛", a.summaryText.getText().toString());

        a.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting opens the pass-type popup rather than the confirm screen.
        assertTrue(a.morePopup.isShowing());
        Cp365TestSupport.waitUntil(() -> a.getBetCount() == 2);
        // the largest N串1 is checked by default: 1 x 1 x 2 = 2 stakes
        assertEquals(1, a.getSelectedPassTypeCount());
        assertEquals("3串1", a.getPassTypeList().get(0));
        // multipleText shows the stake count, 2 here.
        assertEquals("2", a.multipleText.getText().toString());

        // add 2串1: (1,2)=1, (1,3)=2, (2,3)=2 -> 5 more
        CheckBox twoOne = passBox(a, "2串1");
        twoOne.performClick();
        Cp365TestSupport.waitUntil(() -> a.getBetCount() == 7);
        assertEquals(7, a.getBetCount());
        // 7 stakes at 2 yuan each make 14.
        assertEquals("注  14元", a.amountText.getText().toString());

        a.confirmButton.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(JingCaiBasketBallQRActivity.class.getName(), started.getComponent().getClassName());
        // The stake count and the three picked matches travel to the confirm screen as extras.
        assertEquals(7, started.getIntExtra("mBetCount", 0));
        ArrayList<BallSelectionManager> list = (ArrayList<BallSelectionManager>) started.getSerializableExtra("userselectedlist");
        assertEquals(3, list.size());
    }

    static CheckBox passBox(JingcaiBasketBallActivity a, String name) {
        for (int r = 0; r < a.passOptionsLayout.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) a.passOptionsLayout.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                CheckBox box = (CheckBox) row.getChildAt(i);
                if (box.getText().toString().equals(name)) {
                    return box;
                }
            }
        }
        throw new AssertionError("no pass box " + name);
    }

    @Test
    public void theConfirmScreenOrdersAndShowsTheResult() throws Exception {
        Cp365TestSupport.signIn("100");
        JingcaiBasketBallActivity a = openWithMatches();
        row(a, 0).winBtn.performClick();
        row(a, 1).loseBtn.performClick();
        a.submitButton.performClick();
        // Two matches with one pick each make a single 2串1 stake.
        Cp365TestSupport.waitUntil(() -> a.getBetCount() == 1);
        a.confirmButton.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();

        JingCaiBasketBallQRActivity qr = Robolectric.buildActivity(JingCaiBasketBallQRActivity.class, started).setup().get();
        SportsTestSupport.settle();
        assertEquals(1, qr.betCount);
        // 1 stake at 2 yuan.
        assertEquals(2, qr.totalCost);
        // odds 1.80 x 1.95 x 2 yuan
        assertEquals(7.02, qr.maxBonus, 0.001);
        String code = qr.getResultString(qr.betList, "1", "2", "1", false);
        // Play type 11, then match id:value for each pick (3 for win, 0 for lose) joined by ";",
        // then the pass type as "2x1".
        assertEquals("11|201505023001:3;201505023002:0|2x1||1|1", code);
        assertEquals("201505023001:3;201505023002:0", qr.getOptions());

        // Balance fields are set directly, so the submit path sees 100 on hand.
        qr.balance = 100;
        qr.roundedBalance = 100;
        qr.arrowImage.setVisibility(View.VISIBLE);
        qr.submitButton.performClick();
        // OK on the confirmation dialog sends the order, and planStatus is then "1".
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(com.sylevo.caibowin.R.id.control_dialog_ok).performClick();
        assertEquals("1", qr.planStatus);

        BetOrder order = new BetOrder();
        order.resultCode = 0;
        order.orderNo = "JL0001";
        // A resultCode of 0 with an order number makes the screen show its result dialog.
        qr.ResponseSuccess(1332, reply(0, 1332, 0, order));
        assertNotNull(Cp365TestSupport.shownDialog(android.app.Dialog.class));
        assertTrue(Cp365TestSupport.shownDialog(android.app.Dialog.class).isShowing());
    }

    @Test
    public void theForecastShowsBothTeamsRecordsAndLeadsToTheConferenceRanks() throws Exception {
        JingcaiBasketBallActivity a = openWithMatches();
        // The row's menu button opens that match's forecast.
        a.groupAdapter.getChildView(0, 0, false, null, a.expandableListView).findViewById(R.id.jc_item_menu_bafang)
                .performClick();
        Intent forecast = shadowOf(a).getNextStartedActivity();
        BasketballForcastActivity f = Robolectric.buildActivity(BasketballForcastActivity.class, forecast).setup().get();
        Cp365TestSupport.waitUntil(() -> f.forcastData != null);
        // 湖人 (host) played 3: lost to 火箭, won at 凯尔特人, lost this one; 3rd in the west
        BasketballForcastData.BasketballOrder all = f.forcastData.hostorder.get(0);
        assertEquals("1", all.winCount);
        assertEquals("2", all.lostCount);
        assertEquals("3", all.order);
        // before this match: one meeting, 火箭 won it
        assertEquals(1, f.forcastData.historydatas.size());
        assertEquals("0", f.forcastData.historyWin);
        assertEquals("2天", f.forcastData.hostfutures.get(0).jiangeTime);
        // Child 0 of group 2 in the analysis list is the head-to-head summary.
        View history = f.analyseList.getExpandableListAdapter().getChildView(2, 0, false, null, f.analyseList);
        assertTrue(Cp365TestSupport.texts(history).contains("共1场"));

        f.findViewById(R.id.basketballforcast_btn_leaguerank).performClick();
        LeagueRankActivity r = Robolectric.buildActivity(LeagueRankActivity.class, shadowOf(f).getNextStartedActivity())
                .setup().get();
        Cp365TestSupport.waitUntil(() -> r.westItems.size() == 3);
        // by record: 勇士 1-0, 火箭 2-1, 湖人 1-2 (one game behind); 热火 1-0, 凯尔特人 0-2
        String[] west = { "勇士", "火箭", "湖人" };
        for (int i = 0; i < 3; i++) {
            assertEquals(west[i], r.westItems.get(i).teamName);
        }
        // Games behind the leader: 勇士 1-0 against 湖人 1-2 gives ((1-1) + (2-0)) / 2 = 1.
        assertEquals("1", r.westItems.get(2).winPoor);
        assertEquals("凯尔特人", r.eastItems.get(1).teamName);
        // 热火 1-0 against 凯尔特人 0-2 gives ((1-0) + (2-0)) / 2 = 1.5.
        assertEquals("1.5", r.eastItems.get(1).winPoor);
        assertEquals("1", r.homeTeamId);
        r.tabGroup.check(R.id.leaguerank_rbtn_west);
        // Checking the west tab moves the pager to page 1.
        assertEquals(1, r.viewPager.getCurrentItem());
    }

    @Test
    public void aMatchBeyondTheLimitIsRefused() {
        JingcaiBasketBallActivity a = openWithMatches();
        int saved = JingcaiBasketBallActivity.maxMatchCount;
        // The limit is static, so finally restores it for later tests even when an assertion
        // fails.
        JingcaiBasketBallActivity.maxMatchCount = 2;
        try {
            row(a, 0).winBtn.performClick();
            row(a, 1).winBtn.performClick();
            row(a, 2).winBtn.performClick();
            // The third click is refused because two matches already reach the limit.
            assertEquals(2, a.getSelectedCount());
            // a selected match can still be changed
            row(a, 1).loseBtn.performClick();
            assertTrue(a.getMatchGroups().get(0).getItem(1).isSecondSelected());
        } finally {
            JingcaiBasketBallActivity.maxMatchCount = saved;
        }
    }

    @Test
    public void singleIsOfferedOnlyWhenEveryPickedMatchIsSoldSingle() {
        JingcaiBasketBallActivity a = openWithMatches();
        row(a, 1).winBtn.performClick();
        // Match 2 alone, with single text "11", may be sold single.
        assertTrue(a.canBuySingle());
        row(a, 0).winBtn.performClick();
        // Adding match 1, whose single text is "0", takes single away.
        assertFalse(a.canBuySingle());
        a.submitButton.performClick();
        // The pass list built on submit then leaves 单关 out.
        assertFalse(a.getPassTypeList().contains("单关"));
    }

    @Test
    public void aMatchWithAnEmptySingleTextIsSoldSingle() {
        Intent intent = JingcaiBasketBallActivity.newIntent(RuntimeEnvironment.getApplication(), "11", false, false);
        JingcaiBasketBallActivity a = Robolectric.buildActivity(JingcaiBasketBallActivity.class, intent).setup().get();
        SportsTestSupport.settle();
        Response1049 r = matchList();
        r.getGroups().get(0).getItem(0).setSingleString(""); // "" sells every play single
        // Fed the same way as in openWithMatches, with only match 1 changed.
        a.resultHandler.handleMessage(reply(0, 1049, 0, r));
        shadowOf(Looper.getMainLooper()).idle();
        row(a, 0).winBtn.performClick();
        assertTrue(a.canBuySingle());
    }

    @Test
    public void danNeedsMoreMatchesThanDans() {
        JingcaiBasketBallActivity a = openWithMatches();
        row(a, 0).winBtn.performClick();
        row(a, 1).winBtn.performClick();
        // Two picks and no dan leave room for another match.
        assertTrue(a.canAddMatch());
        a.getMatchGroups().get(0).getItem(0).setDan(true);
        // one dan among two matches leaves no room for a second
        assertFalse(a.canAddMatch());
        row(a, 2).winBtn.performClick();
        assertTrue(a.canAddMatch());
    }
}
