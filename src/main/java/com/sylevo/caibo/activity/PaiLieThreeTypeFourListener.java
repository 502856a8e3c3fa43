package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-four option list and redraws it.
 */
class PaiLieThreeTypeFourListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeFourListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.unselectPanel(activity.getTypeFourItems());
        // Notify only after unselectPanel has cleared the items, so the list draws them.
        activity.typeFourAdapter.notifyDataSetChanged();
        activity.updateBetCount(0);
    }
}
