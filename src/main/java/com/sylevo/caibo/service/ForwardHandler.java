/*
 * Relays check results: what 1 with a Boolean object is resent to the owner's current uiHandler as
 * what 2 with the same flag.
 */
package com.sylevo.caibo.service;

import android.os.Handler;
import android.os.Message;

/**
 * 消息转发器
 * 
 */

class ForwardHandler extends Handler{
	final AppUpdater owner;
	
	ForwardHandler(AppUpdater owner){
		this.owner=owner;
	}
	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		if(msg.what==1){
			boolean update=(Boolean)msg.obj;
			Message message = owner.uiHandler.obtainMessage(2,update);
			owner.uiHandler.sendMessage(message);
		}
	}
}
