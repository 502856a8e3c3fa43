/*
 * Submit handler for CommentActivity. It reads the comment text, using the rating label instead
 * when the text is empty, and sets the anonymous flag from the checkbox. It then sends the rating,
 * target, type, tag ids and flag through RequestSender.
 */
package com.sylevo.caibo.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibo.service.RequestSender;

class CommentSubmitClickListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentSubmitClickListener(CommentActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.commentEdit.getText().toString();
        //0是开启，1是关闭
        activity.anonymousFlag =activity.anonymousCheck.isChecked()?"0":"1";
        if (TextUtils.isEmpty(content)) {
            content = activity.ratingText.getText().toString();
        }
        // Text over 140 characters only shows a toast, and nothing is sent.
        if (content.length()>140){activity.showToast("评价内容超出限制");}else {
        RequestSender.getInstance().sendEightText(activity.getHandler(), activity.getUserName()
                , activity.targetId, String.valueOf(activity.ratingBar.getRating())
                , content, activity.typeId, activity.subId,activity.getCommentTag(),activity.anonymousFlag);}
    }
}
