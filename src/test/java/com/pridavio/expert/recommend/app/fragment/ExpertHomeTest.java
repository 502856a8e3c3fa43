package com.pridavio.expert.recommend.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.BoughtSchemeThreeActivity;
import com.pridavio.expert.recommend.app.activity.CompetitionSchemeActivity;
import com.pridavio.expert.recommend.app.activity.RollBoughtActivity;
import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;
import com.pridavio.expert.recommend.app.model.RankingExpertBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class ExpertHomeTest {

    private static Fragment shown(IndexActivity activity, Class<?> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tab switch commits its transaction
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The home: expert tab first; ranking and competition tabs open an expert or a match; the mine tab leads to bought schemes. */
    @Test
    public void homeTabsLoadAndOpenExpertsAndMatches() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shown(activity, ExpertFragment.class);
        ExpertTestSupport.waitForRefusals(0); // banner, expert lists: built, refused at the transport

        activity.findViewById(R.id.rbtn_tab_ranking_List_three).performClick();
        RankingThreeFragment ranking = (RankingThreeFragment) shown(activity, RankingThreeFragment.class);
        ranking.getView().findViewById(R.id.ranking_three_rb_hot).performClick();
        assertEquals(1, ranking.rankingType); // 人气
        ranking.getView().findViewById(R.id.ranking_three_rb_asia).performClick();
        assertEquals(SuperiorChildFragment.TYPE_ASIA, ranking.lotteryClassCode);
        ranking.rankingList.add(new Gson().fromJson("{\"expertsName\":\"expertB\",\"expertsNickName\":\"老张\",\"star\":3,"
                + "\"lotteyClassCode\":\"202\",\"heat\":\"999\"}", RankingExpertBean.ExpertInfo.class));
        ranking.rankingAdapter.notifyDataSetChanged();
        ranking.listView.performItemClick(ranking.rankingAdapter.getView(0, null, ranking.listView), 0, 0);
        Intent expert = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfessorDetailActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("expertB", expert.getStringExtra("expertsName"));
        assertEquals("202", expert.getStringExtra("lotteryClassCode"));

        activity.findViewById(R.id.rbtn_tab_competition_three).performClick();
        CompetitionThreeFragment competition = (CompetitionThreeFragment) shown(activity, CompetitionThreeFragment.class);
        competition.matchList.add(new Gson().fromJson("{\"ccId\":\"周一001\",\"playId\":\"p1\",\"matchTime\":\"2024-01-01 20:00:00\","
                + "\"hostNameSimply\":\"甲队\",\"guestNameSimply\":\"乙队\",\"leagueNameSimply\":\"英超\",\"planCount\":\"12\"}",
                LeastMatchListInfo.LeastMatchInfo.class));
        competition.matchAdapter.notifyDataSetChanged();
        competition.listView.performItemClick(competition.matchAdapter.getView(0, null, competition.listView), 0, 0);
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompetitionSchemeActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("1", match.getStringExtra("source"));
        assertTrue(match.getSerializableExtra("data") instanceof LeastMatchListInfo.LeastMatchInfo);

        activity.findViewById(R.id.rbtn_tab_superior_three).performClick();
        shown(activity, SuperiorThreeFragment.class);

        activity.findViewById(R.id.rbtn_tab_mine).performClick();
        MineFragment mine = (MineFragment) shown(activity, MineFragment.class);
        mine.getView().findViewById(R.id.mine_roll_bought_layout).performClick();
        assertEquals(RollBoughtActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        mine.getView().findViewById(R.id.iv_fr_mine_already_buy_next).performClick();
        assertEquals(BoughtSchemeThreeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
