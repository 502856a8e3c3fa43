/*
 * On a row tap, stores that user in `activity.selectedUser` and sends an account request for the
 * user's username. The activity's handler receives the reply.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.service.RequestSender;

class GenDanUserItemClickListener implements AdapterView.OnItemClickListener {
	final GenDanUserListActivity activity;

    GenDanUserItemClickListener(GenDanUserListActivity activity) {
		super();
    	this.activity = activity;
	}
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tap position indexes `activity.users` directly, so it must line up with the
		// adapter's rows.
		activity.selectedUser = activity.users.get(position);
		RequestSender.getInstance().sendTextAccountC(activity.selectedUser.username, activity.getHandler());
	}

}
