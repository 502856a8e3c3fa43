package com.zentarex.control;

import android.content.Context;

import com.sylevo.caibo.model.RelatedInfo;

/**
 * Shows the related information of a forecast (reply 824 with flag a = "1", text b); one confirm
 * button.
 */
public class ForecastInfoDialog extends MessageDialog {

	public ForecastInfoDialog(Context context, RelatedInfo info) {
		super(context, 2, null, "相关信息", info.b);
		setLayoutType(android.view.Gravity.LEFT);
	}
}
