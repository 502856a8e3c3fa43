/*
 * Robolectric tests for the attention screens: the list of followed experts' plans, the screen for
 * following more experts, and the expert customize grid. Each test signs a user in through
 * ExpertTestSupport, builds the activity with setup(), and then hands Gson-parsed answers straight
 * to the screen's callback onSuccess. The requests the screens really send end in their onFailed
 * paths, so the tests wait for that path (a toast, a cleared flag) before they simulate an answer
 * or return. The assertions read, and sometimes set, package-visible activity fields such as
 * showDialog, requestPending and the adapters.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.model.MoreAttentionBean;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeOut;
import com.pridavio.expert.recommend.app.model.MyAttentionItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class AttentionTest {

    /**
     * Shared success answer with result code "0000", the code the follow and cancel callbacks
     * treat as success; fed to onSuccess wherever a request should count as accepted.
     */
    static final BaseResult DONE = new Gson().fromJson("{\"resultCode\":\"0000\",\"resultDesc\":\"\"}", BaseResult.class);

    /** My attention list: the failed load ends in the error path; a page of followed experts' plans is listed. */
    @Test
    public void myAttentionListsFollowedExpertsPlans() throws Exception {
        // Signs in before the activity is built, so setup runs with a user in place.
        ExpertTestSupport.signIn("fanA", "");
        // setup() drives create, start and resume, so the first list request is already sent when
        // this returns.
        final MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        // Blocks until the real load's failure clears showDialog; feeding the success below
        // earlier could let the late onFailed overwrite it.
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.showDialog; // MyAttentionDataCallback.onFailed
            }
        });
        // The same failure path also shows the no-internet toast.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(activity.getString(R.string.str_toast_not_internet)));

        // Simulates the server's answer: two plans on page 1 of 1, so nothing more is paged in.
        new MyAttentionDataCallback(activity).onSuccess(new Gson().fromJson("{\"resultCode\":\"0000\",\"resultDesc\":\"\",\"result\":{"
                + "\"data\":[{\"ER_AGINT_ORDER_ID\":\"P1\",\"EXPERTS_NAME\":\"expertB\",\"EXPERTS_NICK_NAME\":\"老张\",\"EXPERTS_CLASS_CODE\":\"001\","
                + "\"LOTTEY_CLASS_CODE\":\"-201\",\"PRICE\":8,\"DISCOUNT\":1.0},{\"ER_AGINT_ORDER_ID\":\"P2\",\"EXPERTS_NAME\":\"expertC\","
                + "\"EXPERTS_NICK_NAME\":\"老王\",\"EXPERTS_CLASS_CODE\":\"002\",\"LOTTEY_CLASS_CODE\":\"001\",\"PRICE\":0,\"DISCOUNT\":1.0}],"
                + "\"pageInfo\":{\"nowPage\":1,\"totalPage\":1,\"pageSize\":20}}}", MyAttentionItemBean.class));
        // Both plans, P1 and P2, reach the adapter.
        assertEquals(2, activity.adapter.getCount());
        assertEquals(activity.listView, activity.refreshLayout.getContentView()); // the list is pulled to refresh

        // The title's right-hand text is the way into the follow-more screen.
        activity.findViewById(R.id.title_right_tv).performClick();
        // getNextStartedActivity returns the intent Robolectric recorded from startActivity.
        assertEquals(MoreAttentionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Adding and cancelling attention: each request locks the screen until its answer; "0000" marks or unmarks the expert. */
    @Test
    public void followThenUnfollowAnExpert() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        final MoreAttentionActivity activity = Robolectric.buildActivity(MoreAttentionActivity.class).setup().get();
        // Two experts on one page of size 9, fed as the first page of the betting grid.
        new MoreAttentionBettingCallback(activity).onSuccess(new Gson().fromJson("{\"resultCode\":\"0000\",\"resultDesc\":\"\",\"result\":{"
                + "\"data\":[{\"EXPERTS_NAME\":\"expertB\",\"EXPERTS_NICK_NAME\":\"老张\",\"SOURCE\":\"0\"},"
                + "{\"EXPERTS_NAME\":\"expertD\",\"EXPERTS_NICK_NAME\":\"老李\",\"SOURCE\":\"1\"}],"
                + "\"pageInfo\":{\"nowPage\":1,\"totalPage\":1,\"pageSize\":9}}}", MoreAttentionBean.class));
        assertEquals(2, activity.bettingAdapter.getCount());
        // Reused after each tap: it turns true once the real request's onFailed has cleared
        // requestPending.
        Callable<Boolean> unlocked = new Callable<Boolean>() {
            public Boolean call() {
                return !activity.requestPending; // the refused request reached onFailed
            }
        };

        // getView with a null convertView binds a fresh row to the adapter's current state, so its
        // click handler sees position 0.
        activity.bettingAdapter.getView(0, null, activity.gridView).findViewById(R.id.tv_follow_expert).performClick();
        // The tap sets the flag at once, before any answer, so a second tap cannot send a
        // duplicate request.
        assertTrue(activity.requestPending);
        // Lets the real refusal finish first, so its onFailed cannot land after the simulated
        // success below.
        ExpertTestSupport.waitUntil(unlocked);
        // The int array holds the positions to mark; a "0000" answer adds position 0 to
        // checkedPositions.
        new MoreAttentionFollowCallback(activity, new int[]{0}).onSuccess(DONE);
        // The row is rebuilt, since the earlier view still shows the old text.
        TextView follow = (TextView) activity.bettingAdapter.getView(0, null, activity.gridView).findViewById(R.id.tv_follow_expert);
        assertEquals(activity.getString(R.string.str_have_focus), follow.getText().toString());

        follow.performClick(); // followed: the tap cancels
        assertTrue(activity.requestPending);
        ExpertTestSupport.waitUntil(unlocked);
        // A "0000" cancel answer for position 0 removes the mark again.
        new MoreAttentionCancelCallback(activity, 0).onSuccess(DONE);
        follow = (TextView) activity.bettingAdapter.getView(0, null, activity.gridView).findViewById(R.id.tv_follow_expert);
        assertEquals(activity.getString(R.string.str_add_focus), follow.getText().toString());

        // Any code other than "0000" counts as refused.
        BaseResult refused = new Gson().fromJson("{\"resultCode\":\"0001\",\"resultDesc\":\"\"}", BaseResult.class);
        // Set by hand to stand for a request in flight without tapping, so no real request is
        // sent.
        activity.requestPending = true; // another code marks nothing but ends the request
        new MoreAttentionFollowCallback(activity, new int[]{0}).onSuccess(refused);
        assertFalse(activity.requestPending);
        // Position 0 stays unmarked, as the cancel above left it.
        assertFalse(activity.bettingAdapter.checkedPositions.contains(0));
        activity.requestPending = true;
        new MoreAttentionCancelCallback(activity, 0).onSuccess(refused);
        assertFalse(activity.requestPending);

        // Marks position 1 so the page change below can be shown to clear the marks.
        new MoreAttentionFollowCallback(activity, new int[]{1}).onSuccess(DONE);
        // Toast count before the change; the wait below needs one more to know the next page's
        // request has failed.
        final int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        activity.findViewById(R.id.tv_change).performClick(); // 换一批: the next page, no expert marked
        // The page number goes from 1 to 2.
        assertEquals(2, activity.bettingPage);
        assertFalse(activity.bettingAdapter.checkedPositions.contains(1));
        // Without this wait the refusal's toast and callback could run into the next test's setup.
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() { // the page's refusal is handled in this test, not while the next one is set up
                return org.robolectric.shadows.ShadowToast.shownToastCount() > toasts;
            }
        });
    }

    /** Opened on the numbers type: the second radio is checked and the grid shows its list. */
    @Test
    public void numbersTypeShowsNumbersExperts() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        // The "attention_type" extra set to 1 opens the screen on the numbers type instead of the
        // default.
        MoreAttentionActivity activity = Robolectric.buildActivity(MoreAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreAttentionActivity.class).putExtra("attention_type", 1)).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.specialist_customize_rb_numbers)).isChecked());
        // The grid's adapter is swapped to the numbers adapter, not just refilled.
        assertSame(activity.numbersAdapter, activity.gridView.getAdapter());
        // Two toasts are expected, one for each first-page load, betting and numbers.
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() { // both first pages refused and handled in this test
                return org.robolectric.shadows.ShadowToast.shownToastCount() >= 2;
            }
        });
    }

    /** Customizing: the grid lists the experts one can choose. */
    @Test
    public void customizeGridListsTheExperts() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        SpecialistCustomizeActivity activity = Robolectric.buildActivity(SpecialistCustomizeActivity.class).setup().get();
        // The answer has no result code; the callback fills the grid from result.data regardless.
        new CustomizeProfessorCallback(activity).onSuccess(new Gson().fromJson("{\"result\":{\"data\":[{\"EXPERTS_NAME\":\"expertB\","
                + "\"EXPERTS_NICK_NAME\":\"老张\"}],\"pageInfo\":{\"nowPage\":1,\"totalPage\":1,\"pageSize\":20}}}", SpecialistCustomizeOut.class));
        // Row 0's name view shows the expert's nick name, not the account name.
        TextView name = (TextView) activity.bettingAdapter.getView(0, null, activity.gridView).findViewById(R.id.specialist_customize_gridView_name);
        assertEquals("老张", name.getText().toString());
    }
}
