/*
 * Handles friend-list fetch replies for FriendActivity in two steps. postResult stores the
 * received users in CaiboDatabase, updates the page count and passes the user count to the base
 * postResult as arg. handleMessage then reads a count from arg2 and updates the refreshable list.
 * The page state lives on the activity: page counts pages that returned users, and pendingPage or
 * lastPage goes back to -1 when a first-page or later-page request finishes.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.User;

class FriendFetchHandler extends MessageHandler
{
    final FriendActivity activity;
    
    FriendFetchHandler(final FriendActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void postResult(final int what, final int requestId, final int arg, final Object obj) {
        // Stays 0 when obj is null or empty, so an empty reply saves nothing and doesn't advance
        // page.
        int length = 0;
        switch (requestId) {
            // First-page requests drop the stored list before saving the new one
            case 82:
            case 129:
            case 131:
            case 133:
            case 147: {
                // The reset and clear happen before saving. A first-page reply with 30 users ends
                // with page at 1 and only those 30 stored. An empty first-page reply leaves page
                // at 0 and the stored list cleared.
                this.activity.page = 0;
                CaiboDatabase.getInstance().clearFriends(this.activity, this.activity.userId, this.activity.friendKey);
                break;
            }
            default:
                break;
        }
        final User[] array = (User[])obj;
        if (array != null && array.length > 0) {
            length = array.length;
            CaiboDatabase.getInstance().saveFriends(this.activity, this.activity.userId, this.activity.friendKey, array);
        }
        if (length > 0) {
            ++this.activity.page;
        }
        // The count replaces the incoming arg and obj becomes null; the users travel on only
        // through the database.
        super.postResult(what, requestId, length, null);
    }
    
    @Override
    public void handleMessage(final Message message) {
        final int what = message.what;
        final int requestId = message.arg1;
        this.activity.closeLogoWaitDialog();
        // what 0 is success; any other value goes to the error toast below.
        if (what == 0) {
            // Only an empty reply while no page has loaded shows the "no data" toast and skips the
            // requery; an empty later page still calls requeryAndUpdate(false).
            if (message.arg2 == 0 && this.activity.page == 0) {
                this.activity.showToast("暂无数据");
            }
            else {
                boolean hasMore;
                // A full page of 30 means more may follow: 30 users gives hasMore true, 29 gives
                // false.
                if (message.arg2 < 30) {
                    hasMore = false;
                }
                else {
                    hasMore = true;
                }
                this.activity.refreshHelper.requeryAndUpdate(hasMore);
            }
            // This runs on every success, even after the toast; request IDs not listed here only
            // get the requery above.
            switch (requestId) {
                case 82:
                case 129:
                case 131:
                case 133:
                case 147: {
                    // First-page requests end the pull-to-refresh and set pendingPage back to -1.
                    this.activity.refreshHelper.onRefreshComplete();
                    this.activity.pendingPage = -1;
                    break;
                }
                case 84:
                case 134:
                case 148: {
                    // Later-page requests call updateFooter(false) and set lastPage back to -1;
                    // 130 and 132 do exactly the same as 84, 134 and 148.
                    this.activity.refreshHelper.updateFooter(false);
                    this.activity.lastPage = -1;
                    break;
                }
                case 130: {
                    this.activity.refreshHelper.updateFooter(false);
                    this.activity.lastPage = -1;
                    break;
                }
                case 132: {
                    this.activity.refreshHelper.updateFooter(false);
                    this.activity.lastPage = -1;
                    break;
                }
                default:
                    break;
            }
        }
        else {
            // Error codes that map to 0 show no toast.
            final int errorMessageRes = ErrorMessageMapper.getErrorMessageRes(what);
            if (errorMessageRes != 0) {
                Toast.makeText(this.activity, errorMessageRes, Toast.LENGTH_LONG).show();
            }
        }
    }
}
