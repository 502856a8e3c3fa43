package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import com.sylevo.caibo.service.RequestSender;

/**
 * Sends the admin action selected by action, along with the entered password. Results come back
 * through activity.detailsHandler. stateRetweet deletes the author, stateComment deletes the
 * tweet, and stateFavorite deletes commentId. Any other value does nothing.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final BlogDetailsActivity activity;
  final int action;
  final String password;
  final String commentId;
  DeleteConfirmListener(final BlogDetailsActivity activity, final int action, final String password, final String commentId) {
    this.activity = activity;
    this.action = action;
    this.password = password;
    this.commentId = commentId;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    if(action == activity.stateRetweet) {//删除用户
      activity.showDialog(activity, "正在删除这个用户，wait...please！");
      RequestSender.getInstance().sendTextTripleListenerAlt(activity.tweet.mAuthorID, activity.getUserName(), password, activity.detailsHandler);
    } else if(action == activity.stateComment) {
      activity.showDialog(activity, "这篇不好...正在删除它，wait...please！");
      RequestSender.getInstance().sendTextTripleC2(activity.tweetId, activity.getUserName(), password, activity.detailsHandler);
    } else if(action == activity.stateFavorite) {
      activity.showDialog(activity, "正在删除评论，wait...please！");
      RequestSender.getInstance().sendTextTripleListenerD(commentId, activity.getUserName(), password, activity.detailsHandler);
    }
  }
  
}
