/*
 * Dialog callback for MyZhuihaoSurplusDetailActivity. On action 0, it sends the packet from
 * PacketFactory.buildPacket1596 for orderId with flag 0 through requestSender, tagged with the
 * class name. Every action returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.control.DialogCallback;

class SurplusDetailActionCallback implements DialogCallback {
	final MyZhuihaoSurplusDetailActivity activity;
	SurplusDetailActionCallback(MyZhuihaoSurplusDetailActivity activity) {this.activity = activity;}

	public boolean handleAction(int action, Object... args) {
		if (action == 0) {
			activity.requestSender.send(activity.getClassName(),
					PacketFactory.buildPacket1596(activity.getHandler(), activity.getClientInfo(), activity.orderId, (byte)0));
		}
		return true;
	}
}
