package com.sylevo.caibo.llytutil;

import org.json.JSONObject;

/**
 * Helpers of the bank-card (LianLian) payment result.
 */
public class BaseHelper {

	/** The JSON object of a text; an empty object when the text is not JSON. */
	public static JSONObject string2JSON(String text) {
		try {
			return new JSONObject(text);
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
