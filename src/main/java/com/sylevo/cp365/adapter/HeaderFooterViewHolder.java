/*
 * Wraps a header or footer view as given, with no child lookups.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderFooterViewHolder
        extends RecyclerView.ViewHolder
{
    public HeaderFooterViewHolder(View itemView) {
        super(itemView);
    }
}
