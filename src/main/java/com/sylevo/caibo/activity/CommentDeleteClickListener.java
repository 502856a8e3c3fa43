/*
 * Handles a comment's delete option. When activity.Root() is true, it asks for a password through
 * showPasswordDialog with stateFavorite and the comment id. Otherwise it passes the comment id to
 * RequestSender.sendTextAccount with detailsHandler as the reply target. The menu dialog closes
 * either way.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.service.RequestSender;

class CommentDeleteClickListener implements View.OnClickListener
{
  final BlogDetailsActivity activity;
  final Comment comment;
  final Dialog dialog;
  CommentDeleteClickListener(final BlogDetailsActivity activity, final Comment comment, final Dialog dialog) {
    this.activity = activity;
    this.comment = comment;
    this.dialog = dialog;
  }
  @Override
  public void onClick(View v)
  {
    if(activity.Root()) {
      activity.showPasswordDialog("NPC！输入密码吧", activity.stateFavorite, comment.mCommentId);
    } else {
      RequestSender.getInstance().sendTextAccount(comment.mCommentId, activity.detailsHandler);
    }
    dialog.dismiss();
  }
  
}
