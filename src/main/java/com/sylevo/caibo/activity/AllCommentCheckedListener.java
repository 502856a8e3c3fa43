/*
 * Reloads the comments of AllCommentActivity whenever the toggle changes: a checked state passes
 * "0" to reloadComments, and an unchecked state passes an empty string.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

class AllCommentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AllCommentActivity activity;
    AllCommentCheckedListener(AllCommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.reloadComments("0");
        }
        else {
            activity.reloadComments("");
        }
    }
}
