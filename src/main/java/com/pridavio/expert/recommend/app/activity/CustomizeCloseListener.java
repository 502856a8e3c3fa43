/*
 * Finishes the SpecialistCustomizeActivity it holds whenever the view this listener is attached to
 * is clicked, closing that screen.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class CustomizeCloseListener implements View.OnClickListener{

    final SpecialistCustomizeActivity activity;

    CustomizeCloseListener(SpecialistCustomizeActivity act){
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
