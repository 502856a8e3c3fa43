/*
 * Click handler on the register screen that starts the Sina binding flow, then restores the
 * other-login layout and dismisses the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final RegisterAcitivity activity;

    ShowPanelClickListener(RegisterAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchSinaBind();
        activity.otherLoginLayout.setVisibility(View.VISIBLE);
        activity.otherLoginDialog.dismiss();
    }
}
