/*
 * Holds one order-status row. It looks up the status, description and time texts, the status icon
 * and the two timeline segments once per inflated item, so binding only sets values. The ids must
 * exist in item_orderstatus, the layout the adapter inflates; a missing id leaves its field null.
 */
package com.sylevo.caibo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class OrderStatusViewHolder extends RecyclerView.ViewHolder {
    TextView timeText;
    ImageView statusIcon;
    TextView statusText;
    TextView infoText;
    View topLine;
    View bottomLine;
    final OrderStatusAdapter adapter;

    public OrderStatusViewHolder(OrderStatusAdapter orderStatusListener, View itemView) {
        super(itemView);
        this.adapter = orderStatusListener;
        this.statusText = (TextView) itemView.findViewById(R.id.orderstatus_status);
        this.infoText = (TextView) itemView.findViewById(R.id.orderstatus_status_info);
        this.timeText = (TextView) itemView.findViewById(R.id.orderstatus_time);
        this.statusIcon = (ImageView) itemView.findViewById(R.id.orderstatus_statusicon);
        this.topLine = itemView.findViewById(R.id.orderstatus_timeline1);
        this.bottomLine = itemView.findViewById(R.id.orderstatus_timeline2);
    }
}
