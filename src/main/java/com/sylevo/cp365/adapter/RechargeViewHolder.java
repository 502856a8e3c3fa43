/*
 * Holds the views of one payment-method row in a RecyclerView and makes the whole row clickable.
 * The views are looked up once in the constructor. Clicks go through RechargeClickListener, which
 * calls the listener given here with the row's current adapter position.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.customview.OnItemClickListener;

public class RechargeViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView title;
    TextView content;
    RelativeLayout callbackLayout;
    TextView poundage;
    View dividerLong;
    View dividerShort;

    /**
     * Supplied by the adapter and read again by RechargeClickListener on every click.
     */
    OnItemClickListener clickListener;
    public RechargeViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.recharge_img_icon);
        title = (TextView) itemView.findViewById(R.id.recharge_tv_title);
        content = (TextView) itemView.findViewById(R.id.recharge_tv_content);
        callbackLayout = (RelativeLayout) itemView.findViewById(R.id.payment_cupcallback);
        poundage = (TextView) itemView.findViewById(R.id.textinfo_five_poundage);
        dividerLong = itemView.findViewById(R.id.divider_long);
        dividerShort = itemView.findViewById(R.id.divider_short);
        clickListener = listener;

        // Each holder gets its own listener, and that listener reads clickListener and the adapter
        // position only when the row is clicked.
        itemView.setOnClickListener(new RechargeClickListener(this));
    }

}
