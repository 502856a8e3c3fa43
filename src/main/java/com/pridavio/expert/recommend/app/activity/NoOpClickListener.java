package com.pridavio.expert.recommend.app.activity;

import android.view.View;

/**
 * Empty click listener
 *
 * @description Placeholder click listener that performs no action
 */
class NoOpClickListener implements View.OnClickListener {
    final ReleaseAthleticsActivity activity;

    NoOpClickListener(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicks are consumed with no effect. The stored activity is never read.
     */
    @Override
    public void onClick(View v) {

    }
}
