package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibowin.R;

class BettingShopItemClickListener2 implements AdapterView.OnItemClickListener {

    final CommitOrderActivity activity;

    BettingShopItemClickListener2(CommitOrderActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Only shops whose switchs and lottery type are both "0" can be picked; taps on others are
        // ignored.
        if (!activity.merchantList.get(arg2).getSwitchs().equals("0")
                || !activity.merchantList.get(arg2).getLotteryType().equals("0"))
            return;

        // Merchant fields are cleared first, so deselecting a shop leaves no merchant chosen.
        activity.merchantNo = "";
        activity.merchantUsername ="";
        activity.merchantDistance ="";
        activity.selectMerchant(activity.merchantList,arg2);
        activity.refreshCoupons(activity.couponList);

        // A selected row is deselected and the bonus button follows bonusLocked; otherwise the row
        // is selected and the button enabled.
        if (activity.merchantList.get(arg2).isSelect){
            activity.merchantList.get(arg2).isSelect = false;
            if(activity.bonusLocked){
                activity.bonusButton.setEnabled(false);
                activity.bonusButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
            }else {
                activity.bonusButton.setEnabled(true);
                activity.bonusButton.setBackgroundResource(R.drawable.cal_bouns_bg);
            }
        }else {
            activity.merchantNo =activity.merchantList.get(arg2).getMerchant_no();
            activity.merchantUsername =activity.merchantList.get(arg2).getUsername();
            activity.merchantDistance =activity.merchantList.get(arg2).getDistance();
            activity.merchantList.get(arg2).isSelect = true;
            activity.bonusButton.setEnabled(true);
            activity.bonusButton.setBackgroundResource(R.drawable.cal_bouns_bg);
        }
        activity.merchantAdapter.notifyDataSetChanged();
        activity.couponAdapter.notifyDataSetChanged();
    }
}
