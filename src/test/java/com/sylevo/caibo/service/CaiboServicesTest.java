/*
 * Runs the app's background services under Robolectric and checks what each leaves behind. Boot
 * starts BackgroundService, whose creation schedules an alarm for CheckLatestService; that check
 * resets the letter counter, raises the draw counter and posts notifications from what the server
 * holds. LoadingService records a newer start picture and starts DownLoadZip, which unpacks it
 * scaled to the screen width; LoadDataService and SyncGcHallService fill the config settings. SMS
 * invites report the numbers once the sent intent fires, and a draw push fills the ball
 * notification. Several tests set CheckLatestService.app by hand, because that field keeps an app
 * for the whole process.
 */
package com.sylevo.caibo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.MyBroadcastReceiver;
import com.sylevo.caibo.activity.SMSInviteActivity;
import com.sylevo.caibo.activity.SportsTestSupport;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import java.util.concurrent.Callable;

/**
 * The background services as the app starts them: boot -> BackgroundService -> message check alarm,
 * whose counts come from the server's draws and notices; a draw push's notification; the start picture
 * (834, then the download), the config files, the report of the numbers invited by SMS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class CaiboServicesTest {

    @Test
    public void bootStartsTheBackgroundServiceWhoseAlarmRunsTheMessageCheck() throws Exception {
        final CaiboApp app = CaiboApp.getInstance();
        final ShadowApplication shadowApp = shadowOf(app);
        // The boot broadcast reaches the receiver only after the main looper is idled; the service
        // it starts is then read from the shadow app.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowApp.getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());

        // Creating the service is what schedules the alarm; its PendingIntent is unwrapped to find
        // which service the alarm starts.
        Robolectric.buildService(BackgroundService.class, started).create();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent check = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(CheckLatestService.class.getName(), check.getComponent().getClassName());

        // with "nextday" off the check runs outside StartTime-EndTime: an empty span allows any hour
        AppSettings.setSettingBoolean(app, "nextday", false);
        AppSettings.setSettingString(app, "StartTime", "0:0");
        AppSettings.setSettingString(app, "EndTime", "0:0");
        // Letter counter 7 is set to 5 first, so the 0 read later shows the check reset it.
        app.setCounter(7, 5);
        CheckLatestService.app = app; // the service keeps the first run's app for the process: this run is a new one
        // startCommand(0, 1) passes flags 0 and start id 1, which is the id stopSelf is later
        // checked against.
        final CheckLatestService service = Robolectric.buildService(CheckLatestService.class, check).create()
                .startCommand(0, 1).get();
        // the stand-in has no new letters for anyone: the count goes back to 0 and the check ends
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(service).isStoppedBySelf();
            }
        });
        // Request 257 must have been sent, so the check did reach the server.
        assertTrue(Cp365TestSupport.requested("257"));
        assertEquals(0, app.getCounter(7));
        // what the server holds: the 双色球 draws (a draw notice) and its two notices
        assertTrue(app.getCounter(20) >= 1);
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 153 is the ball notification of the last test; notification 28 carries the
        // count of system notices, two here.
        assertTrue(shadowOf(notices).getNotification(153) != null);
        assertEquals("你有2条系统通知", shadowOf(shadowOf(notices).getNotification(28)).getContentText().toString());
    }

    @Test
    public void aNewerStartPictureIsDownloadedAndUnpacked() throws Exception {
        final CaiboApp app = CaiboApp.getInstance();
        // External storage is marked mounted, since the picture is written to the external cache
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildIntentService(LoadingService.class, new Intent(app, LoadingService.class)).create().handleIntent();
        // The status setting becomes "1" once the 834 answer shows a newer picture, and only then
        // is the download service started.
        Cp365TestSupport.waitUntil(() -> "1".equals(AppSettings.getOptionalString(app, "startpicstatus")));
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadZip.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(DownLoadZip.class, download).create().handleIntent();
        Bitmap picture = BitmapFactory.decodeFile(new File(app.getExternalCacheDir(), "vendor/caibo/start.png").getPath());
        // The unpacked picture is scaled to the screen width, so its width matches widthPixels.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, picture.getWidth());
    }

    @Test
    public void theConfigFilesAreKeptInTheSettings() throws Exception {
        final CaiboApp app = CaiboApp.getInstance();
        Robolectric.buildIntentService(LoadDataService.class, new Intent(app, LoadDataService.class)).create().handleIntent();
        // LoadDataService stores the config files as text in the settings, so a substring check is
        // enough.
        assertTrue(AppSettings.getOptionalString(app, "buyConfig").contains("100000"));
        assertTrue(AppSettings.getOptionalString(app, "caibo_master").contains("/app/config/lotteryhall.txt"));
        // lotteryhall is emptied first, so finding 双色球 later proves SyncGcHallService wrote it.
        AppSettings.setSettingString(app, "lotteryhall", "");
        Robolectric.buildService(SyncGcHallService.class).create();
        Cp365TestSupport.waitUntil(() -> AppSettings.getOptionalString(app, "lotteryhall").contains("双色球"));
    }

    @Test
    public void theNumbersInvitedAreReportedOnceTheSmsIsSent() throws Exception {
        Cp365TestSupport.signIn("0");
        Activity invite = Robolectric.buildActivity(SMSInviteActivity.class).setup().get();
        ((EditText) invite.findViewById(R.id.invite_edit_linkman)).setText("13800000001,13800000002");
        ((EditText) invite.findViewById(R.id.invite_edit_neirong)).setText("来彩票吧");
        invite.findViewById(R.id.invite_btn_fasong).performClick();
        // Firing the sent PendingIntent stands for the SMS having gone out; this is what starts
        // the report of the invited numbers.
        shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send();
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requested("ContentRequest.createWithTextTriple"));
        SportsTestSupport.settle();
        // answered: the receiver is not re-armed to report them again
        assertEquals(0, MyBroadcastReceiver.sendPending);
    }

    @Test
    public void aContactWithoutANumberIsSkippedAndTheOthersAreReported() throws Exception {
        Cp365TestSupport.signIn("0");
        Activity invite = Robolectric.buildActivity(SMSInviteActivity.class).setup().get();
        ((EditText) invite.findViewById(R.id.invite_edit_linkman)).setText("13800000003,张三:");
        invite.findViewById(R.id.invite_btn_fasong).performClick();
        assertEquals("13800000003", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send();
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requested("ContentRequest.createWithTextTriple"));
        SportsTestSupport.settle();
        assertEquals(0, MyBroadcastReceiver.sendPending);
    }

    @Test
    public void aDrawPushShowsItsNumbersInTheBallNotification() {
        CaiboApp app = CaiboApp.getInstance();
        AppSettings.setSettingBoolean(app, "ssqkj", true);
        // The app is set by hand because create() keeps it only inside the push window, which
        // depends on the clock.
        CheckLatestService.app = app; // create() keeps the app only inside its push window, which the clock decides
        CheckLatestService service = Robolectric.buildService(CheckLatestService.class).create().get();
        // Code 20 is the 双色球 lottery whose counter the first test checks; the text holds six red
        // numbers, a plus sign and one blue number.
        service.handlePushMessage(20, "双色球2026150期开奖：01 02 03 04 05 06 + 07", "2026-12-15 21:30");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's RemoteViews are inflated into a real view so its fields can be read.
        View balls = shadowOf(manager).getNotification(153).contentView.apply(app, new FrameLayout(app));
        // The title keeps the text up to and including the colon, and the numbers after it go into
        // the ball slots.
        assertEquals("双色球2026150期开奖：", ((TextView) balls.findViewById(R.id.title)).getText().toString());
        // The sixth red number fills red_six and the number after the plus fills blue_one.
        assertEquals("06", ((TextView) balls.findViewById(R.id.red_six)).getText().toString());
        assertEquals("07", ((TextView) balls.findViewById(R.id.blue_one)).getText().toString());
        // slots that no number fills stay hidden
        assertEquals(View.GONE, balls.findViewById(R.id.red_seven).getVisibility());
        assertEquals(View.GONE, balls.findViewById(R.id.blue_two).getVisibility());
    }
}
