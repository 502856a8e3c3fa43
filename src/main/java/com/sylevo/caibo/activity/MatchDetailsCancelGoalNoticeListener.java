/*
 * Dialog button listener that sends the cancel-goal-notice request for one match. The request
 * carries the activity's match type, issue and number, and the reply goes to the activity's goal
 * notice handler. A cancelable progress dialog is shown meanwhile.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sylevo.caibo.service.RequestSender;

class MatchDetailsCancelGoalNoticeListener implements DialogInterface.OnClickListener {

	final MatchDetailsActivity activity;

    final String matchId;
    
    MatchDetailsCancelGoalNoticeListener(MatchDetailsActivity activity,
            String matchId) {
    	this.activity = activity;
        this.matchId = matchId;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	
    	RequestSender.getInstance().sendTextQuadListenerD(matchId, activity.matchType, activity.matchIssue, activity.matchNo, activity.goalNoticeHandler);
    	
    	activity.progressDialog = ProgressDialog.show(activity, null,"正在取消进球通知.....");
		activity.progressDialog.setCancelable(true);
		
    }
}
