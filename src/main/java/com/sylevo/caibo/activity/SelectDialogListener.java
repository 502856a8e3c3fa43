/*
 * Dialog result callback that logs the chosen index and text and stores the index as selectedHour.
 * It also sets wheelChanged to record that a choice was made.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.ResultCallback;

class SelectDialogListener extends ResultCallback {

    final CommitOrderActivity activity;

    SelectDialogListener(CommitOrderActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onResult(int selectedIndex, String text) {
        Logger.e("DEBUG", "[Dialog]" + "selectedIndex: " + selectedIndex + ", item: " + text);
        activity.selectedHour = selectedIndex;

        activity.wheelChanged = true;
    }
}
