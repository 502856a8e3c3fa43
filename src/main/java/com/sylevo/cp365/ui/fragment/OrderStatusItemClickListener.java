package com.sylevo.cp365.ui.fragment;

import android.view.View;

/**
 * Passed to the movement method of every status text view.
 */
class OrderStatusItemClickListener implements View.OnClickListener {
   final OrderStatusAdapter adapter;

   OrderStatusItemClickListener(OrderStatusAdapter adapter){
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      // Nothing to do here: the link in the status text handles its own click.
   }
}
