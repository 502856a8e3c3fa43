/*
 * Holds the title image of a group header row; the adapter picks the image from the row's
 * position.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;

class GroupHeaderViewHolder extends ExpertDetailsViewHolder {

    ImageView titleImage;

    GroupHeaderViewHolder(ExpertDetailsAdapter adapter) {
        super(adapter);
        adapter3 = adapter;
    }

    final ExpertDetailsAdapter adapter3;

}
