/*
 * Accepts every dialog action for Recharge_PayByQQ by returning true, ignoring the action code and
 * parameters.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PayByQQCallback implements DialogCallback{
	PayByQQCallback(Recharge_PayByQQ ac){
		activity = ac;
	}
	final Recharge_PayByQQ activity;
	@Override
	public boolean handleAction(int action, Object... params) {
		return true;
	}

}
