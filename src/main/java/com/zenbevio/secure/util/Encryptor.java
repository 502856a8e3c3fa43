/*
 * Hashes bytes with MD5 into 32 lower-case hex characters, or into "" when MD5 is unavailable.
 */
package com.zenbevio.secure.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way digest (MD5, lower-case hex) used for the machine id.
 */
public class Encryptor {

    public String encrypt(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from printing as long runs of f.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
