/*
 * Rx error callback that runs the shared ErrorAction handling and then closes the activity's
 * loading dialog, so it does not remain after a failed request.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class StationInfoErrorHandler extends ErrorAction {

  final StationInfoActivity activity;

  StationInfoErrorHandler(StationInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override public void handleError(Throwable e) {
    super.handleError(e);
    activity.dismissLoadingDialog();
  }

  @Override public void call(Object o) {
    handleError((Throwable) o);
  }
}
