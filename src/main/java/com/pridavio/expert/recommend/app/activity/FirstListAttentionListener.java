/*
 * Follow toggle for rows of the bettingExperts list in MoreAttentionActivity.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.listener.ExpertSelectListener;
import com.pridavio.expert.recommend.app.model.MoreAttentionBean.ExpertInfo;

class FirstListAttentionListener implements ExpertSelectListener {

    final MoreAttentionActivity activity;

    FirstListAttentionListener(MoreAttentionActivity actv) {
        activity = actv;
    }

    @Override
    public void onAttentionClick(int i, boolean b) {
        ExpertInfo expert = activity.bettingExperts.get(i);
        if (b) {
            activity.cancelFocus(expert.getEXPERTS_NAME(), i);
        } else {
            activity.focusExpert(expert.getEXPERTS_NAME(), new int[]{i});
        }
    }
}
