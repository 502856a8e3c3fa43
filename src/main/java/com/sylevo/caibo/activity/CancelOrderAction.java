/*
 * Rx callback for a cancel-order response. It always shows the response message and closes the
 * activity only when the status is "0".
 */
package com.sylevo.caibo.activity;

import com.sylevo.cp365.caibodata.CancelOrderData;

import rx.functions.Action1;

class CancelOrderAction implements Action1 {
	final PayConfirmDialogListener owner;

	CancelOrderAction(PayConfirmDialogListener me) {
		owner = me;
	}

	public void call(Object obj) {
		handleCancelResult((CancelOrderData) obj);
	}
	
	public void handleCancelResult(CancelOrderData data)
	{
		owner.activity.showToast(data.msg);
		if (data.status.equals("0"))
		{
			owner.activity.finish();
		}
	}
}
