/*
 * Robolectric tests that go from the home screen to the live-score hall, a match's details and
 * forecast, the basketball details, and the draw hall's result pages, checking what each screen
 * shows from the request answers. openLiveTab, openMatchDetails, openDrawHall and openResults are
 * shared steps: each opens a screen from the previous one's started intent, destroys the screen it
 * came from when done with it, and waits until the new screen's data is in before returning. shows
 * is the text search most checks use, walking a view tree for an exact TextView text. Other test
 * classes here reuse openLiveTab.
 */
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

import com.sylevo.caibo.db.Match;
import com.sylevo.caibowin.R;
import com.sylevo.core.data.BeidanMatchGroup;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.data.model.LotteryResultItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.lottery.SportsAnswers;

/**
 * The match-data jobs through the caibo JSON API, answered by the stand-in from its matches: live
 * scores from the home screen to a match's details and following it (304 / 310 / 305 / 306), the
 * live list's changes (322), the basketball live list and a match's quarters (324 / 416), the
 * match's analysis and odds changes (823 / 825), and the results from the draw hall (352 / 311 / 786).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsStandInTest {

    /** The replies of the calls a test started arrive before the next test. */
    @After
    public void settle() {
        SportsTestSupport.settle();
    }

    /**
     * Depth-first search over the view tree: a TextView matches only on exactly equal text, so
     * "切尔西" does not match "阿森纳 VS 切尔西". Buttons are TextViews and so count too; a tree with no
     * match returns false.
     */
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
        // Searching from the decor view covers the title bar as well as the content.
        return shows(a.getWindow().getDecorView(), text);
    }

    /**
     * 比分直播 from the home screen, on the tab of the given button (initViews numbers them: 3 jingcai, 6
     * 篮球), once its list of count matches is in.
     */
    static ActivityController<ScoreLiveHallActivity> openLiveTab(int button, byte type, int count) throws Exception {
        // Each screen is built from the intent the previous one started, since Robolectric does
        // not launch it by itself; the home screen is destroyed once the hall is up.
        ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = start.get();
        home.findViewById(R.id.homebtn_btn_scorelive).performClick();
        ActivityController<ScoreLiveHallActivity> hall = Robolectric.buildActivity(ScoreLiveHallActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        start.destroy();
        ScoreLiveHallActivity a = hall.get();
        // The tab button is clicked only after request 304 has gone out, so the hall's first load
        // comes before the tab's own.
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requested("304"));
        a.findViewById(button).performClick();
        // The tab's list controller and its matches exist only once the reply is in, hence the
        // null checks; the count must match exactly, so a wrong count makes the wait fail.
        Cp365TestSupport.waitUntil(() -> a.listViews.get(type) != null && a.listViews.get(type).getCurrentMatches() != null
                && a.listViews.get(type).getCurrentMatches().size() == count);
        return hall;
    }

    /** Live scores of jingcai from the home screen, then the first match's details (305). */
    static ActivityController<MatchDetailsActivity> openMatchDetails() throws Exception {
        ActivityController<ScoreLiveHallActivity> hall = openLiveTab(3, (byte) 3, 3);
        ScoreLiveHallActivity a = hall.get();
        assertEquals("2015-05-02", a.issueByType.get((byte) 3));
        ListView list = a.listViews.get((byte) 3).getListView().getRefreshableView();
        Cp365TestSupport.layout(a.getWindow().getDecorView()); // the rows are bound
        assertTrue(shows(list, "切尔西"));
        // Position 1 is the first match, after one header row.
        list.performItemClick(new View(a), 1, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        hall.destroy();
        ActivityController<MatchDetailsActivity> c = Robolectric.buildActivity(MatchDetailsActivity.class, details).setup();
        MatchDetailsActivity d = c.get();
        // Returns only once the details reply has filled match, so callers can read the screen at
        // once.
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
        // isAttention turns to "1" once the follow request is answered, and the button then offers
        // removal.
        Cp365TestSupport.waitUntil(() -> "1".equals(d.match.isAttention));
        assertEquals(d.getString(R.string.remove_from_my_attention), d.actionButton.getText().toString());
        c.destroy();

        // 比分直播 opens on 我的关注, which lists the followed match under its lottery
        ActivityController<ScoreLiveHallActivity> hall = Robolectric.buildActivity(ScoreLiveHallActivity.class).setup();
        ScoreLiveHallActivity a = hall.get();
        // Layout runs on every check, since the rows are created only after the followed list
        // arrives.
        Cp365TestSupport.waitUntil(() -> {
            Cp365TestSupport.layout(a.getWindow().getDecorView());
            return shows(a, "竞彩") && shows(a, "切尔西");
        });
        hall.destroy();
    }

    @Test
    public void aMatchInPlayShowsItsNewScoreWhenTheListComesBack() throws Exception {
        SportsAnswers.live("201505020003", "0:0");
        try {
            ActivityController<ScoreLiveHallActivity> hall = openLiveTab(3, (byte) 3, 3);
            // Index 2 is match 201505020003, the one whose live score changes; the same Match
            // object is updated in place, so this reference sees the new score.
            Match playing = hall.get().listViews.get((byte) 3).getCurrentMatches().get(2);
            assertEquals("1", playing.start);
            SportsTestSupport.settle(); // the opening's calls (a sync among them) answered before the score changes
            SportsAnswers.live("201505020003", "1:0");
            hall.pause().resume(); // the sync runs again at once (322)
            Cp365TestSupport.waitUntil(() -> "1".equals(playing.scoreHost));
            assertEquals("1", playing.matchBgType);
            assertEquals("1", playing.matchTeamColor); // the host scored
            hall.destroy();
        } finally {
            SportsAnswers.live("201505020003", "");
        }
    }

    @Test
    public void aRowReusedFromAMatchWithoutScoreShowsTheNextMatchsScore() throws Exception {
        ActivityController<ScoreLiveHallActivity> hall = openLiveTab(3, (byte) 3, 3);
        ScoreLiveHallActivity a = hall.get();
        ListView list = a.listViews.get((byte) 3).getListView().getRefreshableView();
        // The header wrapper is removed so positions are adapter positions; item 2 is the third
        // match, which has no score yet.
        android.widget.Adapter adapter = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals("", ((Match) adapter.getItem(2)).scoreHost); // not started
        // The row built for item 2 is passed back as the convertView for item 0, the way a
        // ListView recycles rows; it must then show 2:1.
        View row = adapter.getView(0, adapter.getView(2, null, list), list); // scrolled onto the finished 2:1
        Cp365TestSupport.layout(row);
        TextView score = (TextView) row.findViewById(R.id.button_scores);
        assertEquals("2:1", score.getText().toString());
        // A height above 2 pixels shows the score view was laid out with room for its text, not
        // left shrunk from the empty row.
        assertTrue(score.getHeight() > 2);
        hall.destroy();
    }

    @Test
    public void basketballLiveScoresReadGuestFirstDownToTheQuarters() throws Exception {
        // Button 6 opens list type 5, the basketball list, once its 3 matches are in.
        ActivityController<ScoreLiveHallActivity> hall = openLiveTab(6, (byte) 5, 3);
        ScoreLiveHallActivity a = hall.get();
        assertEquals("2015-05-02", a.issueByType.get((byte) 5));
        ListView list = a.listViews.get((byte) 5).getListView().getRefreshableView();
        View first = a.listViews.get((byte) 5).getMatchAdapter().getView(0, null, list);
        assertEquals("102:98", ((TextView) first.findViewById(R.id.livescore_lanqiuitem_tv_score)).getText().toString());
        View playing = a.listViews.get((byte) 5).getMatchAdapter().getView(1, null, list);
        assertEquals("半场 47:48", ((TextView) playing.findViewById(R.id.livescore_lanqiuitem_tv_halfscore)).getText().toString());
        list.performItemClick(new View(a), 1, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        hall.destroy();
        ActivityController<BasketBallMatchDetailsActivity> c = Robolectric.buildActivity(BasketBallMatchDetailsActivity.class,
                details).setup();
        BasketBallMatchDetailsActivity d = c.get();
        // Four events, one per quarter; the first is 30:25.
        Cp365TestSupport.waitUntil(() -> d.eventAdapter.getCount() == 4);
        assertEquals("湖人", d.firstValueView.getText().toString());
        assertEquals("102:98", d.thirdValueView.getText().toString()); // 客:主, the quarters summed
        assertEquals("30:25", d.events.get(0).score);
        assertEquals(1, d.europAdapter.getCount());
        // Checking the asia tab must turn the pager to page 2.
        d.tabGroup.check(R.id.basketballdetail_rbtn_asia);
        assertEquals(2, d.viewPager.getCurrentItem());
        c.destroy();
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
        // Page 2 is the odds page; the bookmaker name appears once its reply is in, and the 2.10
        // price with it.
        Cp365TestSupport.waitUntil(() -> shows(f, "bet365"));
        assertTrue(shows(f, "2.10"));
        fc.destroy();
    }

    /** The draw hall from the home screen, once its lines are in. */
    static ActivityController<KaiJiangActivity> openDrawHall() throws Exception {
        ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class).setup();
        start.get().findViewById(R.id.homebtn_btn_kaijiang).performClick();
        ActivityController<KaiJiangActivity> hall = Robolectric.buildActivity(KaiJiangActivity.class,
                shadowOf(start.get()).getNextStartedActivity()).setup();
        start.destroy();
        // Returns once the hall's adapter has lines, so openResults can search them.
        Cp365TestSupport.waitUntil(() -> hall.get().adapter.getCount() > 0);
        return hall;
    }

    /** The results page of one sports lottery, opened from its line of the draw hall. */
    static <T extends Activity> ActivityController<T> openResults(KaiJiangActivity h, String lotteryId, Class<T> page) {
        // Every line is checked; a line whose lotteryId matches is clicked at i + 1 because the
        // list has one header row. If no line matches, nothing is clicked.
        for (int i = 0; i < h.adapter.getCount(); i++) {
            if (lotteryId.equals(((LotteryResultItem) h.adapter.getItem(i)).lotteryId)) {
                h.pullListView.getRefreshableView().performItemClick(null, i + 1, 0); // one header row
            }
        }
        return Robolectric.buildActivity(page, shadowOf(h).getNextStartedActivity()).setup();
    }

    @Test
    public void resultsOfTheLatestDayByPlay() throws Exception {
        ActivityController<KaiJiangActivity> hall = openDrawHall();
        ActivityController<JingcaiZuqiuKaijiangActivity> c = openResults(hall.get(), "201", JingcaiZuqiuKaijiangActivity.class);
        JingcaiZuqiuKaijiangActivity a = c.get();
        // Two match groups are expected for the latest day, 2015-05-02.
        Cp365TestSupport.waitUntil(() -> a.getMatchGroups().size() == 2);
        assertEquals("2015-05-02", a.currentDate);
        assertEquals(2, a.kaijiangThree.get(0).getItems().size());
        // Items of a group are read by play in order: index 0 gives 胜, index 1 让平 and index 4 胜胜.
        assertEquals("胜", a.getMatchGroups().get(0).getItems().get(0).getScore());
        assertEquals("让平", a.getMatchGroups().get(0).getItems().get(1).getScore());
        assertEquals("胜胜", a.getMatchGroups().get(0).getItems().get(4).getScore());
        c.destroy();
        hall.destroy();
    }

    @Test
    public void basketballAndBeidanResultsByPlay() throws Exception {
        ActivityController<KaiJiangActivity> hall = openDrawHall();
        ActivityController<JingcaiBasketBallKaijiangActivity> c = openResults(hall.get(), "200",
                JingcaiBasketBallKaijiangActivity.class);
        JingcaiBasketBallKaijiangActivity a = c.get();
        Cp365TestSupport.waitUntil(() -> a.getMatches().size() == 1);
        BeidanMatchGroup lakers = a.getMatches().get(0); // 湖人 98:102 火箭, 湖人 giving 1.5, total line 205.5
        assertEquals("98:102", lakers.getScore());
        // The expected results in the order of the group's items, one per play.
        String[] plays = { "客胜1-5", "小", "让分主负", "主负" };
        for (int i = 0; i < plays.length; i++) {
            assertEquals(plays[i], lakers.getItems().get(i).getScore());
        }
        c.destroy();

        // The draw hall stays open after the basketball page is destroyed, so its loaded lines are
        // reused for the 北单 page.
        ActivityController<BeidanKaijiangActivity> b = openResults(hall.get(), "400", BeidanKaijiangActivity.class);
        BeidanKaijiangActivity beidan = b.get();
        Cp365TestSupport.waitUntil(() -> beidan.getResultList().size() == 2);
        BeidanMatchGroup arsenal = beidan.getResultList().get(0); // 2:1 with the host giving one goal
        // The expected 北单 results in item order; the group's comment gives the score and handicap
        // they come from.
        String[] results = { "平", "3", "2:1", "上单", "胜胜" };
        for (int i = 0; i < results.length; i++) {
            assertEquals(results[i], arsenal.getItems().get(i).getScore());
        }
        b.destroy();
        hall.destroy();
    }
}
