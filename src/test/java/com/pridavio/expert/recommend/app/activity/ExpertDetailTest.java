/*
 * Robolectric tests for an expert's detail screen: its profile, latest and past plans, rank lists,
 * the lottery-class tabs, buying a plan with the balance, following, and shutting down the
 * screen's request queue on close. Most tests begin with start(), which builds the screen, waits
 * for its own detail request to be refused and then feeds the DETAIL answer to the data callback.
 * ExpertTestSupport's refusal count lets a test wait for the requests that a tap should send.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean;
import com.pridavio.expert.recommend.app.model.UserMoney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class ExpertDetailTest {

    /**
     * Two new plans, the second with no matches so the screen drops it; one past plan; week ranks
     * 3, 51 and 0; last ten: 10 sent, 6 hit, rate 0.6.
     */
    static final String DETAIL = "{\"result\":{\"expertBaseInfo\":{\"source\":\"1\",\"focusStatus\":\"0\",\"expertsIntroduction\":\"十年足球分析\","
            + "\"expertsName\":\"expertB\",\"expertsNickName\":\"老张\",\"headPortrait\":\"\",\"totalRecommend\":\"120\",\"weekRate\":\"60\","
            + "\"monthRate\":\"55\",\"hitRateWeekRank\":\"3\",\"rewardRateWeekRank\":\"51\",\"heatWeekRank\":\"0\",\"hitRateMonthRank\":\"8\","
            + "\"rewardRateMonthRank\":\"9\",\"heatMonthRank\":\"10\",\"leagueMatch\":[{\"leagueName\":\"英超\",\"hitRate\":\"60\"}]},"
            + "\"leastTenInfo\":{\"tenTotalNum\":\"10\",\"tenHitNum\":\"6\",\"tenHitRate\":\"0.6\"},"
            + "\"newPlanList\":[{\"erAgintOrderId\":\"P100\",\"paidStatus\":\"0\",\"discountPrice\":\"8.00\",\"recommendTitle\":\"英超看平\","
            + "\"free_status\":0,\"closeStatus\":\"0\",\"matchs\":[{\"matchesId\":\"周一001\",\"matchTime\":\"2024-01-01 20:00:00\","
            + "\"leagueName\":\"英超\",\"homeName\":\"甲队\",\"awayName\":\"乙队\"}]},{\"erAgintOrderId\":\"P101\",\"matchs\":[]}],"
            + "\"historyPlanList\":[{\"isHit\":\"1\",\"matchs\":[{\"matchesId\":\"周日002\",\"matchTime\":\"2023-12-31 20:00:00\","
            + "\"leagueName\":\"英超\",\"score\":\"1:1\",\"homeName\":\"丙队\",\"awayName\":\"丁队\"}]}]}}";

    /**
     * Builds the screen for a football expert of class "001" on lottery class "-201" and returns
     * it with DETAIL applied.
     */
    private ProfessorDetailActivity start() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessorDetailActivity.class)
                .putExtra("expertsName", "expertB").putExtra("expertsClassCode", "001")
                .putExtra("loginUserName", "fanA").putExtra("lotteryClassCode", "-201").putExtra("orderId", "P100");
        ProfessorDetailActivity activity = Robolectric.buildActivity(ProfessorDetailActivity.class, intent).setup().get();
        // Waits until more refusals than the count given have happened, here the screen's first
        // detail request.
        ExpertTestSupport.waitForRefusals(0); // the detail request is built and refused at the transport
        // The class passed to the callback matches the intent's lottery class.
        new ProfessorDetailDataCallback(activity, "-201").onSuccess(new Gson().fromJson(DETAIL, BettingExpertDetailBean.class));
        return activity;
    }

    /** An expert's profile, latest plans (plans without matches dropped), ranks and last-ten record. */
    @Test
    public void detailShowsProfilePlansAndHistory() throws Exception {
        ProfessorDetailActivity activity = start();
        assertEquals("老张", ((TextView) activity.findViewById(R.id.tv_act_professor_name)).getText().toString());
        // 10 sent and 6 hit give the text; the rate 0.6 is shown as 60.00 with two decimals.
        assertEquals("近10场10发6中，胜率60.00%",
                ((TextView) activity.findViewById(R.id.tv_act_prodetail_history_content)).getText().toString());
        // P101 has an empty match list and is left out, so one plan remains.
        assertEquals(1, ((android.widget.ListView) activity.findViewById(R.id.lv_new_recomment)).getAdapter().getCount());
        assertEquals(1, ((android.widget.ListView) activity.findViewById(R.id.lv_act_prodetail)).getAdapter().getCount());
        ListAdapter week = ((android.widget.ListView) activity.findViewById(R.id.lv_ranking_week)).getAdapter();
        // The week ranks take the order hit rate, reward rate, heat.
        assertEquals("周榜：3", week.getItem(0));
        assertEquals("周榜：--", week.getItem(1)); // ranks above 50, or 0, show "--"
        assertEquals("周榜：--", week.getItem(2));
    }

    /** The 竞彩 / 亚盘 tabs reload the expert for their lottery class and mark the chosen tab. */
    @Test
    public void asiaTabReloadsTheExpertForItsClass() throws Exception {
        ProfessorDetailActivity activity = start();
        // Snapshot of the refusal count, so the wait below sees only the tab's request.
        int refused = ExpertTestSupport.refusedRequests();
        activity.findViewById(R.id.three_personal_title_asia).performClick();
        // The tab changes the lottery class from "-201" to "202".
        assertEquals("202", activity.lotteryClassCode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.three_personal_title_asia_indicator).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.three_personal_title_betting_indicator).getVisibility());
        ExpertTestSupport.waitForRefusals(refused); // the expert's 亚盘 details: built, refused at the transport
    }

    /** Buying with the balance: too little balance opens the not-enough dialog, enough balance sends the purchase. */
    @Test
    public void planIsBoughtOnlyWhenTheBalanceCoversThePrice() throws Exception {
        ProfessorDetailActivity activity = start();
        ListAdapter plans = ((android.widget.ListView) activity.findViewById(R.id.lv_new_recomment)).getAdapter();
        // Row 0 is the plan P100, the only one left.
        View row = plans.getView(0, null, null);
        TextView detailButton = (TextView) row.findViewById(R.id.tv_act_prodetail_look_detail_three);
        // The button shows the plan's discount price, 8.00.
        assertEquals("查看方案详情(8.00元)", detailButton.getText().toString());

        // Loads a balance of 5.00 into the screen, below the 8.00 price.
        new ProfessorDetailMoneyCallback(activity).onSuccess(new Gson().fromJson(
                "{\"result\":{\"loginUserName\":\"fanA\",\"userValidFee\":\"5.00\"}}", UserMoney.class));
        // The tap opens the confirm dialog with the price in it.
        detailButton.performClick();
        assertTrue(activity.loadingDialog.isShowing());
        assertEquals("8.00", ((TextView) activity.loadingDialog.findViewById(R.id.tv_apy_dialog_centent)).getText().toString());
        activity.loadingDialog.findViewById(R.id.dialog_pay_true).performClick();
        assertTrue(activity.loadingDialog.isShowing()); // the agreement is not ticked yet
        ((android.widget.CheckBox) activity.loadingDialog.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.loadingDialog.findViewById(R.id.dialog_pay_true).performClick();
        assertFalse(activity.loadingDialog.isShowing());
        // With 5.00 against 8.00 the confirm opens the not-enough-balance dialog instead of
        // buying.
        assertTrue(activity.payDialog.isShowing()); // 5.00 < 8.00: not enough balance
        activity.payDialog.dismiss();

        // A balance of 20.00 covers the 8.00 price.
        new ProfessorDetailMoneyCallback(activity).onSuccess(new Gson().fromJson(
                "{\"result\":{\"loginUserName\":\"fanA\",\"userValidFee\":\"20.00\"}}", UserMoney.class));
        int refused = ExpertTestSupport.refusedRequests();
        detailButton.performClick();
        activity.loadingDialog.findViewById(R.id.dialog_pay_true).performClick();
        // With enough balance the not-enough dialog stays closed.
        assertFalse(activity.payDialog.isShowing());
        // Two more refusals are awaited, one for each request the purchase sends.
        ExpertTestSupport.waitForRefusals(refused + 1); // balance reload and buyPlan built, refused at the transport
    }

    /** Closing the screen stops the dispatcher threads of its request queue. */
    @Test
    public void closedScreenStopsItsQueueThreads() throws Exception {
        // Built with only expertsName and lotteryClassCode and left unanswered; only the queue's
        // life is checked.
        org.robolectric.android.controller.ActivityController<ProfessorDetailActivity> screen =
                Robolectric.buildActivity(ProfessorDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        ProfessorDetailActivity.class).putExtra("expertsName", "expertB").putExtra("lotteryClassCode", "-201")).setup();
        // Dispatcher threads counted before closing; threads from other screens can also be alive,
        // so only the drop is checked.
        final int running = volleyThreads();
        // Destroying the screen is what stops its request queue.
        screen.pause().stop().destroy();
        ExpertTestSupport.waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                // A drop of at least five, and not an exact count, allows for other queues'
                // threads ending as well.
                return volleyThreads() <= running - 5; // its 4 network dispatchers and its cache dispatcher
            }
        });
    }

    /**
     * Counts Volley network and cache dispatcher threads across all live threads in the process,
     * taken from the keys of Thread.getAllStackTraces.
     */
    static int volleyThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof com.android.volley.NetworkDispatcher || thread instanceof com.android.volley.CacheDispatcher) {
                count++;
            }
        }
        return count;
    }

    /** A follow or unfollow answer with another code changes nothing but ends the request, so a later tap is sent. */
    @Test
    public void followAnswerWithAnotherCodeEndsTheRequest() throws Exception {
        ProfessorDetailActivity activity = start();
        BaseResult refused = new Gson().fromJson("{\"resultCode\":\"0001\",\"resultDesc\":\"\"}", BaseResult.class);
        activity.findViewById(R.id.ll_attention).performClick(); // follow
        // The tap marks a request in flight before any answer.
        assertTrue(activity.focusing);
        // A "0001" answer to the follow ends the request without marking the expert followed.
        new ProfessorDetailFollowCallback(activity).onSuccess(refused);
        assertFalse(activity.focusing);
        assertFalse(activity.focused);

        // Set by hand to stand for an unfollow in flight without sending one.
        activity.focused = true;
        activity.focusing = true; // an unfollow in flight
        new ProfessorDetailUnfollowCallback(activity).onSuccess(refused);
        assertFalse(activity.focusing);
        // The refused unfollow leaves the expert followed.
        assertTrue(activity.focused);
    }
}
