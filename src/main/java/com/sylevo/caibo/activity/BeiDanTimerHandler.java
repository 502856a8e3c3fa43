/*
 * Any message makes BeiDanActivity show page 0; the message's what value and contents are never
 * read.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class BeiDanTimerHandler extends Handler {
	
	final BeiDanActivity activity;
	
	BeiDanTimerHandler(BeiDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BeiDanActivity.showPage(activity, 0);
		
	}

}
