/*
 * Exercises the bought-scheme screens. These are the three-list activity, whose child fragments
 * each load a paged list; the summary and details reached from a row; paging when a list comes to
 * rest at its end; taps on the footer; and the in-play pager with its tab group. Every request is
 * refused at the test transport. The tests therefore add rows to the fragments' lists by hand and
 * call notifyDataSetChanged before tapping. Navigation is checked through the next started intent.
 */
package com.pridavio.expert.recommend.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.BoughtSchemeThreeActivity;
import com.pridavio.expert.recommend.app.activity.RollBoughtActivity;
import com.pridavio.expert.recommend.app.activity.SchemeDetailsActivity;
import com.pridavio.expert.recommend.app.activity.SchemeSuccessActivity;
import com.pridavio.expert.recommend.app.adapter.RollBoughtListAdapter;
import com.pridavio.expert.recommend.app.model.BoughtBettingInfo;
import com.pridavio.expert.recommend.app.model.RollBoughtBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class BoughtSchemesTest {

    /** A bought 竞彩 scheme opens its summary (status from the bonus state) and from there its details. */
    @Test
    public void boughtSchemeOpensSummaryThenDetails() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        BoughtSchemeThreeActivity activity = Robolectric.buildActivity(BoughtSchemeThreeActivity.class).setup().get();
        ExpertTestSupport.waitForRefusals(0); // getMyBuyPlanList built, refused at the transport
        // Stays null unless a child fragment with lotteryType -201 is found among the activity's
        // fragments.
        BoughtSchemeChildFragment betting = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BoughtSchemeChildFragment && "-201".equals(((BoughtSchemeChildFragment) f).lotteryType)) {
                betting = (BoughtSchemeChildFragment) f;
            }
        }
        // A row with bonus state 1, used to check how that state is turned into the summary's
        // auditStates extra.
        betting.bettingList.add(new Gson().fromJson("{\"ER_AGINT_ORDER_ID\":\"P100\",\"LOTTEY_CLASS_CODE\":\"-201\",\"EXPERTS_NICK_NAME\":\"老张\","
                + "\"LEAGUE_NAME\":\"英超\",\"HOME_NAME\":\"甲队\",\"AWAY_NAME\":\"乙队\",\"MATCH_TIME\":\"2024-01-01 20:00\",\"AMOUNT\":8.0,"
                + "\"expertsbonusstatus\":\"1\"}", BoughtBettingInfo.ResultEntity.DataEntity.class));
        // The list does not show the added row until its adapter is notified.
        betting.betAdapter.notifyDataSetChanged();
        ListView list = (ListView) betting.getView().findViewById(R.id.lv_act_bought);
        // Builds row 0 through the adapter and clicks it, which starts the summary screen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchemeSuccessActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("2", summary.getStringExtra("auditStates")); // bonus state 1 (已审核)
        // The summary is started from the intent the click produced, so the extras checked above
        // are the ones it reads.
        SchemeSuccessActivity success = Robolectric.buildActivity(SchemeSuccessActivity.class, summary).setup().get();
        assertEquals("已审核", ((TextView) success.findViewById(R.id.tv_scheme_success_state)).getText().toString());
        assertEquals("英超 甲队 VS 乙队", ((TextView) success.findViewById(R.id.tv_scheme_success_match)).getText().toString());
        success.findViewById(R.id.btn_scheme_success_detail).performClick();
        Intent details = shadowOf(success).getNextStartedActivity();
        assertEquals(SchemeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // For this row the details screen gets lottery type 0 and the same scheme id.
        assertEquals(0, details.getIntExtra("lottery_type", -1));
        assertEquals("P100", details.getStringExtra("scheme_id"));
    }

    /** Each bought list that fits on one screen (its rows and the footer all shown) loads its next page when the scroll comes to rest. */
    @Test
    public void listAtItsBottomLoadsTheNextPage() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        BoughtSchemeThreeActivity activity = Robolectric.buildActivity(BoughtSchemeThreeActivity.class).setup().get();
        ExpertTestSupport.waitForRefusals(2); // the first page of each of the three lists
        int lists = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof BoughtSchemeChildFragment)) {
                continue;
            }
            BoughtSchemeChildFragment bought = (BoughtSchemeChildFragment) f;
            ListView list;
            // Each fragment has its own list view and total page count. Setting the total to 2
            // makes a second page exist to be loaded.
            if (BoughtSchemeChildFragment.TYPE_BETTING.equals(bought.lotteryType)) {
                list = bought.bettingListView;
                bought.totalPageBetting = 2;
            } else if (BoughtSchemeChildFragment.TYPE_ASIA.equals(bought.lotteryType)) {
                list = bought.asiaListView;
                bought.totalPageAsia = 2;
            } else {
                list = bought.numberListView;
                bought.totalPageFigure = 2;
            }
            int refused = ExpertTestSupport.refusedRequests();
            AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
            // First visible position 0, three items visible out of three: the end of the list is
            // on screen. Together with the idle state below, this asks for the next page.
            scroll.onScroll(list, 0, 3, 3); // two rows and the footer, all visible
            scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            ExpertTestSupport.waitForRefusals(refused); // page 2 requested
            lists++;
        }
        // All three child fragments were found and scrolled.
        assertEquals(3, lists);
    }

    /** A tap on the loading footer below the bought rows opens nothing and does not crash. */
    @Test
    public void footerTapOpensNothing() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        BoughtSchemeThreeActivity activity = Robolectric.buildActivity(BoughtSchemeThreeActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BoughtSchemeChildFragment) {
                BoughtSchemeChildFragment bought = (BoughtSchemeChildFragment) f;
                ListView list = BoughtSchemeChildFragment.TYPE_BETTING.equals(bought.lotteryType) ? bought.bettingListView
                        : BoughtSchemeChildFragment.TYPE_ASIA.equals(bought.lotteryType) ? bought.asiaListView : bought.numberListView;
                // The footer is shown with no rows added, so position 0 is the footer itself.
                bought.setFootVisible(list, bought.vFooterHolder, true);
                assertTrue(list.getAdapter().isEnabled(0)); // the footer (no rows yet) takes taps
                // No data row lies behind position 0, so the click has no scheme to open.
                list.performItemClick(bought.vFooterHolder.root, 0, 0);
            }
        }
        // Checked once, after the footer of every list has been clicked.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Bought in-play schemes: three pages (in play, not started, finished), each loaded and listing its schemes, switched by its tab. */
    @Test
    public void rollBoughtPagesFollowTheTabs() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        int refused = ExpertTestSupport.refusedRequests();
        RollBoughtActivity activity = Robolectric.buildActivity(RollBoughtActivity.class).setup().get();
        ExpertTestSupport.waitForRefusals(refused + 2); // one request a page
        ViewPager pager = (ViewPager) activity.findViewById(R.id.roll_bought_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first pager child is the in-play list. A row is added straight to its adapter's
        // list, and the row view is built directly from it.
        ListView playing = (ListView) pager.getChildAt(0);
        RollBoughtListAdapter rows = (RollBoughtListAdapter) playing.getAdapter();
        rows.boughtList.add(new Gson().fromJson("{\"EXPERTS_NICK_NAME\":\"老张\",\"HOME_NAME\":\"甲队\",\"AWAY_NAME\":\"乙队\"}",
                RollBoughtBean.ResultBean.RollBoughtInfo.class));
        assertEquals("甲队", ((TextView) rows.getView(0, null, playing).findViewById(R.id.roll_bought_item_home)).getText().toString());
        // Tab to page: the finish tab selects the third page. Page to tab: moving to page 1 checks
        // the not-started tab.
        activity.findViewById(R.id.roll_bought_rb_finish).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.roll_bought_rb_before, ((android.widget.RadioGroup) activity.findViewById(R.id.roll_bought_scheme_radioGroup)).getCheckedRadioButtonId());
    }
}
