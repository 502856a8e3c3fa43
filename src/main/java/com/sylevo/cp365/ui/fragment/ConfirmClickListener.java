/*
 * Submits the dialog's typed text as reason "1" to the fragment, then dismisses the fragment's
 * edit dialog.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.EditText;

class ConfirmClickListener implements View.OnClickListener {
    final BetRecordInfoFragment fragment;
    final EditText text;
    ConfirmClickListener(final BetRecordInfoFragment fragment, final EditText text) {this.fragment = fragment; this.text = text;}
    @Override
    public void onClick(View v) {
        // The text is read before the dialog is dismissed, which keeps the entered value.
        fragment.submitReason("1", text.getText().toString());
        fragment.editDialog.dismiss();
    }
}
