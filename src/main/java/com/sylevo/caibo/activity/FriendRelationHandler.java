/*
 * Applies a follow or unfollow reply to one User. On success it shifts that user's isRelation by
 * one, writes it to CaiboDatabase, shows a toast and requeries the list cursor so the row redraws.
 * On failure it shows the mapped error text.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.User;

public class FriendRelationHandler extends MessageHandler {
    final FriendActivity activity;
    User user = null;

    public FriendRelationHandler(FriendActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        int requestId = msg.arg1;
        this.activity.closeLogoWaitDialog();
        if (what == 0) {
            switch (requestId) {
                // Request 135 raises 0 to 1 and 2 to 3, which matches FriendItemClickListener's
                // rule that 1 and 3 mean followed. Any other value is left as it is and not
                // written, but the toast and refresh still run.
                case 135:
                    int relation = Integer.parseInt(this.user.isRelation);
                    if (relation == 0 || relation == 2) {
                        relation++;
                        this.user.isRelation = String.valueOf(relation);
                        CaiboDatabase.getInstance().updateFriend(this.activity, this.activity.userId, this.activity.friendKey, this.user);
                    }
                    this.activity.showToast("添加关注成功");
                    ((TimeLineAdapter) this.activity.refreshHelper.getAdapter()).getCursor().requery();
                    this.activity.refreshHelper.getAdapter().notifyDataSetChanged();
                    return;
                // Request 136 is the reverse: 3 becomes 2 and 1 becomes 0.
                case 136:
                    relation = Integer.parseInt(this.user.isRelation);
                    if (relation == 3 || relation == 1) {
                        relation--;
                        this.user.isRelation = String.valueOf(relation);
                        CaiboDatabase.getInstance().updateFriend(this.activity, this.activity.userId, this.activity.friendKey, this.user);
                    }
                    this.activity.showToast("成功解除关注");
                    ((TimeLineAdapter) this.activity.refreshHelper.getAdapter()).getCursor().requery();
                    this.activity.refreshHelper.getAdapter().notifyDataSetChanged();
                    return;
                // Other successful request IDs are ignored.
                default:
                    return;
            }
        }
        // Reached only when what isn't 0, because every success branch returns.
        int resid = ErrorMessageMapper.getErrorMessageRes(msg.what);
        if (resid != 0) {
            Toast.makeText(this.activity, resid, Toast.LENGTH_LONG).show();
        }
    }
}
