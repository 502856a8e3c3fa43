package com.sylevo.caibo.activity;

import android.view.View;

class ToggleVisibilityClickListener2 implements View.OnClickListener {

    final CommitOrderActivity activity;

    ToggleVisibilityClickListener2(CommitOrderActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        // Toggles between VISIBLE and GONE; an INVISIBLE layout counts as hidden and becomes
        // VISIBLE.
        if (activity.protocolImg.getVisibility() == View.VISIBLE)
            activity.protocolImg.setVisibility(View.GONE);
        else
            activity.protocolImg.setVisibility(View.VISIBLE);
    }
}
