/*
 * Click handler that saves the current BeiDan scheme. It records an analytics event, builds the
 * scheme code from the encoded play type, bet count and multiplier, and submits it unless the
 * total cost is over 100000.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.BetTypes;
import com.zentarex.control.MessageDialog;

class SaveClickListener implements View.OnClickListener {

	final BeiDanQRActivity activity;

	SaveClickListener(BeiDanQRActivity beiDanQRActivity) {
		activity = beiDanQRActivity;
	}

	@Override
	public void onClick(View view) {
		com.umeng.analytics.MobclickAgent.onEvent(activity.appContext,
				"event_goucai_baocunfangan_baocun", "北京单场");
		// betMode is set to "0" before the cost check, so it stays changed even when the save is
		// refused.
		activity.betMode = "0";
		String minUnit = String.valueOf(activity.betCount);
		String multiple = String.valueOf(activity.unitMultiplier);
		String codes = activity.buildSchemeCode(activity.getEncodedPlayType(),
				minUnit, multiple);
		String play = BetTypes
				.getTypeCode(activity.getEncodedPlayType());

		// Checked after the code is built. A total over 100000 is refused, and the message
		// dialog is shown instead.
		if (activity.totalCost > 100000) {
			MessageDialog msgdialog = new MessageDialog(activity.appContext, 2,
					new SaveFailCallback(SaveClickListener.this),
					"保存失败", "方案金额不能超过10万");
			msgdialog.show();
			return;
		}

		activity.submitBet("400", play, codes, activity.totalCost, (byte) 0,
				activity.openMode, activity.unitMultiplier, 0, "@1");
		// isSaved is set only on the path that calls submitBet.
		activity.isSaved = true;
	}

}
