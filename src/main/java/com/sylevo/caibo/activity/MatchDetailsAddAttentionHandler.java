/*
 * Handles the reply to a follow-match request, first closing any open progress dialog. On success
 * (what 0) it marks the match as followed, shows the remove label and toasts. On any other code it
 * marks the match unfollowed and reports the failure.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibowin.R;

class MatchDetailsAddAttentionHandler extends MessageHandler {

	final MatchDetailsActivity activity;

    MatchDetailsAddAttentionHandler(MatchDetailsActivity activity) {
    	this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        int workState = msg.what;
        
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
        	activity.progressDialog.dismiss();
        activity.progressDialog = null;
        
        if (workState == 0) {
        	activity.match.isAttention = "1";
        	activity.actionButton.setText(R.string.remove_from_my_attention);
        	activity.showToast("关注成功，请在我的关注里查看比赛状况");
        } else {
        	activity.match.isAttention = "0";
        	activity.showToast("关注失败");
        }
    }
}
