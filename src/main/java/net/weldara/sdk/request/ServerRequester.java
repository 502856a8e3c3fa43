/*
 * Each call to sendWithoutToken runs on a new thread of its own. It writes the entity as UTF-8
 * JSON with AppId and Channel headers, reads the whole reply, and hands the status and body to the
 * main thread, where the status decides which callback method runs. getInstance keeps one lazily
 * made instance.
 */
package net.weldara.sdk.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.weldara.android.util.JsonSerializer;
import net.weldara.sdk.SdkCore;
import net.weldara.sdk.request.callback.RequestCallback;
import net.weldara.sdk.request.entity.BaseEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the recharge server: POST of the entity's JSON to the method's address, in the
 * background; the answer body (or the failure) reaches the callback on the main thread.
 */
public class ServerRequester {

    static final String SERVER = "http://flow.weldara.example/api/";

    private static ServerRequester instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is not used; the single instance is made under the class lock.
     */
    public static synchronized ServerRequester getInstance(Context context) {
        if (instance == null) {
            instance = new ServerRequester();
        }
        return instance;
    }

    /** Sends without a session token (requests that need no sign-in). */
    public void sendWithoutToken(final String method, final BaseEntity entity, final RequestCallback callback,
                                 final String tag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String body;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(
                            com.sylevo.caibo.ServerConfig.host(SERVER + method)).openConnection();
                    // 15 s each for connecting and for reading; a timeout lands in the catch below
                    // as code -1.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    SdkCore core = SdkCore.getInstance();
                    // Missing SdkCore values are sent as empty headers rather than left out.
                    conn.setRequestProperty("AppId", core.appId == null ? "" : core.appId);
                    conn.setRequestProperty("Channel", core.channel == null ? "" : core.channel);
                    OutputStream out = conn.getOutputStream();
                    out.write(JsonSerializer.getInstance().toJson(entity).getBytes("UTF-8"));
                    out.close();
                    code = conn.getResponseCode();
                    // A status of 400 or above is read from the error stream, which can be null;
                    // the in != null guard then leaves the body empty.
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while (in != null && (n = in.read(buf)) > 0) {
                        bytes.write(buf, 0, n);
                    }
                    body = bytes.toString("UTF-8");
                } catch (Exception e) {
                    // Any exception, from building the URL to reading the reply, reports -1 with
                    // the exception's message, which becomes the text null when there is none.
                    code = -1;
                    body = String.valueOf(e.getMessage());
                }
                final int status = code;
                final String content = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 200 counts as success; any other 2xx or 3xx status reaches
                        // onFailure with its code and body.
                        if (status == 200) {
                            callback.onSuccess(tag, content);
                        } else {
                            callback.onFailure(tag, status, content);
                        }
                    }
                });
            }
        }).start();
    }
}
