/*
 * Opens the profile of a comment's author. It passes the author's user id, the nickname and a
 * final 0 to PersonalInformationActivity.createIntent, then closes the comment menu dialog.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Comment;

class CommentUserClickListener implements View.OnClickListener {

  final BlogDetailsActivity activity;
  final Comment comment;
  final Dialog dialog;

  CommentUserClickListener(final BlogDetailsActivity activity, final Comment comment, final Dialog dialog) {
    this.activity = activity;
    this.comment = comment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
	  Intent intent=PersonalInformationActivity.createIntent(activity, comment.mCommentUserID,comment.mAuthorNickname, 0);
	  activity.startActivity(intent);
	  dialog.dismiss();
	  
  }

}
