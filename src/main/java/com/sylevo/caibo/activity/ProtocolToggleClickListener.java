/*
 * Toggles the activity's protocol image on each tap: a visible image becomes GONE, which frees its
 * layout space, and any other state, INVISIBLE included, turns it visible.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ProtocolToggleClickListener implements View.OnClickListener {

    final CommitOrderActivity activity;

    ProtocolToggleClickListener(CommitOrderActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.protocolImg.getVisibility() == View.VISIBLE)
            activity.protocolImg.setVisibility(View.GONE);
        else
            activity.protocolImg.setVisibility(View.VISIBLE);
    }
}
