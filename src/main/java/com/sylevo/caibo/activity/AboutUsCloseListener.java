package com.sylevo.caibo.activity;

import android.view.View;

class AboutUsCloseListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsCloseListener(AboutUsActivity paramAboutUsActivity) {
        this.activity = paramAboutUsActivity;
    }

    /**
     * Closes the about screen on any click of the view it is attached to.
     */
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
