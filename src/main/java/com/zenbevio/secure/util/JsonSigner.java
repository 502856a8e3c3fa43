package com.zenbevio.secure.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Signs a request: "sign" = MD5 of the non-empty fields as key=value, sorted by key, joined with
 * '&', followed by "&key=" and the sign key.
 */
public class JsonSigner {

    public static JSONObject sign(JSONObject obj, String signKey) {
        List<String> keys = new ArrayList<String>();
        Iterator<String> it = obj.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (!"sign".equals(key) && obj.optString(key).length() > 0) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append('=').append(obj.optString(key)).append('&');
        }
        sb.append("key=").append(signKey);
        try {
            obj.put("sign", new Encryptor().encrypt(sb.toString().getBytes("UTF-8")));
        } catch (JSONException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return obj;
    }
}
