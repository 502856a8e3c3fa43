/*
 * Routes replies for the match detail screen by the task code in arg1 and the outcome in what,
 * where 0 means success. Every reply first closes the progress dialog. Task 305 delivers the match
 * itself, which becomes the activity's current match and is displayed. Tasks 313 and 320 add and
 * remove the goal notice and are the only tasks that end with a shared toast.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.db.Match;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.log.Logger;

class MatchDetailsHandler extends MessageHandler {

	final MatchDetailsActivity activity;

    MatchDetailsHandler(MatchDetailsActivity activity) {
    	this.activity = activity;
    }
    
    public void postResult(int jobType, int sendTag, int errCode, Object errMsg) {
    	super.postResult(jobType, sendTag, errCode, errMsg);
    }
    
    public void handleMessage(Message msg) {

        String toastText = null;

        int exitCode = msg.what;
        int taskCode = msg.arg1;
        
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
        	activity.progressDialog.dismiss();
        activity.progressDialog = null;

        if (exitCode == 0) {
        	switch (taskCode) {
            case 305://获取比赛详情消息
                Logger.debug("MatchDetailsActivity", "GETMATCHINFO");
            	Match match = (Match) msg.obj;
            	activity.match = match;
            	activity.showMatchInfo(match);
                break;
            case 313:
            	toastText = "添加成功";
            	// When the match is followed, the toggle shows the notice state. Otherwise the
            	// action button is relabelled to offer cancelling the notice.
            	if ("1".equals(activity.match.isAttention)) {
        			activity.goalNoticeToggle.setChecked(true);
        			activity.match.isGoalNotice = "1";
                } else {
                	activity.actionButton.setText(R.string.matchdetails_cancelnoticenewgoal);
                }
                break;
            case 320:
            	toastText = "取消成功";
            	if ("1".equals(activity.match.isAttention)) {
        			activity.goalNoticeToggle.setChecked(false);
        			activity.match.isGoalNotice = "0";
                } else {
                	activity.actionButton.setText(R.string.matchdetails_noticemenewgoal);
                }
            	break;
           	default:
           		break;
            }
        } else {
        	switch (taskCode) {
            case 305://获取比赛详情消息
            	activity.showToast("获取比赛详情信息失败，请按刷新按钮重试");
                break;
            case 313:
            	// A failed add rolls the local flag and any visible toggle back to off. A failed
            	// cancel below rolls them back to on.
            	activity.match.isGoalNotice = "0";
            	if (activity.goalNoticeToggle.isShown()) {
            		activity.goalNoticeToggle.setChecked(false);
            	}
                toastText = "添加进球通知失败！";
                break;
            case 320:
            	activity.match.isGoalNotice = "1";
            	if (activity.goalNoticeToggle.isShown()) {
            		activity.goalNoticeToggle.setChecked(true);
            	}
            	toastText = "取消进球通知失败！";
            	break;
           	default:
                break;
            }
        }
        // A 305 failure has already shown its own toast above, so only the two notice tasks toast
        // here.
        if (taskCode == 313 || taskCode == 320) 
        	activity.showToast(toastText);

    }
}
