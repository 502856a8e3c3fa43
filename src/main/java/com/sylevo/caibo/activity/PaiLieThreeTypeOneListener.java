package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-one option list and redraws it.
 */
class PaiLieThreeTypeOneListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeOneListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.unselectPanel(activity.getTypeOneItems());
        // Notify only after unselectPanel has cleared the items, so the list draws them.
        activity.typeOneAdapter.notifyDataSetChanged();
        activity.updateBetCount(0);
    }
}
