/*
 * Success callback for the order-status request. It hides the loading indicator and passes the
 * complaint and phone contacts to fragment.callback. When the list is non-empty, it also shows the
 * list in the adapter and reports the merchant number, the first known username and the status.
 */
package com.sylevo.cp365.ui.fragment;

import android.text.TextUtils;

import com.sylevo.cp365.caibodata.OrderDetailsData;

class OrderStatusLoadAction implements rx.functions.Action1 {
   final OrderStatusFragment fragment;

   OrderStatusLoadAction(OrderStatusFragment fragment){
      this.fragment = fragment;
   }

   public void handleOrderDetails(OrderDetailsData data) {
      fragment.hideLoading();
      // A null payload only hides the loading indicator.
      if (data != null) {
         fragment.callback.setContact(data.getComplaints() , data.getPhone());

         // An empty list leaves the adapter and the callback state as they were.
         if (data.getList().size() > 0) {
            fragment.orderDetails = data.getList();
            fragment.orderAdapter.setOrderDetails(fragment.orderDetails);
            fragment.orderAdapter.notifyDataSetChanged();
            // The merchant number and the status are both taken from the first entry.
            fragment.callback.setMerchantNo(data.getList().get(0).getMerchant_no());
            // The first non-empty username wins; e.g. names "", "x", "y" give "x". If no entry has
            // one, memberName is left unchanged.
            for (OrderDetailsData.OrderDetail od : data.getList()) {
               if (!TextUtils.isEmpty(od.getUsername())) {
                  fragment.memberName = od.getUsername();
                  fragment.callback.setUsername(od.getUsername());
                  break;
               }
            }
            fragment.callback.setStatus(data.getList().get(0).getStatus());
         }
      }
   }

   @Override
   public void call(Object o) {
      handleOrderDetails((OrderDetailsData) o);
   }
}
