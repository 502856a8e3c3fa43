/*
 * Rx success callback that toggles the station's default setting. The label read before the update
 * tells which way the request went. On "0000" the label, text colour and background flip and the
 * station info is reloaded, while "0009" opens a dialog for the merchant instead. Other statuses
 * change nothing.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.DefaultOrderData;

import rx.functions.Action1;

class DefaultOrderCallback implements Action1 {

  final StationInfoActivity activity;

  DefaultOrderCallback(StationInfoActivity activity) {
    this.activity = activity;
  }

  public void onDefaultOrderResult(DefaultOrderData data) {
    // Read before any change, so both branches use the state the request acted on.
    boolean isNeedToSetDefault = activity.defaultTv.getText().toString().equals("默认特派");
    if (data.getStatus().equals("0000")) {//设置默认特派成功
      activity.showToast(data.getMessage());
      activity.defaultTv.setText(isNeedToSetDefault ? "取消默认" : "默认特派");
      activity.defaultTv.setTextColor(
              isNeedToSetDefault ? activity.getResources().getColor(R.color.blue_elven)
                      : activity.getResources().getColor(R.color.white));
      activity.defaultLayout.setBackgroundResource(
              isNeedToSetDefault ? R.drawable.orderbottom_blue_bg
                      : R.drawable.orderbottom_blue_sel);
      activity.loadStationInfo();
    } else if (data.getStatus().equals("0009")) {
      activity.showDefaultDialog(activity, activity.merchantName, "温馨提示");
    }
  }

  @Override public void call(Object o) {
    onDefaultOrderResult((DefaultOrderData) o);
  }
}
