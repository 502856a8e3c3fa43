/*
 * Builds a signed request string. It prefixes the URL-encoded parameters with the current
 * millisecond timestamp, encrypts the UTF-8 bytes with AES via Cipher, then Base64-encodes and
 * URL-encodes the result. Because the timestamp changes, the same parameters give a different
 * result on each call.
 */
package com.pridavio.expert.recommend.app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequestEncryptor {
    public synchronized static String encryptParams(String requestParams) {
        String timestampStr = System.currentTimeMillis() + "";
        String sign = null;
        try {
            // The signed text is the timestamp digits followed directly by the URL-encoded
            // parameters, with no separator. For example, "a=1&b=2" contributes "a%3D1%26b%3D2".
            String params4Sign = timestampStr +
                    URLEncoder
                            .encode(requestParams, "utf-8");
            sign = aesEncrypt(params4Sign.getBytes("utf-8"), "");
            // Base64 output can contain '+', '/' and '=', which URL-encoding turns into percent
            // escapes so the value can travel in a query string.
            sign = URLEncoder.encode(sign,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null if any step throws, since sign is still unset or holds only an unencoded
        // value at that point.
        return sign;
    }


    private static String aesEncrypt(byte[] desSource, String pubKey) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(pubKey.getBytes(), "AES");
// 创建密码器
        Cipher cipher = Cipher.getInstance("AES");
// 初始化
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(desSource);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
