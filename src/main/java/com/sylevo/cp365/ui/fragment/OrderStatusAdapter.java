/*
 * RecyclerView adapter that draws an order's status history as a vertical timeline. Each row binds
 * the status text, the time and a LinkTextUtil-formatted description; if the row's username is
 * empty, defaultUsername is used instead. The first row hides the upper line segment and the last
 * row the lower one. The numeric status code picks the icon. setOrderDetails swaps the list, and
 * the caller must then call notifyDataSetChanged, as OrderStatusLoadAction does.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.OrderDetailsData;
import com.zentarex.common.ClickableMovementMethod;
import com.zentarex.common.LinkTextUtil;

import java.util.List;

class OrderStatusAdapter extends RecyclerView.Adapter {
   /**
    * Must be non-null: getItemCount reads its size directly.
    */
   List<OrderDetailsData.OrderDetail> orderDetails;
   /**
    * Name shown in the description when a row's own username is null or empty.
    */
   String defaultUsername;
   public OrderStatusAdapter(List<OrderDetailsData.OrderDetail> orderDetails, String defaultUsername){
      this.orderDetails = orderDetails;
      this.defaultUsername = defaultUsername;
   }

   /**
    * Only replaces the reference; rows are not redrawn until notifyDataSetChanged is called.
    */
   public void setOrderDetails(List<OrderDetailsData.OrderDetail> orderDetails){
      this.orderDetails = orderDetails;
   }

   @Override
   public int getItemCount() {
      return orderDetails.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      OrderStatusViewHolder itemHolder = (OrderStatusViewHolder) holder;
      OrderDetailsData.OrderDetail orderDetail = orderDetails.get(position);
      itemHolder.statusText.setText(orderDetail.getStatus_m());
      itemHolder.timeText.setText(orderDetail.getCreatTime());
      String username = orderDetail.getUsername();
      // TextUtils.isEmpty is true for both null and "", so either one falls back to
      // defaultUsername.
      if (TextUtils.isEmpty(username)){
         username = defaultUsername;
      }
      itemHolder.statusInfoText.setText(LinkTextUtil.format(holder.itemView.getContext(),
              orderDetail.getDiscription(), username));
      // A new movement method wrapping a new item listener is set on every bind.
      itemHolder.statusInfoText.setMovementMethod(new ClickableMovementMethod(new OrderStatusItemClickListener(this)));
      // Example with 3 rows: row 0 hides the top segment and shows the bottom, row 1 shows both,
      // row 2 shows the top and hides the bottom. A single row hides both. INVISIBLE still keeps
      // the segment's layout space.
      if (position == 0){
         itemHolder.timelineTop.setVisibility(View.INVISIBLE);
         if (orderDetails.size() == 1){
            itemHolder.timelineBottom.setVisibility(View.INVISIBLE);
         }
         else {
            itemHolder.timelineBottom.setVisibility(View.VISIBLE);
         }
      }
      else if (position == orderDetails.size()-1){
         itemHolder.timelineTop.setVisibility(View.VISIBLE);
         itemHolder.timelineBottom.setVisibility(View.INVISIBLE);
      }
      else {
         itemHolder.timelineTop.setVisibility(View.VISIBLE);
         itemHolder.timelineBottom.setVisibility(View.VISIBLE);
      }
      // Integer.valueOf throws NumberFormatException on a null or non-numeric status, which stops
      // the bind. Some codes share an icon (1 and 7; 5, 6, 9 and 10; 14, 15 and 16). A code with
      // no case, such as 0, sets no icon, so a recycled holder keeps its old one.
      switch (Integer.valueOf(orderDetail.getStatus())){
         case 1:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerrefuse);
            break;
         }
         case 2:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_dealorder);
            break;
         }
         case 3:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_getlucky);
            break;
         }
         case 4:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerticket);
            break;
         }
         case 5:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerbackmoney);
            break;
         }
         case 6:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerbackmoney);
            break;
         }
         case 7:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerrefuse);
            break;
         }
         case 18:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerprize);
            break;
         }
         case 8:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_sendticket);
            break;
         }
         case 9:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerbackmoney);
            break;
         }
         case 10:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerbackmoney);
            break;
         }
         case 11:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ordercommit);
            break;
         }
         case 12:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_remind);
            break;
         }
         case 13:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ownerreply);
            break;
         }
         case 15:
         case 14:
         case 16:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ticketyes);
            break;
         }
         case 17:{
            itemHolder.statusIcon.setBackgroundResource(R.drawable.icon_ticketerror);
            break;
         }
         default:
            break;
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches item views itself. The parent is still
      // passed so the item layout's layout params are applied.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderstatus, parent, false);
      return new OrderStatusViewHolder(this, itemView);
   }
}
