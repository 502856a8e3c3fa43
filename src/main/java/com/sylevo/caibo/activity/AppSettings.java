/*
 * Stores app settings as key-value pairs in one private SharedPreferences file, opened again
 * through getPreferences on each call. The getters differ mainly in the default they return for a
 * missing key: getSettingInt gives -1, getSettingBoolean gives true, and getOptionalString and the
 * two-argument getString give null. getMessageInterval maps a stored option code to an interval
 * value.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over the private "com.sylevo.caibo.setting" preferences. Every setter uses
 * commit(), which writes synchronously on the calling thread.
 */
public class AppSettings  {

	/**
	 * Returns 600 only when the stored "mMessageAlert" option is 1. In every other case it returns
	 * 120. A missing key reads as -1, is written back as 0, and still returns 120. Any stored code
	 * other than 0 or 1 also falls through to 120.
	 */
	public static int getMessageInterval(final Context context) {

		int intialInterval = 120;

		int option = 0;

		// -1 is the default returned when the key has never been written.
		option = getPreferences(context).getInt("mMessageAlert", -1);
		if(option == -1){
			setSettingInt(context,"mMessageAlert",0);
		}else{
			switch (option) {
			case 0:// 更频繁
				intialInterval = 120;
				break;
			case 1:// 较少
				intialInterval = 600;
				break;
			
			}
		}

		return intialInterval;
	}

	/**
	 * A missing key returns -1, so the caller cannot tell it from a stored -1.
	 */
	public static int getSettingInt(final Context context, final String key) {
		return getPreferences(context).getInt(key, -1);
	}

	public static void setSettingInt(final Context context, final String key,
			final int value) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * 
	 * @param context
	 * @param key
	 * @param value
	 *            value of Null indicate deleting this key
	 */
	public static void setSettingString(final Context context,
			final String key, final String value) {
		// A null value removes the key instead of storing null, so later string getters return
		// their default.
		SharedPreferences.Editor editor = getPreferences(context).edit();
		if (null == value) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		editor.commit();
	}

	public static void setSettingBoolean(final Context context,
			final String key, final boolean value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static int getSettingIntWithDefault(final Context context,
			final String key, final int def) {
		return getPreferences(context).getInt(key, def);
	}

	private static SharedPreferences getPreferences(final Context context) {
		return context.getSharedPreferences("com.sylevo.caibo.setting",
				Context.MODE_PRIVATE);
	}

	public static String getSettingString(final Context context,
			final String key, final String dft) {
		return getPreferences(context).getString(key, dft);
	}

	/**
	 * if setting value is false,return false , else return true
	 * 
	 * @Context : context
	 * @param key
	 */
	public static boolean getSettingBoolean(final Context context,
			final String key) {
		// A missing key reads as true, so only a stored false returns false.
		return getPreferences(context).getBoolean(key, true);

	}

	public static boolean getSettingBooleanWithDefault(final Context context,
			final String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);

	}

	/**
	 * Behaves like getString(context, key): it returns null when the key is missing.
	 */
	public static String getOptionalString(final Context context, String str) {
		return getPreferences(context).getString(str, null);
	}

	public static String getString(final Context context, String key) {
		return getString(context, key, null);
	}

	public static String getString(final Context context, String key, String dft) {
		return getPreferences(context).getString(key, dft);
	}

	public static boolean getBoolean(final Context context, String key, boolean dft) {
		return getPreferences(context).getBoolean(key, dft);
	}

	/**
	 * Passing null deletes the key through setSettingString.
	 */
	public static void saveOptionalString(final Context context, String key, String value) {
		setSettingString(context, key, value);
	}

	/**
	 * Only the key "zj" defaults to true when missing; every other key defaults to false. Example:
	 * with nothing stored, "zj" returns true and "abc" returns false.
	 */
	public static boolean isZjFlagSet(final Context context, String key) {
		SharedPreferences pre = getPreferences(context);
		boolean flag = key.equals("zj") ? pre.getBoolean(key, true) : pre
				.getBoolean(key, false);

		return flag;
	}

}
