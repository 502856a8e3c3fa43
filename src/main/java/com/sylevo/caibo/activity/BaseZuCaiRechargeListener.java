/*
 * On dialog action 0 for one order, either opens the recharge screen or shows a wait dialog and
 * sends a request carrying the order number and price. The choice depends on whether the parsed
 * balance is above the price.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.protocol.model.ExpertRecord;
import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.sylevo.request.PacketFactory;
import com.zentarex.control.DialogCallback;

class BaseZuCaiRechargeListener implements DialogCallback {
	final BaseZuCaiActivity activity;
	final ExpertRecord order;

	BaseZuCaiRechargeListener(BaseZuCaiActivity baseZuCaiActivity, ExpertRecord order) {
		activity = baseZuCaiActivity;
		this.order = order;
	}

	@Override
	public boolean handleAction(int actionType, Object... args) {
		if (actionType == 0) {
			// A balance equal to the price also goes to recharge, so balance "10" with price "10"
			// opens RechargeActivity.
			if (Double.parseDouble(order.balance) <= Double.parseDouble(order.price)) {
				Intent intent = new Intent();
				intent.setClass(activity.appContext, RechargeActivity.class);
				activity.startActivity(intent);
			} else {
				activity.initLogoWaitDialog(true);
				activity.requestSender.send(
						activity.getClassName(),  
						PacketFactory.buildPacket1649(activity.getHandler(), activity.getClientInfo(),
								activity.getUserName(), order.orderNo, order.price));
			}
		}
		return true;
	}
}
