/*
 * Handles the prize delivery dialog. Action 0 sends the entered address, name, phone and
 * province-city with the user's details in packet 1602, then sets firstLoad. Action -1 clears
 * firstLoad and asks the user to confirm giving up all prizes. The return value is firstLoad as it
 * stands after the action.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;

class MatchraffleGiftCallback implements DialogCallback {
	final MatchraffleActivity activity;

	MatchraffleGiftCallback(MatchraffleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int actionId, Object... extras) {
		if (actionId == 0) {
			String Address = extras[0].toString();
			String name = extras[1].toString();
			String Phone = extras[2].toString();
			String Provincecity = extras[3].toString();

			activity.requestSender.send(activity.getClassName(),
					PacketFactory.buildPacket1602(activity.getHandler(),
							activity.getClientInfo(), activity.getUserName(),
							Address, name, Phone, Provincecity));
			activity.firstLoad = true;
		} else if (actionId == -1) {
			activity.firstLoad = false;
			MessageDialog confirmDialog = new MessageDialog(activity.appContext, 1,
					new MatchraffleGiftDiscardCallback(this), "提醒", "您确定要放弃所有奖品?");
			confirmDialog.show();
		}
		return activity.firstLoad;
	}
}
