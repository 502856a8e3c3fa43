/*
 * Hashes a string with MessageDigest and encodes the result as lowercase hex, two characters per
 * byte.
 */
package com.pridavio.expert.recommend.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {


    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // getBytes() uses the platform default charset, so the same text could hash
            // differently under a different default.
            digest.update(s.getBytes());
            //得到加密之后的数据
            byte[] toBytes = digest.digest();
            //转换成十六进制表示
            String hexStr = toHex(toBytes);
            return hexStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the digest algorithm is unavailable, and returns an empty string
        // instead of throwing.
        return "";
    }


    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // Each byte becomes exactly two characters, so the buffer is sized to 2 × length up front.
        StringBuffer result = new StringBuffer(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(result, bytes[i]);
        }
        return result.toString();
    }

    private static void appendHexByte(StringBuffer buf, byte b) {
        String HEX = "0123456789abcdef";
        // Masking after the shift drops sign extension. Byte -1 (0xff) gives (b>>4)&0x0f = 15 and
        // b&0x0f = 15, so "ff". Byte 10 gives "0a".
        buf.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
