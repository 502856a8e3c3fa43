package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.lottery.LotteryServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class ApplyForSpecialistTest {

    /** Applying: submit shows once photo, type, name, introduction, reason and agreement are given; a short introduction is refused; the photo is uploaded first. */
    @Test
    public void applicationNeedsAllFieldsAndUploadsThePhotoFirst() throws Exception {
        ExpertTestSupport.signIn("fanA", "");
        ApplyForSpecialist activity = Robolectric.buildActivity(ApplyForSpecialist.class).setup().get();
        View submit = activity.findViewById(R.id.apply_for_specialist_btn);
        assertEquals(View.GONE, submit.getVisibility());

        ((RadioButton) activity.findViewById(R.id.apply_for_rb_betting)).setChecked(true);
        ((EditText) activity.findViewById(R.id.apply_for_name_edit)).setText("足球老张");
        ((EditText) activity.findViewById(R.id.apply_for_introduce_edit)).setText("十年足球分析经验");
        ((EditText) activity.findViewById(R.id.apply_for_reason_edit)).setText("分享心得");
        assertEquals(View.GONE, submit.getVisibility()); // no photo yet

        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        activity.onActivityResult(3, Activity.RESULT_OK, cropped); // the crop screen's answer
        assertEquals(View.VISIBLE, submit.getVisibility());

        submit.performClick();
        assertEquals("专家简介至少30字", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.apply_for_introduce_edit))
                .setText("十年足球分析经验，专注英超与西甲联赛，擅长让球胜平负的判断，长期稳定盈利。");
        submit.performClick();
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return LotteryServer.get().requests.contains("/servlet/upPicService|unknown"); // the stand-in has no upload service
            }
        });
    }
}
