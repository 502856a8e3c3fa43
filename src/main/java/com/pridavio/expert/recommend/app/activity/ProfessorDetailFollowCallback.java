/*
 * Applies a successful follow reply on the expert detail screen. It sets focused, changes the
 * attention label to the followed text in red with the followed icon, and shows a toast. A failure
 * only clears focusing.
 */
package com.pridavio.expert.recommend.app.activity;

import android.graphics.Color;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.BaseResult;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class ProfessorDetailFollowCallback implements DataCallback<BaseResult> {
    final ProfessorDetailActivity activity;

    ProfessorDetailFollowCallback(ProfessorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult data) {
        onFollowResult((BaseResult) data);
    }

    @Override
    public void onFailed() {
        activity.focusing = false;
    }

    /**
     * Any reply clears focusing. A null result or any other code leaves the view unchanged.
     */
    public void onFollowResult(BaseResult result) {
        activity.focusing = false;
        if (result != null) {
            if (result.getResultCode().equals("0000")) { // 关注
                // focused records the state the label shows. ProfessorDetailUnfollowCallback sets
                // it back to false.
                activity.focused = true;
                activity.attentionText.setText(R.string.str_have_focus);
                activity.attentionText.setTextColor(Color.RED);
                activity.attentionImage.setImageResource(R.drawable.icon_expert_attention);
                ToastUtils.show(activity, activity.getResources().getString(R.string.str_focus_success));
            }
        }
    }
}
