/*
 * Opens the match forecast screen through match details and checks its pages: the header and
 * title, the league table, the recent records with their venue and competition filters, the brief
 * with bet shares, the dialogs a record opens, and the league rounds screen. openForecast is the
 * shared entry point. Each test then reads views through page() and text() and waits for replies
 * with waitUntil. asked counts recorded requests by method, so a test can show that a filter
 * change was served without a new request.
 */
package com.sylevo.caibo.activity;

import static com.sylevo.cp365.Cp365TestSupport.texts;
import static com.sylevo.cp365.Cp365TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * 比分直播 → 阿森纳 v 切尔西 → 赛事分析: the header's kick-off, the 排名 table, the 战绩 filters (827),
 * the 简报 with its bet shares (826) and a record's league rounds (822), answered by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsForecastPagesTest {

    @After
    public void settle() {
        // Replies of calls a test started are handled before the next test begins.
        SportsTestSupport.settle();
    }

    /** The forecast of the first jingcai match, from the home screen, once its analysis (823) is in. */
    static ActivityController<ForcastActivity> openForecast() throws Exception {
        // The details controller comes from SportsStandInTest; only its forecast button and the
        // intent that button starts are used here.
        ActivityController<MatchDetailsActivity> c = SportsStandInTest.openMatchDetails();
        c.get().findViewById(R.id.matchdetails_btn_forecast).performClick();
        Intent forecast = shadowOf(c.get()).getNextStartedActivity();
        // The details screen is destroyed once its intent is captured, leaving only the forecast
        // screen alive.
        c.destroy();
        ActivityController<ForcastActivity> fc = Robolectric.buildActivity(ForcastActivity.class, forecast).setup();
        // Waiting for the host's recent-record line on page 0 means the analysis reply has been
        // applied.
        waitUntil(() -> "近2场 1胜1平0负".equals(text(page(fc.get(), 0), R.id.forcast_recenttitle_tv_hostinfo)));
        return fc;
    }

    static View page(ForcastActivity a, int i) {
        // i is the pager position; tests move the pager with setCurrentItem before reading any
        // page but 0.
        return a.pagerAdapter.getFragments().get(i).getView();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static long asked(String method) {
        // Recorded requests end in "|" plus their method code, so matching "827" counts how many
        // record requests went out.
        return Cp365TestSupport.requests().stream().filter(r -> r.endsWith("|" + method)).count();
    }

    @Test
    public void theHeaderTakesTeamsFromTheAnalysisAndTheKickOffFromTheOdds() throws Exception {
        ForcastActivity f = openForecast().get();
        assertEquals("阿森纳", f.hostTeamView.getText().toString());
        assertEquals("切尔西", f.guestTeamView.getText().toString());
        // Called directly to rebuild the title; before page 2 is shown no kick-off is known, so
        // the second line is empty.
        f.updateTitle(true); // the title's second line: no kick-off yet, and not the guest team
        assertEquals("阿森纳VS切尔西\n", f.titleBar.titleView.getText().toString());
        f.viewPager.setCurrentItem(2);
        // Page 2's reply supplies the kick-off time that the next updateTitle call puts into the
        // title.
        waitUntil(() -> f.timeWeatherView.getText().toString().startsWith("05月02日   19:45开赛"));
        f.updateTitle(true);
        assertEquals("阿森纳VS切尔西\n19:45开赛", f.titleBar.titleView.getText().toString());
    }

    @Test
    public void theRankPageShowsTheLeagueTableAndEachTeamsRecords() throws Exception {
        ForcastActivity f = openForecast().get();
        f.viewPager.setCurrentItem(1);
        View range = page(f, 1);
        // The table title arrives with the rank reply, so its text marks the page as filled.
        waitUntil(() -> "英超2026赛季积分榜".equals(text(range, R.id.forcast_range_tv_leaguetitle)));
        // 曼城 and 阿森纳 have 4 points, 曼城 the better goal difference
        String table = texts(range.findViewById(R.id.forcast_range_ll_leaguejifen));
        // Each row reads rank|team|played|won|drawn|lost|points: 1 win and 1 draw give 3 + 1 = 4.
        assertTrue(table, table.startsWith("1|曼城|2|1|1|0|4|2|阿森纳|2|1|1|0|4|3|利物浦|"));
        assertTrue(table, table.contains("欧冠资格"));
        // 阿森纳: overall second, first at home (both games), third away (none played)
        String ranges = texts(range.findViewById(R.id.forcast_range_ll_range));
        // Rows read venue|played|won|drawn|lost|win rate|rank|points; 1 win in 2 games gives 50%.
        assertTrue(ranges, ranges.contains("总|2|1|1|0|50%|2|4|主队|2|1|1|0|50%|1|4|客队|0|0|0|0|0%|3|0|"));
    }

    @Test
    public void theRecordsFollowTheHomeAwayAndCompetitionChoice() throws Exception {
        ForcastActivity f = openForecast().get();
        // Page 0 starts with all venues and all competitions.
        View page = page(f, 0);
        // every competition: 切尔西's 欧冠 draw with 拜仁 counts
        assertEquals("近3场 0胜1平2负", text(page, R.id.forcast_recenttitle_tv_guestinfo));
        page.findViewById(R.id.forcast_analyse_rbtn_host).performClick(); // home games only
        // The venue filter (all, host, guest) and the competition filter (all, this league)
        // combine, and each change relabels both teams' lines.
        waitUntil(() -> "近1场 0胜1平0负".equals(text(page, R.id.forcast_recenttitle_tv_guestinfo)));
        String guest = texts(page.findViewById(R.id.forcast_ll_recent_guest));
        assertTrue(guest, guest.endsWith("|欧冠|切尔西|1:1|拜仁|"));
        assertEquals("近2场 1胜1平0负", text(page, R.id.forcast_recenttitle_tv_hostinfo));
        page.findViewById(R.id.forcast_analyse_rbtn_curmatch).performClick(); // and 英超 only
        waitUntil(() -> "近0场 0胜0平0负".equals(text(page, R.id.forcast_recenttitle_tv_guestinfo)));
        page.findViewById(R.id.forcast_analyse_rbtn_guest).performClick();
        // Guest venue and this league only: 切尔西's two league away games, both lost.
        waitUntil(() -> "近2场 0胜0平2负".equals(text(page, R.id.forcast_recenttitle_tv_guestinfo)));
        assertEquals("近0场 0胜0平0负", text(page, R.id.forcast_recenttitle_tv_hostinfo));
        // a choice seen before is shown again from the page's store, without asking
        long before = asked("827");
        page.findViewById(R.id.forcast_analyse_rbtn_host).performClick();
        assertEquals("近0场 0胜0平0负", text(page, R.id.forcast_recenttitle_tv_guestinfo));
        page.findViewById(R.id.forcast_analyse_rbtn_allmatch).performClick();
        page.findViewById(R.id.forcast_analyse_rbtn_all).performClick();
        assertEquals("近3场 0胜1平2负", text(page, R.id.forcast_recenttitle_tv_guestinfo));
        assertEquals(before, asked("827"));
    }

    @Test
    public void theBriefShowsItsTextsLinksAndTheSharesOfTheMatchsBets() throws Exception {
        ForcastActivity f = openForecast().get();
        f.viewPager.setCurrentItem(4);
        View brief = page(f, 4);
        // Waiting for the jingcai share row to have text means the brief's reply has been applied.
        waitUntil(() -> texts(brief.findViewById(R.id.forcast_jianbao_ll_jingcaiBetRatio)).length() > 0);
        String content = texts(brief.findViewById(R.id.forcast_jianbao_ll_content));
        assertTrue(content, content.contains("赛前简报|英超 2015-05-02 19:45开赛，阿森纳（第2名 1胜1平0负）主场迎战切尔西（第4名 0胜0平2负）。"));
        for (String title : new String[] { "赛事简析", "中足看点", "关小刀预测", "陆慧明预测", "相关分析" }) {
            // Each section title is followed by "|", since texts separates view texts that way.
            assertTrue(title, content.contains(title + "|"));
        }
        assertTrue(content, content.contains("赛后回顾：阿森纳 1:1 利物浦（英超 2026-03-08）"));
        // 胜 300 of 400 yuan staked on 胜平负, 3 goals 100 of 220
        String jingcai = texts(brief.findViewById(R.id.forcast_jianbao_ll_jingcaiBetRatio));
        // 300/400 = 75% for 胜, and 100/220 ≈ 45.5%, shown as 45%.
        assertTrue(jingcai, jingcai.startsWith("胜:75%|3:45%|胜胜:60%|2:1:50%|平:15%|"));
        // Only the first 北单 share is checked.
        assertTrue(texts(brief.findViewById(R.id.forcast_jianbao_ll_beidanBetRatio)).startsWith("胜:50%|"));
    }

    /** The texts of the dialogs shown. */
    static String dialogs() {
        StringBuilder sb = new StringBuilder();
        // ShadowDialog keeps every dialog shown so far, so earlier dialogs stay in the string and
        // the waits find text anywhere in it.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            sb.append(texts(d.getWindow().getDecorView()));
        }
        return sb.toString();
    }

    @Test
    public void aRecordOfOneOfTheTeamsTwoLatestMatchesShowsItsReport() throws Exception {
        ForcastActivity f = openForecast().get();
        android.view.ViewGroup guest = page(f, 0).findViewById(R.id.forcast_ll_recent_guest);
        // 切尔西's second latest: 曼城 3:0 切尔西 (824)
        guest.getChildAt(2).findViewById(R.id.forcast_recentcontent_ll_content).performClick();
        // The dialog opens after the report reply, hence the wait.
        waitUntil(() -> dialogs().contains("相关信息|"));
        assertTrue(dialogs(), dialogs().contains("相关信息||赛后回顾：曼城 3:0 切尔西（英超 2026-03-08）\n切尔西客场负于曼城，赛前欧赔 1.60 / 3.90 / 5.20。"));
        // its third, older than the two that 简报 reports on
        guest.getChildAt(3).findViewById(R.id.forcast_recentcontent_ll_content).performClick();
        // An older record gets a dialog with no report text.
        waitUntil(() -> dialogs().contains("暂无相关信息"));
    }

    @Test
    public void aRecordsLeagueOpensItsRounds() throws Exception {
        ForcastActivity f = openForecast().get();
        // Clicking the league label of the host's first record starts the rounds screen.
        page(f, 0).findViewById(R.id.forcast_ll_recent_host).findViewById(R.id.forcast_recentcontent_tv_league).performClick();
        Intent rounds = shadowOf(f).getNextStartedActivity();
        // "36" is the league id carried by that record.
        assertEquals("36", rounds.getStringExtra("leagueid"));
        ForcastLunciActivity a = Robolectric.buildActivity(ForcastLunciActivity.class, rounds).setup().get();
        ExpandableListView list = a.expandableListView;
        waitUntil(() -> a.adapter != null); // three rounds, the current (third) one open
        assertEquals(3, a.adapter.getGroupCount());
        assertTrue(list.isGroupExpanded(2));
        // Lays the list out so its visible rows exist as children before texts reads them.
        Cp365TestSupport.layout(list);
        assertTrue(texts(list), texts(list).contains("3轮|03-15\n20:00|切尔西||利物浦|3.10        3.30        2.20|"));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0)); // the first round is fetched
        // The first round is filled once its two matches are that group's children.
        waitUntil(() -> a.adapter.getChildrenCount(0) == 2);
        Cp365TestSupport.layout(list);
        assertTrue(texts(list), texts(list).contains("阿森纳|2-1|切尔西|"));
    }
}
