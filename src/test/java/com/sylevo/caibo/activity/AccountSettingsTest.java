/*
 * Robolectric tests of the account settings screens. Each test starts signed in, builds activities
 * with setup() and moves from screen to screen by building the next activity from the intent the
 * previous one started. Results are checked on view text, toasts, AppSettings values, the push
 * settings AccountAnswers holds for the user, and requests Cp365TestSupport has recorded.
 * Background work is awaited with Cp365TestSupport.waitUntil, which polls a Callable until it
 * returns true. Process-wide state carries over between tests, so the update test clears the
 * AppUpdater singleton's busy flag before its check.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylevo.caibo.SmsPushSettingActivity;
import com.sylevo.caibo.service.CheckLatestService;
import com.sylevo.cp365.service.PushSyncIntentService;
import com.sylevo.cp365.ui.activity.BindSinaActivity;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.caibo.service.AppUpdater;
import com.zentarex.control.AlarmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;

import standin.lottery.AccountAnswers;

/** Settings: the gesture lock (set twice, then unlock), the push settings and the push check that reads them, the share settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class AccountSettingsTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each screen below sees a signed-in account; the album test
        // later builds EditInfoActivity for the same user id "10".
        Cp365TestSupport.signIn("10");
    }

    @Test
    public void gesturePasswordIsDrawnTwiceAndThenUnlocks() {
        GestureLockCreateStup1Activity create = Robolectric.buildActivity(GestureLockCreateStup1Activity.class).setup().get();
        // Three points is under the four-point minimum, so the drawing is rejected and not kept as
        // the first pattern.
        create.onPatternComplete(Arrays.asList(0, 1, 2));
        assertEquals("至少连接4个点，请重新绘制", create.tipView.getText().toString());
        // A four-point drawing is accepted as the first pattern, and the screen asks for it again.
        create.onPatternComplete(Arrays.asList(0, 1, 2, 5));
        assertEquals("请再次绘制手势密码", create.tipView.getText().toString());
        // This differs from the kept pattern only in its last point, which is enough to count as a
        // mismatch.
        create.onPatternComplete(Arrays.asList(0, 1, 2, 4));
        assertEquals("两次绘制不一致，请重新绘制", create.tipView.getText().toString());
        // After a mismatch the screen starts over: this drawing becomes the first pattern again
        // and the next one confirms it, which is why the same pattern is drawn twice here.
        create.onPatternComplete(Arrays.asList(0, 1, 2, 5));
        create.onPatternComplete(Arrays.asList(0, 1, 2, 5));
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(2, create.getUserGestureStatues());

        // Built with no extras, the unlock screen compares against the pattern saved by the create
        // screen above.
        GestureLockScreenActivity unlock = Robolectric.buildActivity(GestureLockScreenActivity.class).setup().get();
        // A wrong pattern leaves the screen open, and the tip counts down the attempts left: four
        // after one failure.
        unlock.onPatternComplete(Arrays.asList(0, 1, 2, 4));
        assertEquals("密码错误，还可以再输入4次", unlock.tipView.getText().toString());
        assertFalse(unlock.isFinishing());
        // The saved pattern unlocks: the screen sets RESULT_OK and finishes.
        unlock.onPatternComplete(Arrays.asList(0, 1, 2, 5));
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void aboutUsIsReachedFromMyLotteryAndChecksForANewerVersion() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        // Building from the started intent gives the activity the same extras the app would pass.
        MyLotteryActivity mine = Robolectric.buildActivity(MyLotteryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.mylottery_about_rl).performClick();
        Intent started = shadowOf(mine).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), started.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started).setup().get();

        // the updater is one per process and skips a check while an earlier one (e.g. home's silent
        // check of an ended test) is still unanswered
        java.lang.reflect.Field busy = AppUpdater.class.getDeclaredField("started");
        // The private field "started" is cleared by reflection on the singleton, so the click
        // below starts a check instead of being skipped.
        busy.setAccessible(true);
        busy.setBoolean(AppUpdater.getInstance(), false);
        about.findViewById(R.id.about_update_btn).performClick();
        // AppUpdater.checking is a static flag that goes false once the check has an answer.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // the stand-in knows no newer release
            public Boolean call() {
                return !AppUpdater.checking;
            }
        });
        // The outcome of the check is shown in an AlarmDialog, which must be showing once checking
        // is false.
        assertTrue(Cp365TestSupport.shownDialog(AlarmDialog.class).isShowing());

        about.findViewById(R.id.about_more_btn).performClick();
        assertEquals(MoreItemsActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushSettingsAreKeptOnceTheServerTakesThem() throws Exception {
        // Built with no intent, so the screen starts from its own defaults and the user signed in
        // above.
        final SendNoticeSettings activity = Robolectric.buildActivity(SendNoticeSettings.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // the activation check (257) is answered
            public Boolean call() {
                return activity.alertShown;
            }
        });
        ((CheckBox) activity.findViewById(R.id.push_zhongjiang_cb)).setChecked(false);
        // Start 23:00 and end 07:30: the end is earlier than the start, so the label marks it as
        // next day (次日).
        activity.saveTimeRange(23, 0, 7, 30, true);
        assertEquals("23:00 - 次日07:30", ((TextView) activity.findViewById(R.id.push_time_tv)).getText().toString());
        // Unchecking the box alone writes nothing: "zj" keeps its default of true until the server
        // accepts the settings.
        assertTrue(AppSettings.getSettingBooleanWithDefault(activity, "zj", true));

        // The screen finishes only after the server answers, which is why the wait below polls
        // isFinishing().
        activity.submitSettings();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() { // the server takes them
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The server-side copy for this user must carry the start time sent above.
        assertTrue(AccountAnswers.pushSettings(activity.getUserID()).contains("push_start=23:00"));
        // Only after acceptance is "zj" stored, as false to match the unchecked box.
        assertFalse(AppSettings.getSettingBooleanWithDefault(activity, "zj", true));
        // The stored start time keeps minutes unpadded ("23:0"), unlike the label's "23:00".
        assertEquals("23:0", AppSettings.getString(activity, "StartTime"));

        SmsPushSettingActivity sms = Robolectric.buildActivity(SmsPushSettingActivity.class).setup().get();
        // The SMS screen's switch is the first child of its content view; it has no id of its own.
        CheckBox smsSwitch = (CheckBox) ((android.view.ViewGroup) sms.findViewById(android.R.id.content)).getChildAt(0);
        smsSwitch.setChecked(true);
        // The switch writes "smspush" at once, with no server round trip to wait for.
        assertTrue(AppSettings.getSettingBooleanWithDefault(sms, "smspush", false));
    }

    /**
     * Counts recorded requests whose text ends with "|" + what, so any path before the bar is
     * ignored. For example, "/mobileClientApi.action|getUserInfo" counts for count("getUserInfo"),
     * and count("257") counts "…|257" but not "…|1257".
     */
    static int count(String what) {
        int n = 0;
        for (String r : Cp365TestSupport.requests()) {
            n += r.endsWith("|" + what) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void thePushCheckKeepsToThePushSettingsSaved() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity mine = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.mylottery_more_rl).performClick();
        MoreItemsActivity more = Robolectric.buildActivity(MoreItemsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.settings_pushsettings).performClick();
        final SendNoticeSettings settings = Robolectric.buildActivity(SendNoticeSettings.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        // As in the test above, the settings are changed only after the screen's start-up request
        // has been answered.
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return settings.alertShown;
            }
        });
        // no draw pushes; pushes from an hour ago to an hour from now (past midnight: into the next day)
        ((CheckBox) settings.findViewById(R.id.push_kaijiang_cb)).setChecked(false);
        Date now = new Date(System.currentTimeMillis());
        // Adding 23 rather than subtracting 1 keeps the hour in 0..23. At 00:15 the window is
        // 23:15 to 01:15, crossing midnight; at 14:40 it is 13:40 to 15:40. Either way the current
        // time falls inside the two-hour window.
        settings.saveTimeRange((now.getHours() + 23) % 24, now.getMinutes(), (now.getHours() + 1) % 24, now.getMinutes(), true);
        assertTrue(settings.findViewById(R.id.title_right_btn).isShown()); // 保存
        // The title bar's right button saves, and like submitSettings it finishes the screen once
        // the server accepts.
        settings.findViewById(R.id.title_right_btn).performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return settings.isFinishing();
            }
        });
        // "sdkj" is expected false once the draw-push box has been saved unchecked.
        assertFalse(AppSettings.getSettingBoolean(settings, "sdkj"));

        // the push check within those hours asks the server for new messages
        final int asked = count("257");
        // create() alone starts the service's check, with no start command needed.
        Robolectric.buildService(CheckLatestService.class).create();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return count("257") > asked;
            }
        });
    }

    @Test
    public void theSyncAfterSavingKeepsEveryLotterysDrawPushOnWithTheDrawPushes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity mine = Robolectric.buildActivity(MyLotteryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.mylottery_more_rl).performClick();
        MoreItemsActivity more = Robolectric.buildActivity(MoreItemsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.settings_pushsettings).performClick();
        final SendNoticeSettings settings = Robolectric.buildActivity(SendNoticeSettings.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        // Same entry path and start-up wait as the test above, written with lambdas.
        Cp365TestSupport.waitUntil(() -> settings.alertShown);
        // draw pushes on, prize pushes off
        ((CheckBox) settings.findViewById(R.id.push_zhongjiang_cb)).setChecked(false);
        // Saves through the title bar's right button.
        settings.findViewById(R.id.title_right_btn).performClick();
        Cp365TestSupport.waitUntil(() -> settings.isFinishing());

        // the sync that the home screen started for the signed-in account takes the switches back
        AppSettings.setSettingBoolean(settings, "zj", true);
        // Replays the exact intent HomeActivity started for PushSyncIntentService; handleIntent
        // runs the sync on the test thread. "zj" was forced back to true just before, so it
        // turning false shows the sync wrote the server's values.
        Robolectric.buildIntentService(PushSyncIntentService.class,
                Cp365TestSupport.startedService(PushSyncIntentService.class)).create().handleIntent();
        Cp365TestSupport.waitUntil(() -> !AppSettings.getSettingBooleanWithDefault(settings, "zj", true));
        // With draw pushes left on, the sync turns on each of the three draw-push keys checked
        // here.
        assertTrue(AppSettings.getSettingBoolean(settings, "ssqkj"));
        assertTrue(AppSettings.getSettingBoolean(settings, "sdkj"));
        assertTrue(AppSettings.getSettingBoolean(settings, "dltkj"));
    }

    @Test
    public void aNewHeadPictureIsSavedWithTheTitleBarsDoneButton() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity mine = Robolectric.buildActivity(MyLotteryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.mylottery_more_rl).performClick();
        MoreItemsActivity more = Robolectric.buildActivity(MoreItemsActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.settings_changeimg).performClick();
        final EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        // The push settings are taken before saving the picture, for the comparison after.
        String push = AccountAnswers.pushSettings(edit.userId);
        edit.onActivityResult(103, Activity.RESULT_OK, null); // the crop screen's picture
        // Once a picture arrives, the title bar's right button reads 完成 and is visible.
        assertEquals("完成", edit.getRightButton().getText().toString());
        assertTrue(edit.getRightButton().isShown());
        edit.getRightButton().performClick();
        Cp365TestSupport.waitUntil(() -> edit.isFinishing());
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.save_succ))); // (another screen may toast after it)
        // The save must have gone out as a TableRequest.createWithTable request.
        assertTrue(Cp365TestSupport.requested("TableRequest.createWithTable"));
        assertEquals(push, AccountAnswers.pushSettings(edit.userId)); // the push settings stay

        // opened again, 修改头像 reads the saved picture back as the user's head
        more.findViewById(R.id.settings_changeimg).performClick();
        final EditInfoActivity again = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        // The setting's default is "", so the wait keeps polling until headUrl is written with the
        // clip image path.
        Cp365TestSupport.waitUntil(() -> com.clipimg.util.ClipImageUtil.getClipImagePath().equals(AppSettings.getSettingString(again, "headUrl", "")));
    }

    @Test
    public void theCacheSizeIsShownInTheBytesItHolds() throws Exception {
        // The file goes under the app cache directory, where the screen's size count finds it.
        java.io.File cached = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picasso-cache/picture");
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), new byte[2 * 1024 * 1024]); // 2 MB of pictures, beside the home's few KB
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_mylottery));
        MyLotteryActivity mine = Robolectric.buildActivity(MyLotteryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.mylottery_more_rl).performClick();
        MoreItemsActivity more = Robolectric.buildActivity(MoreItemsActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // The size is filled in asynchronously, so the test waits for any text before comparing.
        Cp365TestSupport.waitUntil(() -> more.cacheSizeTextView.length() > 0);
        // 2 × 1024 × 1024 = 2097152 bytes shows as "2.00M", so the unit is 1024 × 1024 bytes with
        // two decimals. Any other cached files must add less than 0.01M for the text to stay
        // 2.00M.
        assertEquals("2.00M", more.cacheSizeTextView.getText().toString());
    }

    @Test
    public void anAlbumPictureWithoutAFilePathStillGoesToTheCropScreen() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class,
                EditInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "10")).setup().get();
        edit.findViewById(R.id.Uploadingphotos).performClick(); // 相册
        // The album request is captured so its result can be answered below.
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://photos.example/1"); // an album app's picture: a name, no DATA (file path) column
        RoboCursor row = new RoboCursor();
        // The cursor has a single column and a single row, so the activity finds no file path to
        // read.
        row.setColumnNames(Arrays.asList("_display_name"));
        row.setResults(new Object[][] { { "1.jpg" } });
        // Registers the cursor so a content-resolver query on the picked uri returns it.
        shadowOf(edit.getContentResolver()).setCursor(picked, row);
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        // Even without a path, the picture must be forwarded to ClipHeadImgActivity, started for a
        // result.
        assertEquals(ClipHeadImgActivity.class.getName(),
                shadowOf(edit).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void shareAccountsAreBoundThroughTheLoginPageAndUnboundAfterAsking() throws Exception {
        ShareSettingsActivity activity = Robolectric.buildActivity(ShareSettingsActivity.class).setup().get();
        TextView sinaState = (TextView) activity.findViewById(R.id.share_sina_state);
        // A fresh screen shows the account as unbound.
        assertEquals("未绑定", sinaState.getText().toString());

        // Clicking the row while it is unbound opens BindSinaActivity for a result.
        activity.findViewById(R.id.share_sina_layout).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BindSinaActivity.class.getName(), login.getComponent().getClassName());
        // RESULT_OK with an empty intent is enough to mark the row bound.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertEquals("已绑定", sinaState.getText().toString());

        // The same row clicked while bound asks first in a dialog, without opening the login page.
        activity.findViewById(R.id.share_sina_layout).performClick();
        // Confirming starts the unbind; the state text changes only after the toast below appears.
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.control_dialog_ok).performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("已解除绑定");
            }
        });
        assertEquals("未绑定", sinaState.getText().toString());
    }
}
