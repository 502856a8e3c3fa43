package com.zentarex.common.util;

import java.net.URLDecoder;

public class UrlUtil {

	/** The URL-decoded UTF-8 text; the text as given when it does not decode. */
	public static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}
}
