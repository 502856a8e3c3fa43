/*
 * Caches the four child views of one expert grid cell, so MoreAttentionAdapter.getView finds them
 * through the cell's tag instead of looking each one up again.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.view.CircleImageView;

class ExpertViewHolder {
    final MoreAttentionAdapter adapter;
    CircleImageView headImage;
    TextView nameText;
    TextView followText;
    ImageView vipIcon;

    ExpertViewHolder(MoreAttentionAdapter adapter) {
        this.adapter = adapter;
    }
}
