/*
 * Applies the result of a follow or unfollow request to one user and refreshes the list. On
 * success, code 135 moves an even relation up by one (0 to 1, 2 to 3) and code 136 moves an odd
 * one down (3 to 2, 1 to 0). Odd values therefore mark a followed user. Any non-zero message shows
 * a mapped error toast instead.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.User;

public class ContactRelationCallback extends MessageHandler {

    final SearchContactActivity activity;
    /**
     * The user read from the tapped row; its relation is updated in place and saved again.
     */
    User user;

    public ContactRelationCallback(SearchContactActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void handleMessage(Message msg) {
        int messageType = msg.what;
        int requestType = msg.arg1;
        activity.closeLogoWaitDialog();
        if (messageType == 0) {
            switch (requestType) {
                case 135:
                    int relation = Integer.parseInt(user.isRelation);
                    // Only even values change, so a repeated success for a user who is already
                    // followed leaves the stored value alone.
                    if (relation == 0 || relation == 2) {
                        user.isRelation = String.valueOf(relation + 1);
                        CaiboDatabase.getInstance().saveUser(activity, activity.userId, 7, user);
                    }
                    activity.showToast("添加关注成功");
                    ((TimeLineAdapter) activity.listController.getAdapter()).getCursor().requery();
                    activity.listController.getAdapter().notifyDataSetChanged();
                    break;
                case 136:
                    int relation_ = Integer.parseInt(user.isRelation);
                    if (relation_ == 3 || relation_ == 1) {
                        user.isRelation = String.valueOf(relation_ - 1);
                        CaiboDatabase.getInstance().saveUser(activity, activity.userId, 7, user);
                    }
                    activity.showToast("成功解除关注");
                    ((TimeLineAdapter) activity.listController.getAdapter()).getCursor().requery();
                    activity.listController.getAdapter().notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        } else {
            int messageId = ErrorMessageMapper.getErrorMessageRes(msg.what);
            if (messageId != 0) {
                Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
            }
        }
    }

}
