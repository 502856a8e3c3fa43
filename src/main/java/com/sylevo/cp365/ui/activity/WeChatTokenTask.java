/*
 * AsyncTask that trades a WeChat authorization code for an access token and open id, then logs in
 * through the register activity. doInBackground runs the HTTP GET off the main thread. It returns
 * the response body, or the sentinel "error" or "exception". onPostExecute runs on the main
 * thread, parses the JSON and calls login with source "10". It must be executed with the code as
 * its first String argument.
 */
package com.sylevo.cp365.ui.activity;

import android.os.AsyncTask;

import com.sylevo.common.wxapi.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class WeChatTokenTask extends AsyncTask {
    final RegisterAcitivity activity;

    public WeChatTokenTask(RegisterAcitivity activity) {
        this.activity = activity;
    }

    // Exchanges the WeChat authorization code for an access token and open id
    protected String fetchAccessToken(String... params) {
        // The body is built up from this empty string, line by line.
        String response = "";
        // The first parameter must be the authorization code; other parameters are ignored.
        String code = params[0];
        String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Constants.APP_ID + "&secret=" + Constants.AppSecret + "&code=" + code + "&grant_type=authorization_code";
        HttpGet httpGet = new HttpGet(accessTokenUrl);
        httpGet.getParams().getParameter("true");
        HttpClient hc = new DefaultHttpClient();
        try {
            HttpResponse hr = hc.execute(httpGet);
            // Any status other than 200 falls through and yields "error".
            if (hr.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entityres = hr.getEntity();
                InputStream inputStream = entityres.getContent();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                String resMsg;
                // Lines are joined without separators, which still leaves valid JSON.
                while ((resMsg = in.readLine()) != null) {
                    response += resMsg;
                }
                inputStream.close();
                in.close();
                // Returning here still runs the finally block, so the client is shut down on every
                // path.
                return response;
            }
            response = "error";
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = "exception";
        } catch (IOException e) {
            e.printStackTrace();
            response = "exception";
        } finally {
            // Shutting down the connection manager releases this per-call client's connections.
            hc.getConnectionManager().shutdown();
        }
        return response;
    }

    protected void handleTokenResponse(String responseString) {
        super.onPostExecute(responseString);

        // Either sentinel skips parsing, so no login is attempted after a failed request.
        if (!responseString.equals("error") && !responseString.equals("exception")) {
            try {
                JSONObject object = new JSONObject(responseString);
                // optString returns an empty string for a missing key, so login can receive empty
                // values.
                String accessToken = object.optString("access_token");
                String openId = object.optString("openid");
                activity.login("10", openId, accessToken);
            } catch (JSONException e) {
                // Malformed JSON is only printed, and login is not called.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // copyOf builds a String[] from the untyped varargs; a non-String argument throws
        // ArrayStoreException.
        return fetchAccessToken(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object o) {
        // The background result is always a String, so this cast holds.
        handleTokenResponse((String) o);
    }
}
