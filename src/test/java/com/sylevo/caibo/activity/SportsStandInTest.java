package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * The match-data jobs through the caibo JSON API, answered by the stand-in from its matches: live
 * scores from the home screen to a match's details and following it (304 / 310 / 305 / 306), the
 * match's analysis and odds changes (823 / 825), and the results of the latest day (311 / 786).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsStandInTest {

    /** The replies of the calls a test started arrive before the next test. */
    @After
    public void settle() {
        SportsTestSupport.settle();
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Live scores of jingcai from the home screen, then the first match's details (305). */
    static ActivityController<MatchDetailsActivity> openMatchDetails() throws Exception {
        ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = start.get();
        home.findViewById(R.id.homebtn_btn_scorelive).performClick();
        ActivityController<ScoreLiveHallActivity> hall = Robolectric.buildActivity(ScoreLiveHallActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ScoreLiveHallActivity a = hall.get();
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requested("304"));
        // the hall gives its jingcai tab button the id 3
        a.findViewById(3).performClick();
        Cp365TestSupport.waitUntil(() -> a.listViews.get((byte) 3) != null
                && a.listViews.get((byte) 3).getCurrentMatches() != null
                && a.listViews.get((byte) 3).getCurrentMatches().size() == 3);
        assertEquals("2015-05-02", a.issueByType.get((byte) 3));
        ListView list = a.listViews.get((byte) 3).getListView().getRefreshableView();
        Cp365TestSupport.layout(a.getWindow().getDecorView()); // the rows are bound
        assertTrue(shows(list, "切尔西"));
        list.performItemClick(new View(a), 1, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        hall.destroy();
        start.destroy();
        ActivityController<MatchDetailsActivity> c = Robolectric.buildActivity(MatchDetailsActivity.class, details).setup();
        MatchDetailsActivity d = c.get();
        Cp365TestSupport.waitUntil(() -> d.match != null);
        return c;
    }

    @Test
    public void liveScoresLeadToAMatchsDetailsWhichCanBeFollowed() throws Exception {
        Cp365TestSupport.signIn("0");
        ActivityController<MatchDetailsActivity> c = openMatchDetails();
        MatchDetailsActivity d = c.get();
        assertEquals("2:1", d.scoreView.getText().toString());
        assertEquals("阿森纳", d.homeView.getText().toString());
        assertEquals("彩果 胜", d.resultView.getText().toString());

        d.actionButton.performClick();
        Cp365TestSupport.waitUntil(() -> "1".equals(d.match.isAttention));
        assertEquals(d.getString(R.string.remove_from_my_attention), d.actionButton.getText().toString());
        c.destroy();

        // 比分直播 opens on 我的关注, which lists the followed match under its lottery
        ActivityController<ScoreLiveHallActivity> hall = Robolectric.buildActivity(ScoreLiveHallActivity.class).setup();
        ScoreLiveHallActivity a = hall.get();
        Cp365TestSupport.waitUntil(() -> {
            Cp365TestSupport.layout(a.getWindow().getDecorView());
            return shows(a, "竞彩") && shows(a, "切尔西");
        });
        hall.destroy();
    }

    @Test
    public void aMatchsAnalysisAndOddsComeFromItsDetails() throws Exception {
        ActivityController<MatchDetailsActivity> c = openMatchDetails();
        c.get().findViewById(R.id.matchdetails_btn_forecast).performClick();
        Intent forecast = shadowOf(c.get()).getNextStartedActivity();
        c.destroy();
        ActivityController<ForcastActivity> fc = Robolectric.buildActivity(ForcastActivity.class, forecast).setup();
        ForcastActivity f = fc.get();
        Cp365TestSupport.waitUntil(() -> shows(f, "历史交锋"));
        assertTrue(shows(f, "切尔西"));

        f.viewPager.setCurrentItem(2);
        Cp365TestSupport.waitUntil(() -> shows(f, "bet365"));
        assertTrue(shows(f, "2.10"));
        fc.destroy();
    }

    @Test
    public void resultsOfTheLatestDayByPlay() throws Exception {
        ActivityController<JingcaiZuqiuKaijiangActivity> c = Robolectric.buildActivity(JingcaiZuqiuKaijiangActivity.class)
                .setup();
        JingcaiZuqiuKaijiangActivity a = c.get();
        Cp365TestSupport.waitUntil(() -> a.getMatchGroups().size() == 2);
        assertEquals("2015-05-02", a.currentDate);
        assertEquals(2, a.kaijiangThree.get(0).getItems().size());
        assertEquals("胜", a.getMatchGroups().get(0).getItems().get(0).getScore());
        assertEquals("让平", a.getMatchGroups().get(0).getItems().get(1).getScore());
        assertEquals("胜胜", a.getMatchGroups().get(0).getItems().get(4).getScore());
        c.destroy();
    }
}
