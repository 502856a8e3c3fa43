/*
 * Pull-to-refresh handler for the bet-record screen. While live scores are running, a pull only
 * reloads the ticket list. Otherwise the views are reset and both the bet detail and the order
 * status are requested again.
 */
package com.sylevo.cp365.ui.fragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class BetRecordRefreshHandler extends PtrDefaultHandler {
   final BetRecordInfoFragment fragment;

   BetRecordRefreshHandler(BetRecordInfoFragment fragment){
      this.fragment = fragment;
   }

   @Override
   public void onRefreshBegin(PtrFrameLayout frame) {
      if (fragment.liveRunning) {
         fragment.loadTicketList();
      } else {
         fragment.resetViews();
         fragment.loadBetDetail();
         fragment.loadOrderStatus();
      }
   }
}
