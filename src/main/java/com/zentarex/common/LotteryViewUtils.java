package com.zentarex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fills layouts with the drawn numbers of a lottery. Numbers are separated by ',' or ' '; a '+'
 * or '|' starts the second group, which goes into the right layout.
 */
public class LotteryViewUtils {

	public static void showNumberBalls(String numbers, LinearLayout left, LinearLayout right, int textSize) {
		left.removeAllViews();
		if (right != null) {
			right.removeAllViews();
		}
		if (numbers == null) {
			return;
		}
		String[] groups = numbers.split("[+|]");
		addNumberRows(left, groups[0], textSize);
		if (groups.length > 1 && right != null) {
			addNumberRows(right, groups[1], textSize);
		}
	}

	/**
	 * More than ten numbers (快乐8 draws twenty) don't fit one line: they go in rows of ten, one
	 * under another, in a block the layout holds.
	 */
	private static void addNumberRows(LinearLayout layout, String numbers, int textSize) {
		String[] all = numbers.trim().split("[, ]+");
		if (all.length <= 10) {
			addTexts(layout, numbers, textSize);
			return;
		}
		LinearLayout rows = new LinearLayout(layout.getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < all.length; i += 10) {
			LinearLayout row = new LinearLayout(layout.getContext());
			addTexts(row, android.text.TextUtils.join(" ", java.util.Arrays.copyOfRange(all, i, Math.min(i + 10, all.length))), textSize);
			rows.addView(row);
		}
		layout.addView(rows);
	}

	public static void showMatchResults(String numbers, LinearLayout layout, int textSize) {
		layout.removeAllViews();
		if (numbers != null) {
			addTexts(layout, numbers, textSize);
		}
	}

	public static void showDiceNumbers(String numbers, LinearLayout layout, int textSize) {
		showMatchResults(numbers, layout, textSize);
	}

	public static void showPokerCards(String numbers, LinearLayout layout, TextView typeText) {
		showMatchResults(numbers, layout, 14);
	}

	public static boolean isOneOf(int value, int[] values) {
		return DateFormatter.isOneOf(value, values);
	}

	public static Bitmap decodeBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	private static void addTexts(LinearLayout layout, String numbers, int textSize) {
		for (String n : numbers.trim().split("[, ]+")) {
			if (n.length() == 0) {
				continue;
			}
			TextView t = new TextView(layout.getContext());
			t.setText(n);
			t.setTextSize(textSize);
			t.setGravity(Gravity.CENTER);
			t.setPadding(4, 0, 4, 0);
			layout.addView(t);
		}
	}
}
