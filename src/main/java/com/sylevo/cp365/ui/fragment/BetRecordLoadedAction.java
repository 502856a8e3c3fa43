/*
 * Success callback for a bet-detail request. It follows the same parse, redraw and order-status
 * path as BetRecordLoadAction, and adds a checkChaseButton call at the end.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.data.protocol.BetRecordParser;

class BetRecordLoadedAction implements rx.functions.Action1 {
   final BetRecordInfoFragment fragment;

   BetRecordLoadedAction(BetRecordInfoFragment fragment){
      this.fragment = fragment;
   }

   public void handleBetRecordLoaded(PacketResponse response){
      fragment.ptrFrame.refreshComplete();
      fragment.hideLoading();
      // checkChaseButton runs last, after refreshView has used the newly parsed projectInfo. Any
      // exception in this chain skips the calls after it and is only printed.
      try {
         fragment.projectInfo = BetRecordParser.parse(response.stream, response.code);
         fragment.refreshView();
         fragment.loadOrderStatus();
         fragment.checkChaseButton();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void call(Object o) {
      handleBetRecordLoaded((PacketResponse) o);
   }
}
