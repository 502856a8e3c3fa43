/*
 * Handles choices from the comment action sheet. The first data item is parsed as an int, so a
 * non-numeric value throws NumberFormatException. For action 4, choice 0 shows the wait dialog and
 * refreshes the comments. Choice 1 arms the delete confirmation and sends a request with the
 * author's details. The sheet is dismissed after either choice. For action 5, only choice 0
 * dismisses the sheet. Every call returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.MessageDialog;

class DeleteBlogCallback implements DialogCallback {
    final BlogDetailsActivity activity;

    DeleteBlogCallback(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int action, Object... datas) {

        if (action == 4) {
            switch (Integer.parseInt(datas[0].toString())) {
                case 0:
                    activity.startLogoWaitDialog();
                    activity.refreshComments();
                    break;
                case 1:
                    // The confirm dialog is created once and reused on later deletes.
                    if (activity.confirmDialog == null)
                        activity.confirmDialog = new MessageDialog(activity.appContext3, activity.dialogCallback);

                    // Setting pendingAction here is what DeleteConfirmCallback checks when the
                    // dialog reports action 0.
                    activity.pendingAction=activity.actionDelete;
                    activity.confirmDialog.setTitle("提示");
                    activity.confirmDialog.setMessageText("是否确定删除此博文？");
                    activity.confirmDialog.show();

                    RequestSender.getInstance().sendTextTripleC(activity.detailsHandler, "", activity.authorId, activity.authorNickname);
                    break;
                
            }
            activity.commentActionSheet.dismiss();
        } else if (action == 5) {
            switch (Integer.parseInt(datas[0].toString())){
                case 0:
                    activity.commentActionSheet.dismiss();
                    break;
            }
        }
        return true;
    }
}
