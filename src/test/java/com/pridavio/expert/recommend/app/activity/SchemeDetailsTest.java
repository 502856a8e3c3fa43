/*
 * Checks the scheme details screen for a number lottery. The activity is started with a lottery
 * type and a scheme id, and its detail request is refused at the test transport. The test then
 * feeds a JSON detail answer straight to the detail callback and reads the expert, reason and
 * pick-column views. The two tests differ in the scheme id, the reason text, and whether winning
 * numbers are set.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.SchemeNumberDetailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class SchemeDetailsTest {

    /** A bought 双色球 scheme: the plan is requested by id, then its expert, reason and one row a pick column are shown. */
    @Test
    public void numberSchemeShowsExpertReasonAndPickColumns() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchemeDetailsActivity.class)
                .putExtra("lottery_type", 1).putExtra("scheme_id", "P200");
        SchemeDetailsActivity activity = Robolectric.buildActivity(SchemeDetailsActivity.class, intent).setup().get();
        ExpertTestSupport.waitForRefusals(0); // getPlanInfo built, refused at the transport

        // The answer gives picks for two columns only, through the contentInfo keys; every other
        // column of the lottery has none.
        new SchemeNumberDetailCallback(activity).onSuccess(new Gson().fromJson("{\"result\":{\"planInfo\":{\"erAgintOrderId\":\"P200\","
                + "\"erIssue\":\"2024001\",\"closeStatus\":\"0\",\"recommendExplain\":\"红球看热号\",\"bonusNumber\":\"\","
                + "\"systemtime\":\"2024-01-01 10:00:00\",\"contentInfo\":{\"HONG_QIU_25_MA\":\"01,02\",\"LAN_QIU_4_MA\":\"01,02,03,04\"}},"
                + "\"expertInfo\":{\"headPortrait\":\"\",\"expertsNickName\":\"老王\",\"expertsLevelValue\":\"3\",\"source\":\"0\"}}}",
                SchemeNumberDetailInfo.class));
        assertEquals("老王", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The expert's level mark is shown for this answer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_v).getVisibility()); // source "0": verified
        View reason = activity.findViewById(R.id.include_recommend_reason);
        assertEquals("红球看热号", ((TextView) reason.findViewById(R.id.tv_content)).getText().toString());
        ListView columns = (ListView) activity.findViewById(R.id.lv_lottery_scheme_number);
        // The list has one row per entry in the lottery's title array, whether or not that column
        // has picks.
        assertEquals(activity.getResources().getStringArray(R.array.strs_title_ssq).length, columns.getAdapter().getCount());
        assertEquals(View.GONE, activity.betButton.getVisibility()); // closeStatus "0": betting closed
    }

    /** A drawn 双色球 scheme (winning numbers set): each column is listed, one without picks empty. */
    @Test
    public void drawnNumberSchemeShowsColumnsWithoutPicks() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchemeDetailsActivity.class)
                .putExtra("lottery_type", 1).putExtra("scheme_id", "P201");
        SchemeDetailsActivity activity = Robolectric.buildActivity(SchemeDetailsActivity.class, intent).setup().get();
        ExpertTestSupport.waitForRefusals(0); // getPlanInfo built, refused at the transport

        // Here bonusNumber is set and the reason is empty, which is the drawn case.
        new SchemeNumberDetailCallback(activity).onSuccess(new Gson().fromJson("{\"result\":{\"planInfo\":{\"erAgintOrderId\":\"P201\","
                + "\"erIssue\":\"2024001\",\"closeStatus\":\"0\",\"recommendExplain\":\"\",\"bonusNumber\":\"01,05,09,12,20,30+07\","
                + "\"systemtime\":\"2024-01-01 10:00:00\",\"contentInfo\":{\"HONG_QIU_25_MA\":\"01,02\",\"LAN_QIU_4_MA\":\"01,02,03,04\"}},"
                + "\"expertInfo\":{\"headPortrait\":\"\",\"expertsNickName\":\"老王\",\"expertsLevelValue\":\"3\",\"source\":\"0\"}}}",
                SchemeNumberDetailInfo.class));
        ListView columns = (ListView) activity.findViewById(R.id.lv_lottery_scheme_number);
        // Builds each row through the adapter rather than reading the list's children, so rows
        // that are off screen are checked too.
        for (int i = 0; i < columns.getAdapter().getCount(); i++) {
            View row = columns.getAdapter().getView(i, null, columns);
            TextView picks = (TextView) row.findViewById(R.id.tv_column_content);
            // The first column gets the HONG_QIU_25_MA picks and the seventh (index 6) gets the
            // LAN_QIU_4_MA picks; every other row reads empty.
            assertEquals(i == 0 ? "01,02" : i == 6 ? "01,02,03,04" : "", picks.getText().toString());
        }
    }
}
