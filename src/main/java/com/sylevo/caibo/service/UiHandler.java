/*
 * Default result target; it only calls the base handler until startSilentCheck supplies another.
 */
package com.sylevo.caibo.service;

import android.os.Handler;
import android.os.Message;

class UiHandler extends Handler{
	final AppUpdater owner;

	UiHandler(AppUpdater owner){
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
	}
}
