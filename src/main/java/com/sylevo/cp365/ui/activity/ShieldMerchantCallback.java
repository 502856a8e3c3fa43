/*
 * Rx success callback for blocking or unblocking a station, with the type fixed at construction.
 * It hides the loading dialog, and on status "0000" posts a RefreshListEvent and restyles the
 * block label and both bottom buttons. Type "1" unblocks: both buttons are re-enabled, and the
 * collect button's look is restored from its label. Any other type blocks: both buttons are
 * disabled and greyed, and the default label is reset. The server message is shown as a toast
 * whatever the status.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.ShieldMerchantData;
import com.sylevo.cp365.model.RefreshListEvent;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

class ShieldMerchantCallback implements Action1 {

  final StationInfoActivity activity;
  final String type;

  ShieldMerchantCallback(StationInfoActivity activity, String type) {
    this.activity = activity;
    this.type = type;
  }

  public void onShieldResult(ShieldMerchantData data) {
    activity.dismissLoadingDialog();
    if (data.getStatus().equals("0000")) {
      EventBus.getDefault().post(new RefreshListEvent());
      if (type.equals("1")) {
        activity.tv_shield.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_shield_nor,
                0, 0);
        activity.tv_shield.setText("屏蔽");
        activity.collectLayout.setEnabled(true);
        activity.defaultLayout.setEnabled(true);
        activity.defaultTv.setTextColor(activity.getResources().getColor(R.color.white));
        activity.defaultLayout.setBackgroundResource(R.drawable.orderbottom_blue_sel);
        // The collect label is kept while the station is blocked: "收藏" means not collected, so it
        // gets white text on the selected background; otherwise blue text on the plain one.
        if (activity.collectTv.getText().toString().equals("收藏")) {
          activity.collectTv.setTextColor(activity.getResources().getColor(R.color.white));
          activity.collectLayout.setBackgroundResource(R.drawable.orderbottom_blue_sel);
        } else {
          activity.collectTv.setTextColor(activity.getResources().getColor(R.color.blue_elven));
          activity.collectLayout.setBackgroundResource(R.drawable.orderbottom_blue_bg);
        }
      } else {
        activity.tv_shield.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_shield_sel, 0,
                0);
        activity.tv_shield.setText("已屏蔽");
        // Blocking resets the default label locally, without a request, so the station is shown as
        // not default.
        activity.defaultTv.setText("默认特派");
        activity.defaultLayout.setEnabled(false);
        activity.collectLayout.setEnabled(false);
        activity.defaultTv.setTextColor(activity.getResources().getColor(R.color.white));
        activity.defaultLayout.setBackgroundResource(R.drawable.orderbottom_gray_bg);
        activity.collectTv.setTextColor(activity.getResources().getColor(R.color.white));
        activity.collectLayout.setBackgroundResource(R.drawable.orderbottom_gray_bg);
      }

    }
    activity.showToast(data.getMessage());
  }

  @Override public void call(Object o) {
    onShieldResult((ShieldMerchantData) o);
  }
}
