/*
 * Exchanges an OAuth authorization code for an access token on a background thread and then logs
 * in with it. doInBackground builds the request URL from the app credentials and the URL-encoded
 * code. It returns the whole body on status 200, "error" for other statuses and "exception" for
 * I/O failures. onPostExecute runs on the main thread, skips those markers, parses access_token
 * and openid from the JSON body and calls activity.login. Each instance can execute only once, as
 * AsyncTask requires.
 */
package com.sylevo.cp365.ui.activity;

import android.os.AsyncTask;

import com.sylevo.common.wxapi.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 根据微信提供的code,获取access_token.
 */
public class WeixinTokenTask extends AsyncTask {

    final LoginActivity activity;

    public WeixinTokenTask(LoginActivity activity) {
        this.activity = activity;
    }

    protected String requestAccessToken(String... params) {

        // Lines are appended without separators, so the body's line breaks are dropped, which JSON
        // parsing does not need.
        String result = "";

        String code = params[0];
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + Constants.APP_ID + "&secret=" + Constants.AppSecret + "&code="
                + encodeParam(code) + "&grant_type=authorization_code";

        HttpGet get = new HttpGet(url);
        get.getParams().getParameter("true");
        HttpClient client = new DefaultHttpClient();
        try {
            HttpResponse resp = client.execute(get);
            // Only status 200 reads the body; any other status yields "error".
            if (resp.getStatusLine().getStatusCode() == 200) {
                InputStream is = resp.getEntity().getContent();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line = null;
                while ((line = br.readLine()) != null) {
                    result += line;
                }
                // Whatever happens, the finally block shuts down the connection manager, including
                // after exceptions.
                is.close();
                br.close();
            } else {
                result = "error";
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result = "exception";
        } catch (IOException e) {
            e.printStackTrace();
            result = "exception";
        } finally {
            client.getConnectionManager().shutdown();
        }

        return result;

    }

    /**
     * Returns null for null input, which the URL concatenation then writes as the text null; UTF-8
     * support is guaranteed by Java, so the catch branch should not be reached.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void handleTokenResponse(String result) {

        // AsyncTask's onPostExecute does nothing by default; the real work follows.
        super.onPostExecute(result);

        // Failures reach the activity with no callback: the marker strings are skipped and JSON
        // errors are only printed.
        if (!result.equals("error") && !result.equals("exception")) {
            try {
                com.zentarex.common.util.json.JsonObject object = new com.zentarex.common.util.json.JsonObject(result);
                String umaccessToken = object.getString("access_token");
                String openid = object.getString("openid");

                // Passes "10", the openid and the access token to activity.login, in that order.
                activity.login("10", openid, umaccessToken);

            } catch (com.zentarex.common.util.json.JsonException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params must be a String[], as AuthCodeReceiver passes; any other array type makes
        // the cast fail.
        return requestAccessToken((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleTokenResponse((String) o);
    }
}
