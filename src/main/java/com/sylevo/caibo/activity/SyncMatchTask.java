/*
 * Timer task that polls live score data for ScoreLiveHallActivity, in one of two modes. With no
 * lottery id, it sends the followed match ids only when hasMatches is set. It then clears the
 * flag, so later runs send nothing until the flag is set again. With a lottery id, it collects
 * in-progress and not-started match ids for the current issue and sends them. It stores the
 * returned id in pendingRequestId.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.common.util.log.Logger;

import java.util.TimerTask;

class SyncMatchTask extends TimerTask {
    final ScoreLiveHallActivity activity;
    /**
     * Null selects the followed-matches mode.
     */
    private String lotteryId = null;

    public SyncMatchTask(ScoreLiveHallActivity activity, String type) {
        super();
        this.activity = activity;
        this.lotteryId = type;
    }

    @Override
    public void run() {

        if (this.lotteryId == null) {
            Logger.debug("ScoreLiveHallActivity", "SynMatchTask lotteryId is null");
            String currentIssue = activity.getAttentionIds();
            if (activity.hasMatches) {
                activity.pendingRequestId = RequestSender.getInstance().sendTextPairListenerG(activity.getLoginUserId(), currentIssue, activity.requestCallback);
                // Cleared after sending, so each set of the flag yields at most one request.
                activity.hasMatches = false;
            }
        } else {
            //获取进行中的比赛的编号
            String currentIssue = (String) activity.issueByType.get(activity.currentType);
            String matchIds = activity.getMatchIdsByStatus("1");
            String notStartMatchs = activity.getMatchIdsByStatus("0");

            Logger.debug("ScoreLiveHallActivity", "SynMatchTask lotteryId: " + lotteryId);
            Logger.debug("ScoreLiveHallActivity", "matchIds: " + matchIds);
            Logger.debug("ScoreLiveHallActivity", "notStartMatchs: " + notStartMatchs);
            Logger.debug("ScoreLiveHallActivity", "currentIssue: " + currentIssue);

            if (currentIssue != null && lotteryId != null) {
                // Lottery "200" gets both id lists joined by a comma; for example, "a,b" and "c"
                // become "a,b,c". Any other lottery passes them separately with the user id.
                if (lotteryId.equals("200")) {
                    this.activity.pendingRequestId = RequestSender.getInstance().sendTextPairF(this.activity.requestCallback, currentIssue, matchIds + "," + notStartMatchs);
                } else {
                    activity.pendingRequestId = RequestSender.getInstance().sendTextFiveListenerAlt(activity.getLoginUserId(), matchIds, notStartMatchs, lotteryId, currentIssue, activity.requestCallback);
                }
            }
        }
    }
}
