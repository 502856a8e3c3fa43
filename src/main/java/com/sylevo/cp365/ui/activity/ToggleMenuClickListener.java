package com.sylevo.cp365.ui.activity;

import android.view.View;

class ToggleMenuClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    ToggleMenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the message panel is showing, it fades out. Otherwise the home buttons fade out.
        if (activity.activeMsgPanel.getVisibility() == View.VISIBLE)
            activity.fadeOutActiveMsg();
        else
            activity.fadeOutHomeButtons();
    }
}
