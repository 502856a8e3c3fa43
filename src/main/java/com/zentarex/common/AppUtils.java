package com.zentarex.common;

import android.app.Dialog;
import android.content.Context;

/**
 * Small screen helpers: a shown dialog with a given layout, and the number of the last page the
 * user opened (kept in the "apputils" preferences under "recordpage").
 */
public class AppUtils {

	/** Shows a title-less dialog holding the layout; its views are found through getWindow(). */
	public static Dialog createDialog(Context context, int layoutId) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		dialog.setContentView(layoutId);
		dialog.show();
		return dialog;
	}

	public static void recordPage(Context context, int page) {
		context.getSharedPreferences("apputils", Context.MODE_PRIVATE).edit().putInt("recordpage", page).apply();
	}
}
