package com.zentarex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtils {

	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
	private static final Pattern NUMERIC = Pattern.compile("^-?\\d+(\\.\\d+)?$");

	/** null, an empty (or "null") text, an empty collection or map. */
	public static boolean isEmpty(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof CharSequence) {
			String s = value.toString();
			return s.length() == 0 || s.equals("null");
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		return false;
	}

	public static boolean isNullOrEmpty(Object value) {
		return isEmpty(value);
	}

	public static boolean isEmptyObject(String value) {
		return isEmpty(value);
	}

	public static boolean isNull(Object value) {
		return value == null;
	}

	/** "" for null. */
	public static String safeString(String s) {
		return s == null ? "" : s;
	}

	/** Trimmed text, "" for null. */
	public static String normalize(String s) {
		return s == null ? "" : s.trim();
	}

	/** Text without spaces, "" for null. */
	public static String clean(String s) {
		return s == null ? "" : s.replaceAll("\\s", "");
	}

	/** From start to end; an end of 0 or less means to the end of the text. */
	public static String substring(String s, int start, int end) {
		if (s == null) {
			return "";
		}
		start = Math.max(0, Math.min(start, s.length()));
		end = end <= 0 ? s.length() : Math.min(end, s.length());
		return start >= end ? "" : s.substring(start, end);
	}

	/** Keeps keepStart leading and keepEnd trailing characters and stars the rest. */
	public static String mask(String s, int keepStart, int keepEnd) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			sb.append(i < keepStart || i >= s.length() - keepEnd ? s.charAt(i) : '*');
		}
		return sb.toString();
	}

	public static String maskText(String s, int keepStart, int keepEnd) {
		return mask(s, keepStart, keepEnd);
	}

	/** The text cut to max characters with "..." when ellipsis is set. */
	public static String ellipsize(String s, boolean ellipsis, int max) {
		if (s == null || s.length() <= max) {
			return s == null ? "" : s;
		}
		return s.substring(0, max) + (ellipsis ? "..." : "");
	}

	/** Two digits at least: 7 gives "07". */
	public static String formatTwoDigits(int n) {
		return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
	}

	public static String padZero(int n) {
		return formatTwoDigits(n);
	}

	public static String twoDigits(int n) {
		return formatTwoDigits(n);
	}

	public static String toPaddedNumber(int n) {
		return formatTwoDigits(n);
	}

	public static String toNumberText(int n) {
		return String.valueOf(n);
	}

	/** 大/小 (5 and up is big) and 单/双 of a digit. */
	public static String toBigSmallOddEven(int n) {
		return (n >= 5 ? "大" : "小") + (n % 2 != 0 ? "单" : "双");
	}

	/** a followed by b, as one array (a null array counts as empty). */
	public static <T> T[] mergeArrays(T[] a, T[] b) {
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		T[] all = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	/**
	 * True while now is before time ("yyyy-MM-dd HH:mm[:ss]"); false when time is past or no such
	 * time. other is not read.
	 */
	public static boolean isBefore(String time, String other) {
		String pattern = time.trim().length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
		try {
			return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).parse(time.trim()).getTime() > System
					.currentTimeMillis();
		} catch (java.text.ParseException e) {
			return false;
		}
	}

	/** An option's title as its cell shows it ("" for none). */
	public static String formatTitle(String title) {
		return title == null ? "" : title;
	}

	/** An amount with two decimals; the text as given when it is no number. */
	public static String formatMoney(String amount) {
		try {
			return new DecimalFormat("0.00").format(Double.parseDouble(amount));
		} catch (Exception e) {
			return amount;
		}
	}

	public static boolean isNumeric(String s) {
		return s != null && NUMERIC.matcher(s).matches();
	}

	public static boolean isMobile(String s) {
		return s != null && MOBILE.matcher(s.trim()).matches();
	}

	public static boolean isMobileNumber(String s) {
		return isMobile(s);
	}

	public static boolean isPhoneNumber(String s) {
		return isMobile(s);
	}

	/** 15 digits, or 17 digits and a check digit or X. */
	public static boolean isIdCard(String s) {
		return s != null && ID_CARD.matcher(s.trim()).matches();
	}

	public static boolean isValidIdNumber(String s) {
		return isIdCard(s);
	}

	/** Whether the entered id number is the bound one (letters compared without case). */
	public static boolean checkIdCard(String bound, String entered) {
		return bound != null && entered != null && bound.trim().equalsIgnoreCase(entered.trim());
	}

	public static int countOccurrences(String s, String part) {
		int count = 0;
		for (int i = s.indexOf(part); i >= 0 && part.length() > 0; i = s.indexOf(part, i + part.length())) {
			count++;
		}
		return count;
	}

	/** Index of the n-th (1-based) occurrence of part, -1 when there are fewer. */
	public static int indexOfNth(String s, String part, int n) {
		int index = -1;
		for (int i = 0; i < n; i++) {
			index = s.indexOf(part, index + 1);
			if (index < 0) {
				return -1;
			}
		}
		return index;
	}

	/** Appends value and then the separator. */
	public static void appendWithSeparator(StringBuffer sb, Object value, String separator) {
		sb.append(value).append(separator);
	}

	public static void append(StringBuffer sb, String value, String separator) {
		appendWithSeparator(sb, value, separator);
	}

	public static void append(StringBuffer sb, String value) {
		sb.append(value);
	}

	public static void appendText(StringBuffer sb, String value) {
		sb.append(value);
	}

	/** Drops one trailing suffix, if present. */
	public static void trimEnd(StringBuffer sb, String suffix) {
		if (sb.length() >= suffix.length() && sb.substring(sb.length() - suffix.length()).equals(suffix)) {
			sb.setLength(sb.length() - suffix.length());
		}
	}

	public static void removeTrailing(StringBuffer sb, String suffix) {
		trimEnd(sb, suffix);
	}

	/** The faxq: scheme written as a link. */
	public static String formatFaxqLink(String text) {
		return text == null ? "" : text.replaceAll("(faxq:[^\\s]+)", "<a href=\"$1\">$1</a>");
	}

	public static String replaceEntry(String source, String oldEntry, String newEntry) {
		return source == null ? "" : source.replace(oldEntry, newEntry);
	}

	/** Adds entry to the text stored in the app's settings (AppSettings, where its callers read it) under key. */
	public static void appendToSetting(Context context, String entry, String key) {
		SharedPreferences prefs = context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE);
		prefs.edit().putString(key, prefs.getString(key, "") + entry).apply();
	}

	/** Removes entry from the text stored in the app's settings under key. */
	public static void removeFromSetting(Context context, String entry, String key) {
		SharedPreferences prefs = context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE);
		prefs.edit().putString(key, prefs.getString(key, "").replace(entry, "")).apply();
	}

	public static void appendPreference(Context context, String entry, String key) {
		appendToSetting(context, entry, key);
	}

	public static void removePreference(Context context, String entry, String key) {
		removeFromSetting(context, entry, key);
	}

	public static void addEntry(Context context, String entry, String key) {
		appendToSetting(context, entry, key);
	}

	public static void removeEntry(Context context, String entry, String key) {
		removeFromSetting(context, entry, key);
	}
}
