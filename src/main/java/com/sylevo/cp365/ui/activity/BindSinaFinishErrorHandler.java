/*
 * Rx error callback for the same nickname request: it runs the shared ErrorAction handling, then
 * hides the loading dialog that the success path would have hidden.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class BindSinaFinishErrorHandler extends ErrorAction {

  final BindSinaFinishInformation information;

  BindSinaFinishErrorHandler(BindSinaFinishInformation information, Context context) {
    super(context);
    this.information = information;
  }

  @Override public void handleError(Throwable e) {
    super.handleError(e);
    information.dismissLoadingDialog();
  }

  @Override public void call(Object o) {
    handleError((Throwable) o);
  }
}
