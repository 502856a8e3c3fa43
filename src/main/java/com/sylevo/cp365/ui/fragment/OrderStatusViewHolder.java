/*
 * Holds the views of one order-status row. They are looked up once in the constructor from the
 * inflated item view, so OrderStatusAdapter.onBindViewHolder can set them on each bind without
 * searching again.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class OrderStatusViewHolder extends RecyclerView.ViewHolder {
   final OrderStatusAdapter adapter;
   TextView statusText;
   TextView statusInfoText;
   TextView timeText;
   ImageView statusIcon;
   /**
    * Line segments that OrderStatusAdapter hides on the first row (top) and the last row (bottom).
    */
   View timelineTop;
   View timelineBottom;
   public OrderStatusViewHolder(OrderStatusAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      statusText = (TextView) itemView.findViewById(R.id.orderstatus_status);
      statusInfoText = (TextView) itemView.findViewById(R.id.orderstatus_status_info);
      timeText = (TextView) itemView.findViewById(R.id.orderstatus_time);
      statusIcon = (ImageView) itemView.findViewById(R.id.orderstatus_statusicon);
      timelineTop = itemView.findViewById(R.id.orderstatus_timeline1);
      timelineBottom = itemView.findViewById(R.id.orderstatus_timeline2);
   }
}
