/*
 * Robolectric tests that enter the expert screens from the lottery app and check how far each
 * screen gets. Each test signs in as "100", drives a screen until it starts an activity, and
 * checks the target class and extras of the started intent. Before the next expert activity is
 * built, the number of refused requests is taken from ExpertTestSupport, and waitForRefusals then
 * waits for that number to grow. Match and forecast data are built in the test and handed straight
 * to the listener or adapter, so no lottery request is needed.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.activity.CompetitionSchemeActivity;
import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.sylevo.app.model.Response1049;
import com.sylevo.caibowin.R;
import com.sylevo.core.bean.ForecastBean;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.data.model.MatchGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import cache.disk.store.DataCache;

/**
 * The expert module as the app reaches it: HomeActivity's expert button, a jingcai match row's
 * expert menu, and the scheme page of a match forecast. Expert requests stop at the transport
 * (RequestEncryptor's hidden key), so each screen is checked up to there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class ExpertEntryTest {

    @After
    public void settle() {
        // Runs after every test, pass or fail.
        SportsTestSupport.settle();
    }


    @Test
    public void homeExpertButtonOpensTheExpertHomeForTheSignedInUser() throws Exception {
        // The returned account's userName is the value the expert screens are checked against.
        Account account = Cp365TestSupport.signIn("100");
        // Collections.frequency needs an exact match of the whole path|name entry, so the count
        // only grows for this request.
        final int asked = Collections.frequency(Cp365TestSupport.requests(), "/mobileClientApi.action|getUserInfo");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // the home's own start-up request (signed in)
            public Boolean call() {
                return Collections.frequency(Cp365TestSupport.requests(), "/mobileClientApi.action|getUserInfo") > asked;
            }
        });
        home.findViewById(R.id.homebtn_btn_expert).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), started.getComponent().getClassName());

        // The number of refusals is taken before the activity exists, so only refusals it causes
        // are awaited.
        int refused = ExpertTestSupport.refusedRequests();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, started).setup().get();
        // The cached user_info object is already there right after setup(), with the expert name
        // set to the signed-in user's name.
        UserBaseInfo.UserInfo user = (UserBaseInfo.UserInfo) DataCache.get(index).getAsObject("user_info");
        assertEquals(account.userName, user.getExpertsname());
        ExpertTestSupport.waitForRefusals(refused); // expert info and home lists: built, refused at the transport
    }

    @Test
    public void mineTabsFaqOpensTheFaqPageOnceTheServerAnswers() throws Exception {
        Cp365TestSupport.signIn("100");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homebtn_btn_expert).performClick();
        // visible() attaches the activity to a window, so the tab clicks below reach its views.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        index.findViewById(com.pridavio.expert.recommend.app.R.id.rbtn_tab_mine).performClick();
        // Runs the queued tab switch so the mine page's views exist before one of them is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        index.findViewById(com.pridavio.expert.recommend.app.R.id.iv_fr_mine_problem_next).performClick();
        final ExpertTransActivity trans = Robolectric.buildActivity(ExpertTransActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        Cp365TestSupport.waitUntil(() -> shadowOf(trans).peekNextStartedActivity() != null); // 420 answered
        Intent page = shadowOf(trans).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), page.getComponent().getClassName());
        // The FAQ page opens in CustomWebActivity with its address in the "url" extra.
        assertEquals("http://www.site-two.example/xieyi/cjwt.html", page.getStringExtra("url"));
    }

    @Test
    public void jingcaiRowExpertMenuOpensTheMatchSchemes() throws Exception {
        Cp365TestSupport.signIn("100");
        JingcaiZuQiuNewAcitivity a = Robolectric.buildActivity(JingcaiZuQiuNewAcitivity.class,
                JingcaiZuQiuNewAcitivity.newIntent(RuntimeEnvironment.getApplication(), false, "1", false, false)).setup().get();
        // One match is built by hand: ids, teams, three odds with their values, and a playvs
        // status.
        BallSelectionManager m = new BallSelectionManager();
        m.setMatchId("201505020001");
        m.matchCode = "P2001";
        m.xuhao_shu = "周六001";
        m.setTeams("阿森纳", "切尔西");
        m.setOdds(new String[] { "2.10", "3.20", "3.40" });
        m.setValues(new String[] { "3", "1", "0" });
        m.setMatch_statue("playvs", true);
        Response1049 r = new Response1049();
        // A single day group holds the match, and the response holds that group.
        MatchGroup g = new MatchGroup("2015-05-02 星期六", "2015-05-02_星期六");
        g.addMatch(m);
        r.getGroups().add(g);
        Message reply = new Message();
        reply.arg1 = 1049;
        reply.obj = r;
        // arg1 1049 matches the Response1049 payload; calling the listener directly stands for the
        // server's answer.
        a.matchListener.handleMessage(reply);
        // Lets the list update that the listener posted run before the row is built.
        shadowOf(Looper.getMainLooper()).idle();

        // The first child of the first group is the match added above, and its tag is the row's
        // view holder.
        HeaderViewHolder row = (HeaderViewHolder) a.adapter.getChildView(0, 0, false, null, a.expandableListView).getTag();
        row.resultText.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(CompetitionSchemeActivity.class.getName(), started.getComponent().getClassName());

        int refused = ExpertTestSupport.refusedRequests();
        CompetitionSchemeActivity schemes = Robolectric.buildActivity(CompetitionSchemeActivity.class, started).setup().get();
        // ccId carries the match's xuhao_shu, not its matchId.
        assertEquals("周六001", started.getStringExtra("ccId"));
        assertEquals(true, ((TextView) schemes.findViewById(com.pridavio.expert.recommend.app.R.id.title_name_tv))
                .getText().toString().contains("周六001"));
        ExpertTestSupport.waitForRefusals(refused); // the match's schemes (playId P2001): refused at the transport
    }

    @Test
    public void forecastSchemePageOpensTheExpertOfAScheme() throws Exception {
        Account account = Cp365TestSupport.signIn("100");
        ForecastBean bean = new ForecastBean();
        bean.matchId = "15060001";
        bean.homeTeam = bean.hostTeamName = "阿森纳";
        bean.awayTeam = bean.guestTeamName = "切尔西";
        bean.odds = "1.50,3.20,5.00";
        bean.zhongli = "";
        bean.matchLabel = "1";
        bean.gameTime = "2015-05-02 19:45:00";
        bean.league = bean.matchFullName = "英超";
        int refused = ExpertTestSupport.refusedRequests();
        // The schemes page asks for the match's schemes while it is being built, so the refusal
        // count was taken before this call.
        ForcastActivity a = Robolectric.buildActivity(ForcastActivity.class,
                ForcastActivity.createForcastIntent(RuntimeEnvironment.getApplication(), bean, true, (byte) 14)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth page of the pager (index 3) is the scheme list.
        SchemeListFragment page = (SchemeListFragment) a.pagerAdapter.getFragments().get(3);
        ExpertTestSupport.waitForRefusals(refused); // the schemes of the match: refused at the transport

        // The plan is parsed with Gson from JSON, as an item from the server would be.
        LeastMatchDetailInfo.PlanListInfo plan = new Gson().fromJson("{\"erAgintOrderId\":\"P100\",\"expertsName\":\"expertB\","
                + "\"expertsNickName\":\"老张\",\"headPortrait\":\"\",\"expertsLevelValue\":\"3\",\"source\":\"1\",\"free_status\":0,"
                + "\"hostNameSimply\":\"阿森纳\",\"guestNameSimply\":\"切尔西\",\"leagueNameSimply\":\"英超\",\"CCId\":\"周六001\","
                + "\"matchTime\":\"2015-05-02 19:45:00\",\"price\":\"10\",\"discount\":\"0.8\",\"discountPrice\":\"8.00\","
                + "\"expertsLeastFiveHitInfo\":{\"hitNum\":\"3\",\"fiveInfo\":\"1,1,0,1,0\"}}",
                LeastMatchDetailInfo.PlanListInfo.class);
        // The adapter's items are replaced with this single plan, so position 0 below is it.
        page.adapter.setItems(new ArrayList<Object>(Collections.singletonList(plan)));
        page.listView.performItemClick(null, 0, 0);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfessorDetailActivity.class.getName(), started.getComponent().getClassName());
        // The started intent names the plan's expert and, in loginUserName, the signed-in user.
        assertEquals("expertB", started.getStringExtra("expertsName"));
        assertEquals(account.userName, started.getStringExtra("loginUserName"));

        // The count is taken again, so only the detail page's own refusals are awaited.
        refused = ExpertTestSupport.refusedRequests();
        Robolectric.buildActivity(ProfessorDetailActivity.class, started).setup();
        ExpertTestSupport.waitForRefusals(refused); // the expert's details: refused at the transport
    }
}
