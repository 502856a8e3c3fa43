/*
 * On click, saves the current selections to the buy cache when the cache lock is on. It then
 * starts the QR activity with request code 1, passing the multiple, selections, pass types,
 * summary, play type and copy-order data.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class OpenQRCodeListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	
	OpenQRCodeListener(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isCacheLock()) {
			activity.updateBuyLotteryCache("200", activity.getPlayType(),
					activity.getSelectionList(), true);
		}
		// multipleText must hold an integer string, or Integer.parseInt throws
		// NumberFormatException.
		Intent intent = JingCaiBasketBallQRActivity
				.createIntent(activity, Integer.parseInt(activity.multipleText
						.getText().toString()),
						activity.getSelectionList(),
						activity.getPassTypeList(),
						activity.getSelectionSummary(),
						activity.getPlayType(),
						activity.isCopyOrder(),
						activity.getCopyOrderInfo());

		activity.startActivityForResult(intent, 1);
		// In copy-order mode the activity finishes right after the launch, and morePopup is
		// dismissed after that.
		if (activity.isCopyOrder()) {
			activity.finish();
		}
		activity.morePopup.dismiss();
	}
}
