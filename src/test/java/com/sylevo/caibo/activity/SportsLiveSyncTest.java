/*
 * Robolectric tests that drive the score-live hall, the lottery hall and a score tab's paging,
 * with match answers set through SportsAnswers and the location through a system property. The
 * first test follows a match from its details screen, reopens 比分直播 on 我的关注, then runs
 * SyncMatchTask by hand after each change of the live or final score and reads the rows back
 * through followedRows. Tests that change shared answers or properties undo them, in a finally
 * block or in settle, so later tests see the same matches as before.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.lottery.SportsAnswers;

/**
 * The followed matches kept live on 我的关注 (321), the hall's notice of the user's area (841) and
 * the next page of a score tab (337), answered by the stand-in from its matches and stations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsLiveSyncTest {

    @After
    public void settle() {
        // Pending replies are drained first, so none lands in the next test; the location set by
        // the area test is then cleared so no other test starts with it.
        SportsTestSupport.settle();
        System.clearProperty("baidu.location");
    }

    /** The texts of the 我的关注 list's 竞彩 section, one row a line. */
    static String followedRows(ScoreLiveHallActivity a) {
        // A ListView only has child rows once it is laid out; without this, getChildCount can be
        // zero and the text stays empty, so a waitUntil on it would never succeed.
        Cp365TestSupport.layout(a.getWindow().getDecorView());
        // Key 1 is the list that the assertions below also count as the followed list.
        ListView list = a.listViews.get((byte) 1).getListView().getRefreshableView();
        StringBuilder rows = new StringBuilder();
        // Only rows currently attached as children are read, so a row scrolled off screen would
        // not appear in the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(Cp365TestSupport.texts(list.getChildAt(i))).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void aFollowedMatchInPlayFollowsItsLiveScoreUntilItEnds() throws Exception {
        Cp365TestSupport.signIn("0");
        // The live score is set before any screen opens, so the first reply the hall gets already
        // carries 1:0.
        SportsAnswers.live("201505020003", "1:0"); // 尤文 v 米兰
        try {
            // Button 3 opens list type 3 once its 3 matches are in; position 3 below is the third
            // match after one header row, the one whose live score was just set.
            ActivityController<ScoreLiveHallActivity> live = SportsStandInTest.openLiveTab(3, (byte) 3, 3);
            live.get().listViews.get((byte) 3).getListView().getRefreshableView().performItemClick(new View(live.get()), 3, 0);
            ActivityController<MatchDetailsActivity> c = Robolectric.buildActivity(MatchDetailsActivity.class,
                    shadowOf(live.get()).getNextStartedActivity()).setup();
            // The hall is destroyed only after its started intent is taken, leaving the details
            // screen as the one running.
            live.destroy();
            // The follow button is pressed only once the details reply has filled match.
            Cp365TestSupport.waitUntil(() -> c.get().match != null);
            c.get().actionButton.performClick(); // 关注
            Cp365TestSupport.waitUntil(() -> "1".equals(c.get().match.isAttention));
            c.destroy();

            // 比分直播 again opens on 我的关注 with the match in play
            ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class).setup();
            start.get().findViewById(R.id.homebtn_btn_scorelive).performClick();
            ActivityController<ScoreLiveHallActivity> hall = Robolectric.buildActivity(ScoreLiveHallActivity.class,
                    shadowOf(start.get()).getNextStartedActivity()).setup();
            start.destroy();
            ScoreLiveHallActivity a = hall.get();
            // The followed row must show the live score set at the start before the score is
            // changed.
            Cp365TestSupport.waitUntil(() -> followedRows(a).contains("1:0"));

            SportsAnswers.live("201505020003", "2:0");
            // Running the task directly makes the sync happen now instead of waiting for its
            // timer, so the new 2:0 is requested at once.
            new SyncMatchTask(a, null).run(); // the minute's sync (321)
            Cp365TestSupport.waitUntil(() -> followedRows(a).contains("2:0"));
            // Still one match: the sync updates the followed row in place rather than adding a
            // second one.
            assertEquals(1, a.listViews.get((byte) 1).getMatches("竞彩").size());
            assertTrue(followedRows(a).contains("进行中"));

            // Once the match has a result, the next sync must turn its row to 完场 with the final
            // 2:1 while keeping it in the followed list.
            SportsAnswers.result("201505020003", "1:0", "2:1");
            new SyncMatchTask(a, null).run();
            Cp365TestSupport.waitUntil(() -> followedRows(a).contains("完场"));
            assertEquals(1, a.listViews.get((byte) 1).getMatches("竞彩").size());
            assertTrue(followedRows(a).contains("2:1"));
            hall.destroy();
        } finally {
            // These overwrite the answers set above even when an assertion fails, so other tests
            // do not see this match in play.
            SportsAnswers.live("201505020003", "");
            SportsAnswers.result("201505020003", "", "");
        }
    }

    @Test
    public void theHallTellsHowManyStationsOfTheAreaTakeItsLotteries() throws Exception {
        Cp365TestSupport.signIn("0");
        System.setProperty("baidu.location", "39.9,116.4,北京市,北京市,朝阳区,建国路1号");
        ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class).setup();
        start.get().findViewById(R.id.homebtn_btn_buylottery).performClick();
        GCNewHallTabActivity tabs = Robolectric.buildActivity(GCNewHallTabActivity.class,
                shadowOf(start.get()).getNextStartedActivity()).setup().get();
        start.destroy();
        // Robolectric runs no LocalActivityManager children: the numbers tab's page starts on its own
        GCNewHallActivity hall = Robolectric.buildActivity(GCNewHallActivity.class, tabs.shuziIntent).setup().get();
        // The notice appears only after the area reply arrives, so its text is read after it turns
        // visible.
        Cp365TestSupport.waitUntil(() -> hall.noticeView.getVisibility() == View.VISIBLE);
        // of the stand-in's two stations in 北京市, one is in 朝阳区
        assertEquals("北京市朝阳区有1家投注站可代购数字彩，全市共2家", hall.noticeView.getText().toString());
    }

    @Test
    public void aScoreTabsNextPageFollowsItsFirst() throws Exception {
        // Button 4 opens list type 4, whose first page holds 20 matches.
        ActivityController<ScoreLiveHallActivity> hall = SportsStandInTest.openLiveTab(4, (byte) 4, 20); // 北单
        com.zentarex.widget.MatchListController beidan = hall.get().listViews.get((byte) 4);
        ListView list = beidan.getListView().getRefreshableView();
        // The footer is the adapter's last item, so count minus one is its position; clicking it
        // asks for the next page.
        list.performItemClick(beidan.footView, list.getAdapter().getCount() - 1, 0); // 查看更多
        // 22 is the first page's 20 plus 2 from the next page: the page is appended, not swapped
        // in, so index 21 is the last match of the new page.
        Cp365TestSupport.waitUntil(() -> beidan.getCurrentMatches().size() == 22);
        assertTrue(Cp365TestSupport.requested("337"));
        assertEquals("横滨水手", beidan.getCurrentMatches().get(21).away);
        hall.destroy();
    }
}
