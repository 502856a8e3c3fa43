/*
 * Rx success callback that toggles the station's collect button. The label read before any change
 * tells the direction: "收藏" means the request collected the station. On status "0" it shows the
 * message and switches the label to cancel, the text colour to blue_elven and the background;
 * otherwise the reverse. Other statuses show nothing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.CollectMerchantData;

import rx.functions.Action1;

class CollectMerchantCallback implements Action1 {

  final StationInfoActivity activity;

  CollectMerchantCallback(StationInfoActivity activity) {
    this.activity = activity;
  }

  public void onCollectResult(CollectMerchantData data) {
    boolean isNeedToCollect = activity.collectTv.getText().toString().equals("收藏");
    if (data.getStatus().equals("0")) {
      activity.showToast(data.getMsg());
      // The tag view is shown or hidden only while its text reads "收藏", and it becomes visible
      // after collecting.
      if (activity.stationTagView.getText().equals("收藏")) {
        activity.stationTagView.setVisibility(isNeedToCollect ? View.VISIBLE : View.GONE);
      }
      activity.collectTv.setText(isNeedToCollect ? "取消收藏" : "收藏");
      activity.collectTv.setTextColor(isNeedToCollect ? activity.getResources()
              .getColor(R.color.blue_elven) : activity.getResources().getColor(R.color.white));
      activity.collectLayout.setBackgroundResource(
              isNeedToCollect ? R.drawable.orderbottom_blue_bg : R.drawable.orderbottom_blue_sel);
    }
  }

  @Override public void call(Object o) {
    onCollectResult((CollectMerchantData) o);
  }
}
