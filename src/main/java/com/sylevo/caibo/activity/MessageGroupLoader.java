/*
 * Loads and stores messages for the tabbed MessageGroup screen. postResult takes a request's
 * result and maps its request code to a message type. On a successful refresh it clears the stored
 * rows, then saves any returned tweets, mails or comments through CaiboDatabase and forwards only
 * the saved count. handleMessage then updates that type's tab: it sets the empty hint, decides
 * whether more pages exist and ends the refresh, or it shows an error toast. Refresh and load-more
 * codes come in pairs that share one message type.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibowin.R;
import com.zentarex.widget.LoadMoreFooterController;

class MessageGroupLoader extends MessageHandler {

    MessageGroupLoader ( MessageGroup group )
    {
        this.group = group;
    }
    
    final MessageGroup group;

    /**
     * Counts non-empty results per message type since the last refresh. This tells a tab with no
     * messages at all apart from one that simply has no further pages.
     */
    private final SparseIntArray loadCounts = new SparseIntArray();

    // 将请求事件映射为消息类型
    public byte getMessageType(int what) {
        // Each pair is a refresh code and its load-more code. For example, 21 refreshes and 22
        // loads more, and both store and display as type 4. Unknown codes give -1.
        switch (what) {
        case 19:
        case 20:
            return 22;
        case 21:
        case 22:
        	return 4;
        case 23:
        case 24:
            return 3;
        case 25:
        case 32:
            return 5;
        case 66:
        case 67:
        	return 21;
        default:
            return -1;
        }
    }
    
    public View getTabView(byte messageType) {
       
        // Returns the page view of the tab that shows this message type, or null for any other
        // type.
        switch (messageType) {
        case 3:
            return group.messageView;
        case 4:
            return group.atView;
        case 5:
            return group.commentView;
        case 21:
            return group.notificationView;
        case 22:
            return group.newsView;
        default:
            return null;
        }
    }

    @Override
    public void postResult(int code, int what, int arg2, Object data) {
       
		String userId = CaiboApp.getInstance().getCurrentAccount(). userId;
        
        byte messageType = getMessageType(what);
        
        int savedCount = 0;
        // Successful refresh requests clear the stored rows for this type and reset loadCount before
        // saving, so a refresh replaces the list instead of appending.
        if (code == 0 && (what == 21
                || what == 25
                || what == 23
                || what == 66
                || what == 19)){
            CaiboDatabase.getInstance().clearMessages(group, userId, messageType, null, null);
            group.loadCount = 0 ;
        }
        if (data != null) {
            switch (what) {
             case 19:
             case 20:
             case 21:
             case 22:
                 Tweet[] tweets = (Tweet[]) data;
            	 if( tweets != null && tweets.length > 0 ){
                
            		 // loadCount counts non-empty pages since the last refresh; handleMessage keeps
            		 // its own count per tab to tell an empty list from an exhausted one.
            		 group.loadCount++;
                     savedCount = tweets.length;
                     CaiboDatabase.getInstance().saveTweets(group, userId, messageType, null, tweets);
            	 }
                 // saveZanState runs even when the array is empty.
                 group.saveZanState(tweets);
                 break;
             case 23:
             case 24:
                 Mail[] mails = (Mail[]) data;
                 if (mails != null && mails.length > 0) {
    
                	 group.loadCount++;
                     savedCount = mails.length;
                     CaiboDatabase.getInstance().saveMails(group,userId, messageType, mails );
                 }
                 break;
             case 25:
             case 32:
            	 Comment[] comments = (Comment[])data;
                 if (comments != null && comments.length > 0) {
                 
                	 group.loadCount++;
                     savedCount = comments.length;
                     CaiboDatabase.getInstance().saveComments(group, userId, messageType, null, comments);
                 }
                 break;
            case 66:
            case 67:
                Mail[] nmails = (Mail[]) data;
                if (nmails != null && nmails.length > 0) {
                    group.loadCount++;
                    savedCount = nmails.length;
                    CaiboDatabase.getInstance().saveMails(group, userId, messageType, nmails);
                }
                break;
            }
        }

        // The data itself is not passed on. arg2 becomes the number of rows just saved, and
        // handleMessage reads msg.arg2 as that count.
        super.postResult ( code, what, savedCount, null );
    }

    // 返回 0 为刷新，1 为加载更多
    public int getRefreshMode(int what) {
        // Matches the refresh code of each pair in getMessageType. Codes 20, 22, 24, 32 and 67
        // load more, as does any unknown code.
        switch (what) {
            case 19:
            case 21:
            case 23:
            case 25:
            case 66:
                return 0;
            default:
                return 1;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        
        final MessageGroup instance = group;
        
        // Results that arrive after the group stops being active are dropped, so no views or
        // toasts are touched.
        if (instance.active == false) {
            return;
        }
        
        // The wait dialog is closed for both success and failure.
        instance.closeLogoWaitDialog();
        
        // msg.what is the result code, with 0 meaning success; arg1 is the request code and arg2
        // the saved row count.
        int code = msg.what;
        int what = msg.arg1;
        int arg = msg.arg2;
        byte messageType = getMessageType(what);
        //判断刷新的模式
        int refreshMode = getRefreshMode(what);
        
        // listHolders is keyed by message type, not by request code.
        LoadMoreFooterController pull = instance.listHolders.get(messageType);
        
        //判断获取回来的数据的类型
        if (code == 0) {
        
            //没有数据时的图片和提示
            instance.tipsView = (TextView) getTabView(messageType).findViewById(
                    R.id.pulltorefresh_tv_tips);
            instance.emptyImageView = (ImageView) getTabView(messageType).findViewById(R.id.null_img);
            instance.emptyImageView.setVisibility(View.GONE);
            instance.tipsView.setVisibility(View.GONE);
            
            // Example: a refresh that saves 20 rows sets the count to 0 and then 1, so the list is
            // not empty and more pages are expected. A later load-more that saves 0 leaves the
            // count at 1 and only turns off further loading. A refresh that saves 0 leaves the
            // count at 0 and shows the empty image and tips.
            if (refreshMode == 0) {
                loadCounts.put(messageType, 0);
            }
            if (arg > 0) {
                loadCounts.put(messageType, loadCounts.get(messageType) + 1);
            }
            // 获取成功加载消息
            if (arg == 0 && loadCounts.get(messageType) == 0) {
            
                // 文字提示修改
                instance.emptyImageView.setVisibility(View.VISIBLE);
                instance.tipsView.setVisibility(View.VISIBLE);
                // 判断无更多
                pull.setHasMore(false);
            } else {
                //从服务器获取的数据有20条，则认为有更多，否则认为没有更多
                boolean hasMore = msg.arg2 >= 20;
                // Twenty rows is treated as a full page: 20 saved means another page may exist,
                // while 7 saved means the end was reached.
                if (refreshMode == 0){
                    pull.setHasMore(hasMore);
                } else {
                    // 判断是否有更多
                	pull.setHasMore(hasMore);
                }
            }
            // 下拉刷新时调用
            if (refreshMode == 0){
            	// On success only refreshes call onRefreshComplete; load-more results only update
            	// setHasMore.
            	pull.onRefreshComplete();
            }            
        } else {
        
            // On failure the refresh state is ended in every mode. msg.what, the error code, is
            // mapped to a message, and codes that map to 0 show no toast.
            pull.onRefreshComplete();
            // 返回错误
            int errorMessageRes = ErrorMessageMapper.getErrorMessageRes(msg.what);
            if (errorMessageRes != 0){
                Toast.makeText(instance, errorMessageRes, Toast.LENGTH_LONG).show();
            }
        }
    }
    
}
