/*
 * Downloads files over HTTP into the download directory, shows a progress notification per URL,
 * and offers the finished file for installation. startDownload validates the target file, gives
 * the URL a notification id in notificationIds and hands the URL to a DownloadThread. The two
 * download bodies, downloadWhole and downloadInRanges, look that id up, so the URL must be
 * registered before either runs. Both read in 1 KB chunks, reconnect through requestWithRetry with
 * a byte range that starts at the current position, and remove the URL from the map when they end,
 * which is what isIdle reports.
 */
package com.sylevo.caibo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.sylevo.caibo.activity.DownloadManageActivity;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.net.HttpConnection;
import com.zentarex.common.net.util.NetworkUtil;
import com.zentarex.common.util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Timer;

import org.apache.http.client.ClientProtocolException;

/**
 * 渠道下载服务
 */
public class ApplicationDownloadService extends Service {
    /**
     * Returned unchanged from every onBind call.
     */
    private final IBinder binder = new DownloadBinder(this);

    private NotificationManager notificationManager;

    private String logTag = "ApplicationDownloadService";

    /**
     * Static, so ids keep rising across downloads: each startDownload takes the current value and
     * then increments it, giving 100, 101, 102 for the first three URLs.
     */
    private static int notificationId = 100;

    /**
     * Maps a URL to its notification id while that download is in progress. downloadWhole and
     * downloadInRanges unbox the value, so a URL that startDownload never registered fails there.
     */
    private HashMap<String, Integer> notificationIds =
        new HashMap<String, Integer>();

    /**
     * Cleared when a download starts. Both download loops stop as soon as it is set.
     */
    private boolean downloadAborted;

    public ApplicationDownloadService() {
    }

    /**
     * 包含重试的请求
     */
    private HttpConnection requestWithRetry(String url, long start,
        long end) {

        // The same request object is executed on every attempt, so the range header is set only
        // once.
        HttpConnection request =
            NetworkUtil.createConnection(url,
                "GET");
        String range = "bytes=" + start + "-";
        // With end greater than start the header is closed, for example start 0 and end 256000
        // give "bytes=0-256000". Otherwise it is open-ended, such as "bytes=5000-".
        request.setHeader("RANGE", end > start ? range + end
            : range);
        HttpConnection returnRequest = null;
        // Makes at most three attempts and waits 5 seconds after each failed one, so a request
        // that never succeeds returns null after about 15 seconds.
        for (int retry = 0; retry < 3; retry++) {
            try {
                int code = request.execute();
                // A 200 is accepted only when starting from byte 0, because a full-body reply to a
                // mid-file range would append the file from its start. A 206 is accepted at any
                // offset.
                if ((code == 200 && start == 0)
                    || code == 206) {
                    returnRequest = request;
                    break;
                }
                else {
                    Thread.sleep(5000);
                }
            } catch (Exception e) {
                try {
                    Thread.sleep(5000);
                } catch (Exception e2) {
                }
            }
        }
        // A null result means all three attempts failed, and both callers treat that as an abort.
        return returnRequest;
    }

    final String fileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    void downloadWhole(String url, File file) {

        Notification notification =
            new Notification(R.drawable.download_icon, fileName(url)
                + "正在下载中", System.currentTimeMillis());
        notification.contentView =
            new RemoteViews(this.getPackageName(), R.layout.notification_pb);
        notification.contentView.setProgressBar(R.id.pb, 100, 0, false);
        notification.contentIntent =
            PendingIntent.getActivity(
                this,
                0,
                new Intent(this, DownloadManageActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Throws if the URL was never registered by startDownload, because the null value cannot
        // be unboxed.
        final int id = notificationIds.get(url);
        notificationManager
            .notify(id, notification);

        FileOutputStream outStream = null;
        InputStream input = null;

        // The first request carries no range header, so it asks for the whole file. Only
        // reconnects after a read error use ranges.
        HttpConnection request =
            NetworkUtil.createConnection(url,
                "GET");
        try {

            int h_code = request.execute();
            Logger.debug(logTag, "------------first request code:" + h_code
                + "---------");
            // Only when a 200 or 206 arrives are the file and output stream created. Any other
            // code leaves the method without writing and without a failure notification, although
            // the finally block still removes the URL.
            if (h_code == 200
                || h_code == 206) {
                long fileLength = request.getContentLength();
                input = request.getInputStream();
                if (input != null) {

                    Logger.debug(logTag, "------------file size :"
                        + fileLength + "---------");

                    outStream = new FileOutputStream(file);
                    // An int byte counter, so the position assumes the file is smaller than 2 GB.
                    int downFilePosition = 0;
                    byte[] buf = new byte[1024];
                    int received = 0;
                    int lastProgress = 0;
                    // The loop stops at the advertised length, on end of stream, or when
                    // downloadAborted is set by this download or by any other on the same service.
                    while (downFilePosition < fileLength
                        && !downloadAborted) {
                        try {
                            received = input.read(buf);
                            downFilePosition += received;
                            // The -1 from end of stream was already added to the position, so
                            // subtracting it restores the true byte count before leaving.
                            if (received == -1) {
                                downFilePosition -= received;
                                break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Logger.debug(logTag, "------------Request-Range:"
                                + downFilePosition
                                + "---------");
                            try {
                                input.close();
                            } catch (Exception e2) {
                            }

                            // Resumes from the bytes already written, with end set to fileLength,
                            // so the header reads "bytes=pos-fileLength". The loop then continues
                            // on the new stream.
                            request =
                                requestWithRetry(url,
                                    downFilePosition, fileLength);
                            // After three failed reconnects the shared abort flag is set, which
                            // also stops any other download running in this service.
                            if (request == null) {
                                downloadAborted = true;
                                input = null;
                                break;
                            }
                            input = request.getInputStream();
                            continue;
                        }

                        if (received > 0) {
                            outStream.write(buf, 0, received);
                            // 100L forces long arithmetic so a large position cannot overflow
                            // before the division. For example, 300 of 2000 bytes gives 15.
                            int progress =
                                (int) (100L * downFilePosition / fileLength);
                            // Intermediate updates are posted only at 10, 20 and so on up to 90,
                            // and each value only once because of lastProgress, which keeps the
                            // notification rate low.
                            if (progress < 100
                                && progress % 10 == 0
                                && progress > lastProgress) {
                                notification.contentView.setTextViewText(
                                    R.id.down_tv,
                                    fileName(url)
                                        + "下载中");
                                notification.contentView.setProgressBar(
                                    R.id.pb,
                                    100,
                                    progress,
                                    false);
                                notificationManager
                                    .notify(
                                        id,
                                        notification);
                                lastProgress = progress;
                            }
                            else if (progress == 100) {
                                // Progress reaches 100 only when the position equals fileLength,
                                // so this completion branch runs once, at the final chunk.
                                notification.contentView.setTextViewText(
                                    R.id.down_tv,
                                    "已完成:"
                                        + fileName(url));
                                notification.tickerText =
                                    "已完成:"
                                        + fileName(url);
                                notification.contentView.setProgressBar(
                                    R.id.pb,
                                    100,
                                    progress,
                                    false);

                                // Tapping the finished notification opens the downloaded file from
                                // the download path with the package-archive MIME type, which asks
                                // the system to install it.
                                Intent intent =
                                    new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(
                                    Uri.parse("file://"
                                        + DateFormatter.getDownloadPath()
                                        + fileName(url)),
                                    "application/vnd.android.package-archive");
                                notification.contentIntent =
                                    PendingIntent.getActivity(
                                        this,
                                        0,
                                        intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT);
                                notificationManager
                                    .notify(
                                        id,
                                        notification);

                                // startDownload stored the message code under the file name, so a
                                // value present here schedules an install check one minute later.
                                if (AppSettings.getOptionalString(
                                    this, fileName(url)) != null) {
                                    String path = fileName(url);
                                    Timer timer = new Timer();
                                    timer.schedule(
                                        new InstallCheckTask(
                                            this, path),
                                        60 * 1000);
                                }
                                // Removed once the last notify has been posted.
                                notificationIds.remove(url);
                            }
                        }
                    }
                    // Closed here on the normal path. The finally block closes it again and
                    // ignores any error from that second close.
                    if (input != null)
                        input.close();
                }
                if (outStream != null) {
                    outStream.flush();
                    outStream.close();
                }
            }
        } catch (ClientProtocolException e) {
            // ClientProtocolException is a subclass of IOException and is caught first, so
            // protocol errors are only printed and never shown as a failure in the notification.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Any other I/O error, including failure to open or write the file, changes the
            // notification text to a failure message under the same id.
            notification.contentView.setTextViewText(R.id.down_tv,
                "下载失败:" + fileName(url));
            notificationManager.notify(id, notification);
        } finally {
            try {
                if (input != null)
                    input.close();
            } catch (IOException e) {
            }
            try {
                if (outStream != null)
                    outStream.close();
            } catch (IOException e) {
            }
            // Runs on every exit, so isIdle becomes true once this URL is finished, whether the
            // download succeeded or failed.
            notificationIds.remove(url);
        }
    }

    /**
     * 开启下载
     */
    public void startDownload(String url, String msgCode) {
        // mkdir creates only the last directory level, so it fails silently if a parent directory
        // is missing.
        File dir = new File(DateFormatter.getDownloadPath());
        if (!dir.exists() || !dir.isDirectory())
            dir.mkdir();
        // Saves the message code under the file name. The completion branches later read it to
        // decide whether to schedule an install check.
        AppSettings.setSettingString(this, fileName(url), msgCode);

        String errStr = null;
        // prepareFile returns 1, 2 or 3 for an unusable storage card, a failed file creation or a
        // failed write. Any other value lets the download go ahead.
        switch (DateFormatter.prepareFile(fileName(url), msgCode)) {
            case 1:
                errStr =
                    (String) getResources().getText(R.string.sd_card_unuseful);
                break;
            case 2:
                errStr =
                    (String) getResources().getText(
                        R.string.create_file_fail);
                break;
            case 3:
                errStr = (String) getResources().getText(R.string.write_fail);
                break;
        }

        // On failure the URL is never registered, so no download thread starts and isIdle stays
        // unchanged.
        if (errStr != null) {
            Toast.makeText(this, errStr, Toast.LENGTH_LONG).show();
            return;
        }

        // Registration must come before the thread starts, because the download bodies read this
        // id right away.
        notificationIds.put(url, notificationId);
        notificationId++;
        // Clearing the flag here also clears an abort left by an earlier download, and it resumes
        // any download still running that reads the same flag.
        downloadAborted = false;
        DownloadThread thread = new DownloadThread(this, url);
        thread.start();
    }

    /**
     * True when no URL is registered, meaning no download has been started and left unfinished.
     */
    public boolean isIdle() {
        return notificationIds.size() <= 0;
    }

    /**
     * 渠道下载实现
     */
    void downloadInRanges(String url, File file) {

        // Downloads in chunks of about 256000 bytes, requesting each next range when the current
        // stream ends. It learns the total size from the Content-Range header of the first reply.
        Notification notification =
            new Notification(R.drawable.download_icon, fileName(url)
                + "正在下载中", System.currentTimeMillis());
        notification.contentView =
            new RemoteViews(this.getPackageName(), R.layout.notification_pb);
        notification.contentView.setProgressBar(R.id.pb, 100, 0, false);
        notification.contentIntent =
            PendingIntent.getActivity(
                this,
                0,
                new Intent(this, DownloadManageActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        final int id = notificationIds.get(url);
        notificationManager
            .notify(id, notification);

        // If even the first chunk cannot be fetched after three attempts, the URL is removed at
        // once and no failure text is shown.
        HttpConnection request =
            requestWithRetry(url, 0, 256 * 1000);
        if (request == null) {
            notificationIds.remove(url);
            return;
        }
        int h_code = request.getResponseCode();
        int fileLength = 0;
        if (h_code == 206
            || h_code == 200) {
            try {
                String range = request.getHeader("Content-Range");
                // Takes the total after the slash, for example "bytes 0-256000/1048576" gives
                // 1048576. A missing header or a plain 200 without it throws, and the catch below
                // reports the failure.
                fileLength =
                    Integer.valueOf(range.substring(range.lastIndexOf("/") + 1));
                InputStream input = request.getInputStream();
                FileOutputStream outStream = new FileOutputStream(file);
                int downFilePosition = 0;
                byte[] buf = new byte[1024];
                int received;
                int progress;
                while (downFilePosition < fileLength
                    && !downloadAborted) {
                    try {
                        received = input.read(buf);
                    } catch (Exception e) {
                        // A read error is handled the same way as end of stream, so it leads to a
                        // range request for the next chunk instead of failing.
                        received = -1;
                    }

                    if (received > 0) {
                        outStream.write(buf, 0, received);
                        downFilePosition += received;
                        progress =
                            (int) (100L * downFilePosition / fileLength);
                        // Unlike downloadWhole, there is no lastProgress guard, so every chunk
                        // read while progress sits at a multiple of 10 posts the notification
                        // again. At 0% every read does this.
                        if (progress < 100 && progress % 10 == 0) {
                            notification.contentView.setTextViewText(
                                R.id.down_tv,
                                fileName(url) + "下载中");
                            notification.contentView.setProgressBar(
                                R.id.pb,
                                100,
                                progress,
                                false);
                            notificationManager.notify(
                                id,
                                notification);
                        }
                        else if (progress == 100) {
                            notification.contentView.setTextViewText(
                                R.id.down_tv,
                                "已完成:" + fileName(url));
                            notification.tickerText =
                                "已完成:"
                                    + fileName(url);
                            notification.contentView.setProgressBar(
                                R.id.pb,
                                100,
                                progress,
                                false);
                            notificationManager.notify(
                                id,
                                notification);

                            // Schedules InstallRecheckTask rather than InstallCheckTask, one
                            // minute after completion, and only if a message code was stored for
                            // this file name.
                            if (AppSettings.getOptionalString(this,
                                fileName(url)) != null) {
                                String path = fileName(url);
                                Timer timer = new Timer();
                                timer.schedule(
                                    new InstallRecheckTask(
                                        this, path),
                                    60 * 1000);
                            }
                            notificationIds.remove(url);
                        }
                    }
                    else if (received == -1) {
                        // At end of stream with bytes still missing, the current stream is closed
                        // and the next range is requested.
                        if (downFilePosition < fileLength) {
                            input.close();
                            long end;
                            // Caps each request at 256000 bytes beyond the position. For example,
                            // position 256001 with total 1048576 asks for 256001 to 512001, while
                            // a remainder of 100000 asks up to the total.
                            if (fileLength - downFilePosition > 256 * 1000) {
                                end =
                                    256 * 1000 + downFilePosition;
                            }
                            else {
                                end = fileLength;
                            }
                            request =
                                requestWithRetry(url,
                                    downFilePosition, end);
                            if (request != null) {
                                input = request.getInputStream();
                            }
                            else {
                                // Before returning it sets the shared abort flag and closes the
                                // file. The return still passes through the finally block, which
                                // removes the URL.
                                downloadAborted = true;
                                outStream.close();
                                return;
                            }
                        }
                    }
                }
                if (input != null)
                    input.close();
                if (outStream != null) {
                    outStream.flush();
                    outStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                notification.contentView.setTextViewText(R.id.down_tv,
                    "下载失败:" + fileName(url));
                notificationManager.notify(id, notification);
            } finally {
                // Always deregisters the URL, so isIdle turns true after success, abort or
                // failure.
                notificationIds.remove(url);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // The download methods post through this manager, so it must be set before any download
        // starts.
        notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Resets the static counter, so ids in a later service instance start from 0 rather than
        // 100.
        notificationId = 0;
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }
}
