package com.sylevo.protocol.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Checks a recharge amount typed by the user: it must be given and be a whole number of yuan.
 * A refused amount is told to the user in a toast.
 */
public class AmountValidator {

	public static boolean check(Context context, String amount) {
		if (amount == null || amount.trim().length() == 0) {
			Toast.makeText(context, "请输入充值金额", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!amount.matches("\\d{1,7}")) {
			Toast.makeText(context, "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
