/*
 * Runs a background check for new messages and turns push data into status-bar notifications.
 * onCreate prepares a one-stream SoundPool, may reschedule alarms when the evening time slot has
 * changed, and starts a worker thread. That thread's run method either sends a request through
 * RequestSender, with CheckLatestHandler as the callback, or stops the service, depending on the
 * configured time window. The show and handle methods build NotificationCompat notifications whose
 * id is the push type, and each of them passes through applyNotificationSound. The static app
 * field is filled by run and is the context that the notification paths hand to AppSettings.
 */
package com.sylevo.caibo.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.util.StringUtils;

import java.util.Date;

/**
 * <code>Service</code> for implementing message notifications.
 */
public class CheckLatestService extends Service implements SoundPool.OnLoadCompleteListener, Runnable {

    /**
     * Static, so it is shared by every instance; run fills it from getApplicationContext when it
     * is still null, and each notification method reads the "key_voice" setting through it.
     */
    static CaiboApp app = null;

    /**
     * Holds the thread that executes run; onCreate starts it, and onDestroy only clears the
     * reference without stopping the thread.
     */
    Thread worker = null;

    public static String intArrayKey = "msgintarray";
    public static String strArrayKey = "msgstrarray";
    public static String commonContentKey = "commoncontent";

    /**
     * Evaluated once at class initialization, so CaiboApp.getInstance() must already return the
     * application at that point; applyNotificationSound appends a raw resource id to this prefix
     * and parses the result as a URI.
     */
    public static final String soundUriPrefix = "android.resource://" + CaiboApp.getInstance().getPackageName()
            + "/";

    /**
     * Created in onCreate; loadNotifySound loads into it and onLoadComplete plays what was loaded.
     */
    SoundPool soundPool;
    /**
     * Id returned by the latest soundPool.load; onLoadComplete plays this id rather than the
     * sampleId it is given.
     */
    int soundId;
    boolean forceIndexLaunch = false;

    /**
     * Splits the day by the current local hour: hours 18 through 22 give 0 and all other hours
     * give 1, so 20:30 gives 0 while 17:59 and 23:05 give 1.
     */
    private int getTimeSlot() {
        Date date = new Date();
        int h = date.getHours();
        return 18 <= h && h <= 22 ? 0 : 1;
    }

    /**
     * Receives the response to the request sent from run; the cast in run requires this object to
     * also be a RequestCallback.
     */
    public MessageHandler listener = new CheckLatestHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Allows one simultaneous stream on the music audio stream; the load listener is set right
        // after, before loadNotifySound can load anything.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);
        // With an account present, a change of time slot since the last start is stored and the
        // alarms are rebuilt. For example, a stored 1 and a start at 19:00 (slot 0) saves 0,
        // reschedules the alarms and requests a stop.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            if (AppSettings.getSettingInt(this, "mMessageAlert") != getTimeSlot()) {
                AppSettings.setSettingInt(this, "mMessageAlert", getTimeSlot());
                ((CaiboApp) this.getApplicationContext()).scheduleAlarms();
                // stopSelf only asks the system to stop the service; execution continues, and the
                // worker below is still started in this call.
                stopSelf();
            }
        }

        Logger.info("CheckLatestService", "onCreate");

        if (worker == null) {
            worker = new Thread(this);
            worker.start();
        }
    }

    @Override
    public void onDestroy() {
        worker = null;
        super.onDestroy();
    }

    /**
     * Builds the standard notification used by showCountNotification: the app name as title, the
     * text as body, and auto-cancel on tap. Request code 0 with FLAG_UPDATE_CURRENT means intents
     * that match share one PendingIntent, and the newest extras replace the older ones.
     */
    private void showNotification(String tickerText, Intent notifyIntent, int type) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText(tickerText);
        builder.setAutoCancel(true);

        applyNotificationSound(AppSettings.getOptionalString(app, "key_voice"), type, builder);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Using the type as the notification id makes a new notification of the same type replace
        // the one on screen.
        notificationManager.notify(type, builder.build());
    }

    @SuppressWarnings("deprecation")
    private void showBallNotification(String tickerText, Intent notifyIntent, int type, String time) {

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        String massage;
        // ASCII colons are turned into full-width ones, so the checks and indexOf calls below only
        // need to look for one separator.
        if (tickerText.contains(":")) {
            tickerText = tickerText.replace(":", "：");
        }

        if (tickerText.contains("：")) {
            int[] shuangseqiuBu = {R.id.red_one, R.id.red_two, R.id.red_three, R.id.red_four,
                    R.id.red_five, R.id.red_six, R.id.red_seven};
            int[] shuangseqiuId = {R.id.blue_one, R.id.blue_two};

            String[] allBall = {};
            String[] blueBall = {};
            Logger.debug("test", "tickerText = 包含‘：’");
            // The title keeps everything up to and including the first colon; the numbers come
            // after it.
            String title = tickerText
                    .substring(0, tickerText.indexOf("：") + 1);
            Logger.debug("test", "title = " + title);
            massage = tickerText.substring(tickerText.indexOf("：") + 1,
                    tickerText.length());
            Logger.debug("test", "massage = " + massage);
            // Red numbers come before '+', and blue ones start two characters after it, skipping
            // the '+' and the one character that follows. For example, "X：01 02 03 04 05 06 + 07"
            // gives red "01 02 03 04 05 06" (six entries) and blue "07" (one entry). Splitting on
            // a single space means doubled spaces produce empty entries that still take a slot.
            if (massage.contains("+")) {
                String allball = massage
                        .substring(0, massage.indexOf("+")).trim();
                String blueball = massage
                        .substring(massage.indexOf("+") + 2, massage.length())
                        .trim();
                allBall = allball.split(" ");
                blueBall = blueball.split(" ");
            } else {
                // Without '+', all numbers count as red and blueBall stays empty, so no blue slot
                // is filled.
                allBall = massage.trim().split(" ");
                Logger.debug("test", "只有红球的 redBall = " + allBall);
            }

            // Slots are only made visible when they are filled, so unfilled ones keep the
            // visibility that kj_notification declares.
            RemoteViews rvShuang = new RemoteViews(getPackageName(),
                    R.layout.kj_notification);
            // When there are more numbers than slots, the whole text is passed to MobclickAgent.onEvent. The
            // bounds checks in the loops below then drop the extra numbers.
            if (allBall.length > shuangseqiuBu.length
                    || blueBall.length > shuangseqiuId.length) {
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), "e_error_data("
                        + tickerText + ")");
            }
            for (int j = 0; j < allBall.length; j++) {
                if (j < shuangseqiuBu.length) {
                    rvShuang.setViewVisibility(shuangseqiuBu[j], View.VISIBLE);
                    rvShuang.setTextViewText(shuangseqiuBu[j], allBall[j]);
                }
            }
            for (int i = 0; i < blueBall.length; i++) {
                if (i < shuangseqiuId.length) {
                    rvShuang.setViewVisibility(shuangseqiuId[i], View.VISIBLE);
                    rvShuang.setTextViewText(shuangseqiuId[i], blueBall[i]);
                }
            }

            rvShuang.setTextViewText(R.id.title, title);
            builder.setContent(rvShuang);
        }

        applyNotificationSound(AppSettings.getOptionalString(app, "key_voice"), type, builder);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        // Title and text are set only in the plain case; with a colon, the custom RemoteViews
        // carries the content.
        if (!tickerText.contains("：")) {
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setContentText(tickerText);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(type, builder.build());
    }

    /**
     * handlePushMessage uses this for types 28 and 31, and for type 153 when time is empty; it
     * builds the same standard notification as showNotification.
     */
    private void showPlainNotification(String tickerText, Intent notifyIntent,
                                       int type, String time, String about) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText(tickerText);
        builder.setAutoCancel(true);
        applyNotificationSound(AppSettings.getOptionalString(app, "key_voice"), type, builder);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(type, builder.build());
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.info("CheckLatestService", "onStart");
        // A null intent comes from the system restarting the service after its process was killed;
        // that start id is stopped at once instead of being handled.
        if (null == intent) {
            Logger.info("CheckLatestService", "CheckLatestService onStart intent is null");
            stopSelf(startId);
        } else {
            super.onStart(intent, startId);
        }
    }

    /**
     * 是否在免打扰时间段
     */
    private boolean isInQuietHours(boolean roll) {
        // Start and end begin as copies of now, and only their hour and minute are replaced, so
        // the window is always compared on today's date.
        Date now = new Date(System.currentTimeMillis());
        Date startDate = new Date(System.currentTimeMillis());
        Date endDate = new Date(System.currentTimeMillis());

        String startTime = AppSettings.getOptionalString(this, "StartTime");
        String endTime = AppSettings.getOptionalString(this, "EndTime");

        // An unset start sets only the hour, to 7, and an unset end below sets only the hour, to
        // 23. Stored values are expected as "H:mm"; a value that does not split into exactly two
        // parts leaves that bound at now, and non-numeric parts make Integer.parseInt throw out of
        // this method.
        if (startTime == null) {
            startDate.setHours(7);
        } else {
            String[] shVal = startTime.split(":");
            if (shVal != null && shVal.length == 2) {
                startDate.setHours(Integer.parseInt(shVal[0]));
                startDate.setMinutes(Integer.parseInt(shVal[1]));
            }
        }

        if (endTime == null) {
            endDate.setHours(23);
        } else {
            String[] shVal = endTime.split(":");
            if (shVal != null && shVal.length == 2) {
                endDate.setHours(Integer.parseInt(shVal[0]));
                endDate.setMinutes(Integer.parseInt(shVal[1]));
            }
        }

        new Date(System.currentTimeMillis());

        // if endTime < startTime , switch their values.
        if (endDate.before(startDate)) {
            try {
                Date sd2 = (Date) startDate.clone();
                startDate = (Date) endDate.clone();
                endDate = (Date) sd2.clone();
            } catch (Exception e) {
                Logger.info("CheckLatestService", " date clone has exception!!");
                return false;
            }
        }

        // With roll true, the result is true only when now lies strictly inside the window; with
        // roll false, it is true only outside the window or exactly on a bound. With 07:00–23:00
        // at 12:00, roll true gives true and roll false gives false; at 23:30 the results are
        // reversed.
        if (roll) {
            if (!now.after(startDate) || !now.before(endDate))
                return false;
        } else {
            if (now.after(startDate) && now.before(endDate))
                return false;
        }

        return true;
    }

    /**
     * 防止用户消息没有读完。
     */
    final void showBigTextNotification(String message, Intent intent, int type) {

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText(message);

        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setAutoCancel(true);
        applyNotificationSound(AppSettings.getOptionalString(app, "key_voice"), type, builder);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(type, builder.build());
    }

    /**
     * Only a positive count produces anything, and only types 7, 18, 19 and 34 have a message; any
     * other type leaves the intent null and shows nothing.
     */
    public void showCountNotification(int pushType, int count) {
        String message = null;
        Intent intent = null;
        if (count > 0) {
            switch (pushType) {
                case 7:
                    message = "您有%d条私信，请点击查看！";
                    intent = IndexActivity.createIntent(this);
                    break;
                case 18:
                    intent = IndexActivity.createIntent(this);
                    message = getResources().getString(R.string.new_awoke_msg);
                    break;
                case 19:
                    intent = IndexActivity.createIntent(this);
                    message = getResources().getString(R.string.new_zhongjiang);
                    break;
                case 34:
                    message = "你有新的红包，请点击看看！";
                    intent = IndexActivity.createIntent(this);
                    break;
            }
            if (null != intent) {
                // NEW_TASK is required to start an activity from a service context; CLEAR_TOP
                // returns to an existing IndexActivity instead of stacking another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Only the type 7 template here contains "%d"; with count 3 it reads "3" in that
                // place, and the other messages pass through unchanged unless they contain "%d".
                message = message.replace("%d", String.valueOf(count));
                showNotification(message, intent, pushType);
            }
        }
    }

    /**
     * Maps a push type to a notification. Types 20 to 27, 29 and 30 each need their own boolean
     * setting (for example "ssqkj" for 20); if it is off the message is dropped. If it is on, the
     * type is rewritten to 153, so all these results share notification id 153 and replace one
     * another.
     */
    public void handlePushMessage(int pushType, String message, String time) {
        if (null == message || message.equals("")) {
            return;
        }

        Intent intent = null;
        switch (pushType) {
            case 20: // 双色球开奖push
                if (AppSettings.getSettingBoolean(this, "ssqkj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 21:// 3d开奖push
                if (AppSettings.getSettingBoolean(this, "sdkj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 22:// 七乐彩开奖push
                if (AppSettings.getSettingBoolean(this, "qlckj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 23: // 七星彩
                if (AppSettings.getSettingBoolean(this, "qxckj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 24: // 大乐透
                if (AppSettings.getSettingBoolean(this, "dltkj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 25: // 排三，排五
                if (AppSettings.getSettingBoolean(this, "pskj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 26: // 11选5
                if (AppSettings.getSettingBoolean(this, "eekj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 27:
                if (AppSettings.getSettingBoolean(this, "zckj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 28: // 普通push ，跳首页
                intent = IndexActivity.createIntent(this);
                break;
            case 29:
                if (AppSettings.getSettingBoolean(this, "lcbqckj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 30:
                if (AppSettings.getSettingBoolean(this, "scjqkj")) {
                    intent = IndexActivity.createIntent(this);
                    forceIndexLaunch = true;
                    pushType = 153;
                } else {
                    return;
                }
                break;
            case 31:
                intent = IndexActivity.createIntent(this);
                break;
            case 153:
                intent = IndexActivity.createIntent(this);
                forceIndexLaunch = true;
                break;

            default:
                break;
        }
        // Types that fall to default keep a null intent and show nothing. For 153, a non-empty
        // time selects the ball layout; a null time also takes that path because it is not equal
        // to "", while "" falls back to the plain notification.
        if (null != intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (pushType == 31 || pushType == 28 || pushType == 30 || pushType == 29) {
                showPlainNotification(message, intent, pushType, time, "");
            } else if (pushType == 153) {
                if (!"".equals(time)) {
                    showBallNotification(message, intent, pushType, time);
                } else {
                    showPlainNotification(message, intent, pushType, time, "");
                }
            }
        }
    }

    /**
     * Adds a sound only when "key_voice" is empty or "2"; any other value leaves the builder
     * without a sound. Type 7 uses mail when "WarningTone_new" is on (default false), type 18
     * always uses receipt, and every other type uses call when "WarningTone" is on.
     */
    public void applyNotificationSound(String voiceSet, int type, NotificationCompat.Builder builder) {
        if (StringUtils.isEmpty(voiceSet) || (voiceSet.equals("2"))) {
            if (7 == type) {
                if (AppSettings.getSettingBooleanWithDefault(this, "WarningTone_new", false)) {
                    builder.setSound(Uri.parse(soundUriPrefix + R.raw.mail));
                }
            } else if (18 == type) {
                builder.setSound(Uri.parse(soundUriPrefix + R.raw.receipt));
            } else {
                if (AppSettings.getSettingBoolean(this, "WarningTone")) {
                    builder.setSound(Uri.parse(soundUriPrefix + R.raw.call));
                }
            }
        }
    }

    /**
     * Loads the mail sound only if DateFormatter.canNotify allows it, "WarningTone_new" is on, and
     * a count is at least 1 and differs from its saved value (type 7 for count, type 33 for
     * count2). For example, a saved 2 with count 3 loads the sound, while count 2 or 0 does not.
     */
    public void loadNotifySound(int count, int count2) {
        if (DateFormatter.canNotify(this)) {
            if (AppSettings.getSettingBooleanWithDefault(this, "WarningTone_new", false)) {
                int count33 = DateFormatter.getSavedCount(this, 33);
                int countMessage = DateFormatter.getSavedCount(this, 7);

                if ((count >= 1 && count != countMessage)
                        || (count2 >= 1 && count2 != count33)) {
                    if (soundPool != null) {
                        // Loading is asynchronous, so nothing plays here; onLoadComplete starts
                        // playback once the sample is ready.
                        soundId = soundPool.load(this, R.raw.mail, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // Plays with volume 2 on both channels, priority 0, no repeat (loop 0) and normal rate 1.
        pool.play(soundId, 2, 2, 0, 0, 1);
    }

    @Override
    public void run() {
        Logger.info("CheckLatestService", "run checkLastestService");
        // Runs on the worker thread from onCreate, so the request is sent off the main thread; the
        // "nextday" setting picks which side of the window counts, and a true result lets the
        // check go ahead.
        boolean flag = this.isInQuietHours(AppSettings.getSettingBoolean(this, "nextday"));

        if (flag) {
            RequestSender.getInstance().sendEmptyRequest((RequestCallback) listener);

            // Without an account, each proceeding run increases the application's check counter.
            if (CaiboApp.getInstance().getCurrentAccount() == null) {
                CaiboApp.getInstance().incrementCheckCounter();
            }

            if (app == null) {
                app = (CaiboApp) this.getApplicationContext();
            }
        } else {
            stopSelf();
        }
    }
}
