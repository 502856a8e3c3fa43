/*
 * Rx error callback tied to one BetRecordInfoFragment. Its argument is cast to Throwable in call,
 * so any other type throws ClassCastException. The fragment is reset only after ErrorAction's base
 * handling returns.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

/**
 * After the base error handling, calls ptrFrame.refreshComplete() and hides the loading indicator.
 */
class BetRecordFinishErrorSubscriber extends ErrorAction {
   final BetRecordInfoFragment fragment;

   BetRecordFinishErrorSubscriber(BetRecordInfoFragment fragment, Context context){
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void handleError(Throwable e){
      super.handleError(e);
      fragment.ptrFrame.refreshComplete();
      fragment.hideLoading();
   }

   @Override
   public void call(Object o) {
      handleError((Throwable) o);
   }
}
