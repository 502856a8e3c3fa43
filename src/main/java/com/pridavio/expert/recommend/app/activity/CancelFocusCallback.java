/*
 * Applies the result of an unfollow request to FigureDetailActivity. On code "0000" it clears
 * isFocused, switches the attention label, colour and icon back to the unfollowed look, and shows
 * a toast. Both the success and failure paths clear isRequesting, the flag it shares with the
 * follow callback.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class CancelFocusCallback implements DataCallback<BaseResult> {
    private final FigureDetailActivity activity;

    CancelFocusCallback(FigureDetailActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(BaseResult data) { onCancelFocusResult((BaseResult) data); }

    @Override
    public void onFailed() { activity.isRequesting = false; }

    public void onCancelFocusResult(BaseResult result) {
        // Any answer ends the request; a null result or any other code leaves the UI unchanged.
        activity.isRequesting = false;
        if (result != null && result.getResultCode().equals("0000")) {
            activity.isFocused = false;
            activity.attentionText.setText(R.string.str_focus);
            activity.attentionText.setTextColor(activity.getResources().getColor(R.color.color_tv_black_70));
            activity.attentionIcon.setImageResource(R.drawable.icon_expert_un_attention);
            ToastUtils.show(activity,activity.getResources().getString(R.string.str_cancel_focus));
        }
    }
}
