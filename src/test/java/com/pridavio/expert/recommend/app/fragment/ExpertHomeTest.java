/*
 * Covers the home activity and its tab fragments. These are the expert home list, the ranking and
 * competition tabs, the links on the mine tab, and the superior lists with their paging, number
 * popup, pull to refresh and touch handling. Tests switch tabs by clicking the tab buttons. They
 * then find the visible fragment with shown, or a nested superior list with superiorChild. Every
 * request is refused at the test transport. Rows are therefore added to the fragments' lists by
 * hand, and each tap is checked through the next started intent or the lack of one.
 */
package com.pridavio.expert.recommend.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.BoughtSchemeThreeActivity;
import com.pridavio.expert.recommend.app.activity.CompetitionSchemeActivity;
import com.pridavio.expert.recommend.app.activity.FigureDetailActivity;
import com.pridavio.expert.recommend.app.activity.RollBoughtActivity;
import com.pridavio.expert.recommend.app.activity.SaleNumActivity;
import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.pridavio.expert.recommend.app.activity.ProfessorDetailActivity;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;
import com.pridavio.expert.recommend.app.model.RankingExpertBean;
import com.pridavio.expert.recommend.app.model.SearchSpecialistScheme;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFour;
import com.pridavio.expert.recommend.app.model.SpecialistNumbers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class ExpertHomeTest {

    /**
     * Idles the looper, then returns the first fragment of the given type that is visible. A
     * hidden fragment of that type is passed over, and the test fails when none is visible.
     */
    private static Fragment shown(IndexActivity activity, Class<?> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tab switch commits its transaction
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The home: expert tab first; ranking and competition tabs open an expert or a match; the mine tab leads to bought schemes and to the schemes on sale. */
    @Test
    public void homeTabsLoadAndOpenExpertsAndMatches() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The expert tab is the one shown right after start.
        shown(activity, ExpertFragment.class);
        ExpertTestSupport.waitForRefusals(0); // banner, expert lists: built, refused at the transport

        activity.findViewById(R.id.rbtn_tab_ranking_List_three).performClick();
        RankingThreeFragment ranking = (RankingThreeFragment) shown(activity, RankingThreeFragment.class);
        ranking.getView().findViewById(R.id.ranking_three_rb_hot).performClick();
        // Each ranking button sets a field on the fragment; the test reads these fields instead of
        // a request.
        assertEquals(1, ranking.rankingType); // 人气
        ranking.getView().findViewById(R.id.ranking_three_rb_asia).performClick();
        assertEquals(SuperiorChildFragment.TYPE_ASIA, ranking.lotteryClassCode);
        // A ranking row added by hand. Clicking it passes the row's expert name and class code to
        // the expert screen.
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
        // The match is passed on whole as a serializable extra, together with source 1.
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
        // Only checks that the superior tab shows its fragment.
        shown(activity, SuperiorThreeFragment.class);

        activity.findViewById(R.id.rbtn_tab_mine).performClick();
        MineFragment mine = (MineFragment) shown(activity, MineFragment.class);
        // Each of the three links on the mine tab is checked by the activity it starts. The sales
        // screen is also built from its intent and must not finish straight away.
        mine.getView().findViewById(R.id.mine_roll_bought_layout).performClick();
        assertEquals(RollBoughtActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        mine.getView().findViewById(R.id.iv_fr_mine_already_buy_next).performClick();
        assertEquals(BoughtSchemeThreeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        mine.getView().findViewById(R.id.ll_fr_mine_mysales).performClick();
        Intent sales = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleNumActivity.class.getName(), sales.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(SaleNumActivity.class, sales).setup().get().isFinishing());
    }

    /**
     * Superior lists sit inside a child fragment manager. This searches the child fragments of
     * every top fragment for the list with the given lotteryType, and fails the test when none
     * matches.
     */
    private static SuperiorChildFragment superiorChild(IndexActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof SuperiorChildFragment && type.equals(((SuperiorChildFragment) child).lotteryType)) {
                    return (SuperiorChildFragment) child;
                }
            }
        }
        throw new AssertionError("no superior list " + type);
    }

    /** A superior page whose load fails is asked for again on the next scroll to the bottom, not skipped. */
    @Test
    public void superiorFailedPageIsNotSkipped() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.rbtn_tab_superior_three).performClick();
        shown(activity, SuperiorThreeFragment.class);
        final SuperiorChildFragment betting = superiorChild(activity, SuperiorChildFragment.TYPE_BETTING);
        // With three pages, reaching the end asks for page 2.
        betting.totalPageBet = 3;
        int refused = ExpertTestSupport.refusedRequests();
        // Calls the fragment's scroll methods directly, as the list would: the last of three items
        // is visible, then the scroll comes to rest.
        betting.onScroll(betting.listView, 0, 3, 3);
        betting.onScrollStateChanged(betting.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The page counter has already moved to 2 when the request is sent.
        assertEquals(2, betting.curPageBet);
        ExpertTestSupport.waitForRefusals(refused); // page 2 fails at the transport
        // After the refused load the counter falls back to 1, so the next scroll asks for page 2
        // again.
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return betting.curPageBet == 1;
            }
        });
    }

    /** A lottery picked in the superior number popup stays in use after the popup is opened again and closed by a tap outside it. */
    @Test
    public void superiorLotteryPickSurvivesClosingThePopup() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.rbtn_tab_superior_three).performClick();
        shown(activity, SuperiorThreeFragment.class);
        activity.findViewById(R.id.superior_three_rb_number).performClick();
        SuperiorChildFragment numbers = superiorChild(activity, SuperiorChildFragment.TYPE_NUMBER);
        // The title row opens the condition popup; a tap on its transparent background closes it
        // without a pick.
        View title = numbers.getView().findViewById(R.id.superior_child_title_all_layout);
        Gson gson = new Gson();
        // closed without a pick: the "all" list stays in use
        title.performClick();
        numbers.popupWindowCondition.getContentView().findViewById(R.id.superior_number_bg_transparent).performClick();
        // A row added to the all list. Its click passing A1 on shows that the all list is still in
        // use.
        numbers.numAllDatas.add(gson.fromJson("{\"ER_AGINT_ORDER_ID\":\"A1\",\"EXPERTS_NAME\":\"expertB\","
                + "\"LOTTEY_CLASS_CODE\":\"001\",\"ER_ISSUE\":\"2024001\"}", SpecialistNumbers.class));
        numbers.numAllAdapter.notifyDataSetChanged();
        numbers.listView.performItemClick(numbers.numAllAdapter.getView(0, null, numbers.listView), 0, 0);
        assertEquals("A1", shadowOf(activity).getNextStartedActivity().getStringExtra("orderId"));

        // Picks the double option, then opens the popup again and closes it by its background; the
        // double pick must still hold.
        title.performClick();
        numbers.popupWindowCondition.getContentView().findViewById(R.id.superior_number_double).performClick();
        title.performClick();
        numbers.popupWindowCondition.getContentView().findViewById(R.id.superior_number_bg_transparent).performClick();

        // A row added to the double list. Its click opening the detail screen with D7 shows that
        // the double list answers the clicks.
        numbers.numDoubleDatas.add(gson.fromJson("{\"ER_AGINT_ORDER_ID\":\"D7\",\"EXPERTS_NAME\":\"expertB\","
                + "\"LOTTEY_CLASS_CODE\":\"001\",\"ER_ISSUE\":\"2024001\"}", SpecialistNumbers.class));
        numbers.numDoubleAdapter.notifyDataSetChanged();
        numbers.listView.performItemClick(numbers.numDoubleAdapter.getView(0, null, numbers.listView), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FigureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D7", detail.getStringExtra("orderId"));

        // a tap on the loading footer below the rows opens nothing
        numbers.setFootVisible(numbers.listView, numbers.vFooterHolder, true);
        // Position 1 is the footer, since the one double-list row sits at position 0.
        numbers.listView.performItemClick(numbers.vFooterHolder.root, 1, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Picking a lottery again in the superior number popup loads its first page, not the page the list was paged to before. */
    @Test
    public void superiorLotteryPickLoadsFirstPage() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.rbtn_tab_superior_three).performClick();
        shown(activity, SuperiorThreeFragment.class);
        activity.findViewById(R.id.superior_three_rb_number).performClick();
        SuperiorChildFragment numbers = superiorChild(activity, SuperiorChildFragment.TYPE_NUMBER);
        View title = numbers.getView().findViewById(R.id.superior_child_title_all_layout);
        numbers.curPageAll = 3; // the "all" list paged down to page 3 (every page load is refused at the transport here)
        // Switches to double and back to all through the popup; choosing all again resets its page
        // to 1.
        title.performClick();
        numbers.popupWindowCondition.getContentView().findViewById(R.id.superior_number_double).performClick();
        title.performClick();
        numbers.popupWindowCondition.getContentView().findViewById(R.id.superior_number_all).performClick();
        assertEquals(1, numbers.curPageAll);
    }

    /**
     * Dispatches a single touch at x 100 and the given y, with down time and event time both now,
     * and recycles the event after dispatch.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A row of the superior list tapped while a pull to refresh runs is no longer there: nothing opens and nothing crashes. */
    @Test
    public void superiorRowTappedDuringRefreshOpensNothing() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.rbtn_tab_superior_three).performClick();
        shown(activity, SuperiorThreeFragment.class);
        SuperiorChildFragment betting = superiorChild(activity, SuperiorChildFragment.TYPE_BETTING);
        betting.bettingDatas.add(new Gson().fromJson("{\"EXPERTS_NICK_NAME\":\"老李\",\"EXPERTS_CLASS_CODE\":\"001\",\"LOTTEY_CLASS_CODE\":\"-201\","
                + "\"HOME_NAME\":\"甲队\",\"AWAY_NAME\":\"乙队\",\"FREE_STATUS\":1}", SearchSpecialistScheme.class));
        betting.bettingAdapter.notifyDataSetChanged();
        // Lets the list lay out the added row before the drag starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the header moves at once: the paused clock would never end its animation
        betting.mPtrFrameLayout.setDurationToClose(0);
        betting.mPtrFrameLayout.setDurationToCloseHeader(0);
        // A down at y 20, moves in steps of 40 from 60 to 400, then an up at 400: a pull of 380
        // pixels.
        touch(betting.mPtrFrameLayout, MotionEvent.ACTION_DOWN, 20);
        for (int y = 60; y <= 400; y += 40) {
            touch(betting.mPtrFrameLayout, MotionEvent.ACTION_MOVE, y);
        }
        touch(betting.mPtrFrameLayout, MotionEvent.ACTION_UP, 400);
        // The refresh has to be running, or the tap below would not test the refresh case.
        assertTrue(betting.mPtrFrameLayout.isRefreshing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // a tap on the first row shown while the refresh runs
        betting.listView.performItemClick(betting.listView.getChildAt(0), 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A finger tap on a superior row, on its text or on its level label, opens the scheme's expert. */
    @Test
    public void superiorRowTapOpensTheExpert() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.rbtn_tab_superior_three).performClick();
        shown(activity, SuperiorThreeFragment.class);
        SuperiorChildFragment betting = superiorChild(activity, SuperiorChildFragment.TYPE_BETTING);
        betting.bettingDatas.add(new Gson().fromJson("{\"ER_AGINT_ORDER_ID\":\"B1\",\"EXPERTS_NAME\":\"expertB\",\"EXPERTS_NICK_NAME\":\"老李\","
                + "\"EXPERTS_CLASS_CODE\":\"001\",\"LOTTEY_CLASS_CODE\":\"-201\",\"HOME_NAME\":\"甲队\",\"AWAY_NAME\":\"乙队\",\"STAR\":\"3\"}",
                SearchSpecialistScheme.class));
        betting.bettingAdapter.notifyDataSetChanged();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first visible row and its level label; the second tap is aimed at the label.
        View row = betting.listView.getChildAt(0);
        View level = row.findViewById(R.id.search_lv_tv);
        int[] at = new int[2];
        int[] list = new int[2];
        level.getLocationInWindow(at);
        betting.listView.getLocationInWindow(list);
        // Two tap points in list coordinates. The first is at x 100, halfway down the row. The
        // second is the label's centre, found by subtracting the list's window position from the
        // label's.
        float[][] taps = {{100, row.getTop() + row.getHeight() / 2f}, {at[0] - list[0] + level.getWidth() / 2f, at[1] - list[1] + level.getHeight() / 2f}};
        for (float[] tap : taps) {
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same time and point form a tap, not a drag.
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, tap[0], tap[1], 0);
                betting.listView.dispatchTouchEvent(event);
                event.recycle();
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list clicks after its pressed-state delay
            Intent expert = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProfessorDetailActivity.class.getName(), expert.getComponent().getClassName());
            // Both taps open the expert screen with the scheme's order id.
            assertEquals("B1", expert.getStringExtra("orderId"));
        }
    }

    /** A tap on the banner header row opens nothing and does not crash. */
    @Test
    public void headerTapOpensNothing() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ExpertFragment home = (ExpertFragment) shown(activity, ExpertFragment.class);
        // The click passes a null view with position and id 1, so the listener gets no row view to
        // read.
        home.listView.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Reads the text of the TextView with the given id inside a row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The home shows the followed experts' heads, the 竞彩 schemes and the number-lottery schemes. */
    @Test
    public void homeListsExpertsAndSchemes() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ExpertFragment home = (ExpertFragment) shown(activity, ExpertFragment.class);
        Gson gson = new Gson();
        // Each adapter's getView is called straight after the data is added, so no notify or
        // layout pass is needed to read the row.
        home.headGridDatas.add(gson.fromJson("{\"EXPERTS_NAME\":\"expertB\",\"EXPERTS_NICK_NAME\":\"老张\",\"NEW_RECOMMEND_NUM\":1}",
                SpecialistCustomizeFour.class));
        assertEquals("老张", text(home.headGridViewAdapter.getView(0, null, home.headGridView), R.id.specialist_head_gridView_name));
        home.bettingDatas.add(gson.fromJson("{\"EXPERTS_NICK_NAME\":\"老李\",\"EXPERTS_CLASS_CODE\":\"001\",\"LOTTEY_CLASS_CODE\":\"-201\","
                + "\"HOME_NAME\":\"甲队\",\"AWAY_NAME\":\"乙队\",\"FREE_STATUS\":1}", SearchSpecialistScheme.class));
        assertEquals("甲队", text(home.bettingAdapter.getView(0, null, home.listView), R.id.search_betting_team_one));
        home.numbersDatas.add(gson.fromJson("{\"EXPERTS_NICK_NAME\":\"老王\",\"LOTTEY_CLASS_CODE\":\"001\",\"ER_ISSUE\":\"2024001\","
                + "\"FREE_STATUS\":1}", SpecialistNumbers.class));
        // The row shows the issue with the 期 suffix.
        assertEquals("2024001期", text(home.numbersAdapter.getView(0, null, home.listView), R.id.numbers_lottery_run_date));
    }
}
