package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.WithNewIconButton;

/**
 * New-fans counter pushes: arg1 is the count shown on the fans button.
 */
class PushNumberHandler extends Handler {

	final MyDataActivity activity;
	final WithNewIconButton button;

	PushNumberHandler(MyDataActivity activity, WithNewIconButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void handleMessage(Message msg) {
		button.setPushNumber(msg.arg1);
	}
}
