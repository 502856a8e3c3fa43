package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-six option list and redraws it.
 */
class PaiLieThreeTypeSixListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeSixListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.unselectPanel(activity.getTypeSixItems());
        // Notify only after unselectPanel has cleared the items, so the list draws them.
        activity.typeSixAdapter.notifyDataSetChanged();
        activity.updateBetCount(0);
    }
}
