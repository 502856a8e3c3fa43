/*
 * Dismisses the identify dialog. If protocolImg is visible, it first sets the isCommit setting to
 * true through AppSettings.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class DismissOrderClickListener implements View.OnClickListener {

    final CommitOrderActivity activity;

    DismissOrderClickListener(CommitOrderActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.protocolImg.getVisibility() == View.VISIBLE)
            AppSettings.setSettingBoolean(activity,"isCommit",true);
        activity.identifyDialog.dismiss();
    }
}
