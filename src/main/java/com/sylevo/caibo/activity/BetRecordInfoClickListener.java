/*
 * Click handler that opens MyBetRecordInfoActivity from the owning dialog's context. Of the stored
 * values, only orderId goes into the intent, and a fixed 0 is passed as the last argument.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class BetRecordInfoClickListener implements View.OnClickListener {
	final BetInfoDialog dialog;
	String lotteryCode;
	String orderId;
	String userName;

	public BetRecordInfoClickListener(BetInfoDialog dialog, String userName, String lotteryCode, String orderId) {
		this.dialog = dialog;
		this.userName = userName;
		this.lotteryCode = lotteryCode;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = MyBetRecordInfoActivity.createIntent(this.dialog.context, this.orderId, 0);
		this.dialog.context.startActivity(intent);
	}

}
