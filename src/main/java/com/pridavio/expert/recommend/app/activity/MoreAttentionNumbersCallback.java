/*
 * Receives the numbers-expert list for the follow-more screen. On code "0000" it refills
 * numbersExperts and redraws numbersAdapter. On failure it shows a no-connection toast.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.MoreAttentionBean;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class MoreAttentionNumbersCallback implements DataCallback<MoreAttentionBean> {
    final MoreAttentionActivity activity;

    MoreAttentionNumbersCallback(MoreAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MoreAttentionBean data) {
        onNumbersLoaded((MoreAttentionBean) data);
    }

    @Override
    public void onFailed() {
        // Neither path closes the waiting dialog, unlike the betting callback.
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
    }

    public void onNumbersLoaded(MoreAttentionBean result) {
        if (result != null) {
            // Any other result code leaves the current list and grid untouched.
            if (result.getResultCode().equals("0000")) {
                activity.numbersExperts.clear();
                activity.numbersExperts.addAll(result.getResult().getData());
                activity.numbersAdapter.notifyDataSetChanged();
            }
        }
    }
}
