/*
 * Robolectric tests of the Beidan betting screen and the bonus optimisation screen. openBeidan
 * opens the Beidan screen, lets its own requests settle, then calls its issue and match handlers
 * directly with a 1585 reply of two issues and a 1545 reply of one day holding three matches built
 * by match(). Tests pick through the row holders from beidanRow, open the pass popup and read the
 * stake count. openBonus opens the optimisation screen for a two-match 2串1 scheme; tests then give
 * ResponseSuccess the 1627 optimisation or 1332 order replies. SportsTestSupport.settle runs after
 * each test.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sylevo.app.model.Response1049;
import com.sylevo.app.model.Response1455;
import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.BetOrder;
import com.sylevo.core.response.StringListResponse;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;
import com.zentarex.control.MessageDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Beidan (北京单场): issues (1585) and matches (1545) fed to the screen's handlers, picks, pass
 * types and the confirm screen; and the bonus optimisation of a jingcai scheme (1627 / 1332).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsBeidanBonusTest {

    /** The replies of the calls a test started arrive before the next test. */
    @After
    public void settle() {
        // Runs after each test, so replies started here arrive before the next test begins.
        SportsTestSupport.settle();
    }

    /**
     * what, the packet number in arg1 and the payload in obj are all set, as the Beidan handlers
     * and ResponseSuccess receive them.
     */
    static Message reply(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }

    /**
     * Builds a match with fixed league, deadline, handicap, odds and values. xuhao_shu is the id's
     * last three characters, so "150502001" gives "001".
     */
    static BallSelectionManager match(String id, String home, String away) {
        BallSelectionManager m = new BallSelectionManager();
        m.setMatchId(id);
        m.xuhao_shu = id.substring(id.length() - 3);
        m.setLeagueName("德甲");
        m.setTeams(home, away);
        m.setDeadline("2015-05-02 21:30");
        m.setHandicap("-1");
        m.setOdds(new String[] { "2.51", "3.30", "2.70" });
        m.setValues(new String[] { "3", "1", "0" });
        m.setMatch_statue("playvs", true);
        return m;
    }

    static BeiDanActivity openBeidan() {
        return openBeidan(false);
    }

    static BeiDanActivity openBeidan(boolean winLosePass) {
        Intent intent = BeiDanActivity.newIntent(RuntimeEnvironment.getApplication(), false, winLosePass, false);
        BeiDanActivity a = Robolectric.buildActivity(BeiDanActivity.class, intent).setup().get();
        // The screen's own startup requests settle first, so their replies come before the data
        // fed below.
        SportsTestSupport.settle();
        Response1455 issues = new Response1455();
        // Two issues are fed; the first, "150502", becomes the current one.
        issues.getIssues().add(new IssueInfo("150502", "1", "2015-05-02 22:00", "2015-05-02 21:30"));
        issues.getIssues().add(new IssueInfo("150501", "3", "2015-05-01 22:00", "2015-05-01 21:30"));
        // Calls the handler directly with packet 1585 in arg1, skipping the network.
        a.issueHandler.handleMessage(reply(0, 1585, issues));
        Response1049 list = new Response1049();
        // One day group holding three matches, fed as the 1545 reply.
        MatchGroup g = new MatchGroup("2015-05-02 星期六", "2015-05-02_星期六");
        g.addMatch(match("150502001", "拜仁", "多特"));
        g.addMatch(match("150502002", "沙尔克", "汉堡"));
        g.addMatch(match("150502003", "不莱梅", "柏林"));
        list.getGroups().add(g);
        a.listHandler.handleMessage(reply(0, 1545, list));
        // Runs the UI work the handlers posted.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static ThreeRowHolder beidanRow(BeiDanActivity a, int child) {
        // Builds group 0's child row with no recycled view and returns the holder stored as its
        // tag.
        View v = a.listAdapter.getChildView(0, child, false, null, a.matchListView);
        return (ThreeRowHolder) v.getTag();
    }

    @Test
    public void picksBeidanMatchesAndOpensTheConfirmScreen() {
        BeiDanActivity a = openBeidan();
        assertEquals("150502", a.currentIssue);
        assertTrue(a.isBetting());
        assertEquals(3, a.getMatchGroups().get(0).getCount());

        // Match 0 gets one pick and match 1 gets two, so two matches are in the cart.
        beidanRow(a, 0).rowOne.performClick();
        beidanRow(a, 1).rowTwo.performClick();
        beidanRow(a, 1).rowThree.performClick();
        assertEquals(2, a.getCartCount());
        assertTrue(a.actionButton.isEnabled());

        a.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.passPopup.isShowing());
        // beidan can be bought single; the largest N串1 is checked first: 2串1 -> 1 x 2
        assertEquals("2串1", a.getPassTypes().get(0));
        // 2串1 over picks of 1 and 2 gives 1 x 2 = 2 stakes.
        assertEquals(2, a.betCount);
        // Adding 单关 makes the count 1 + 2 = 3.
        passBox(a, "单关").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 单关 replaces the parlay count with the sum of the picks
        assertEquals(3, a.betCount);

        // Confirming starts the confirm screen with the current issue in "qici".
        a.passOkButton.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(BeiDanQRActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("150502", started.getStringExtra("qici"));
    }

    @Test
    public void aBeidanBetAsksToConfirmWithNoLotteryCodeStored() throws Exception {
        Cp365TestSupport.signIn("100");
        BeiDanActivity a = openBeidan();
        beidanRow(a, 0).rowOne.performClick();
        beidanRow(a, 1).rowTwo.performClick();
        a.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.passOkButton.performClick();
        BeiDanQRActivity qr = Robolectric.buildActivity(BeiDanQRActivity.class, shadowOf(a).getNextStartedActivity())
                .setup().get();
        // Settles the confirm screen's startup requests, then sets its balance and views directly
        // so the submit reaches the confirm question.
        SportsTestSupport.settle();
        qr.balance = 100;
        qr.roundedBalance = 100;
        qr.arrowImage.setVisibility(View.VISIBLE);
        qr.jointCheckBox.setChecked(false);
        qr.submitButton.performClick();
        // HZLOTTERYCODE was never stored: the plain question
        assertEquals("确认投注吗?",
                Cp365TestSupport.shownDialog(MessageDialog.class).messageView.getText().toString());
    }

    @Test
    public void winLosePassStartsAtThreeMatches() throws Exception {
        BeiDanActivity a = openBeidan(true);
        BallSelectionManager first = a.getMatchGroups().get(0).getItem(0);
        BallSelectionManager second = a.getMatchGroups().get(0).getItem(1);
        // Two picked matches are below the three the win-lose pass needs, so the button click is
        // refused with a toast.
        first.setWinSelected(true);
        second.setWinSelected(true);
        a.handleButtonClick();
        assertEquals("胜负过关请至少选择3场比赛", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Adding a lose pick to the second and third matches gives three matches with picks of 1,
        // 2 and 1.
        second.setLoseSelected(true);
        a.getMatchGroups().get(0).getItem(2).setLoseSelected(true);
        a.handleButtonClick();
        // Neither 单关 nor 2串1 is offered; 3串1 comes first.
        assertFalse(a.getPassTypes().contains("单关"));
        assertFalse(a.getPassTypes().contains("2串1"));
        assertEquals("3串1", a.getPassTypes().get(0));
        // 1 x 2 x 1
        Cp365TestSupport.waitUntil(() -> a.betCount == 2);
    }

    static CheckBox passBox(BeiDanActivity a, String name) {
        // Walks every row layout of the pass options and compares each box's text. An unknown name
        // throws AssertionError and fails the test.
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
    public void aClosedIssueCannotBeBought() {
        BeiDanActivity a = openBeidan();
        // Sets issue state 3, which the test treats as closed: a pick click adds nothing to the
        // cart.
        a.setIssueState(3);
        beidanRow(a, 0).rowOne.performClick();
        assertEquals(0, a.getCartCount());
        // The button is enabled by hand, so the test shows that the click itself, not the disabled
        // state, keeps the popup shut.
        a.actionButton.setEnabled(true);
        a.actionButton.performClick();
        assertFalse(a.passPopup.isShowing());
    }

    @Test
    public void theMatchLimitDependsOnThePlay() {
        BeiDanActivity a = openBeidan();
        // The default play allows 15 matches and ignores the limit; play type 9 lowers it to 3.
        assertEquals(15, a.getMatchLimit());
        assertTrue(a.ignoresMatchLimit());
        BeiDanActivity.setPlayType(a, 9);
        assertEquals(9, a.getPlayType());
        assertEquals(3, a.getMatchLimit());
    }

    @Test
    public void dancodesFromTheRefreshReachTheMatches() {
        BeiDanActivity a = openBeidan();
        BallSelectionManager filled = new BallSelectionManager();
        // The refresh line is split on "||". The match id, home team, and the first and last of
        // "3,1,0" land in the filled match.
        BeiDanActivity.fillBallSelection(a, filled,
                "150502001||001||德甲||拜仁||多特||2015-05-02 21:30||-1||2.51,3.30,2.70||足球||3,1,0".split("\\|\\|"));
        assertEquals("150502001", filled.getMatchId());
        assertEquals("拜仁", filled.getHomeTeam());
        assertEquals("3", filled.danPart1);
        assertEquals("0", filled.danPart3);
    }

    /**
     * Two combinations with 3 and 2 stakes. Their last fields match the stake count times the
     * middle one: 3 x 13.44 = 40.32 and 2 x 14.28 = 28.56.
     */
    static StringListResponse optimised() {
        StringListResponse r = new StringListResponse();
        r.items.add("1||周六001,阿森纳,切尔西,胜x周六002,曼联,利物浦,平||3||13.44||40.32");
        r.items.add("2||周六001,阿森纳,切尔西,胜x周六002,曼联,利物浦,负||2||14.28||28.56");
        return r;
    }

    static BonusOptimizeActivity openBonus() {
        ArrayList<String> passes = new ArrayList<String>();
        passes.add("2串1");
        // One pass type, 2串1, is handed in together with the scheme string and its issue date.
        Intent intent = BonusOptimizeActivity.createIntent(RuntimeEnvironment.getApplication(),
                "1|201505020001:3;201505020002:1,0|2x1||2|1", "2015-05-02", (byte) 1, 2, 1, passes);
        BonusOptimizeActivity opened = Robolectric.buildActivity(BonusOptimizeActivity.class, intent).setup().get();
        SportsTestSupport.settle();
        return opened;
    }

    @Test
    public void optimisesTheBonusAndOrdersTheNewStakes() throws Exception {
        Cp365TestSupport.signIn("100");
        BonusOptimizeActivity a = openBonus();
        // The smallest plan amount is 4.
        assertEquals(4, a.getMinAmount());
        a.amountText.setText("10");
        // Typing an amount doesn't enable submit until an optimisation reply has arrived.
        assertFalse(a.submitButton.isEnabled());
        a.ResponseSuccess(1627, reply(0, 1627, optimised()));
        assertEquals(2, a.optimizeItems.size());
        assertEquals(2, a.optimizeItems.get(0).teams.size());
        assertEquals("切尔西", a.optimizeItems.get(0).teams.get(0).guest);
        // The stakes add up to 3 + 2 = 5, and the typed 10元 is shown with them.
        assertEquals(5, a.getTotalBets());
        assertEquals("共5注  10元", a.summaryPanel.totalView.getText().toString());
        // The bonus range runs from the lower combination total to the higher one.
        assertEquals("理论奖金 28.56~40.32元", a.summaryPanel.bonusView.getText().toString());
        assertTrue(a.submitButton.isEnabled());

        // one more stake on the second combination
        View row = a.optimizeAdapter.getView(1, null, a.listView);
        ((BonusOptimizeViewHolder) row.getTag()).confirmButton.performClick();
        // The second row's button adds one stake: 2 becomes 3, and the total becomes 6.
        assertEquals(3, a.optimizeItems.get(1).betCount);
        assertEquals(6, a.getTotalBets());

        a.submitButton.performClick();
        BetOrder order = new BetOrder();
        order.resultCode = 0;
        order.orderNo = "YH0001";
        // An order reply with resultCode 0 leads to a dialog being shown.
        a.ResponseSuccess(1332, reply(0, 1332, order));
        assertTrue(Cp365TestSupport.shownDialog(android.app.Dialog.class).isShowing());
    }

    @Test
    public void tooSmallAPlanAmountIsRefused() {
        BonusOptimizeActivity a = openBonus();
        // 2 is below the minimum of 4, so building and submitting the plan shows a dialog.
        a.amountText.setText("2");
        a.submitOptimize(a.buildOptimizeParams());
        assertTrue(Cp365TestSupport.shownDialog(android.app.Dialog.class).isShowing());
        // an empty answer asks to retry
        a.ResponseSuccess(1627, reply(0, 1627, new StringListResponse()));
        assertTrue(Cp365TestSupport.shownDialog(android.app.Dialog.class).isShowing());
        assertEquals(0, a.optimizeItems.size());
        assertTrue(a.findViewById(R.id.bonusopt_list) != null);
    }
}
