/*
 * Error callback for the order-status request. ErrorAction's base handling runs first, then the
 * fragment's loading indicator is hidden. call casts its argument to Throwable before delegating.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class OrderStatusErrorSubscriber extends ErrorAction {
   final OrderStatusFragment fragment;

   OrderStatusErrorSubscriber(OrderStatusFragment fragment, Context context){
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void handleError(Throwable e){
      super.handleError(e);
      fragment.hideLoading();
   }

   @Override
   public void call(Object o) {
      handleError((Throwable) o);
   }
}
