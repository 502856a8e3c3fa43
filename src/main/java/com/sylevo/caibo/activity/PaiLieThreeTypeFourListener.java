package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-four option list and redraws it.
 */
class PaiLieThreeTypeFourListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeFourListener(PaiLieThreeActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        PaiLieThreeActivity.access$10400(activity, activity.getTypeFourItems());
        // Notify only after access$10400 has applied the new items, so the list draws them.
        activity.typeFourAdapter.notifyDataSetChanged();
        PaiLieThreeActivity.access$7700(activity, 0);
    }
}
