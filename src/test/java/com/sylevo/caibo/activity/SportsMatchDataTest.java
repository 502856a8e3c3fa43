/*
 * Robolectric tests of the match-data screens: a match's details with its goal notice and live
 * video, the video programme, the results by play and league, 天天竞彩, and the forecast screen with
 * its header, pages and bet row. Some screens get their data from request answers and are awaited
 * with settle or waitUntil; others are fed directly, by handing a Message built by reply to the
 * screen's own handler. The forecast tests share one intent from currentForecast, so they all open
 * the same match.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.sylevo.caibo.db.ShiPinInfo;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Match data: a match's goal notice (313) and live video, the results by play and league
 * (311 / 786), answered by the stand-in; the video
 * programme (401), which the stand-in does not hold, fed to the screen's handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsMatchDataTest {

    /** The replies of the calls a test started arrive before the next test. */
    @After
    public void settle() {
        SportsTestSupport.settle();
    }

    /**
     * Builds the kind of Message a screen's handler receives, so a test can deliver a reply
     * without a request; for example, reply(0, 401, map) hands the programme map to
     * Cp365BiSaiZhiBo.
     */
    static Message reply(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }

    @Test
    public void aGoalNoticeIsAskedForAndTheLiveVideoOpens() throws Exception {
        Cp365TestSupport.signIn("0");
        // Match 201505020001 is the one answered with the final score 2:1 asserted below.
        Intent intent = MatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "", "201505020001",
                "201", "2015-05-02", "001");
        MatchDetailsActivity a = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        // The detail reply must be in before the score view is read.
        SportsTestSupport.settle();
        assertEquals("2:1", a.scoreView.getText().toString());

        // not followed: the notice is confirmed, sent (313), and the button then offers to cancel it
        a.goalNoticeToggle.performClick();
        // The notice is sent only after the dialog's positive button confirms it; without this
        // click no 313 request would appear.
        Cp365TestSupport.shownDialog(android.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SportsTestSupport.settle();
        assertTrue(Cp365TestSupport.requested("313"));
        assertEquals(a.getString(R.string.matchdetails_cancelnoticenewgoal), a.actionButton.getText().toString());

        a.liveButton.performClick();
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveVedioActivity.class.getName(), live.getComponent().getClassName());
        // The live URL handed to LiveVedioActivity carries the match ID.
        assertEquals("http://live.example/201505020001", live.getStringExtra("liveurl"));
    }

    @Test
    public void aFailedDetailLoadAsksToRetry() {
        // The match ID "x" does not name a known match; the failure is then delivered directly to
        // the handler.
        Intent intent = MatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "x", "201", "", "");
        MatchDetailsActivity a = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        SportsTestSupport.settle();
        // A failed reply for 305 must both show the retry toast and leave no progress dialog
        // behind.
        a.goalNoticeHandler.handleMessage(reply(3000, 305, "error"));
        assertEquals("获取比赛详情信息失败，请按刷新按钮重试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, a.progressDialog);
    }

    @Test
    public void theVideoProgrammeShowsTheLiveShowAndPlaysIt() {
        Cp365BiSaiZhiBo a = Robolectric.buildActivity(Cp365BiSaiZhiBo.class).setup().get();
        SportsTestSupport.settle();
        ShiPinInfo now = new ShiPinInfo();
        now.content = "英超 阿森纳 VS 切尔西";
        now.url_a = "http://live.example/play";
        // islive set to 1 is what makes the type view read 直播.
        now.islive = 1;
        now.date = "2015-05-02";
        now.time = "19:45";
        ArrayList<ShiPinInfo> nowList = new ArrayList<ShiPinInfo>();
        nowList.add(now);
        ArrayList<ShiPinInfo> later = new ArrayList<ShiPinInfo>();
        later.add(now);
        // The handler reads the current shows under "now" and the later ones under "nonow"; both
        // lists hold the same show here.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("now", nowList);
        map.put("nonow", later);
        a.programHandler.handleMessage(reply(0, 401, map));
        assertEquals("直播", a.typeView.getText().toString());
        assertEquals("英超 阿森纳 VS 切尔西", a.contentView.getText().toString());
        // The play button must start the player with the show's url_a as liveurl.
        a.findViewById(R.id.bisaizhibo_btn_play).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("http://live.example/play", started.getStringExtra("liveurl"));
    }

    @Test
    public void resultsByPlayAndLeague() throws Exception {
        JingcaiZuqiuKaijiangActivity a = Robolectric.buildActivity(JingcaiZuqiuKaijiangActivity.class).setup().get();
        SportsTestSupport.settle();
        assertEquals(2, a.getMatchGroups().size());
        // A null convertView forces the adapter to inflate a new row, which must not fail.
        View row = a.adapter.getView(0, null, a.listView);
        assertNotNull(row);
        // the 比分 column
        ((android.widget.TextView) a.titleLayout.getChildAt(2)).performClick();
        assertEquals(2, a.selectedIndex);

        // only 英超
        for (com.zentarex.control.ControlItem item : a.leagueGroups.get(0).getItems()) {
            // Only items of type 3 are changed: 英超 is checked and each other one is unchecked, so
            // after the filter one of the two groups is left.
            if (item.getType() == 3) {
                item.setChecked("英超".equals(item.getName()));
            }
        }
        a.applyLeagueFilter();
        assertEquals(1, a.getMatchGroups().size());
    }

    @Test
    public void tianTianJingCaiShowsItsDaysMatchesBySection() throws Exception {
        // as the news banner of a 天天竞彩 item opens it (417)
        TianTianJingCaiActivity a = Robolectric.buildActivity(TianTianJingCaiActivity.class,
                TianTianJingCaiActivity.createIntent(RuntimeEnvironment.getApplication(), "150502")).setup().get();
        // The three section titles are filled from the same reply, so waiting for the first is
        // enough before reading the others.
        Cp365TestSupport.waitUntil(() -> "天天问答".equals(a.ttwdTitle.getText().toString()));
        assertEquals("联盟搜索", a.lmssTitle.getText().toString());
        assertEquals("每日4串1", a.mr4x1Title.getText().toString());
        // the day's three matches; 阿森纳 the favourite at 2.10
        String asked = Cp365TestSupport.texts(a.ttwdList);
        // The full text is passed as the assertion message, so a failure shows what the list held.
        assertTrue(asked, asked.contains("2.10|3.20|3.40|阿森纳 vs 切尔西|看好主胜|44|"));
        assertTrue(Cp365TestSupport.texts(a.mr4x1List).contains("19\n45|阿森纳 VS 切尔西|3|"));
    }

    /** The forecast of a match still on sale, opened as the 胜负彩 pick screen opens it. */
    static Intent currentForecast() {
        // Both name fields of each team are set to the same value; odds are three comma-separated
        // prices and the kick-off is the day the other tests answer for.
        com.sylevo.core.bean.ForecastBean bean = new com.sylevo.core.bean.ForecastBean();
        bean.matchId = "201505020001";
        bean.homeTeam = bean.hostTeamName = "阿森纳";
        bean.awayTeam = bean.guestTeamName = "切尔西";
        bean.odds = "1.50,3.20,5.00";
        bean.zhongli = "";
        bean.matchLabel = "1";
        bean.gameTime = "2015-05-02 19:45:00";
        bean.league = bean.matchFullName = "英超";
        return ForcastActivity.createForcastIntent(RuntimeEnvironment.getApplication(), bean, true, (byte) 14);
    }

    @Test
    public void aForecastPickGoesBackToThePool() {
        ForcastActivity a = Robolectric.buildActivity(ForcastActivity.class, currentForecast()).setup().get();
        SportsTestSupport.settle();
        // Idling the main looper runs the posted tasks that show the bet row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.touzhuLayout.getVisibility());
        android.widget.CheckBox win = (android.widget.CheckBox) a.touzhuLayout.findViewById(R.id.forcast_touzhu_cbx_win);
        assertNotNull(win);
        win.setChecked(true);
        // The result intent carries the bean back under "resultdata" with the ticked picks.
        Intent result = a.buildResultIntent();
        com.sylevo.core.bean.ForecastBean back = (com.sylevo.core.bean.ForecastBean) result.getSerializableExtra("resultdata");
        assertTrue(back.winSelected);
        // Only the win box was ticked, so lose must stay unselected.
        assertTrue(!back.loseSelected);
    }

    @Test
    public void theForecastHeaderShowsTheMatchItsPagesAnswer() throws Exception {
        ForcastActivity a = Robolectric.buildActivity(ForcastActivity.class, currentForecast()).setup().get();
        // Waiting on the host name ensures the analysis reply arrived before the other header
        // fields are read.
        Cp365TestSupport.waitUntil(() -> "阿森纳".equals(a.hostTeamView.getText().toString())); // the analysis (823)
        assertEquals("切尔西", a.guestTeamView.getText().toString());
        assertEquals("英超", a.leagueButton.getText().toString());
        // from the 英超 table: 阿森纳 second with a win and a draw, 切尔西 last with two defeats
        assertEquals("第2名 1胜1平0负", a.hostOrderView.getText().toString());
        assertEquals("第4名 0胜0平2负", a.guestOrderView.getText().toString());
        // Page 2 is the odds page; its reply is what fills the kick-off time, so it is awaited
        // after switching.
        a.viewPager.setCurrentItem(2); // the odds (825) bring the kick-off
        // startsWith is used because the text goes on after the kick-off.
        Cp365TestSupport.waitUntil(() -> a.timeWeatherView.getText().toString().startsWith("05月02日   19:45开赛"));
    }

    @Test
    public void theAnalysisShowsTheTeamsRecordsFromTheLeague() throws Exception {
        ForcastActivity a = Robolectric.buildActivity(ForcastActivity.class, currentForecast()).setup().get();
        // valueAt(0) is the first page, the analysis.
        View page = a.pagerAdapter.getFragments().valueAt(0).getView();
        android.view.ViewGroup history = (android.view.ViewGroup) page.findViewById(R.id.forcast_ll_history);
        // Exactly two children: a title row plus the single past meeting.
        Cp365TestSupport.waitUntil(() -> history.getChildCount() == 2); // the row's title and the one meeting (823)
        assertTrue(Cp365TestSupport.texts(history).contains("阿森纳|2:1|切尔西"));
        // 阿森纳: 1-1 利物浦, 2-1 切尔西; 切尔西: 0-3 at 曼城, 1-2 at 阿森纳
        String host = Cp365TestSupport.texts(page.findViewById(R.id.forcast_ll_recent_host));
        assertTrue(host, host.contains("阿森纳|1:1|利物浦") && host.contains("阿森纳|2:1|切尔西"));
        assertTrue(Cp365TestSupport.texts(page.findViewById(R.id.forcast_ll_recent_guest)).contains("曼城|3:0|切尔西"));
        // The host summary counts its two recent matches: one win (2:1) and one draw (1:1).
        assertEquals("近2场 1胜1平0负", ((android.widget.TextView) page.findViewById(R.id.forcast_recenttitle_tv_hostinfo)).getText().toString());
    }

    @Test
    public void forecastPagesShowTheirContentBelowTheHeader() {
        ForcastActivity a = Robolectric.buildActivity(ForcastActivity.class, currentForecast()).setup().get();
        SportsTestSupport.settle();
        // A second of idle time lets the header finish layout, bet row included, before positions
        // are measured.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the header is laid out, with its bet row
        int[] header = new int[2];
        a.headerView.getLocationInWindow(header);
        // Five pages are expected, and each one's spacer is checked below.
        assertEquals(5, a.pagerAdapter.getFragments().size());
        for (int i = 0; i < 5; i++) {
            View spacer = a.pagerAdapter.getFragments().valueAt(i).getView().findViewById(R.id.forcast_top_view);
            int[] top = new int[2];
            spacer.getLocationInWindow(top);
            // the page's content starts where the header ends
            assertEquals(header[1] + a.headerView.getHeight(), top[1] + spacer.getHeight());
        }
    }

    @Test
    public void aMixedPlayMatchWithoutMixedOddsShowsItsBetRow() {
        // A match built with only an ID and teams, so it carries no mixed-play odds.
        com.sylevo.data.model.BallSelectionManager match = new com.sylevo.data.model.BallSelectionManager();
        match.setMatchId("201505020001");
        match.setTeams("阿森纳", "切尔西");
        ForcastActivity a = Robolectric.buildActivity(ForcastActivity.class, ForcastActivity.createBallIntent(
                RuntimeEnvironment.getApplication(), match, true, (byte) 16)).setup().get();
        SportsTestSupport.settle();
        shadowOf(Looper.getMainLooper()).idle();
        // The mixed-play win box must still be enabled for such a match.
        assertTrue(a.touzhuLayout.findViewById(R.id.forcast_touzhu_cbx_huntou_win).isEnabled());
    }
}
