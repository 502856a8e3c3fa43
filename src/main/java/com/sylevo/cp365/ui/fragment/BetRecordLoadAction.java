/*
 * Success callback for a bet-detail request. handleBetRecord stops the refresh and loading
 * indicators, parses the response into fragment.projectInfo, redraws the view and then starts the
 * order-status request.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.api.PacketResponse;
import com.sylevo.data.protocol.BetRecordParser;

class BetRecordLoadAction implements rx.functions.Action1 {
   final BetRecordInfoFragment fragment;

   BetRecordLoadAction(BetRecordInfoFragment fragment){
      this.fragment = fragment;
   }

   public void handleBetRecord(PacketResponse packetResponse){
      fragment.ptrFrame.refreshComplete();
      fragment.hideLoading();
      // Parsing, redraw and the order-status load share one try block. A parse failure skips the
      // rest, leaves the previous projectInfo in place and is only printed.
      try {
         fragment.projectInfo = BetRecordParser.parse(packetResponse.stream, packetResponse.code);
         fragment.refreshView();
         fragment.loadOrderStatus();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void call(Object o) {
      handleBetRecord((PacketResponse) o);
   }
}
