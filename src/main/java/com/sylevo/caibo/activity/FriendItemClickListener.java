/*
 * Handles a tap on a friend row. It reads that row's User from the adapter's cursor at the tapped
 * position and sends one of two requests, chosen by isRelation. It then shows the wait dialog
 * until FriendRelationHandler gets the reply.
 */
package com.sylevo.caibo.activity;

import android.database.Cursor;
import android.view.View;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.User;
import com.sylevo.caibo.service.RequestSender;

class FriendItemClickListener implements OnItemClickCallback
{
    final FriendActivity activity;
    
    FriendItemClickListener(final FriendActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final View view, final int position) {
        final User user = CaiboDatabase.getInstance().readUser((Cursor)this.activity.refreshHelper.getAdapter().getItem(position), (User)null);
        // Relations "1" and "3" mean the user is already followed
        if (!user.isRelation.equals("1") && !user.isRelation.equals("3")) {
            final RequestSender sender = RequestSender.getInstance();
            // The same User object goes to FriendRelationHandler, which edits its isRelation when
            // the reply arrives; the value returned by the sender is kept in maxPage.
            this.activity.maxPage = sender.sendTextAccountAlt(user.mUserID, new FriendRelationHandler(this.activity, user));
            this.activity.startLogoWaitDialog();
        }
        else {
            final RequestSender sender = RequestSender.getInstance();
            this.activity.maxPage = sender.sendTextAccountD(user.mUserID, new FriendRelationHandler(this.activity, user));
            this.activity.startLogoWaitDialog();
        }
    }
}
