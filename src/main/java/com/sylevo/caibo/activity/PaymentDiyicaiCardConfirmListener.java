/*
 * Confirms the brand picker. If an item was picked, it writes "已选择" and the picked name, as
 * markup, onto brandButton. The dialog is dismissed either way.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentDiyicaiCardConfirmListener implements View.OnClickListener {

	final PaymentByDiyicaiCardActivity activity;

	PaymentDiyicaiCardConfirmListener(PaymentByDiyicaiCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.brandLoaded) {
			// A name that contains "(" is split at its first "(": the head is drawn at 18sp and
			// the tail from "(" onward is nested at 12sp. For example, "A(b)" shows "A" large and
			// "(b)" small. A name without "(" is drawn whole at 18sp.
			String html = "已选择"
					+ activity.htmlHelper.buildMarkup("#ffffff",
							activity.getDensityBySP(18),
							(activity.lastUserName.contains("("))
									? activity.lastUserName.substring(0,
											activity.lastUserName.indexOf("("))
											+ activity.htmlHelper
													.buildMarkup("#ffffff",
															activity.getDensityBySP(12),
															activity.lastUserName
																	.substring(activity.lastUserName
																			.indexOf("(")))
									: (activity.lastUserName)) + "";
			activity.brandButton.setText(activity.htmlHelper.parse(html));
			activity.brandDialog.dismiss();
		} else {
			activity.brandDialog.dismiss();
		}
	}
	
}
