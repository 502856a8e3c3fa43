/*
 * Handles the reply to an unfollow-match request, first closing any open progress dialog. On
 * success (what 0) it marks the match as unfollowed, shows the add label and toasts. On any other
 * code it marks the match followed again and reports the failure.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibowin.R;

class MatchDetailsCancelAttentionHandler extends MessageHandler {

	final MatchDetailsActivity activity;

    MatchDetailsCancelAttentionHandler(MatchDetailsActivity activity) {
    	this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        int workState = msg.what;
        
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
        	activity.progressDialog.dismiss();
        activity.progressDialog = null;
        
        if (workState == 0) {
        	activity.match.isAttention = "0";
        	activity.actionButton.setText(R.string.add_to_my_attention);
        	activity.showToast("取消关注成功");
        } else {
        	activity.match.isAttention = "1";
        	activity.showToast("取消关注失败");
        }
    }
}
