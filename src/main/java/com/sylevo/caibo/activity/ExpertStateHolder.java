/*
 * Keeps the views of one recommendation row, together with the adapter that built it, so the row
 * can be filled from fields instead of being looked up again each time.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one expert recommendation row of ExpertStateListAdapter.
 */
class ExpertStateHolder {
    /**
     * Set once in the constructor; it gives the row a route back to its owning adapter.
     */
    final ExpertStateListAdapter adapter;

    ExpertStateHolder(ExpertStateListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView photoImage;
    TextView nameText;
    ImageView titleImage;
    TextView rateText;
    LinearLayout matchLayout;
    TextView hiddenTipsText;
    TextView hostNameText;
    TextView handicapText;
    TextView guestNameText;
    TextView matchNoText;
    TextView playTypeText;
    TextView stateText;
}
