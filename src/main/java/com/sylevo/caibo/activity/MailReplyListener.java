package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap on a received letter in the conversation: puts the cursor in the letter input to answer.
 */
class MailReplyListener implements View.OnClickListener {
    final TimeLineAdapter adapter;

    MailReplyListener(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity instanceof SendLetterActivity) {
            SendLetterActivity letters = (SendLetterActivity) adapter.activity;
            letters.inputEdit.requestFocus();
            ((InputMethodManager) letters.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(letters.inputEdit, 0);
        }
    }
}
