/*
 * Completes a confirmed dialog action. It acts only on action 0, and pendingAction picks which
 * request goes out with detailsHandler as the reply target.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.DialogCallback;

class DeleteConfirmCallback implements DialogCallback {
    final BlogDetailsActivity activity;

    DeleteConfirmCallback(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int action, Object... datas) {
        if (action == 0) {
            // A delete sends the author and post ids. Cancelling a favourite sends only the post
            // id and also shows the wait dialog. Any other pendingAction value sends nothing.
            if (activity.pendingAction == activity.actionDelete) {
                RequestSender.getInstance().sendTextPairListenerF(activity.authorId, activity.tweetId, activity.detailsHandler);
            } else if (activity.pendingAction == activity.actionCancelFavorite) {
                RequestSender.getInstance().sendTextItemJ(activity.tweetId, activity.detailsHandler);
                activity.startLogoWaitDialog();
            }
        }

        return true;
    }
}
