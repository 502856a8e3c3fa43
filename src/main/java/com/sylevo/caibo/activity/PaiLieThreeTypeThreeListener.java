package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-three option list and redraws it.
 */
class PaiLieThreeTypeThreeListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeThreeListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.unselectPanel(activity.getTypeThreeItems());
        // Notify only after unselectPanel has cleared the items, so the list draws them.
        activity.typeThreeAdapter.notifyDataSetChanged();
        activity.updateBetCount(0);
    }
}
