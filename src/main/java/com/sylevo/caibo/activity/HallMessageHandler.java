/*
 * Handles reply messages: every message hides the loading indicator, then type 4 stores the reply
 * text as pending data and type 5 runs typed-message handling; other types only hide loading.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class HallMessageHandler extends Handler{
	
	HallMessageHandler(GCNewHallActivity activity){
		this.activity = activity;
	}
	
	final GCNewHallActivity activity;

	@Override
	public void handleMessage( Message msg) {
		String text = msg.obj.toString();
		
		activity.setLoadingVisible(false);
		
		byte type = (byte)msg.what;
		if( type == 4 ){
			activity.setPendingData( text );
		}
		else if( type == 5 ){
			activity.handleTypedMessage( type, false );
		}
		
	}
}
