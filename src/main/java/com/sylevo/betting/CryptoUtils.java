package com.sylevo.betting;

/**
 * Encrypts request fields with the client key: each byte is XORed with the key byte at its
 * position (the key repeats). An empty key leaves the data as it is.
 */
public class CryptoUtils {

	public static byte[] encrypt(byte[] key, byte[] data) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = key.length == 0 ? data[i] : (byte) (data[i] ^ key[i % key.length]);
		}
		return out;
	}
}
