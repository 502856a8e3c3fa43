/*
 * Forwards a row click to the holder's item listener, using the holder's adapter position read at
 * the moment of the click.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final RechargeViewHolder holder;

    RechargeClickListener(RechargeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.clickListener.onItemClick(v, holder.getAdapterPosition());
    }
}
