/*
 * Success handler for the shield request: it re-enables the send button and shows the message from
 * the returned ShieldMerchantData as a toast.
 */
package com.sylevo.caibo.activity;

import com.sylevo.cp365.caibodata.ShieldMerchantData;

import rx.functions.Action1;

class ShieldMerchantSuccessAction implements Action1 {

		final ShieldMerchantClickListener clickListener;
		ShieldMerchantSuccessAction(ShieldMerchantClickListener clickListener) {
			this.clickListener=clickListener;
		}
		
		public void onResult(ShieldMerchantData shieldMerchantData) {
			this.clickListener.messageHandler.activity.sendButton.setEnabled(true);
			this.clickListener.messageHandler.activity.showToast(shieldMerchantData.getMessage());
		}

		@Override
		public void call(Object o) {
			// Each emitted item is cast to ShieldMerchantData, so any other type throws
			// ClassCastException here.
			onResult((ShieldMerchantData) o);
		}
		
	}
