/*
 * Handles server replies for HongbaoDialog; a reply tagged 1534 in arg1 has the play type of its
 * PlayTypeInfo copied into the dialog's playType.
 */
package com.zentarex.control;

import android.os.Message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.client.response.PlayTypeInfo;

class HongbaoMessageHandler extends MessageHandler {
	final HongbaoDialog dialog;

	HongbaoMessageHandler(HongbaoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void postMessage(int handlerId, int resultCode, int arg1, Object msgObj ) {
		super.postMessage(handlerId, resultCode, arg1, msgObj);
	}
	
	@Override
	public void handleMessage(Message msg) {
		// If obj is null or not a PlayTypeInfo, the resulting exception is printed and ignored,
		// and playType keeps its old value.
		try {
        	int msgId = msg.what;
			if (msg.arg1 == 1534) {
				PlayTypeInfo info = (PlayTypeInfo) msg.obj;
				dialog.playType = info.playType;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
  	
  }
}
