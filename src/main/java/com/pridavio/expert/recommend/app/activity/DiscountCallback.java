/*
 * Receives the discount list for ReleaseAthleticsActivity, stores it and hands it to the picker
 * data. It then preselects a default discount, showing its name in the discount label and storing
 * its coefficient in sDiscount. A failure only shows a no-network toast.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.ListDiscountInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

/**
 * 优惠折扣
 *
 * @description Receive discount require result
 */
class DiscountCallback implements DataCallback<ListDiscountInfo> {
    final ReleaseAthleticsActivity activity;

    DiscountCallback(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ListDiscountInfo result) {
        handleDiscountInfo((ListDiscountInfo) result);
    }

    @Override
    public void onFailed() {
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
    }

    public void handleDiscountInfo(ListDiscountInfo discountInfo) {
        if (discountInfo != null) {
            activity.datas_discount = discountInfo.getResult();
            activity.initPvDataLvStr(activity.datas_discount);
            // Default to the last discount whose coeff equals 1
            int decountCoeffIndex = 0;
            // Later matches overwrite earlier ones, so the last entry with coefficient "1" wins,
            // e.g. ["0.8","1","0.9","1"] gives index 3. With no match, index 0 is used, so the
            // list must not be empty.
            for (int i = 0; i < activity.datas_discount.size(); i++) {
                if ("1".equals(activity.datas_discount.get(i)
                        .getDiscountCoeff())) {
                    decountCoeffIndex = i;
                }
            }
            activity.tv_content_discount.setText(activity.getResources()
                    .getString(R.string.str_act_release_title_discount)
                    + activity.datas_discount.get(decountCoeffIndex)
                    .getDiscountName());
            activity.sDiscount = activity.datas_discount.get(decountCoeffIndex)
                    .getDiscountCoeff();
        }
    }
}
