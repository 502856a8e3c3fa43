package com.sylevo.cp365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.lifecycle.Lifecycle;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void appStartsOnHomeWithEightNavigationButtons() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CaiboApp);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        assertTrue(activity.getWindow().getDecorView().hasWindowFocus() || !activity.isFinishing());

        int[] ids = {R.id.homebtn_btn_buylottery, R.id.homebtn_btn_kaijiang, R.id.homebtn_btn_expert,
                R.id.homebtn_btn_scorelive, R.id.homebtn_btn_info, R.id.homebtn_btn_lesson,
                R.id.homebtn_btn_weibo, R.id.homebtn_btn_mylottery};
        String[] labels = {"购彩大厅", "开奖大厅", "专家推荐", "比分直播", "资讯", "赛事中心", "微博互动", "我的彩票"};
        for (int i = 0; i < ids.length; i++) {
            Button button = (Button) activity.findViewById(ids[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(labels[i], button.getText().toString());
        }
        // signed out: the register button shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_btn_top).getVisibility());
    }
}
