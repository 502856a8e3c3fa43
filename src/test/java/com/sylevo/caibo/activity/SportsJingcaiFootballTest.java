/*
 * Takes the jingcai football 胜平负 screen from picks to order. open() injects a two-match
 * Response1049 through the screen's matchListener, and row() builds rows whose three layouts pick
 * 胜, 平 and 负. Counts and pass types are read from the activity, and the confirm screen built from
 * the intent it starts is checked for its bonus range, its scheme and its handling of the order
 * reply. The static bonusRange is also checked on its own with hand-made odds, with and without a
 * dan.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.sylevo.app.model.Response1049;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Jingcai football 胜平负: matches (1049 fed to the screen's handler), picks on two matches, the
 * stake count of 2串1, the confirm screen's bonus range and the order (1332).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsJingcaiFootballTest {

    /** The replies of the calls a test started arrive before the next test. */
    @After
    public void settle() {
        SportsTestSupport.settle();
    }

    /**
     * Like the basketball helper but without arg2; arg1 carries the request code.
     */
    static Message reply(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }

    static BallSelectionManager match(String id, String home, String away) {
        BallSelectionManager m = new BallSelectionManager();
        m.setMatchId(id);
        // Serial 周六00 plus the id's last digit, e.g. 周六001.
        m.xuhao_shu = "周六00" + id.substring(id.length() - 1);
        m.setLeagueName("英超");
        m.setTeams(home, away);
        m.setDeadline("2015-05-02 19:45");
        m.setHandicap("-1");
        // Odds and values in 胜, 平, 负 order; the values 3, 1 and 0 are what the scheme string
        // records.
        m.setOdds(new String[] { "2.10", "3.20", "3.40" });
        m.setValues(new String[] { "3", "1", "0" });
        // Single text "0": the one-match test relies on these matches not being sold single.
        m.setSingleString("0");
        m.setMatch_statue("playvs", true);
        return m;
    }

    static JingcaiZuQiuNewAcitivity open() {
        Intent intent = JingcaiZuQiuNewAcitivity.newIntent(RuntimeEnvironment.getApplication(), false, "1", false, false);
        JingcaiZuQiuNewAcitivity a = Robolectric.buildActivity(JingcaiZuQiuNewAcitivity.class, intent).setup().get();
        SportsTestSupport.settle();
        Response1049 r = new Response1049();
        r.systemTime = "2015-05-02";
        MatchGroup g = new MatchGroup("2015-05-02 星期六", "2015-05-02_星期六");
        g.addMatch(match("201505020001", "阿森纳", "切尔西"));
        g.addMatch(match("201505020002", "曼联", "利物浦"));
        r.getGroups().add(g);
        // The list goes straight to the handler, and the idle that follows runs the UI work it
        // posted.
        a.matchListener.handleMessage(reply(0, 1049, r));
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static HeaderViewHolder row(JingcaiZuQiuNewAcitivity a, int child) {
        // A null convertView builds a fresh row for group 0, child i; its tag is the holder.
        View v = a.adapter.getChildView(0, child, false, null, a.expandableListView);
        return (HeaderViewHolder) v.getTag();
    }

    @Test
    public void picksTwoMatchesAndOrdersFromTheConfirmScreen() throws Exception {
        Cp365TestSupport.signIn("100");
        JingcaiZuQiuNewAcitivity a = open();
        assertEquals(2, a.getMatchGroups().get(0).getCount());

        row(a, 0).leftLayout.performClick();
        HeaderViewHolder second = row(a, 1);
        second.centerLayout.performClick();
        // The second match gets 平 and 负: one match with two picks.
        second.rightLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.getSelectedCount());
        assertEquals("2串1", a.getPassTypes().get(0));
        // 2串1 over 1 x 2 picks gives 2 stakes.
        assertEquals(2, a.betCount);
        assertTrue(a.summaryText.getText().toString().contains("共2注"));

        a.confirmButton.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(JingcaiQRActivity.class.getName(), started.getComponent().getClassName());

        JingcaiQRActivity qr = Robolectric.buildActivity(JingcaiQRActivity.class, started).setup().get();
        SportsTestSupport.settle();
        // 2 stakes at 2 yuan each.
        assertEquals(4, qr.totalCost);
        // one combination: 2 yuan x 2.10 x (3.20 .. 3.40)
        assertEquals(13.44, qr.minBonus, 0.001);
        assertEquals(14.28, qr.maxBonus, 0.001);
        // the bonus optimising of this scheme
        qr.bonusOptimizeButton.performClick();
        Intent optimise = shadowOf(qr).getNextStartedActivity();
        assertEquals(BonusOptimizeActivity.class.getName(), optimise.getComponent().getClassName());
        // the scheme of the order and of the optimising carries the picks: 胜; 平 and 负
        assertEquals("1|201505020001:3;201505020002:1,0|2x1||2|1", qr.buildBetContent());
        // The optimiser receives exactly the scheme the order would send.
        assertEquals(qr.buildBetContent(), optimise.getStringExtra("scheme"));

        // Balance set directly so the submit path has 100 to spend.
        qr.balance = 100;
        qr.roundedBalance = 100;
        qr.arrowImage.setVisibility(View.VISIBLE);
        qr.submitButton.performClick();
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.control_dialog_ok).performClick();

        BetOrder order = new BetOrder();
        order.resultCode = 0;
        order.orderNo = "JZ0001";
        // The order reply is delivered by calling the callback directly.
        qr.ResponseSuccess(1332, reply(0, 1332, order));
        assertTrue(Cp365TestSupport.shownDialog(android.app.Dialog.class).isShowing());
    }

    @Test
    public void theConfirmScreenRefusesWithoutEnoughBalance() throws Exception {
        // With no balance, submitting must not send an order.
        Cp365TestSupport.signIn("0");
        JingcaiZuQiuNewAcitivity a = open();
        row(a, 0).leftLayout.performClick();
        row(a, 1).leftLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.confirmButton.performClick();
        JingcaiQRActivity qr = Robolectric.buildActivity(JingcaiQRActivity.class, shadowOf(a).getNextStartedActivity())
                .setup().get();
        SportsTestSupport.settle();
        qr.balance = 0;
        qr.roundedBalance = 0;
        qr.submitButton.performClick();
        // the recharge question, not the order
        assertTrue(Cp365TestSupport.shownDialog(android.app.Dialog.class).isShowing());
        // requested tells whether a 1332 call went out.
        assertFalse(Cp365TestSupport.requested("1332"));
    }

    @Test
    public void oneMatchThatMayNotBeBoughtSingleIsNotOrdered() throws Exception {
        Cp365TestSupport.signIn("100");
        JingcaiZuQiuNewAcitivity a = open(); // single mode off; the matches may not be bought single
        row(a, 0).leftLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One pick cannot form 2串1 and single is not offered, so there is no stake.
        assertEquals(0, a.betCount);
        a.confirmButton.performClick();
        // The toast asks for at least two matches, and no screen is started.
        assertTrue(ShadowToast.showedToast("请至少选择2场比赛"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bonusRangeSumsTheBestOddsOfEveryCombination() {
        ArrayList<ArrayList<Double>> odds = new ArrayList<ArrayList<Double>>();
        odds.add(list(2.0));
        odds.add(list(1.5, 3.0));
        odds.add(list(4.0));
        boolean[] dans = { false, false, false };
        ArrayList<String> passes = new ArrayList<String>();
        passes.add("2串1");
        // Three matches, the second with two odds, and pass type 2串1.
        double[] r = JingcaiQRActivity.bonusRange(odds, dans, passes);
        // combinations: (1,2) 2*2*1.5=6 .. 12, (1,3) 16, (2,3) 12 .. 24
        assertEquals(6.0, r[0], 0.001);
        // The maximum adds each combination's best: 12 + 16 + 24 = 52, while the minimum is the
        // smallest combination, 6.
        assertEquals(12 + 16 + 24, r[1], 0.001);
        // with the third match as dan only the combinations holding it count
        double[] withDan = JingcaiQRActivity.bonusRange(odds, new boolean[] { false, false, true }, passes);
        // Only (1,3) = 16 and (2,3) = 24 hold the dan, which gives 40.
        assertEquals(16 + 24, withDan[1], 0.001);
    }

    static ArrayList<Double> list(double... values) {
        // Boxes the values into the list form bonusRange takes.
        ArrayList<Double> l = new ArrayList<Double>();
        for (double v : values) {
            l.add(v);
        }
        return l;
    }
}
