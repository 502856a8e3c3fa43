/*
 * Rx success callback for the station home request: it hides the loading view before bindInfo
 * fills the screen from the result.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.StationHomeInfo;

import rx.functions.Action1;

class StationHomeInfoCallback implements Action1 {

  final StationInfoActivity activity;

  StationHomeInfoCallback(StationInfoActivity activity) {
    this.activity = activity;
  }

  public void onStationHomeInfo(StationHomeInfo info) {
    activity.hideLoadingView();
    activity.bindInfo(info);
  }

  @Override public void call(Object o) {
    onStationHomeInfo((StationHomeInfo) o);
  }
}
