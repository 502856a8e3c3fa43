/*
 * Handles the reply menu for the comment in group.currentComment. Action 4 carries the chosen item
 * in args[0]: 0 opens a reply to the comment and 1 opens the topic detail, and both then close
 * messageBox. Action 5 only closes it.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.DialogCallback;

class ReplyMenuCallback implements DialogCallback {
    
    ReplyMenuCallback ( MessageGroup group )
    {
        this.group = group;
    }
    
    final MessageGroup group;

    @Override
    public boolean handleAction(int actionid, Object... args) {

        if (actionid == 4) {
            
           
            // args[0] must be present and its text must be an integer, or parseInt throws a
            // NumberFormatException. Other numbers leave the box open.
            switch (Integer.parseInt(args[0].toString())) {
            case 0://参与评论
                Intent intent = SendblogActivity.getReplyComment(group,group.currentComment.mCommentId);
                group.startActivity(intent);
                group.messageBox.dismiss();
                break;

            case 1:  //查看微博
                intent = BlogDetailsActivity.newTopicIntent(group, group.currentComment.mTopicID, 2 ,
                        5);
                group.startActivity(intent);
                group.messageBox.dismiss();
                break;
            default:
                break;

            }
        } else if (actionid == 5) {
            group.messageBox.dismiss();
        }
        return true;
    }

}
