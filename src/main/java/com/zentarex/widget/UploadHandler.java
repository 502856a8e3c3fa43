/*
 * Receives the reply to the tape editor's voice upload request. Every reply first calls
 * CaiboApp.removeBean with the editor's class name and the reply type. A success of type 1572
 * shows the server message and passes its data to the editor's listener as action 105; other
 * statuses are only logged.
 */
package com.zentarex.widget;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.core.model.VoiceUploadResult;
import com.zentarex.common.util.log.Logger;

class UploadHandler extends MessageHandler {
	final TapeEditView owner;

	UploadHandler(TapeEditView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void postMessage(int requestId, int errCode, int resultCount,
			Object result) {
		super.postMessage(requestId, errCode, resultCount, result);
	}

	@Override
	public void handleMessage(Message msg) {
		int status = msg.what;
		int type = msg.arg1;
		CaiboApp.removeBean(owner.getClassName(), type);
		if (status == 0) {
			// 1572 is the voice upload request
			if (msg.obj != null && type == 1572) {
				VoiceUploadResult res = (VoiceUploadResult) msg.obj;
				Toast.makeText(owner.context, res.getMessage(),
						Toast.LENGTH_SHORT).show();
				if (owner.listener != null) {
					owner.listener.onAction(105, res.getData());
				}
			}
		} else if (status == 3000) {
			Logger.error(owner.getClassName(), "Upload voice fail~");
		} else {
			Logger.error(owner.getClassName(), "Upload voice fail~");
		}
	}
}
