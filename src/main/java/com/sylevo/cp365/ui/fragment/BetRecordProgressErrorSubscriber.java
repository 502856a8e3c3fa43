package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

/**
 * Unlike the other bet-record error handlers, it calls ptrFrame.refreshComplete() but does not hide the loading
 * indicator.
 */
class BetRecordProgressErrorSubscriber extends ErrorAction {
   final BetRecordInfoFragment fragment;

   BetRecordProgressErrorSubscriber(BetRecordInfoFragment fragment, Context context){
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void handleError(Throwable e){
      super.handleError(e);
      fragment.ptrFrame.refreshComplete();
   }

   @Override
   public void call(Object o) {
      handleError((Throwable) o);
   }
}
