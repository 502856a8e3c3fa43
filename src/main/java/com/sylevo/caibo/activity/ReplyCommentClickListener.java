/*
 * Opens the compose screen in reply mode with the intent SendblogActivity.getReplyComment builds
 * from the comment id, then closes the comment menu dialog.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Comment;

class ReplyCommentClickListener implements View.OnClickListener
{

  final BlogDetailsActivity activity;
  final Comment comment;
  final Dialog dialog;
  ReplyCommentClickListener(final BlogDetailsActivity activity, final Comment comment, final Dialog dialog) {
    this.activity = activity;
    this.comment = comment;
    this.dialog = dialog;
  }
  @Override
  public void onClick(View v)
  {
    Intent reply = SendblogActivity.getReplyComment(activity, comment.mCommentId);
    activity.startActivity(reply);
    dialog.dismiss();
  }
  
}
