/*
 * Positive button of the block prompt from SendLetterMessageHandler. It asks the app repository to
 * shield the merchant and subscribes ShieldMerchantSuccessAction and ShieldMerchantErrorAction,
 * both of which re-enable the send button.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ShieldMerchantClickListener implements DialogInterface.OnClickListener {

		final SendLetterMessageHandler messageHandler;
		ShieldMerchantClickListener(SendLetterMessageHandler messageHandler) {
			this.messageHandler=messageHandler;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The dialog closes first. The call below shields by name when targetName is non-empty
			// and by id with targetId otherwise, passing "1" in both cases. The work runs on
			// Schedulers.io and results arrive on the main thread.
			dialog.dismiss();
			
			(!TextUtils.isEmpty(this.messageHandler.activity.targetName)
					? CaiboApp.getInstance().getRepository().shieldMerchantByName(this.messageHandler.activity.getUserName(), this.messageHandler.activity.targetName, "1")
					: CaiboApp.getInstance().getRepository().shieldMerchantById(this.messageHandler.activity.getUserID(), this.messageHandler.activity.targetId, "1"))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new ShieldMerchantSuccessAction(this), new ShieldMerchantErrorAction(this,this.messageHandler.activity));
		}
	}
