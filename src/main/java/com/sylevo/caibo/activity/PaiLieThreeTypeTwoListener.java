package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-two option list and redraws it.
 */
class PaiLieThreeTypeTwoListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeTwoListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.unselectPanel(activity.getTypeTwoItems());
        // Notify only after unselectPanel has cleared the items, so the list draws them.
        activity.typeTwoAdapter.notifyDataSetChanged();
        activity.updateBetCount(0);
    }
}
