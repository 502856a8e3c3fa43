/*
 * Single-list message loader for MessageListActivity that handles mail requests 23 (refresh) and
 * 24 (load more). postResult clears stored mail on a successful refresh, saves any returned mails
 * and forwards the saved count. handleMessage combines that count with the activity's loadCount to
 * set the empty hint, decide whether more pages exist and end the refresh, or it shows an error
 * toast on failure.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Mail;
import com.zentarex.widget.LoadMoreFooterController;

class MessageListLoader extends MessageHandler {

    MessageListLoader ( MessageListActivity activity )
    {
        this.activity = activity;
    }
    
    final MessageListActivity activity;

    public byte getMessageType(int what) {
        // Both mail codes map to type 3, and every other code gives -1.
        switch (what) { 
            case 23:
            case 24:
            	return 3;
        default:
          return -1;
        }
    }

    @Override
    public void postResult(int code, int what, int arg2, Object data) {
        
        String userId = CaiboApp.getInstance().getCurrentAccount(). userId;
        
        byte messageType = getMessageType(what);
        
        int savedCount = 0;
        // A successful refresh clears the stored rows for this type and resets loadCount, so a
        // refresh replaces the list.
        if (code == 0 && (what == 21
                || what == 25
                || what == 23
                || what == 66
                || what == 19)) {
            CaiboDatabase.getInstance().clearMessages(activity, userId, messageType, null, null);
            activity.loadCount = 0;
        }
        if (data != null) {
            switch (what) {
             case 23:
             case 24:
                 Mail[] mails = (Mail[]) data;
                 if (mails != null && mails.length > 0) {
    
                     activity.loadCount++;
                     savedCount = mails.length;
                     CaiboDatabase.getInstance().saveMails(activity, userId, messageType, mails );
                 }
                 break;
            }
        }

        // Only the saved row count moves on, as arg2, and handleMessage reads it as arg.
        super.postResult(code, what, savedCount, null);
    }

    // 返回 0 为刷新，1 为加载更多
    public int getRefreshMode(int what) {
        // Same split as in the tabbed loader: 23 is a refresh and 24 a load-more.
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
        
        final MessageListActivity instance = activity;
        
        // Results that arrive after the activity becomes inactive are ignored.
        if (instance.active == false) {
            return;
        }
        
        instance.closeLogoWaitDialog();
        
        // what holds the result code, with 0 for success; arg1 holds the request code and arg2 the
        // saved count.
        int code = msg.what;
        int what = msg.arg1;
        int arg = msg.arg2;
        byte messageType = getMessageType(what);
        //判断刷新的模式
        int refreshMode = getRefreshMode(what);
        
        // listHolders is keyed by message type, so only type 3 finds a controller.
        LoadMoreFooterController pull = instance.listHolders.get(messageType);
        
        //判断获取回来的数据的类型
        if (code == 0) {
        
            //没有数据时的图片和提示
            instance.nullImage.setVisibility(View.GONE);
            // Both hints are hidden first. They return only when this result saved nothing and
            // loadCount shows no page saved since the last refresh. For example, a refresh that
            // saves 0 shows the hint, while a refresh saving 20 followed by a load-more saving 0
            // shows no hint and sets hasMore to false.
            instance.tipsText.setVisibility(View.GONE);
            
            // 获取成功加载消息
            if (arg == 0 && instance.loadCount == 0) {
            
                // 文字提示修改
                instance.nullImage.setVisibility(View.VISIBLE);
                instance.tipsText.setVisibility(View.VISIBLE);
                // 判断无更多
                pull.setHasMore(false);
            } else {
                //从服务器获取的数据有20条，则认为有更多，否则认为没有更多
                boolean hasMore = msg.arg2 >= 20;
                // A result of 20 saved rows counts as a full page and keeps loading enabled; fewer
                // rows end it.
                if (refreshMode == 0){
                    pull.setHasMore(hasMore);
                } else {
                    // 判断是否有更多
                	pull.setHasMore(hasMore);
                }
            }
            // 下拉刷新时调用
            if (refreshMode == 0){
            	pull.onRefreshComplete();
            }            
        } else {
        
            // On failure the refresh state ends in every mode, and the error code becomes a toast
            // when it maps to a non-zero resource.
            pull.onRefreshComplete();
            // 返回错误
            int errorMessageRes = ErrorMessageMapper.getErrorMessageRes(msg.what);
            if (errorMessageRes != 0){
                Toast.makeText(instance, errorMessageRes, Toast.LENGTH_LONG).show();
            }
        }
    }
}
