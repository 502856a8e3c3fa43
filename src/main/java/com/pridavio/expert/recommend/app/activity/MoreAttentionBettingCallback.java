/*
 * Receives the betting-expert list for the follow-more screen. Both outcomes close the waiting
 * dialog first. A failure also shows a no-connection toast, and a "0000" reply refills
 * bettingExperts and redraws bettingAdapter.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.MoreAttentionBean;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class MoreAttentionBettingCallback implements DataCallback<MoreAttentionBean> {
    final MoreAttentionActivity activity;

    MoreAttentionBettingCallback(MoreAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MoreAttentionBean data) {
        onBettingLoaded((MoreAttentionBean) data);
    }

    @Override
    public void onFailed() {
        activity.closeLogoWaitDialog();
        ToastUtils.show(activity.mContext, R.string.str_toast_not_internet);
    }

    public void onBettingLoaded(MoreAttentionBean result) {
        activity.closeLogoWaitDialog();
        if (result != null) {
            // Any other result code leaves the current list and grid untouched.
            if (result.getResultCode().equals("0000")) {
                // The contents are replaced in place with clear and addAll rather than by
                // assigning a new list.
                activity.bettingExperts.clear();
                activity.bettingExperts.addAll(result.getResult().getData());
                activity.bettingAdapter.notifyDataSetChanged();
            }
        }
    }
}
