package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.app.model.Response1455;
import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.caibo.db.Match;
import com.sylevo.caibo.db.MatchByLotteryType;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.ForecastBean;
import com.sylevo.core.data.MatchList;
import com.sylevo.cp365.Cp365TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Vector;

/**
 * Football pools (14 matches and 任选九): the issue list (1585) and the matches of an issue (1555)
 * are binary replies the stand-in cannot produce, so they are fed to the screen; picks give the
 * stake count. Live scores of a lottery (310) and the pass statistics of an issue (380) are caibo
 * JSON replies, fed to their handlers the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SportsZucaiScoresTest {

    static Message reply(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }

    static ShengfuRenJiuActivity openPool(int playType) {
        Intent intent = ShengfuRenJiuActivity.buildIntent(RuntimeEnvironment.getApplication(), false, playType, "",
                null, false, null);
        ShengfuRenJiuActivity a = Robolectric.buildActivity(ShengfuRenJiuActivity.class, intent).setup().get();
        Response1455 issues = new Response1455();
        issues.getIssues().add(new IssueInfo("15060", "1", "2015-05-02 20:00", "2015-05-02 19:00"));
        a.ResponseSuccess(1585, reply(0, 1585, issues));
        MatchList list = new MatchList();
        list.fromServer = true;
        list.cacheKey = "15060";
        for (int i = 0; i < 14; i++) {
            ForecastBean m = new ForecastBean();
            m.matchId = "1506000" + i;
            m.homeTeam = m.hostTeamName = "主队" + i;
            m.awayTeam = m.guestTeamName = "客队" + i;
            m.league = m.matchFullName = "英超";
            m.odds = "1.50,3.20,5.00";
            list.matches.add(m);
        }
        a.ResponseSuccess(1555, reply(0, 1555, list));
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static ItemViewHolder4 row(ShengfuRenJiuActivity a, int position) {
        View v = a.adapter.getView(position, null, a.listView);
        return (ItemViewHolder4) v.getTag();
    }

    @Test
    public void fourteenMatchesGiveTheProductOfThePicks() {
        ShengfuRenJiuActivity a = openPool(14);
        assertEquals(14, a.betData.matches.size());
        for (int i = 0; i < 13; i++) {
            row(a, i).btnWin.performClick();
        }
        // 13 of 14 matches: no stake yet
        assertEquals("0", a.countText.getText().toString());
        ItemViewHolder4 last = row(a, 13);
        last.btnWin.performClick();
        last.btnLose.performClick();
        assertEquals("2", a.countText.getText().toString());
        assertEquals("4", a.moneyText.getText().toString());
        assertTrue(a.getSelectedItems().size() == 14);
    }

    @Test
    public void renJiuWithTenMatchesCountsEveryNineOfThem() throws Exception {
        ShengfuRenJiuActivity a = openPool(9);
        for (int i = 0; i < 9; i++) {
            row(a, i).btnDraw.performClick();
        }
        assertEquals("1", a.countText.getText().toString());
        row(a, 9).btnDraw.performClick();
        // C(10, 9) = 10 stakes, computed by the pass calculator
        Cp365TestSupport.waitUntil(() -> "10".equals(a.countText.getText().toString()));
        assertEquals("20", a.moneyText.getText().toString());
    }

    @Test
    public void liveScoresOfALotteryFillItsTab() {
        ScoreLiveHallActivity a = Robolectric.buildActivity(ScoreLiveHallActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.selectJingcaiTab();
        MatchByLotteryType data = new MatchByLotteryType();
        data.issue = "2015-05-02";
        Vector<Match> matches = new Vector<Match>();
        matches.add(match("1", "阿森纳", "切尔西", "1", "0"));
        matches.add(match("2", "曼联", "利物浦", "", ""));
        data.match_vecs = matches;
        a.requestCallback.handleMessage(reply(0, 310, data));
        assertEquals(2, a.listViews.get((byte) 3).getCurrentMatches().size());
        TextView issue = (TextView) a.listViews.get((byte) 3).getParentView().findViewById(R.id.issuelist_button);
        assertEquals("2015-05-02", issue.getText().toString());

        data.match_vecs = new Vector<Match>();
        a.requestCallback.handleMessage(reply(0, 310, data));
        assertEquals("暂无该彩期的比赛列表！", ShadowToast.getTextOfLatestToast());
    }

    static Match match(String id, String home, String away, String hostScore, String awayScore) {
        Match m = new Match();
        m.matchId = id;
        m.lotteryId = "201";
        m.issue = "2015-05-02";
        m.xh = "周六00" + id;
        m.leagueName = "英超";
        m.home = home;
        m.away = away;
        m.start = "2015-05-02 19:45";
        m.status = hostScore.length() > 0 ? "进行中" : "未开赛";
        m.scoreHost = hostScore;
        m.awayHost = awayScore;
        m.isAttention = "0";
        return m;
    }

    @Test
    public void passStatisticsListThePlansAndPageOn() throws Exception {
        GuoGuanTongJiActivity a = Robolectric.buildActivity(GuoGuanTongJiActivity.class,
                GuoGuanTongJiActivity.createIntent(RuntimeEnvironment.getApplication(), "300", "15060")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.resetList();
        JSONObject page = new JSONObject();
        page.put("issue", "15060");
        page.put("drawn", "1");
        JSONArray list = new JSONArray();
        for (int i = 0; i < 20; i++) {
            list.put(new JSONObject().put("userName", "u" + i).put("nickName", "玩家" + i).put("projectId", "P" + i)
                    .put("allRightBets", "1").put("totalBets", "8").put("missOneBets", "2").put("hitMatches", "14"));
        }
        page.put("list", list);
        a.showPage(page);
        assertEquals(20, a.items.size());
        assertTrue(a.hasMore);
        assertEquals(GuoGuanTongJiActivity.MODE_RESULT, a.currentMode);
        assertEquals("第15060期", ((TextView) a.findViewById(R.id.guoguan_tv_issue)).getText().toString());

        page.put("list", new JSONArray().put(new JSONObject().put("userName", "last")));
        a.showPage(page);
        assertEquals(21, a.items.size());
        assertFalse(a.hasMore);
        assertEquals("已全部加载", a.loadingText.getText().toString());

        a.ResponseError(GuoGuanTongJiActivity.PASS_STAT_REQUEST, reply(1, 380, null), true);
        assertEquals("加载失败，点击重试", a.loadingText.getText().toString());
    }
}
