/*
 * Action callback that reloads the fragment's ticket list whenever it fires, ignoring both the
 * action code and any arguments.
 */
package com.sylevo.cp365.ui.fragment;

import com.zentarex.common.callback.ActionCallback;

class BetRecordRefreshListener implements ActionCallback {
   final BetRecordInfoFragment fragment;

   BetRecordRefreshListener(BetRecordInfoFragment fragment){
      this.fragment = fragment;
   }

   @Override
   public void onAction(int i, Object... objects) {
      fragment.loadTicketList();
   }
}
