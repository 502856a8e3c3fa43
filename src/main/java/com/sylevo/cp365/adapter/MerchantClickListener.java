/*
 * Opens the station info screen for the merchant bound when this listener was created, passing
 * that merchant's musername and the clicked view's context, so each row needs its own listener
 * instance.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import com.sylevo.cp365.caibodata.ShieldMerchantListData;
import com.sylevo.cp365.ui.activity.StationInfoActivity;

class MerchantClickListener implements View.OnClickListener {
    final ShieldMerchantAdapter adapter;
    final ShieldMerchantListData.MerchantData merchant;

    MerchantClickListener(ShieldMerchantAdapter adapter, ShieldMerchantListData.MerchantData merchantData) {
        this.adapter = adapter;
        this.merchant = merchantData;
    }

    @Override
    public void onClick(View v) {
        StationInfoActivity.launch(v.getContext(), this.merchant.getMusername());
    }
}
