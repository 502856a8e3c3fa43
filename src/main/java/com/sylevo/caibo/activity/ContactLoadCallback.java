/*
 * Receives a page of followed users, stores them and refreshes the contact list. postResult runs
 * first: it saves any users under type 7 and increments activity.limit when the page is non-empty.
 * It then forwards the count and no object. handleMessage closes the wait dialog and either
 * requeries the list or shows a mapped error toast.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.User;

class ContactLoadCallback extends MessageHandler {

    final SearchContactActivity activity;

    ContactLoadCallback(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void postResult(int what, int requestId, int arg, Object obj) {
        User[] users = (User[]) obj;
        int size = 0;
        if (users != null && users.length > 0) {
            size = users.length;
            CaiboDatabase.getInstance().saveUsers(activity, activity.userId, 7, users);
        }

        if (size > 0) {
            // limit counts pages that returned users; onLoadMore asks for limit + 1 next.
            activity.limit++;
        }

        super.postResult(what, requestId, size, null);
    }

    @Override
    public void handleMessage(Message msg) {
        activity.closeLogoWaitDialog();
        switch (msg.what) {
            case 0: {
                int countPerPage = msg.arg2;
                // Passes true only when arg2 equals 30, the page size ContactPickerListener
                // requests.
                activity.listController.requeryAndUpdate(countPerPage == 30);
                break;
            }

            default: {
                int messageId = ErrorMessageMapper.getErrorMessageRes(msg.what);
                // A zero resource id means the error has no mapped message, so nothing is shown.
                if (messageId != 0) {
                    Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
