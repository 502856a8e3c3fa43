package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-five option list and redraws it.
 */
class PaiLieThreeTypeFiveListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeFiveListener(PaiLieThreeActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        PaiLieThreeActivity.access$10400(activity, activity.getTypeFiveItems());
        // Notify only after access$10400 has applied the new items, so the list draws them.
        activity.typeFiveAdapter.notifyDataSetChanged();
        PaiLieThreeActivity.access$7700(activity, 0);
    }
}
