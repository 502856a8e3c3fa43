/*
 * Sends the top request for a voice item once its password dialog is confirmed. While the voice
 * activity reports ready, only a wait toast is shown. Otherwise it records the item's short id as
 * voiceTitle, sets ready, and sends the request along with the user name and the entered password.
 * The returned id is kept in secondRequestId.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.common.net.RequestCallback;

class TopRequestConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final VoiceItemTopClickListener parent;
	final EditText input;

	TopRequestConfirmListener(VoiceItemTopClickListener parent,EditText input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		String password = input.getText().toString();
		boolean havetop = parent.voiceItem.isHavetop();
		// Ready blocks a second send until it is cleared, so repeated taps only show the toast.
		if (parent.holder.voiceActivity.getReady()) {
			parent.holder.voiceActivity
					.showToast("正在等待回传数据,请稍候...");

		} else {
			parent.holder.voiceActivity.voiceTitle = parent.voiceItem
					.getShortid();
			parent.holder.voiceActivity.setReady(true);
			// Items that already have top use sendTextTripleAlt, and the others use sendTextTriple
			// with the handler cast to RequestCallback.
			if(havetop){
				parent.holder.voiceActivity.secondRequestId = RequestSender
				.getInstance().sendTextTripleAlt(parent.holder.voiceActivity.getHandler(),parent.holder.voiceActivity.getUserName(),password,parent.voiceItem.getShortid());
			}else{
				parent.holder.voiceActivity.secondRequestId = RequestSender
						.getInstance().sendTextTriple(
								(RequestCallback) parent.holder.voiceActivity.getHandler(),
								parent.holder.voiceActivity.getUserName(), password,
								parent.voiceItem.getShortid());
			}


		}
	}

}
