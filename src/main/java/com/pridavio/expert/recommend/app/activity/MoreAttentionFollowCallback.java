/*
 * Handles the reply to a follow request for a set of grid positions. On code "0000" it shows a
 * success toast and marks those positions in the adapter of the currently checked tab.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class MoreAttentionFollowCallback implements DataCallback<BaseResult> {
    final MoreAttentionActivity activity;
    /**
     * Positions to mark on success. MoreAttentionSubmitListener passes 0 through 8.
     */
    final int[] focusIds;

    MoreAttentionFollowCallback(MoreAttentionActivity activity, int[] focusIds) {
        this.activity = activity;
        this.focusIds = focusIds;
    }


    @Override
    public void onSuccess(BaseResult data) {
        onFollowResult((BaseResult) data);
    }

    @Override
    public void onFailed() {
        // A failure only releases the pending flag: there is no toast and no marks are added.
        activity.requestPending = false;
    }

    /**
     * Any reply clears requestPending. A null result or any other code marks nothing.
     */
    public void onFollowResult(BaseResult result) {
        activity.requestPending = false;
        if (result != null) {
            if (result.getResultCode().equals("0000")) {
                ToastUtils.show(activity, activity.getResources().getString(R.string.str_focus_success));
                // The tab is read when the reply arrives, so focusIds are added to whichever
                // adapter that tab selects.
                if (activity.bettingRadio.isChecked()) {
                    activity.bettingAdapter.addChecked(focusIds);
                } else {
                    activity.numbersAdapter.addChecked(focusIds);
                }
            }
        }
    }
}
