package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-one option list and redraws it.
 */
class PaiLieThreeTypeOneListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeOneListener(PaiLieThreeActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        PaiLieThreeActivity.access$10400(activity, activity.getTypeOneItems());
        // Notify only after access$10400 has applied the new items, so the list draws them.
        activity.typeOneAdapter.notifyDataSetChanged();
        PaiLieThreeActivity.access$7700(activity, 0);
    }
}
