/*
 * Work here spans three threads: the scheduled executor created by startScheduler, the main thread
 * on which ServerRequester delivers replies, and a new thread for each download. A reply whose
 * version differs from the one held records that version and starts the download, which feeds one
 * shared ConfigDownloadListener. parseConfig replaces the shared group list, and getTasks copies
 * it out under the same lock. startScheduler, stopScheduler and stop share the scheduler field and
 * the stopped flag.
 */
package net.weldara.sdk.maincontrol.module;

import android.content.Context;
import android.text.TextUtils;

import net.weldara.android.device.KeyManager;
import net.weldara.android.download.listener.DownloadListener;
import net.weldara.android.util.JsonSerializer;
import net.weldara.log.Logger;
import net.weldara.sdk.request.ServerRequester;
import net.weldara.sdk.request.callback.RequestCallback;
import net.weldara.sdk.request.entity.BaseEntity;
import net.weldara.sdk.upgrade.UploadUpgradeFileEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the SDK configuration up to date: every 6 hours it asks the recharge server for the
 * configuration file (Get_UpgradeInfo: {url, version}), downloads a newer one (ConfigDownloadListener unpacks and
 * stores it) and reports the outcome (Upload_UpgradeFile).
 */
public class ConfigManager {

    public interface Listener {
        void onConfigUpdated(List<ModuleGroup> groups);
    }

    /**
     * Outcome codes for reportFileUpgrade: only STATUS_NONE is sent as success (isSuccess 1), and
     * any other value is sent as 0.
     */
    static final int STATUS_NONE = 0;

    static final int STATUS_FAILURE = 1;

    final Context context;

    /** This SDK's module as the configuration names it. */
    final ModuleInfo config = new ModuleInfo();

    final Listener listener;

    /**
     * Written by stop() and startScheduler on whatever thread calls them, so it is volatile for
     * readers on other threads.
     */
    volatile boolean stopped;

    /**
     * Also serves as the lock for its own contents: parseConfig replaces them and getTasks copies
     * them under it.
     */
    private final List<ModuleGroup> groups = new ArrayList<ModuleGroup>();

    /**
     * Null while stopped. startScheduler creates it only when it is null; stopScheduler shuts it
     * down and nulls it, so a later start makes a new one.
     */
    private ScheduledExecutorService scheduler;

    private final DownloadListener downloadListener = new ConfigDownloadListener(this);

    public ConfigManager(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        // The version starts empty, so the first reply with a non-empty version and a url counts
        // as newer.
        config.setName(context.getPackageName());
        config.setVersion("");
    }

    /** The groups of the last configuration read. */
    List<ModuleGroup> getTasks() {
        synchronized (groups) {
            // Copied under the lock so callers can iterate while a later parseConfig clears and
            // refills the list.
            return new ArrayList<ModuleGroup>(groups);
        }
    }

    /**
     * Reads a configuration (a JSON array of module groups); answers the group named pkg, null
     * when the text can't be read or names no such group.
     */
    ModuleGroup parseConfig(String json, String pkg) {
        ModuleGroup[] parsed = JsonSerializer.getInstance().fromJson(json, ModuleGroup[].class);
        // Text that can't be parsed leaves the previous groups in place. Past this point the list
        // is replaced even when no group matches pkg.
        if (parsed == null) {
            return null;
        }
        synchronized (groups) {
            groups.clear();
            groups.addAll(Arrays.asList(parsed));
        }
        for (ModuleGroup g : parsed) {
            // Null entries are skipped, and TextUtils.equals is null-safe, so a null pkg matches a
            // group with a null name. Example: parsed [A, B] with pkg B answers B and leaves [A,
            // B] stored.
            if (g != null && TextUtils.equals(pkg, g.getName())) {
                return g;
            }
        }
        return null;
    }

    void requestFileUpgrade() {
        ServerRequester.getInstance(context).sendWithoutToken("Get_UpgradeInfo", new BaseEntity(),
                new RequestCallback() {
                    @Override
                    public void onSuccess(String tag, String content) {
                        JSONObject info;
                        try {
                            info = new JSONObject(content);
                        } catch (JSONException e) {
                            // A body that is not a JSON object becomes an empty one, so optString
                            // yields empty strings and the check below ends the run.
                            info = new JSONObject();
                        }
                        String url = info.optString("url");
                        String version = info.optString("version");
                        // Versions are only compared for equality, never ordered: a server version
                        // of 4 against a held 3 downloads, and so would 2 against 3.
                        if (TextUtils.isEmpty(url) || TextUtils.equals(version, config.getVersion())) {
                            Logger.getInstance().debug("ConfigManage", "no newer configuration");
                            return;
                        }
                        // Recorded before the download starts, so a later reply with the same
                        // version is skipped whatever the download's outcome.
                        config.setVersion(version);
                        // This callback runs on the main thread, where ServerRequester posts it,
                        // so download moves the network work onto its own thread.
                        download(url);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String error) {
                        Logger.getInstance().debug("ConfigManage", "configuration request failed: " + errorCode);
                    }
                }, "CONFIG_REQUEST_TAG");
    }

    private void download(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fixed name in the cache directory, so each download overwrites the previous
                // file.
                File file = new File(context.getCacheDir(), "weldara_config.zip");
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    conn = (HttpURLConnection) new URL(com.sylevo.caibo.ServerConfig.host(url)).openConnection();
                    // onStart fires before getInputStream, which is where the request is actually
                    // made; any failure from there on goes to onError instead of onComplete.
                    downloadListener.onStart("CONFIG_DOWN_TAG", url);
                    in = conn.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                    }
                    // Closed inside the try so that a write or close error reaches onError before
                    // onComplete. The finally block closes them again, which has no effect on a
                    // Closeable that is already closed.
                    out.close();
                    in.close();
                    // Progress is reported once, at the end; getContentLength is -1 when the
                    // server sent no length.
                    downloadListener.onProgress("CONFIG_DOWN_TAG", url, done, conn.getContentLength(), 0, "");
                    downloadListener.onComplete("CONFIG_DOWN_TAG", file.getAbsolutePath(), url);
                } catch (Exception e) {
                    downloadListener.onError("CONFIG_DOWN_TAG", url, String.valueOf(e.getMessage()), "");
                } finally {
                    closeQuietly(out);
                    closeQuietly(in);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    void reportFileUpgrade(int status, String version, String code, String message) {
        UploadUpgradeFileEntity entity = new UploadUpgradeFileEntity();
        entity.machineKey = KeyManager.getInstance(context).machineKey;
        entity.isSuccess = status == STATUS_NONE ? 1 : 0;
        entity.time = System.currentTimeMillis();
        entity.version = version;
        entity.errorCode = code;
        entity.errorMsg = message;
        // Both answers are dropped, so a failed report is neither retried nor logged.
        ServerRequester.getInstance(context).sendWithoutToken("Upload_UpgradeFile", entity, new RequestCallback() {
            @Override
            public void onSuccess(String tag, String content) {
            }

            @Override
            public void onFailure(String tag, int errorCode, String error) {
            }
        }, "CONFIG_REPORT_TAG");
    }

    /**
     * Shares its lock with stopScheduler. Calling it while a schedule exists only clears stopped
     * and keeps that schedule.
     */
    synchronized void startScheduler() {
        stopped = false;
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // An initial delay of 0 runs the first ConfigLoadTask at once.
            scheduler.scheduleAtFixedRate(new ConfigLoadTask(this), 0, 6, TimeUnit.HOURS);
        }
    }

    synchronized void stopScheduler() {
        if (scheduler != null) {
            // shutdown lets a run in progress finish but cancels the later periodic runs.
            scheduler.shutdown();
            scheduler = null;
        }
    }

    /** Ends the updates after the run in progress. */
    public void stop() {
        stopped = true;
        stopScheduler();
    }

    /** Starts the updates (again), e.g. once the network is back. */
    public void start() {
        // Each call starts a separate thread, so repeated calls run ConfigUpdateTask side by side.
        new Thread(new ConfigUpdateTask(this)).start();
    }
}
