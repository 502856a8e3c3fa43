/*
 * Handles the reply to an unfollow request made from one grid cell. On code "0000" it shows a
 * toast and removes that cell's mark from the adapter of the currently checked tab.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class MoreAttentionCancelCallback implements DataCallback<BaseResult> {
    final MoreAttentionActivity activity;
    /**
     * Grid position whose follow mark is removed on success.
     */
    final int position;

    MoreAttentionCancelCallback(MoreAttentionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseResult data) {
        onCancelResult((BaseResult) data);
    }

    @Override
    public void onFailed() {
        // A failure only releases the pending flag: there is no toast and no change to the marks.
        activity.requestPending = false;
    }

    /**
     * Any reply clears requestPending. A null result or any other code unmarks nothing.
     */
    public void onCancelResult(BaseResult result) {
        activity.requestPending = false;
        if (result != null) {
            if (result.getResultCode().equals("0000")) {
                ToastUtils.show(activity, activity.getResources().getString(R.string.str_cancel_focus));
                // The adapter is chosen by the tab checked when the reply arrives, and position is
                // applied to that adapter's marks.
                if (activity.bettingRadio.isChecked()) {
                    activity.bettingAdapter.removeChecked(position);
                } else {
                    activity.numbersAdapter.removeChecked(position);
                }
            }
        }
    }
}
