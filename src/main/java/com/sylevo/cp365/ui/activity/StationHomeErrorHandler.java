/*
 * Rx error callback for the station home request: after the shared ErrorAction handling it hides
 * the loading view, which the success callback also hides.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class StationHomeErrorHandler extends ErrorAction {

  final StationInfoActivity activity;

  StationHomeErrorHandler(StationInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override public void handleError(Throwable e) {
    super.handleError(e);
    activity.hideLoadingView();
  }

  @Override public void call(Object o) {
    handleError((Throwable) o);
  }
}
