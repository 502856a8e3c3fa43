/*
 * Closes the expert detail screen when its back control is clicked.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class ProfessorDetailBackListener implements View.OnClickListener {
    final ProfessorDetailActivity activity;

    ProfessorDetailBackListener(ProfessorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
