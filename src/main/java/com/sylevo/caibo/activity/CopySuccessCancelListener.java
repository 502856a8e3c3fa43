/*
 * Dialog button listener whose onClick is empty, so pressing the button does nothing beyond the
 * dialog's own behaviour.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class CopySuccessCancelListener implements DialogInterface.OnClickListener {
    final BlogDetailsActivity activity;

    CopySuccessCancelListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
