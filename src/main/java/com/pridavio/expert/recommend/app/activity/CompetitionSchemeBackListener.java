/*
 * Closes the owning CompetitionSchemeActivity by finishing it when the view this listener is
 * attached to is clicked.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class CompetitionSchemeBackListener implements View.OnClickListener {

    final CompetitionSchemeActivity activity;

    CompetitionSchemeBackListener(CompetitionSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
