package com.sylevo.caibo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

/** The background services as the app starts them: boot -> BackgroundService -> message check alarm; a draw push's notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class CaiboServicesTest {

    @Test
    public void bootStartsTheBackgroundServiceWhoseAlarmRunsTheMessageCheck() throws Exception {
        final CaiboApp app = CaiboApp.getInstance();
        final ShadowApplication shadowApp = shadowOf(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowApp.getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(BackgroundService.class, started).create();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent check = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(CheckLatestService.class.getName(), check.getComponent().getClassName());

        // with "nextday" off the check runs outside StartTime-EndTime: an empty span allows any hour
        AppSettings.setSettingBoolean(app, "nextday", false);
        AppSettings.setSettingString(app, "StartTime", "0:0");
        AppSettings.setSettingString(app, "EndTime", "0:0");
        app.setCounter(7, 5);
        final CheckLatestService service = Robolectric.buildService(CheckLatestService.class, check).create()
                .startCommand(0, 1).get();
        // the stand-in has no new letters for anyone: the count goes back to 0 and the check ends
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(service).isStoppedBySelf();
            }
        });
        assertTrue(Cp365TestSupport.requested("257"));
        assertEquals(0, app.getCounter(7));
    }

    @Test
    public void aDrawPushShowsItsNumbersInTheBallNotification() {
        CaiboApp app = CaiboApp.getInstance();
        AppSettings.setSettingBoolean(app, "ssqkj", true);
        CheckLatestService service = Robolectric.buildService(CheckLatestService.class).create().get();
        service.handlePushMessage(20, "双色球2026150期开奖：01 02 03 04 05 06 + 07", "2026-12-15 21:30");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View balls = shadowOf(manager).getNotification(153).contentView.apply(app, new FrameLayout(app));
        assertEquals("双色球2026150期开奖：", ((TextView) balls.findViewById(R.id.title)).getText().toString());
        assertEquals("06", ((TextView) balls.findViewById(R.id.red_six)).getText().toString());
        assertEquals("07", ((TextView) balls.findViewById(R.id.blue_one)).getText().toString());
        // slots that no number fills stay hidden
        assertEquals(View.GONE, balls.findViewById(R.id.red_seven).getVisibility());
        assertEquals(View.GONE, balls.findViewById(R.id.blue_two).getVisibility());
    }
}
