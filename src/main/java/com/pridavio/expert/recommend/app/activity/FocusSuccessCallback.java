/*
 * Handles a follow request in the same way as the unfollow handler. On code "0000" it sets
 * isFocused, shows the followed label in opaque red with the attention icon and toasts success,
 * while every answer or failure clears isRequesting.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class FocusSuccessCallback implements DataCallback<BaseResult> {
    private final FigureDetailActivity activity;

    FocusSuccessCallback(FigureDetailActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(BaseResult data) { onFocusResult((BaseResult) data); }

    @Override
    public void onFailed() { activity.isRequesting = false; }

    public void onFocusResult(BaseResult result) {
        // Any answer ends the request; a null result or any other code leaves the UI unchanged.
        activity.isRequesting = false;
        if (result != null && result.getResultCode().equals("0000")) {
            activity.isFocused = true;
            activity.attentionText.setText(R.string.str_have_focus);
            // 0xffff0000 is an ARGB int with alpha ff (opaque), red ff, and green and blue 00,
            // passed directly rather than as a colour resource.
            activity.attentionText.setTextColor(0xffff0000);
            activity.attentionIcon.setImageResource(R.drawable.icon_expert_attention);
            ToastUtils.show(activity,activity.getResources().getString(R.string.str_focus_success));
        }
    }
}
