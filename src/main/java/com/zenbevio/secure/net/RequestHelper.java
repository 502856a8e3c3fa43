/*
 * Builds the common device and app parameters sent with requests and performs a signed trade
 * request over HTTP POST. sendRequest stamps the trade's transcode onto the given object and picks
 * a test or release URL and signing key from order.testMode. It signs the object with JsonSigner
 * and posts its JSON text. Network and parse failures are turned into fixed JSON replies with
 * ret_code and ret_msg instead of being thrown; a null input object returns null.
 */
package com.zenbevio.secure.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.request.TradeRequest;
import com.zenbevio.secure.util.DeviceInfo;
import com.zenbevio.secure.util.Encryptor;
import com.zenbevio.secure.util.JsonSigner;
import com.zenbevio.secure.util.ServerConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装请求方法
 * 
 */
public class RequestHelper {

    /**
     * 公用参数。每次请求网络，POST  的参数引入。
     */
    public static JSONObject buildRequestParams(final Context context, final PayOrder order) {

        final Map<String, String> params = new HashMap<String, String>();

        final String mac = DeviceInfo.getInstance(context).getMacAddress();
        final String imei = DeviceInfo.getInstance(context).getImei();
        final String imsi = DeviceInfo.getInstance(context).getImsi();
        final String appVersion = DeviceInfo.getInstance(context).getAppVersion(context);
        // Missing device identifiers are sent as empty strings rather than left out.
        params.put("imei_request", TextUtils.isEmpty(imei) ? "" : imei);
        params.put("imsi_request", TextUtils.isEmpty(imsi) ? "" : imsi);
        params.put("mac_request", TextUtils.isEmpty(mac) ? "" : mac);
        params.put("flag_chn", "1");
        params.put("ver_app", appVersion);

        params.put("ver_sdk", "2.3");
        params.put("pay_chnl", "10");

        final DisplayMetrics dm = new DisplayMetrics();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The screen entry is added only when a WindowManager is available; a 1080 by 1920 display
        // gives 1080*1920.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            final String wh = dm.widthPixels + "*" + dm.heightPixels;
            params.put("screen", wh);
        }

        params.put("net_work", DeviceInfo.getInstance(context).getNetwork());
        params.put("net_type", DeviceInfo.getInstance(context).getNetType() + "");

        params.put("manufacturer", Build.MANUFACTURER); // Manufacturer
        params.put("os_model", Build.MODEL);// 手机机型
        params.put("os_sdk", Build.VERSION.SDK);// 获取操作系统版本号
        params.put("os_release", Build.VERSION.RELEASE);// 操作系统版本号

        // 计算本机唯一号
        String mech_id = "";
        // With a user id, the machine id is the encrypted UTF-8 bytes of partnerId followed by
        // userId.
        if (order != null && !TextUtils.isEmpty(order.userId)) {
            try {
                mech_id = new Encryptor().encrypt((order.partnerId + order.userId).getBytes("UTF-8"));
            } catch (final UnsupportedEncodingException e) {
            }
        }
        // A null order, an empty user id or an empty encryption result falls back to the device
        // UUID with hyphens stripped, so a1b2-c3d4 becomes a1b2c3d4.
        if (TextUtils.isEmpty(mech_id)) {
            mech_id = DeviceInfo.getInstance(context).getDeviceUuid().replaceAll("-", "");
        }
        params.put("machine_id", mech_id);

        return new JSONObject(params);
    }

    /**
     * 签名并发送交易请求，返回服务器应答报文。
     */
    public static JSONObject sendRequest(final JSONObject obj, final PayOrder order, final TradeRequest trade) {
        JSONObject jsonResp = null;
        // Null returns at once; order and trade are dereferenced below and must be non-null.
        if (obj == null) {
            return null;
        }
        // obj is modified in place; its previous transcode is kept only for the test-mode response
        // log.
        final String oldTransCode = obj.optString("transcode", "");
        try {
            obj.put("transcode", trade.transCode);
        } catch (final JSONException e) {
        }

        String url;
        String sign_key;
        // testMode picks both the base URL and the signing key, so test and release requests are
        // signed differently.
        if (order.testMode) {
            url = com.sylevo.caibo.ServerConfig.host(ServerConfig.testUrl + trade.path);
            sign_key = "TEST_SIGN_KEY_PLACEHOLDER";
        } else {
            url = com.sylevo.caibo.ServerConfig.host(ServerConfig.releaseUrl + trade.path);
            sign_key = "SIGN_KEY_PLACEHOLDER";
        }
        // The signed object, not obj, is what gets logged and sent.
        final JSONObject beforSend = JsonSigner.sign(obj, sign_key);

        if (order.testMode) {
            Log.d("HttpRequest", "发起交易[" + trade.transCode + "]请求报文:" + beforSend.toString());
        }

        final HttpClient httpClient = HttpClientFactory.getHttpClient();
        final HttpPost httpPost = new HttpPost(url);
        if (order.testMode) {
            Log.d("HttpRequest", "请求URL [" + url + "]");
        }

        httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

        // Default reply, kept when the connection or socket times out because those two catches
        // leave response unchanged.
        String response = "{'ret_code':'999997','ret_msg':'网络连接超时，请检查网络设置！'}";
        HttpEntity entity;
        try {
            httpPost.setEntity(new StringEntity(beforSend.toString(), "UTF-8"));
            final HttpResponse resp = httpClient.execute(httpPost);
            entity = resp.getEntity();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
            try {
                final StringBuffer strBuf = new StringBuffer();
                String line = null;
                // readLine drops line breaks, so a multi-line body is joined into one string
                // before parsing.
                while ((line = reader.readLine()) != null) {
                    strBuf.append(line);
                }
                response = strBuf.toString();
            } finally {
                reader.close();
            }

        } catch (final ConnectTimeoutException e) {
        } catch (final SocketTimeoutException e) {
        } catch (final Exception e) {
            // Any other exception, such as an HTTP or read error, replaces the default with the
            // 999996 reply.
            response = "{'ret_code':'999996','ret_msg':'连接服务时发生未知错误，请稍后重试！'}";
        }
        if (order.testMode) {
            Log.d("HttpRequest", "完成交易[" + oldTransCode + "]返回报文:" + response);
        }
        try {
            // org.json accepts the single-quoted keys and values used in the fixed replies above.
            jsonResp = new JSONObject(response);
        } catch (final JSONException e) {
            Log.e("HttpRequest", e.getMessage(), e);
            try {
                // A body that is not valid JSON is replaced by the 999995 reply, so callers still
                // get ret_code and ret_msg.
                jsonResp = new JSONObject("{'ret_code':'999995','ret_msg':'返回数据格式错误'}");
            } catch (final JSONException e1) {
                Log.e("HttpRequest", e.getMessage(), e);
            }
        }
        return jsonResp;
    }

}
