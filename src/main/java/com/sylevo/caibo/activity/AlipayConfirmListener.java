/*
 * Confirm handler for the coupon dialog. When a coupon choice has been shown, it writes the chosen
 * name into the coupon button as white markup and closes the dialog; otherwise it only closes the
 * dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class AlipayConfirmListener implements View.OnClickListener {

	final AlipayActivity activity;

	AlipayConfirmListener(AlipayActivity me) {
		activity = me;
	}

	public void onClick(View v) {
		String sh = null;

		if (activity.yhmDialogShown == true) {
			String name = activity.selectedYhm;
			sh = "已选择";
			// A name such as "A(B)" is split at its first "(". The "A" part is drawn at 18sp, and
			// the "(B)" part is nested inside it at 12sp.
			if (name.contains("(")) {
				sh = sh + activity.htmlHelper.buildMarkup("#ffffff", activity.getDensityBySP(18), name.substring(0, name.indexOf("(")) + activity.htmlHelper.buildMarkup("#ffffff", activity.getDensityBySP(12), name.substring(name.indexOf("("))));
			} else {
				sh = sh + activity.htmlHelper.buildMarkup("#ffffff", activity.getDensityBySP(18), name);
			}
			sh = sh + "";
			activity.couponButton.setText(activity.htmlHelper.parse(sh));
			activity.couponDialog.dismiss();
		} else {
			activity.couponDialog.dismiss();
		}
	}
}
