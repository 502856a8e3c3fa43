package com.zentarex.common.util;

public class TextUtil {

	/** Mail content for display: line breaks as <br> when html is set, trimmed otherwise. */
	public static String formatContent(String content, boolean html) {
		if (content == null) {
			return "";
		}
		return html ? content.replace("\r\n", "<br>").replace("\n", "<br>") : content.trim();
	}
}
