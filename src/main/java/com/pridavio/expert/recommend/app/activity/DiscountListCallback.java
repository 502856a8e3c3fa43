/*
 * Fills a ReleaseNumberSecActivity's discount picker from a server list. It stores the list,
 * builds the picker strings, then preselects one entry and shows its name and coefficient. A
 * failed request only shows a no-network toast.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.model.ListDiscountInfo;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class DiscountListCallback implements DataCallback<ListDiscountInfo> {

    final ReleaseNumberSecActivity activity;

    DiscountListCallback(ReleaseNumberSecActivity activity) {
        this.activity = activity;
    }

    public void handleDiscountInfo(ListDiscountInfo info) {
        if (info != null) {
            activity.datas_discount = info.getResult();
            activity.initPvDataLvStr(activity.datas_discount);
            // The last entry whose coefficient is exactly "1" is chosen, and with none, index
            // stays 0. For example, ["0.8","1","0.9"] selects index 1.
            int index = 0;
            for (int i = 0; i < activity.datas_discount.size(); i++) {
                if ("1".equals(((ListDiscountInfo.DiscountInfo) activity.datas_discount.get(i)).getDiscountCoeff())) {
                    index = i;
                }
            }
            // The label is the title string plus the chosen name, and sDiscount keeps the matching
            // coefficient. A non-empty result is required, since get(index) runs unconditionally.
            activity.tv_choose_discount.setText(activity.getResources().getString(R.string.str_act_release_title_discount) + ((ListDiscountInfo.DiscountInfo) activity.datas_discount.get(index)).getDiscountName());
            activity.sDiscount = ((ListDiscountInfo.DiscountInfo) activity.datas_discount.get(index)).getDiscountCoeff();
        }
    }

    @Override
    public void onSuccess(ListDiscountInfo data) {
        handleDiscountInfo((ListDiscountInfo) data);
    }

    @Override
    public void onFailed() {
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
    }
}
