/*
 * Robolectric tests that build HomeActivity under Cp365TestSupport.App, drive it by clicking
 * views, and then check labels, visibility, saved settings and the intents it starts. Asynchronous
 * results are awaited with Cp365TestSupport.waitUntil, which polls a condition, and request counts
 * are read from the strings in Cp365TestSupport.requests(). Shown dialogs, saved settings, the
 * request list and the AppUpdater singleton are shared across tests, so some checks filter by the
 * activity they built or reset that state first. Navigation is followed by taking
 * shadowOf(activity).getNextStartedActivity() and building the next activity from that intent.
 */
package com.sylevo.cp365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AboutUsActivity;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.BlogDetailsActivity;
import com.sylevo.caibo.activity.MoreItemsActivity;
import com.sylevo.caibo.activity.MyLotteryActivity;
import com.sylevo.caibo.service.AppUpdater;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MatchCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class HomeActivityTest {

    @Test
    public void appStartsOnHomeWithEightNavigationButtons() {
        // Checks that the application named in @Config is a CaiboApp, which other tests here rely
        // on through CaiboApp.getInstance().
        assertTrue(RuntimeEnvironment.getApplication() instanceof CaiboApp);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // ids and labels are parallel arrays, so index i pairs a button id with its expected text
        // and a new button must be added to both at the same position. For example, i = 5 pairs
        // homebtn_btn_lesson with 赛事中心, the button clicked below.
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

        // getNextStartedActivity removes and returns the next recorded start, so the intent is
        // read synchronously right after the click.
        Cp365TestSupport.click(activity.findViewById(R.id.homebtn_btn_lesson));
        assertEquals(MatchCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activeMessagesLoadOnResumeAndCanBeSwitchedOff() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // waitUntil polls the Callable until it returns true, here until requested("1241") reports
        // that request after setup.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // on by default: the latest deals are fetched
            public Boolean call() {
                return Cp365TestSupport.requested("1241");
            }
        });
        TextView toggle = (TextView) activity.findViewById(R.id.home_tv_getActiveMsg);
        // The toggle reads 停止 while active messages are on and 获取 after one click, and that click
        // also stores false under showactivemsg.
        assertEquals("停止", toggle.getText().toString());

        Cp365TestSupport.click(toggle);
        assertEquals("获取", toggle.getText().toString());
        assertFalse(AppSettings.getSettingBoolean(activity, "showactivemsg"));
    }

    @Test
    public void signedOutTheRegisterButtonNamesTheBonusOfTheRegisterPromotion() throws Exception {
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls because the bonus text reaches the register button asynchronously, and the match
        // is exact, including the two spaces.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "注册完善信息  送5元".equals(((Button) activity.findViewById(R.id.home_btn_top)).getText().toString());
            }
        });
    }

    /** The windows (dialogs with the picture R.id.img) that this home has shown, not an earlier test's home. */
    private static java.util.List<android.app.Dialog> windows(HomeActivity home) {
        java.util.List<android.app.Dialog> windows = new java.util.ArrayList<android.app.Dialog>();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            // A dialog's context may be a ContextWrapper around the activity, so base contexts are
            // unwrapped until this home or a non-wrapper is reached.
            while (c != home && c instanceof android.content.ContextWrapper) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            // Requiring R.id.img keeps only the picture windows and leaves out other dialogs this
            // home may show.
            if (c == home && d.findViewById(R.id.img) != null) {
                windows.add(d);
            }
        }
        return windows;
    }

    @Test
    public void theHomesWindowShowsTheNewestActivityOnceAndOpensItsPost() throws Exception {
        // The controller is kept so that the same activity can later be paused and resumed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        final HomeActivity home = controller.get();
        // Each poll advances the main looper by 250 ms so that delayed posts run, and it ends only
        // when exactly one window exists and is showing.
        Cp365TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso's batch delay
            return windows(home).size() == 1 && windows(home).get(0).isShowing();
        });
        android.app.Dialog window = windows(home).get(0);
        // Clicking the picture is expected to dismiss the window and start BlogDetailsActivity for
        // the newest activity's post.
        Cp365TestSupport.click(window.findViewById(R.id.img));
        assertFalse(window.isShowing());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BlogDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // BlogDetailsActivity is built from the exact intent the home sent, so that intent's
        // extras decide which post loads.
        final BlogDetailsActivity post = Robolectric.buildActivity(BlogDetailsActivity.class, opened).setup().get();
        Cp365TestSupport.waitUntil(() -> ((TextView) post.findViewById(R.id.mBlogContentText)).getText().toString()
                .contains("双色球每期加奖")); // the stand-in's newest activity

        // back on the home: it asks again, and the same window is not shown again
        controller.pause().resume();
        // A count of 2 means the first resume's getActiveWindow request plus the one made after
        // pause and resume.
        Cp365TestSupport.waitUntil(() -> java.util.Collections.frequency(Cp365TestSupport.requests(), "/mobileClientApi.action|getActiveWindow") == 2);
        // Waiting for this later request to be answered keeps the assertion below from passing
        // only because the home's second reply is still in flight.
        Cp365TestSupport.await(CaiboApp.getInstance().getRepository().getActiveWindow("")); // answered after the home's
        // There is still one window, so the second answer for the same activity did not open
        // another.
        assertEquals(1, windows(home).size());
    }

    @Test
    public void signedOutTheSettingsPersonalDetailsRowLeadsToLogIn() {
        // The screens home, my lottery, about, more items and personal details are walked by
        // building each activity from the intent its predecessor started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity mine = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Cp365TestSupport.click(mine.findViewById(R.id.mylottery_about_rl));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        Cp365TestSupport.click(about.findViewById(R.id.about_more_btn));
        MoreItemsActivity settings = Robolectric.buildActivity(MoreItemsActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        Cp365TestSupport.click(settings.findViewById(R.id.mylottery_btn_personinfo));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** A count of the update checks the stand-in has seen. */
    private static int updateChecks() {
        int n = 0;
        for (String r : Cp365TestSupport.requests()) {
            // Counts entries rather than distinct values, so checks from two homes add up to 2.
            n += r.endsWith("|ContentRequest.createWithTwoTexts") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void loggingOutInTheSettingsOpensTheHomeScreenAgain() throws Exception {
        // a fresh update checker: an earlier test's home screen may have left its check unanswered
        java.lang.reflect.Field instance = AppUpdater.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        final java.lang.reflect.Field started = AppUpdater.class.getDeclaredField("started");
        // setAccessible lets the test read started at the end whatever its access modifier.
        started.setAccessible(true);
        // Signs in first so that the logout below has an account to end.
        Cp365TestSupport.signIn("0");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the update check keeps the newest version offered: the app's own, a number
        Cp365TestSupport.waitUntil(() -> "3.6".equals(AppSettings.getSettingString(home, "NEWVERSION", "")));

        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity mine = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Cp365TestSupport.click(mine.findViewById(R.id.mylottery_more_rl));
        MoreItemsActivity settings = Robolectric.buildActivity(MoreItemsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // The logout row only opens a confirmation dialog, and the home is started again and the
        // account cleared only after its OK is clicked.
        Cp365TestSupport.click(settings.findViewById(R.id.setting_loginout_rl));
        Cp365TestSupport.click(Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.control_dialog_ok));
        Intent again = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(null, CaiboApp.getInstance().getCurrentAccount());

        // the second home screen compares the kept version with the offered one
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class, again).setup().get();
        // Waits for two update checks in total, one per home, and for started on the current
        // AppUpdater instance to read false.
        Cp365TestSupport.waitUntil(() -> updateChecks() == 2 && !started.getBoolean(AppUpdater.getInstance()));
        // Once signed out again, the register button at the top is visible, as on the first
        // signed-out start.
        assertEquals(View.VISIBLE, second.findViewById(R.id.home_btn_top).getVisibility());
    }
}
