package com.sylevo.caibo.activity;

import android.widget.ImageView;

/**
 * Holds the title image used by both group-title rows.
 */
class GroupHeaderViewHolder extends ExpertDetailsViewHolder {

    ImageView titleImage;

    GroupHeaderViewHolder(ExpertDetailsAdapter expertdetailsadapter) {
        super(expertdetailsadapter);
        adapter3 = expertdetailsadapter;
    }

    final ExpertDetailsAdapter adapter3;

}
