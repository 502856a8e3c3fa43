/*
 * Handles a session id reply for a BaseActivity only while it is active. It closes the activity's
 * dialog, then either stores the id in CaiboApp and reports success, or passes the error text to
 * doGetSessionIdFailed.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.util.log.Logger;

class SessionIdHandler extends MessageHandler{
	SessionIdHandler(BaseActivity activity){
		super();
		this.activity = activity;
	}
	
	final BaseActivity activity;
	
	@Override
	public void handleMessage(Message msg) {
		if(activity.active){
			int commandId = msg.what;
			activity.closeDialog();
	        // Closing comes first, so even a reply with no object closes the dialog.
	        if (null == msg.obj) {
	            return;
	        }
			// what 0 with arg1 1560 carries a SessionInfo, and what 3000 carries an error
			// string.
			if(commandId == 0){
				switch (msg.arg1) {
				case 1560: {
					com.sylevo.api.session.SessionInfo resp = (com.sylevo.api.session.SessionInfo) msg.obj;
					// Without an app instance the id is dropped and no success callback runs.
					if(CaiboApp.getInstance()!=null){
						CaiboApp.getInstance().setSessionId(resp.sessionId);
						activity.doGetSessiondIdSuccessed();
					}
					break;
				}
				default:break;
				}
			}else if(commandId == 3000){
				if(msg.obj!=null){
					String resp = (String)msg.obj;	
					activity.doGetSessionIdFailed(resp);
				}
			}
			Logger.debug(activity.pendingTag, "~~~~end 获取sessionId~~~");
		}
	}
	
}
