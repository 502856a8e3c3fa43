/*
 * Rebuilds the activity's list from the list captured at construction, passing true to
 * reloadItems, whenever a message arrives. The refreshing flag is cleared only after the reload
 * returns.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class RefreshListHandler extends Handler {
	final JingcaiZuQiuNewAcitivity activity;
	final ArrayList list;
	
	RefreshListHandler(JingcaiZuQiuNewAcitivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.reloadItems(list, true);
		activity.refreshing = false;
	}
}
