/*
 * While the activity is in the foreground, any message clears its loading state. A message with
 * what 0, a non-null obj and arg1 1049 goes to handleConfirmResponse, with arg2 as the id.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

class ResultMessageHandler extends MessageHandler {
	final JingcaiBasketBallActivity activity;	
    
    ResultMessageHandler(JingcaiBasketBallActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    	if (activity.isForeground) {
			activity.setLoading(false);
			if (msg.what == 0) {
				int resultCode = msg.arg1;
				if (msg.obj != null) {
					if (resultCode == 1049) {
						int agreeId = msg.arg2;
						activity.handleConfirmResponse(msg, agreeId);
					}
				}
			}
		}
    }
}
