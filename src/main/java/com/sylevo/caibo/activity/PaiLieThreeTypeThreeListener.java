package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-three option list and redraws it.
 */
class PaiLieThreeTypeThreeListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeThreeListener(PaiLieThreeActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        PaiLieThreeActivity.access$10400(activity, activity.getTypeThreeItems());
        // Notify only after access$10400 has applied the new items, so the list draws them.
        activity.typeThreeAdapter.notifyDataSetChanged();
        PaiLieThreeActivity.access$7700(activity, 0);
    }
}
