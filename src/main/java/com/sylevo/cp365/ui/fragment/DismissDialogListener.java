/*
 * View click listener that closes the fragment's editDialog; the fragment must already hold that
 * dialog when the click arrives.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {
    final BetRecordInfoFragment fragment;

    DismissDialogListener(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.editDialog.dismiss();
    }
}
