/*
 * AsyncTask that looks up, on a background thread, the BroadcastType registered for a received
 * intent's action in the receiver's actions. It passes the context, intent and type to the
 * receiver's listener.
 */
package net.weldara.sdk.maincontrol.module;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import net.weldara.sdk.maincontrol.model.BroadcastType;

/**
 * 
 * 说明 :广播消息执行器
 */
class ReceiverTask extends AsyncTask<Object, Void, Void> {

	final MainControlReceiver receiver;

	ReceiverTask(MainControlReceiver receiver) {
		this.receiver = receiver;
	}

	void handleIntent(Object... parameters) {
		try {
			// Parameters are positional: index 0 must be the Context and index 1 the Intent. Wrong
			// types or a shorter array throw, and the catch below handles it.
			Intent intent = (Intent) parameters[1];
			// When actions is empty, no lookup is done and the type passed on is null.
			BroadcastType type = receiver.actions.isEmpty() == true ? null : receiver.actions.get(intent.getAction());
			if (receiver.listener != null) {
				receiver.listener.onReceive((Context) parameters[0], intent, type);
			}
		} catch (Exception e) {
			if (e != null) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected Void doInBackground(Object... parameters) {
		handleIntent(parameters);
		return null;
	}
}
