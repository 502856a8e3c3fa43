/*
 * Click listener that closes the AboutUsActivity it was built with by finishing it on any click.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class AboutUsCloseListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsCloseListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
