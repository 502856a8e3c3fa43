/*
 * Turns timeline request results into cached tweets and list updates. postResult is called by the
 * request code and treats its second argument as the request id: first-page ids reset the page
 * counter and clear the cached tweets, and a non-empty tweet array is saved and advances the page.
 * It then hands the first argument, the id and the tweet count to MessageHandler. handleMessage
 * reads these back as status, id and count, then updates the adapter or reports an error.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;

class TimeLineBaseHandler extends MessageHandler
{
    final TimeLineBaseActivity activity;

    TimeLineBaseHandler(TimeLineBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void postResult(int handlerId, int resultCode, int totalPages, Object msgObj)
    {
        // Ids 54, 17, 33, 19 and 39 mark first-page requests. The reset and cache clear happen
        // whatever the first argument reports.
        if (resultCode == 54
                || resultCode == 17
                || resultCode == 33
                || resultCode == 19
                || resultCode == 39)
        {
            activity.page = 0;
            CaiboDatabase.getInstance().clearTweets(activity, activity.userId, activity.getType(), activity.targetUserId);
        }
        
        int size = 0;
        if (msgObj != null)
        {
            // The object must be a Tweet array. The count passed on is its length, and it is zero
            // when the object is null.
            Tweet[] tweets = (Tweet[]) msgObj;
            size = tweets.length;
            if (tweets != null && tweets.length > 0)
            {
                // page counts the non-empty batches since the last reset: a refresh that returns
                // 20 tweets leaves page at 1, and each later non-empty page adds one.
                activity.page++;
                CaiboDatabase.getInstance().saveTweets(activity, activity.userId, activity.getType(), activity.targetUserId, tweets);
            }
            // Favorites and like states are saved even when the array is empty.
            activity.saveFavorites(tweets);
            
            activity.saveZanStates(tweets);
        }
        
        // The tweets are not forwarded. The message carries only the count in arg2 and a null
        // object.
        super.postResult(handlerId, resultCode, size, null);
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Results that arrive after the activity became inactive are dropped, and the wait dialog
        // and request ids stay as they were.
        if (!activity.active)
        {
            return;
        }
        activity.closeLogoWaitDialog();
        int status = msg.what;
        int handlerId = msg.arg1;
        int totalPages = msg.arg2;
        // A batch of 20 or more tweets keeps load-more enabled; a batch of 7 turns it off.
        boolean canLoad = (totalPages >= 20);
        
        if (status == 0)
        {
            // This is success for a first-page id, and clearing requestId1 marks the refresh as
            // finished.
            if (handlerId == 54
                    || handlerId == 19
                    || handlerId == 17
                    || handlerId == 33
                    || handlerId == 39)
            {
                activity.requestId1 = -1;
                // The empty-data toast appears only when the first page came back with no tweets.
                if (totalPages == 0 && activity.page == 0)
                {
                    activity.showToast("暂无数据！");
                }
                activity.listAdapter.requeryAndUpdate(canLoad);
                activity.listAdapter.onRefreshComplete();
            }
            else if (handlerId == 55
                    || handlerId == 20
                    || handlerId == 18
                    || handlerId == 34
                    || handlerId == 40)
            {
                // Next-page ids 55, 20, 18, 34 and 40 clear requestId2 and requery the list
                // without ending a pull refresh.
                activity.requestId2 = -1;
                activity.listAdapter.requeryAndUpdate(canLoad);
            }
        }
        else
        {
            // On failure only ids 17, 39 and 54 end the pull-to-refresh animation, and both
            // request ids are cleared in every failure.
            if (status == 0 || handlerId == 17 || handlerId == 39 
                    || handlerId == 54)
            {
                activity.listAdapter.onRefreshComplete();
            }
            activity.requestId1 = -1;
            activity.requestId2 = -1;
            if (handlerId == 52)
            {
                // For id 52 the message object is shown as text, so it must be a String.
                String title = (String) msg.obj;
                activity.showToast(title);
            }
            else
            {
                // Other failures map the status to a string resource; 0 means there is no message,
                // so nothing is shown.
                int resId = ErrorMessageMapper.getErrorMessageRes(status);
                if (resId != 0)
                {
                    Toast.makeText(activity, resId, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
