package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Any item click toggles the same way as ToggleMenuClickListener: the panel fades if visible, else
 * the home buttons.
 */
class ToggleMenuItemClickListener implements AdapterView.OnItemClickListener {

    private final HomeActivity activity;

    ToggleMenuItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.activeMsgPanel.getVisibility() == View.VISIBLE)
            activity.fadeOutActiveMsg();
        else
            activity.fadeOutHomeButtons();
    }
}
