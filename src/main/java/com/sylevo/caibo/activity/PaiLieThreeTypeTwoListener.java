package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-two option list and redraws it.
 */
class PaiLieThreeTypeTwoListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeTwoListener(PaiLieThreeActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        PaiLieThreeActivity.access$10400(activity, activity.getTypeTwoItems());
        // Notify only after access$10400 has applied the new items, so the list draws them.
        activity.typeTwoAdapter.notifyDataSetChanged();
        PaiLieThreeActivity.access$7700(activity, 0);
    }
}
