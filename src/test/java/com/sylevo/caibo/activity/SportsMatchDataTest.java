package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.sylevo.caibo.db.KaijiangIssueBean;
import com.sylevo.caibo.db.Match;
import com.sylevo.caibo.db.ShiPinInfo;
import com.sylevo.caibowin.R;
import com.sylevo.core.data.BeidanMatchGroup;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.lottery.bean.BeidanMatchItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Match data: a football match's details (305) with following and goal notices (313 / 320),
 * basketball details (416) and league ranks (415), the video programme (401), and sports results
 * by date (311 / 786). The caibo JSON API answers reach the screens as JSON objects; the replies
 * are fed to the screens' handlers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsMatchDataTest {

    static Message reply(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }

    static Match match() {
        Match m = new Match();
        m.matchId = "201505020001";
        m.lotteryId = "201";
        m.issue = "2015-05-02";
        m.xh = "周六001";
        m.leagueName = "英超";
        m.home = "阿森纳";
        m.away = "切尔西";
        m.start = "2015-05-02 19:45";
        m.status = "完场";
        m.scoreHost = "2";
        m.awayHost = "1";
        m.caiguo = "胜";
        m.isAttention = "0";
        m.isGoalNotice = "0";
        m.liveUrl = "http://live.example/1";
        return m;
    }

    @Test
    public void matchDetailsShowTheMatchAndFollowIt() throws Exception {
        Cp365TestSupport.signIn("0");
        Intent intent = MatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "201505020001",
                "201", "2015-05-02", "001");
        MatchDetailsActivity a = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        a.goalNoticeHandler.handleMessage(reply(0, 305, match()));
        assertEquals("2:1", a.scoreView.getText().toString());
        assertEquals("阿森纳", a.homeView.getText().toString());
        assertEquals("彩果 胜", a.resultView.getText().toString());
        assertEquals(View.VISIBLE, a.liveButton.getVisibility());
        assertEquals(a.getString(R.string.add_to_my_attention), a.actionButton.getText().toString());

        a.actionButton.performClick();
        new MatchDetailsAddAttentionHandler(a).handleMessage(reply(0, 306, null));
        assertEquals("1", a.match.isAttention);
        assertEquals(a.getString(R.string.remove_from_my_attention), a.actionButton.getText().toString());

        // goal notice added (313) while followed: the toggle shows it
        a.goalNoticeHandler.handleMessage(reply(0, 313, null));
        assertTrue(a.goalNoticeToggle.isChecked());
        assertEquals("1", a.match.isGoalNotice);

        a.liveButton.performClick();
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveVedioActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://live.example/1", live.getStringExtra("liveurl"));
    }

    @Test
    public void aFailedDetailLoadAsksToRetry() {
        Intent intent = MatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "x", "201", "", "");
        MatchDetailsActivity a = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        a.goalNoticeHandler.handleMessage(reply(3000, 305, "error"));
        assertEquals("获取比赛详情信息失败，请按刷新按钮重试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, a.progressDialog);
    }

    @Test
    public void basketballDetailsFillTheScoreEventsAndOdds() throws Exception {
        Intent intent = BasketBallMatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "150502",
                "301", "NBA");
        BasketBallMatchDetailsActivity a = Robolectric.buildActivity(BasketBallMatchDetailsActivity.class, intent)
                .setup().get();
        JSONObject json = new JSONObject();
        json.put("hostName", "湖人");
        json.put("guestName", "火箭");
        json.put("score", "98:102");
        json.put("status", "完场");
        json.put("startTime", "05-02 08:00");
        JSONArray events = new JSONArray();
        events.put(new JSONObject().put("title", "第一节").put("score", "25:30"));
        events.put(new JSONObject().put("title", "第二节").put("score", "24:20"));
        json.put("events", events);
        json.put("europe", new JSONObject().put("214", "[1.80,2.00,1.85,1.95]"));
        a.ResponseSuccess(416, reply(0, 416, json));
        assertEquals("湖人", a.firstValueView.getText().toString());
        assertEquals("98:102", a.thirdValueView.getText().toString());
        assertEquals(2, a.eventAdapter.getCount());
        assertEquals(1, a.europAdapter.getCount());
        assertEquals("bet365", a.getEuropName("214"));
        a.tabGroup.check(R.id.basketballdetail_rbtn_asia);
        assertEquals(2, a.viewPager.getCurrentItem());
    }

    @Test
    public void leagueRanksHighlightTheTwoTeams() throws Exception {
        LeagueRankActivity a = Robolectric.buildActivity(LeagueRankActivity.class,
                LeagueRankActivity.createIntent(RuntimeEnvironment.getApplication(), "301")).setup().get();
        JSONObject json = new JSONObject();
        json.put("homeTeamId", "1");
        json.put("guestTeamId", "2");
        JSONArray east = new JSONArray();
        east.put(new JSONObject().put("teamId", "1").put("teamName", "热火").put("winCount", "50").put("lostCount", "20")
                .put("winPoor", "0").put("winRate", "0.714"));
        json.put("east", east);
        json.put("west", new JSONArray());
        a.ResponseSuccess(415, reply(0, 415, json));
        assertEquals(1, a.eastAdapter.getCount());
        assertEquals(0, a.westAdapter.getCount());
        assertEquals("1", a.homeTeamId);
        a.tabGroup.check(R.id.leaguerank_rbtn_west);
        assertEquals(1, a.viewPager.getCurrentItem());
    }

    @Test
    public void theVideoProgrammeShowsTheLiveShowAndPlaysIt() {
        Cp365BiSaiZhiBo a = Robolectric.buildActivity(Cp365BiSaiZhiBo.class).setup().get();
        ShiPinInfo now = new ShiPinInfo();
        now.content = "英超 阿森纳 VS 切尔西";
        now.url_a = "http://live.example/play";
        now.islive = 1;
        now.date = "05-02";
        now.time = "19:45";
        ArrayList<ShiPinInfo> nowList = new ArrayList<ShiPinInfo>();
        nowList.add(now);
        ArrayList<ShiPinInfo> later = new ArrayList<ShiPinInfo>();
        later.add(now);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("now", nowList);
        map.put("nonow", later);
        a.programHandler.handleMessage(reply(0, 401, map));
        assertEquals("直播", a.typeView.getText().toString());
        assertEquals("英超 阿森纳 VS 切尔西", a.contentView.getText().toString());
        a.findViewById(R.id.bisaizhibo_btn_play).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("http://live.example/play", started.getStringExtra("liveurl"));
    }

    static KaijiangIssueBean issue(String issue, String first) throws Exception {
        KaijiangIssueBean b = new KaijiangIssueBean();
        set(b, "issue", issue);
        set(b, "firstDate", first);
        return b;
    }

    static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    static BeidanMatchGroup result(String no, String league, String home, String away) {
        BeidanMatchGroup g = new BeidanMatchGroup("周六", no, league, "19:45", home, away, "-1", "2:1");
        for (String[] cell : new String[][] { { "胜", "2.10" }, { "让平", "3.30" }, { "2:1", "8.50" }, { "3", "3.40" },
                { "胜胜", "3.90" } }) {
            g.getItems().add(new BeidanMatchItem(cell[0], cell[1]));
        }
        return g;
    }

    @Test
    public void resultsOfADayByPlayAndLeague() throws Exception {
        JingcaiZuqiuKaijiangActivity a = Robolectric.buildActivity(JingcaiZuqiuKaijiangActivity.class).setup().get();
        ArrayList<KaijiangIssueBean> dates = new ArrayList<KaijiangIssueBean>();
        dates.add(issue("2015-05-01", "0"));
        dates.add(issue("2015-05-02", "1"));
        a.ResponseSuccess(311, reply(0, 311, dates));
        assertEquals("2015-05-02", a.currentDate);
        assertEquals(2, a.kaijiangThree.get(0).getItems().size());

        ArrayList<BeidanMatchGroup> results = new ArrayList<BeidanMatchGroup>();
        results.add(result("001", "英超", "阿森纳", "切尔西"));
        results.add(result("002", "西甲", "皇马", "巴萨"));
        a.ResponseSuccess(786, reply(0, 786, results));
        assertEquals(2, a.getMatchGroups().size());
        View row = a.adapter.getView(0, null, a.listView);
        assertNotNull(row);
        // the 比分 column
        ((android.widget.TextView) a.titleLayout.getChildAt(2)).performClick();
        assertEquals(2, a.selectedIndex);

        // only 英超
        for (com.zentarex.control.ControlItem item : a.leagueGroups.get(0).getItems()) {
            if (item.getType() == 3) {
                item.setChecked("英超".equals(item.getName()));
            }
        }
        a.applyLeagueFilter();
        assertEquals(1, a.getMatchGroups().size());
    }

    @Test
    public void aForecastPickGoesBackToThePool() {
        com.sylevo.core.bean.ForecastBean bean = new com.sylevo.core.bean.ForecastBean();
        bean.matchId = "15060001";
        bean.homeTeam = bean.hostTeamName = "阿森纳";
        bean.awayTeam = bean.guestTeamName = "切尔西";
        bean.odds = "1.50,3.20,5.00";
        bean.zhongli = "";
        bean.matchLabel = "1";
        bean.gameTime = "2015-05-02 19:45:00";
        bean.league = bean.matchFullName = "英超";
        Intent intent = ForcastActivity.createForcastIntent(RuntimeEnvironment.getApplication(), bean, true, (byte) 14);
        ForcastActivity a = Robolectric.buildActivity(ForcastActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.touzhuLayout.getVisibility());
        android.widget.CheckBox win = (android.widget.CheckBox) a.touzhuLayout.findViewById(R.id.forcast_touzhu_cbx_win);
        assertNotNull(win);
        win.setChecked(true);
        Intent result = a.buildResultIntent();
        com.sylevo.core.bean.ForecastBean back = (com.sylevo.core.bean.ForecastBean) result.getSerializableExtra("resultdata");
        assertTrue(back.winSelected);
        assertTrue(!back.loseSelected);
    }
}
