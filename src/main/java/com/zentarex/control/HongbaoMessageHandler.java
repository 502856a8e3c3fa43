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
	public void postMessage(int arg1, int arg2, int arg3, Object arg4 ) {
		super.postMessage(arg1, arg2, arg3, arg4);
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
        	int msgId = msg.what;
			// Only replies tagged 1534 in arg1 are used. A wrong object type or a null obj throws;
			// the exception is caught and printed, and playType stays unchanged.
			if (msg.arg1 == 1534) {
				PlayTypeInfo info = (PlayTypeInfo) msg.obj;
				dialog.playType = info.playType;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
  	
  }
}
