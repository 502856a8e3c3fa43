package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Reloads the type-six option list and redraws it.
 */
class PaiLieThreeTypeSixListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeTypeSixListener(PaiLieThreeActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        PaiLieThreeActivity.access$10400(activity, activity.getTypeSixItems());
        // Notify only after access$10400 has applied the new items, so the list draws them.
        activity.typeSixAdapter.notifyDataSetChanged();
        PaiLieThreeActivity.access$7700(activity, 0);
    }
}
