package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.TextView;

/**
 * A tap on one's own letter in the conversation: its text goes back into the letter input, to
 * send it again.
 */
class SendRetryListener implements View.OnClickListener {
    final TimeLineAdapter adapter;

    SendRetryListener(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity instanceof SendLetterActivity && v instanceof TextView) {
            SendLetterActivity letters = (SendLetterActivity) adapter.activity;
            letters.inputEdit.setText(((TextView) v).getText());
            letters.inputEdit.setSelection(letters.inputEdit.getText().length());
        }
    }
}
