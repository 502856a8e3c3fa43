/*
 * A Robolectric test for a number-lottery expert's page: the profile, the new and past plans of
 * the chosen lottery tab, and the follow and unfollow flow. The screen's own expert-info request
 * is left to be refused, then a parsed answer is handed to FigureLoadCallback. The tab is tapped
 * before that answer arrives, so the screen must cope with a tab change that has no data yet.
 * Follow answers are fed to FocusSuccessCallback and CancelFocusCallback while isRequesting and
 * isFocused are read, or set by hand to stand for a request in flight.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.model.DetailForFigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class FigureDetailTest {

    /** A number expert's page: profile, the 双色球 plans of the chosen tab, and following the expert. */
    @Test
    public void numberExpertShowsPlansAndCanBeFollowed() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        // An expert of class "002" on lottery class "001", opened for order N1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FigureDetailActivity.class)
                .putExtra("expertsName", "expertC").putExtra("expertsClassCode", "002")
                .putExtra("loginUserName", "fanA").putExtra("lotteryClassCode", "001").putExtra("orderId", "N1");
        final FigureDetailActivity activity = Robolectric.buildActivity(FigureDetailActivity.class, intent).setup().get();
        ExpertTestSupport.waitForRefusals(0); // getExpertInfo built, refused at the transport
        // Tapping a tab before any data has arrived must not break the later load.
        activity.findViewById(R.id.rb_act_figure_detail_big).performClick(); // a tab tapped before the expert info has come

        // Only the 双色球 lists have entries; the other lotteries' new and past lists are empty.
        new FigureLoadCallback(activity, "fanA").onSuccess(new Gson().fromJson("{\"resultCode\":\"0000\",\"resultDesc\":\"\",\"result\":{"
                + "\"expertBaseInfo\":{\"expertsName\":\"expertC\",\"expertsNickName\":\"老王\",\"source\":\"1\",\"focusStatus\":\"0\","
                + "\"expertsIntroduction\":\"专攻双色球\",\"headPortrait\":\"\",\"expertsLevelValue\":\"3\"},"
                + "\"newPlanList_shuangSeQiu\":[{\"erIssue\":\"2024001\",\"free_status\":0,\"discountPrice\":\"5.00\",\"erAgintOrderId\":\"N1\",\"paidStatus\":\"0\"}],"
                + "\"newPlanList_daLeTou\":[],\"newPlanList_3D\":[],\"newPlanList_PaiLie3\":[],"
                + "\"leastTenPlanList_shuangSeQiu\":[{\"erIssue\":\"2023150\",\"HONG_QIU_25_MA\":\"5\",\"HONG_QIU_20_MA\":\"4\","
                + "\"HONG_QIU_12_MA\":\"0\",\"HONG_QIU_3_DAN\":\"1\",\"HONG_QIU_SHA_3_MA\":\"0\",\"HONG_QIU_SHA_6_MA\":\"0\","
                + "\"LAN_QIU_4_MA\":\"1\",\"LAN_QIU_2_MA\":\"0\",\"LAN_QIU_SHA_3_MA\":\"0\"}],"
                + "\"leastTenPlanList_daLeTou\":[],\"leastTenPlanList_3D\":[],\"leastTenPlanList_PaiLie3\":[]}}", DetailForFigure.class));
        assertEquals("老王", ((TextView) activity.findViewById(R.id.tv_act_professor_name)).getText().toString());
        // The introduction is shown after a "简介:" prefix.
        assertEquals("简介:专攻双色球", ((TextView) activity.findViewById(R.id.tv_act_professor_describe)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.rb_act_figure_detail_double)).setChecked(true);
        // One new 双色球 plan shows once that tab is checked.
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_new_recomment)).getAdapter().getCount());
        ListView history = (ListView) activity.findViewById(R.id.lv_act_figure_detail);
        // The first past plan is at row 1, since row 0 holds the header.
        android.view.View row = history.getAdapter().getView(1, null, history); // row 0 is the column header
        // A non-zero hit count, here "5", is shown as "√" followed by the count.
        assertEquals("√5", ((TextView) row.findViewById(R.id.text1)).getText().toString()); // hits in 红球25码
        assertEquals("X", ((TextView) row.findViewById(R.id.text3)).getText().toString()); // "0": missed

        // The expert is not followed yet, so the tap sends a follow.
        activity.findViewById(R.id.ll_attention).performClick();
        assertTrue(activity.isRequesting);
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.isRequesting; // FocusSuccessCallback.onFailed
            }
        });
        // The refused real request leaves the expert unfollowed.
        assertFalse(activity.isFocused);
        // A "0000" answer marks the expert followed and changes the button text.
        new FocusSuccessCallback(activity).onSuccess(new Gson().fromJson("{\"resultCode\":\"0000\",\"resultDesc\":\"\"}", BaseResult.class));
        assertTrue(activity.isFocused);
        assertEquals(activity.getString(R.string.str_have_focus), activity.attentionText.getText().toString());

        // an answer with another code changes nothing but ends the request, so a later tap is sent
        activity.findViewById(R.id.ll_attention).performClick(); // unfollow
        assertTrue(activity.isRequesting);
        // A "0001" answer to the unfollow leaves the expert followed.
        new CancelFocusCallback(activity).onSuccess(new Gson().fromJson("{\"resultCode\":\"0001\",\"resultDesc\":\"\"}", BaseResult.class));
        assertFalse(activity.isRequesting);
        assertTrue(activity.isFocused);
        // Set by hand to stand for a follow in flight without sending one.
        activity.isFocused = false;
        activity.isRequesting = true; // a follow in flight
        new FocusSuccessCallback(activity).onSuccess(new Gson().fromJson("{\"resultCode\":\"0001\",\"resultDesc\":\"\"}", BaseResult.class));
        assertFalse(activity.isRequesting);
        // The refused follow leaves the expert unfollowed.
        assertFalse(activity.isFocused);
    }
}
