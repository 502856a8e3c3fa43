/*
 * Copies a comment's text to the system clipboard, confirms with a toast, and closes the comment
 * menu dialog.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.sylevo.caibo.db.Comment;

class CopyCommentClickListener implements View.OnClickListener
{

  final BlogDetailsActivity activity;
  final Comment comment;
  final Dialog dialog;
  CopyCommentClickListener(final BlogDetailsActivity activity, final Comment comment, final Dialog dialog) {
    this.activity = activity;
    this.comment = comment;
    this.dialog = dialog;
  }
  @Override
  public void onClick(View v)
  {
    // The android.text ClipboardManager stores plain text through setText, and plain text is all a
    // comment needs.
    ClipboardManager jp = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    jp.setText(comment.mContent);
    activity.showToast("评论内容已复制成功");
    dialog.dismiss();
  }
  
}
