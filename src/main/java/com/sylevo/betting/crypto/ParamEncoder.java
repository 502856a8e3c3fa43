package com.sylevo.betting.crypto;

import android.util.Base64;

import com.sylevo.betting.CryptoUtils;

import java.net.URLEncoder;

/**
 * Encodes a URL parameter with a key (the app id): the value's bytes encrypted with CryptoUtils,
 * Base64 without line breaks, then URL-encoded. A null value encodes as "".
 */
public class ParamEncoder {
	private final byte[] key;

	public ParamEncoder(String key) {
		this.key = key == null ? new byte[0] : key.getBytes();
	}

	public String encode(String value) throws Exception {
		if (value == null) {
			return "";
		}
		byte[] encrypted = CryptoUtils.encrypt(key, value.getBytes("UTF-8"));
		return URLEncoder.encode(Base64.encodeToString(encrypted, Base64.NO_WRAP), "UTF-8");
	}
}
