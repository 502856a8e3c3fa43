/*
 * Applies a successful unfollow reply on the expert detail screen. It clears focused, restores the
 * unfollowed label text, dark colour and icon, and shows a toast. A failure only clears focusing.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class ProfessorDetailUnfollowCallback implements DataCallback<BaseResult> {
    final ProfessorDetailActivity activity;

    ProfessorDetailUnfollowCallback(ProfessorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult data) {
        onUnfollowResult((BaseResult) data);
    }

    @Override
    public void onFailed() {
        activity.focusing = false;
    }

    /**
     * Any reply clears focusing. A null result or any other code leaves the view unchanged.
     */
    public void onUnfollowResult(BaseResult result) {
        activity.focusing = false;
        if (result != null) {
            if (result.getResultCode().equals("0000")) {
                // This mirrors ProfessorDetailFollowCallback, so focused and the label always
                // change together.
                activity.focused = false;
                activity.attentionText.setText(R.string.str_focus);
                activity.attentionText.setTextColor(activity.getResources().getColor(R.color.color_tv_black_70));
                activity.attentionImage.setImageResource(R.drawable.icon_expert_un_attention);
                ToastUtils.show(activity, activity.getResources().getString(R.string.str_cancel_focus));
            }
        }
    }
}
