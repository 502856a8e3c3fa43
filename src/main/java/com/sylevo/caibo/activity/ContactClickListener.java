/*
 * Toggles following for a tapped contact by reading the user from the adapter's cursor row. A
 * relation of "1" or "3" sends one account request and any other value sends the other; both
 * report to a ContactRelationCallback holding the same user. A wait dialog then shows until that
 * callback closes it.
 */
package com.sylevo.caibo.activity;

import android.database.Cursor;
import android.view.View;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.User;
import com.sylevo.caibo.service.RequestSender;

/**
 * 添加关注或删除关注
 */
class ContactClickListener implements OnItemClickCallback {

    final SearchContactActivity activity;

    ContactClickListener(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Cursor data = (Cursor) activity.listController.getAdapter().getItem(position);
        User user = CaiboDatabase.getInstance().fromCursor(data, null);
        // The odd relation values match the ones ContactRelationCallback decrements on code 136.
        if (user.isRelation.equals("1") || user.isRelation.equals("3")) {
            RequestSender.getInstance().sendTextAccountD(user.mUserID, new ContactRelationCallback(activity, user));
            activity.startLogoWaitDialog();
        } else {
            RequestSender.getInstance().sendTextAccountAlt(user.mUserID, new ContactRelationCallback(activity, user));
            activity.startLogoWaitDialog();
        }
    }


}
