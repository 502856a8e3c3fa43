/*
 * Rx error callback for the default-setting request; it only delegates to ErrorAction, so the
 * default button keeps its earlier state.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class DefaultOrderErrorHandler extends ErrorAction {

  final StationInfoActivity activity;

  DefaultOrderErrorHandler(StationInfoActivity activity, Context context) {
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
