package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-five option list and redraws it.
 */
class PaiLieThreeTypeFiveListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeFiveListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.unselectPanel(activity.getTypeFiveItems());
        // Notify only after unselectPanel has cleared the items, so the list draws them.
        activity.typeFiveAdapter.notifyDataSetChanged();
        activity.updateBetCount(0);
    }
}
