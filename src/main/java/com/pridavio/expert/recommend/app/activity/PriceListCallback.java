/*
 * Fills a ReleaseNumberSecActivity's price picker from a server list. It preselects the highest
 * numeric price, stores it in sPrice and shows that entry's name. A failed request only shows a
 * no-network toast.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.model.ListPriceInfo;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class PriceListCallback implements DataCallback<ListPriceInfo> {

    final ReleaseNumberSecActivity activity;

    PriceListCallback(ReleaseNumberSecActivity activity) {
        this.activity = activity;
    }

    public void handlePriceInfo(ListPriceInfo info) {
        if (info != null) {
            activity.datas_price = info.getResult();
            activity.initPvDataLvStr(activity.datas_price);
            // Entries that are empty or not all digits are skipped. Ties keep the earlier index
            // because only a strictly larger value wins. For example, ["5","abc","10","10"] gives
            // index 2 and price 10.
            int index = 0;
            int price = 0;
            for (int i = 0; i < activity.datas_price.size(); i++) {
                String numStr = ((ListPriceInfo.PriceInfo) activity.datas_price.get(i)).getPrice();
                if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                    int num = Integer.parseInt(numStr);
                    if (num > price) {
                        index = i;
                        price = num;
                    }
                }
            }
            // If no entry is numeric, or every price is 0, sPrice becomes "0" and index stays 0.
            activity.sPrice = String.valueOf(price);
            // The size check guards get(index) on an empty list; the label then keeps its previous
            // text.
            if (activity.datas_price.size() > 0) {
                activity.tv_choose_price.setText(String.format(activity.res.getString(R.string.str_money_format), ((ListPriceInfo.PriceInfo) activity.datas_price.get(index)).getPriceName()));
            }
        }
    }

    @Override
    public void onSuccess(ListPriceInfo data) {
        handlePriceInfo((ListPriceInfo) data);
    }

    @Override
    public void onFailed() {
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
    }
}
