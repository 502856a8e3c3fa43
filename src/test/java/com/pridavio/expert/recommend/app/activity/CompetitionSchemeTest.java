/*
 * Robolectric tests for one match's scheme screen, the plan row adapter shared by scheme lists,
 * and the in-play expert list. The match reaches CompetitionSchemeActivity as the "data" extra,
 * with an optional "source" extra. The screen's own load is left to fail, and parsed answers are
 * then handed to the callbacks to check the header, list and empty view. One test edits the cached
 * signed-in user so the release button's choice of screen depends on its source, audit statuses
 * and class code.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.SportsLotteryAdapter;
import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;
import com.pridavio.expert.recommend.app.model.RollExpertBean;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import cache.disk.store.DataCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class CompetitionSchemeTest {

    /** One match's schemes: the failed load is reported; an answer fills the match header and the schemes. */
    @Test
    public void matchSchemesShowHeaderAndPlans() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        // A match parsed from JSON; putExtra accepts it as the "data" extra because it is
        // Serializable or Parcelable.
        LeastMatchListInfo.LeastMatchInfo match = new Gson().fromJson("{\"ccId\":\"周一001\",\"playId\":\"p1\",\"matchTime\":\"2024-01-01 20:00:00\","
                + "\"hostNameSimply\":\"甲队\",\"guestNameSimply\":\"乙队\",\"leagueNameSimply\":\"英超\"}", LeastMatchListInfo.LeastMatchInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitionSchemeActivity.class)
                .putExtra("data", match).putExtra("source", "1");
        final CompetitionSchemeActivity activity = Robolectric.buildActivity(CompetitionSchemeActivity.class, intent).setup().get();
        // Waits for the toast that the screen's failed first load shows, before simulating an
        // answer.
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("网络请求失败！"); // CompetitionSchemeCallback.onFailed
            }
        });

        // Header fields come from matchInfo, with host rank 3 and guest rank 7; the plan's
        // discountPrice 8.00 matches price 10 at discount 0.8.
        new CompetitionSchemeCallback(activity, null).onSuccess(new Gson().fromJson("{\"result\":{\"matchInfo\":{\"CCId\":\"周一001\","
                + "\"play_ID\":\"p1\",\"matchTime\":\"2024-01-01 20:00:00\",\"hostNameSimply\":\"甲队\",\"guestNameSimply\":\"乙队\","
                + "\"leagueNameSimply\":\"英超\",\"hostRankNumber\":\"3\",\"guestRankNumber\":\"7\"},\"planList\":[{\"erAgintOrderId\":\"P100\","
                + "\"expertsName\":\"expertB\",\"expertsNickName\":\"老张\",\"headPortrait\":\"\",\"expertsLevelValue\":\"3\",\"source\":\"1\","
                + "\"free_status\":0,\"hostNameSimply\":\"甲队\",\"guestNameSimply\":\"乙队\",\"leagueNameSimply\":\"英超\",\"CCId\":\"周一001\","
                + "\"matchTime\":\"2024-01-01 20:00:00\",\"price\":\"10\",\"discount\":\"0.8\",\"discountPrice\":\"8.00\","
                + "\"expertsLeastFiveHitInfo\":{\"hitNum\":\"3\",\"fiveInfo\":\"1,1,0,1,0\"}}],"
                + "\"pageInfo\":{\"nowPage\":1,\"totalPage\":1,\"pageSize\":20}}}", LeastMatchDetailInfo.class));
        assertEquals("甲队", ((TextView) activity.findViewById(R.id.tv_team_one)).getText().toString());
        // The guest's rank 7 fills the second team's ranking.
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_team_two_ranking)).getText().toString());
        assertEquals(1, activity.schemeAdapter.getCount());
        // With one plan listed, the empty layout is hidden.
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        // A null answer leaves the adapter as it was; it is neither cleared nor shown as empty.
        new CompetitionSchemeCallback(activity, null).onSuccess(null); // an empty answer keeps the list
        assertEquals(1, activity.schemeAdapter.getCount());
    }

    /** Release by an audited user (source "-1", audit status "2") who is not a "001" expert opens the number release screen. */
    @Test
    public void auditedNumberExpertReleaseOpensNumberRelease() throws Exception {
        // signIn returns the stored user; class code "002" makes this user not a "001" expert.
        UserBaseInfo.UserInfo user = ExpertTestSupport.signIn("expertC", "002");
        // Source "-1" together with digital audit status "2" marks an audited number expert; the
        // other audit status is left empty.
        user.setSource("-1");
        user.setDigAuditStatus("2");
        user.setSmgAuditStatus("");
        // The edited user is written back under "user_info", so the activity reads these values
        // and not the signed-in defaults.
        DataCache.get(RuntimeEnvironment.getApplication()).put("user_info", user);
        // Only the match id and play id are given; the release path needs no more of the match.
        LeastMatchListInfo.LeastMatchInfo match = new Gson().fromJson("{\"ccId\":\"周一001\",\"playId\":\"p1\"}", LeastMatchListInfo.LeastMatchInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitionSchemeActivity.class).putExtra("data", match);
        CompetitionSchemeActivity activity = Robolectric.buildActivity(CompetitionSchemeActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_release_scheme).performClick();
        assertEquals(ReleaseNumberFirActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A plan that comes without a source binds its row with the V badge hidden. */
    @Test
    public void planWithoutSourceHidesBadge() {
        // The adapter is built with source "1" for the list, while the plan itself carries no
        // source.
        SportsLotteryAdapter<LeastMatchDetailInfo.PlanListInfo> adapter = new SportsLotteryAdapter<>(RuntimeEnvironment.getApplication(), "1");
        // The plan has no source field and a hit count of "0", the least data a row can bind.
        adapter.setItems(new ArrayList<>(Collections.singletonList(new Gson().fromJson("{\"expertsNickName\":\"老张\","
                + "\"matchTime\":\"2024-01-01 20:00:00\",\"expertsLeastFiveHitInfo\":{\"hitNum\":\"0\"}}", LeastMatchDetailInfo.PlanListInfo.class))));
        // A FrameLayout parent gives the inflated row layout params to bind against.
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals(View.GONE, row.findViewById(R.id.iv_v).getVisibility());
    }

    /** An in-play match lists its experts with the live score. */
    @Test
    public void rollMatchListsItsExperts() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        // newIntent carries the match's play id "p1".
        RollExpertActivity activity = Robolectric.buildActivity(RollExpertActivity.class,
                RollExpertActivity.newIntent(RuntimeEnvironment.getApplication(), "p1")).setup().get();
        // A match in play (status 1) with home score 2 and away score 1.
        new RollExpertListCallback(activity).onSuccess(new Gson().fromJson("{\"result\":{\"data\":[{\"expertNickName\":\"老张\","
                + "\"homeName\":\"甲队\",\"awayName\":\"乙队\",\"matchStatus\":1,\"homeScore\":\"2\",\"awayScore\":\"1\"}],"
                + "\"pageInfo\":{\"nowPage\":1,\"totalPage\":1,\"pageSize\":20}}}", RollExpertBean.class));
        View row = activity.expertAdapter.getView(0, null, activity.listView);
        // The score is home then away, joined by a colon.
        assertEquals("2:1", ((TextView) row.findViewById(R.id.roll_expert_score)).getText().toString());
    }
}
