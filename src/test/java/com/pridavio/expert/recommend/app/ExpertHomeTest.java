package com.pridavio.expert.recommend.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.pridavio.expert.recommend.app.fragment.ExpertFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExpertTestSupport.App.class)
public class ExpertHomeTest {

    @Test
    public void homeShowsExpertTabAndItsRequestsEndInTheErrorPath() throws Exception {
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(shown instanceof ExpertFragment);
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ExpertTestSupport.transportRefused();
            }
        });
    }
}
