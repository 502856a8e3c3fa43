/*
 * Robolectric tests that go from the home's 赛事中心 button to MatchCenterActivity, then to a league's
 * MatchDetailActivity, and finally to ForcastActivity for one match. MatchDetailActivity holds the
 * schedule in an ExpandableListView and the table in a ScoreboardFragment's RecyclerView. View
 * contents are read as text with Cp365TestSupport.texts after Cp365TestSupport.layout, and each
 * asynchronous load is awaited with waitUntil. The second test opens a cup directly by intent, and
 * an @After hook calls SportsTestSupport.settle after every test.
 */
package com.sylevo.cp365;

import static com.sylevo.cp365.Cp365TestSupport.click;
import static com.sylevo.cp365.Cp365TestSupport.layout;
import static com.sylevo.cp365.Cp365TestSupport.texts;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.MatchCenterActivity;
import com.sylevo.cp365.ui.activity.MatchDetailActivity;
import com.sylevo.cp365.ui.fragment.ScoreboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Home -> 赛事中心: the leagues of the stand-in's feed; a league's schedule by round and its table from the results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class MatchCenterTest {

    @Test
    public void leagueScheduleAndTableComeFromTheServer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homebtn_btn_lesson));
        MatchCenterActivity center = Robolectric.buildActivity(MatchCenterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final RecyclerView leagues = (RecyclerView) center.findViewById(R.id.matchcenter_rv);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is null until the feed arrives, so it is checked before counting the
                // two league rows.
                return leagues.getAdapter() != null && leagues.getAdapter().getItemCount() == 2;
            }
        });
        // RecyclerView children exist only after a layout pass, so layout must come before texts
        // and findViewHolderForAdapterPosition.
        layout(leagues);
        assertTrue(texts(leagues).contains("英超"));
        click(leagues.findViewHolderForAdapterPosition(0).itemView);

        final MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        final ExpandableListView schedule = (ExpandableListView) detail.findViewById(R.id.schedule_listview);
        // Waits until all parts are present together: three groups, group index 2 expanded, and a
        // table of 6 rows. table() returns null until the fragment's view exists, so it is checked
        // before its adapter.
        waitUntil(new Callable<Boolean>() { // three rounds, the current (third) one opened with its two matches
            public Boolean call() {
                return schedule.getExpandableListAdapter().getGroupCount() == 3
                        && schedule.isGroupExpanded(2) && table(detail) != null
                        && table(detail).getAdapter().getItemCount() == 6;
            }
        });
        assertEquals(2, schedule.getExpandableListAdapter().getChildrenCount(2));
        // an earlier round is fetched when its group is opened; played matches show their score
        layout(schedule);
        // Flat position 0 is group 0's header, and clicking it expands the group and starts that
        // round's fetch. The layout above makes getChildAt(0) non-null.
        schedule.performItemClick(schedule.getChildAt(0), 0, schedule.getItemIdAtPosition(0));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return schedule.getExpandableListAdapter().getChildrenCount(0) == 2;
            }
        });
        // Laid out again so that the newly added child rows reach texts().
        layout(schedule);
        // Passing the text as the message makes a failure print what the schedule held.
        assertTrue(texts(schedule), texts(schedule).contains("阿森纳|2-1|切尔西"));
        RecyclerView table = table(detail);
        layout(table);
        // 曼城 and 阿森纳 both have 4 points; 曼城's goal difference (+3) is better
        String rows = texts(table);
        // Row order is checked by comparing indexOf positions in the table text.
        assertTrue(rows, rows.indexOf("曼城") < rows.indexOf("阿森纳") && rows.indexOf("阿森纳") < rows.indexOf("利物浦"));
        assertTrue(rows, rows.contains("欧冠资格"));

        // a match of the schedule opens its analysis
        schedule.performItemClick(schedule.getChildAt(1), 1, schedule.getItemIdAtPosition(1));
        // With group 0 open and holding two matches, flat position 1 is that round's first match,
        // so the click opens its analysis.
        android.content.Intent analysis = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.sylevo.caibo.activity.ForcastActivity.class.getName(), analysis.getComponent().getClassName());
        // the match's own play id: its teams and their records (阿森纳 2-1 切尔西, round 1)
        final android.app.Activity forecast = Robolectric.buildActivity(com.sylevo.caibo.activity.ForcastActivity.class,
                analysis).setup().get();
        // Waits on the host's record and then reads the other fields directly.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "近2场 1胜1平0负".equals(text(forecast, R.id.forcast_recenttitle_tv_hostinfo));
            }
        });
        assertEquals("阿森纳", text(forecast, R.id.forcast_tv_host));
        assertEquals("切尔西", text(forecast, R.id.forcast_tv_guest));
        assertEquals("近3场 0胜1平2负", text(forecast, R.id.forcast_recenttitle_tv_guestinfo));
    }

    @Test
    public void aCupTheServerHasNoRoundForOpensWithoutAnError() throws Exception {
        // The count is taken before building, so the wait below ends only on a request made after
        // this point.
        final long asked = schedulesAsked();
        // Built straight from an intent carrying id 99, name 德国杯 and lei 杯赛, without going through
        // the center.
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MatchDetailActivity.class)
                        .putExtra("id", "99").putExtra("name", "德国杯").putExtra("lei", "杯赛")).setup().get();
        waitUntil(() -> schedulesAsked() > asked);
        Cp365TestSupport.quiet(); // its reply: no round (lunIndex -1)
        ExpandableListView schedule = (ExpandableListView) detail.findViewById(R.id.schedule_listview);
        // Checked after quiet(), so zero groups reflect the handled reply rather than a load still
        // in progress.
        assertEquals(0, schedule.getExpandableListAdapter().getGroupCount());
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast(detail.getString(R.string.unkownerror)));
    }

    private static long schedulesAsked() {
        // Counts every entry ending in |getLeagueSchedule, from earlier tests too, which is why
        // callers compare against a count taken beforehand.
        return Cp365TestSupport.requests().stream().filter(r -> r.endsWith("|getLeagueSchedule")).count();
    }

    @org.junit.After
    public void settle() {
        // As an @After method it runs after each test here, including tests that fail.
        com.sylevo.caibo.activity.SportsTestSupport.settle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView table(MatchDetailActivity activity) {
        // Looks for a ScoreboardFragment whose view exists and returns null when there is none or
        // its view is not created yet, which callers must allow for.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScoreboardFragment && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.include_recyclerview);
            }
        }
        return null;
    }
}
