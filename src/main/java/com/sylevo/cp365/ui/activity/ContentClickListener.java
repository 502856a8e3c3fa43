package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * A click on the home content while logged out fades the message panel out if it shows, else the
 * home buttons, so the panel appears.
 */
class ContentClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    ContentClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.activeMsgPanel.getVisibility() == View.VISIBLE)
            activity.fadeOutActiveMsg();
        else
            activity.fadeOutHomeButtons();
    }
}
