/*
 * Receives the price list for ReleaseAthleticsActivity, stores it and passes it to the picker
 * data. The highest numeric price becomes the default: its value goes to sPrice and its name,
 * through str_money_format, to the price label. A failure only shows a no-network toast.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.ListPriceInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

/**
 * 价格数据回调
 *
 * @description Receive price require result
 */
class PriceCallback implements DataCallback<ListPriceInfo> {
    final ReleaseAthleticsActivity activity;

    PriceCallback(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ListPriceInfo result) {
        handlePriceInfo((ListPriceInfo) result);
    }

    @Override
    public void onFailed() {
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
    }

    public void handlePriceInfo(ListPriceInfo resultInfo) {
        if (resultInfo != null) {
            activity.datas_price = resultInfo.getResult();
            activity.initPvDataLvStr(activity.datas_price);
            // 取得最大价格的
            int maxPrice = 0;
            int index = 0;
            for (int i = 0; i < activity.datas_price.size(); i++) {
                String price = activity.datas_price.get(i).getPrice();
                if (!TextUtils.isEmpty(price) && TextUtils.isDigitsOnly(price)) {
                    int tempPrice = Integer.parseInt(price);
                    if (tempPrice > maxPrice) {
                        maxPrice = tempPrice;
                        index = i;
                    }
                }
            }
            // 当前的最大价格
            activity.sPrice = String.valueOf(maxPrice);
            // This guard keeps get(index) off an empty list; the label is then left unchanged
            // while sPrice is still "0".
            if (!activity.datas_price.isEmpty()) {
                activity.tv_content_price.setText(String.format(
                        activity.res.getString(R.string.str_money_format),
                        activity.datas_price.get(index).getPriceName()));
            }
        }
    }
}
