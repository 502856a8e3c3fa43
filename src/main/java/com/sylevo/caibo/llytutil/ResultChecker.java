package com.sylevo.caibo.llytutil;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Checks the signature of a bank-card (LianLian) payment result: the "sign" field must be the MD5
 * of the other fields ("key=value" joined with "&" in key order) followed by "&key=" and the
 * merchant key.
 */
public class ResultChecker {
	/** The merchant key (a placeholder, like the partner id; the real one comes with the merchant contract). */
	static final String MERCHANT_KEY = "YOUR_MERCHANT_KEY";

	private final String result;

	public ResultChecker(String result) {
		this.result = result;
	}

	/** Whether the result carries a valid signature. */
	public boolean checkSign() {
		try {
			JSONObject json = new JSONObject(result);
			String sign = json.optString("sign");
			TreeMap<String, String> fields = new TreeMap<String, String>();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				if (!key.equals("sign") && json.optString(key).length() > 0) {
					fields.put(key, json.optString(key));
				}
			}
			StringBuilder text = new StringBuilder();
			for (String key : fields.keySet()) {
				text.append(text.length() == 0 ? "" : "&").append(key).append('=').append(fields.get(key));
			}
			text.append("&key=").append(MERCHANT_KEY);
			StringBuilder md5 = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
				md5.append(String.format("%02x", b));
			}
			return sign.length() > 0 && sign.equalsIgnoreCase(md5.toString());
		} catch (Exception e) {
			return false;
		}
	}
}
