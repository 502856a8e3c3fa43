/*
 * Holds the icon and name views of a match-center row. They are found once in the constructor, so
 * MatchCenterAdapter's bind only sets their content.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class MatchCenterViewHolder extends RecyclerView.ViewHolder
{
    ImageView icon;
    TextView name;

    public MatchCenterViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.img_item_icon);
        name = (TextView) itemView.findViewById(R.id.tv_item_name);
    }
}
