/*
 * Validates the address form of InsertAddressActivity and hands it back to the caller. The address
 * text and lonLat must both be non-empty, and the phone must pass StringUtils.isMobileNumber;
 * otherwise a toast explains the problem and nothing is returned. On success it packs the
 * coordinates, address parts and phone into a result Intent with RESULT_OK and finishes.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentarex.common.util.StringUtils;

class InsertAddressConfirmClickListener implements View.OnClickListener {
    final InsertAddressActivity activity;
    InsertAddressConfirmClickListener(InsertAddressActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String phone = this.activity.phoneText.getText().toString();
        String doorNum = this.activity.doorNumEdit.getText().toString();
        String address = this.activity.addressText.getText().toString();
        // The address is checked before the phone, so a blank form reports the address toast
        // first.
        if (StringUtils.isEmpty(address) || StringUtils.isEmpty(this.activity.lonLat)) {
            this.activity.showToast("地址为必填项！");
            return;
        }
        if (!StringUtils.isMobileNumber(phone)) {
            this.activity.showToast("手机号码格式有误！");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Latitude goes under key "Lan" and longitude under "Lon"; the receiving activity must
        // read these exact keys.
        bundle.putDouble("Lan", this.activity.latitude);
        bundle.putDouble("Lon", this.activity.longitude);
        bundle.putString("Address", address);
        bundle.putString("doorNum", doorNum);
        bundle.putString("province", this.activity.getProvince());
        bundle.putString("district", this.activity.getDistrict());
        bundle.putString("city", this.activity.getCity());
        bundle.putString("phone", phone);
        intent.putExtras(bundle);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
