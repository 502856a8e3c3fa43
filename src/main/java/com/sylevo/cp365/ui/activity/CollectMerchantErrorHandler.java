/*
 * Rx error callback for the collect request; it only runs the shared ErrorAction handling and
 * leaves the collect button as it was.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class CollectMerchantErrorHandler extends ErrorAction {

  final StationInfoActivity activity;

  CollectMerchantErrorHandler(StationInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override public void handleError(Throwable e) {
    super.handleError(e);
  }

  @Override public void call(Object o) {
    handleError((Throwable) o);
  }
}
