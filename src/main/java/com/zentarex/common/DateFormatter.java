package com.zentarex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers the screens share: dates and weekdays, number and code conversions, stored
 * counters, bitmaps from resources, the download folder, the service phone, and drawing of
 * drawn numbers (through LotteryViewUtils).
 */
public class DateFormatter {

	private static final String[] WEEK_DAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
	private static final String SERVICE_PHONE = "tel:4006005000";

	// ---- dates ----

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** 快乐扑克 draw numbers as card names, e.g. "1,11,13" gives "A,J,K"; other parts stay. */
	public static String format(String numbers) {
		StringBuffer sb = new StringBuffer();
		for (String n : numbers.split(",")) {
			String card;
			try {
				card = com.sylevo.betting.ChineseNumber.cardName(Integer.parseInt(n.trim()));
			} catch (NumberFormatException e) {
				card = n;
			}
			sb.append(sb.length() == 0 ? "" : ",").append(card);
		}
		return sb.toString();
	}

	/** Weekday name of a "yyyy-MM-dd..." date; "" when it does not parse. */
	public static String getWeekDay(String date) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
			return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (ParseException e) {
			return "";
		} catch (NullPointerException e) {
			return "";
		}
	}

	/** { date part, weekday name } of a "yyyy-MM-dd hh:mm" time. */
	public static String[] getWeekParts(String time) {
		String date = time == null ? "" : time.trim().split(" ")[0];
		return new String[] { date, getWeekDay(date) };
	}

	public static String[] getDateAndWeek(String time) {
		return getWeekParts(time);
	}

	public static void updateRefreshTime(ListView listView) {
		listView.setTag(format(new Date(), "MM-dd HH:mm"));
	}

	// ---- numbers and codes ----

	/** The code as an int (a byte keeps its sign). */
	public static int getPlayCode(int code) {
		return code;
	}

	public static int getPlayTypeCode(byte code) {
		return code;
	}

	public static long convert(Object code) {
		return ((Number) code).longValue();
	}

	public static int convert(int code) {
		return code;
	}

	public static int toNumber(int code) {
		return code;
	}

	public static int toLimitType(int code) {
		return code;
	}

	public static int encodeByte(byte code) {
		return code;
	}

	public static int convertCode(byte code) {
		return code;
	}

	public static int parseValue(int code) {
		return code;
	}

	public static boolean isOneOf(int value, int[] values) {
		for (int v : values) {
			if (v == value) {
				return true;
			}
		}
		return false;
	}

	public static boolean contains(int value, int[] values) {
		return isOneOf(value, values);
	}

	/** The number rounded half up to scale decimals; the text as given when it is no number. */
	public static String formatDecimal(String number, int scale) {
		try {
			return new BigDecimal(number.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (Exception e) {
			return number;
		}
	}

	public static boolean isChineseChar(char c) {
		return c >= '\u4e00' && c <= '\u9fa5';
	}

	/** MD5 of the UTF-8 text in hex. */
	public static String digest(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** The text to show for a failed reply: its result code under its request type. */
	public static String getErrorMessage(short type, int resultCode) {
		return "操作失败(" + type + "-" + resultCode + ")";
	}

	public static String getMessage(short type, short resultCode) {
		return getErrorMessage(type, resultCode);
	}

	// ---- stored values ----

	public static int getSavedCount(Context context, int index) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("msgcount_" + index, 0);
	}

	public static void saveCount(Context context, int index, int count) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("msgcount_" + index, count).apply();
	}

	/** Clears the notification of the given push type, as the screen it reports on is open. */
	public static void init(Context context, int type) {
		((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(type);
	}

	/** Whether message notifications are switched on (on unless set off). */
	public static boolean canNotify(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notify", true);
	}

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/** The app's version name. */
	public static String getContextValue(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	// ---- bitmaps ----

	public static Bitmap loadBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public static Bitmap decodeBitmap(Context context, int resId) {
		return loadBitmap(context, resId);
	}

	public static Bitmap readBitmap(Context context, int resId) {
		return loadBitmap(context, resId);
	}

	public static Bitmap getBitmap(Context context, int resId) {
		return loadBitmap(context, resId);
	}

	/** The bitmap scaled to half its size at most 480 pixels wide; smaller ones as they are. */
	public static Bitmap processBitmap(Bitmap bitmap) {
		if (bitmap == null || bitmap.getWidth() <= 480) {
			return bitmap;
		}
		int height = bitmap.getHeight() * 480 / bitmap.getWidth();
		return Bitmap.createScaledBitmap(bitmap, 480, height, true);
	}

	// ---- files ----

	public static String getDownloadPath() {
		return getDownloadDir().getAbsolutePath() + "/";
	}

	public static File getDownloadDir() {
		return new File(Environment.getExternalStorageDirectory(), "caibo/download");
	}

	/** The message code stored with a downloaded apk: its file name without ".apk". */
	public static String getMsgCode(String fileName) {
		return fileName.endsWith(".apk") ? fileName.substring(0, fileName.length() - 4) : fileName;
	}

	/**
	 * Makes the download file fileName ready: 0 ready, 1 no writable storage, 2 the file could not
	 * be made.
	 */
	public static int prepareFile(String fileName, String msgCode) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 1;
		}
		File dir = getDownloadDir();
		try {
			if (!dir.exists() && !dir.mkdirs()) {
				return 2;
			}
			File file = new File(dir, fileName);
			return file.exists() || file.createNewFile() ? 0 : 2;
		} catch (Exception e) {
			return 2;
		}
	}

	// ---- service phone ----

	public static void dialServicePhone(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(SERVICE_PHONE)));
	}

	public static void callCustomerService(Activity activity) {
		dialServicePhone(activity);
	}

	public static void contactService(Activity activity) {
		dialServicePhone(activity);
	}

	// ---- drawn numbers ----

	public static void showBallNumbers(String numbers, String gameCode, LinearLayout left, LinearLayout right, int size) {
		LotteryViewUtils.showNumberBalls(numbers, left, right, size);
	}

	public static void showBallNumbersFirst(String numbers, String gameCode, LinearLayout left, LinearLayout right, int size) {
		LotteryViewUtils.showNumberBalls(numbers, left, right, size);
	}

	public static void fillBallViews(String numbers, String lotteryId, LinearLayout left, LinearLayout right, int size) {
		LotteryViewUtils.showNumberBalls(numbers, left, right, size);
	}

	public static void showBalls(String numbers, String lotteryId, LinearLayout left, LinearLayout right, int size, boolean first) {
		LotteryViewUtils.showNumberBalls(numbers, left, right, size);
	}

	public static void showFootballNumbers(String numbers, LinearLayout left, LinearLayout right, int size) {
		LotteryViewUtils.showMatchResults(numbers, left, size);
	}

	public static void showFootballNumbersFirst(String numbers, LinearLayout left, LinearLayout right, int size) {
		LotteryViewUtils.showMatchResults(numbers, left, size);
	}

	public static void showPokerNumbers(String numbers, LinearLayout layout, TextView typeText) {
		LotteryViewUtils.showPokerCards(numbers, layout, typeText);
	}

	public static void showPokerNumbersFirst(String numbers, LinearLayout layout, TextView typeText) {
		LotteryViewUtils.showPokerCards(numbers, layout, typeText);
	}

	public static void showPokerBalls(String numbers, LinearLayout layout, TextView typeText) {
		LotteryViewUtils.showPokerCards(numbers, layout, typeText);
	}

	public static void showDiceNumbers(String numbers, LinearLayout layout, int size) {
		LotteryViewUtils.showDiceNumbers(numbers, layout, size);
	}
}
