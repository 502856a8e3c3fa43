/*
 * Stores a loaded expert detail on ProfessorDetailActivity and binds it to the views under the
 * expert name given when the request was made. A failure only closes the waiting dialog.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean;
import com.pridavio.expert.recommend.app.util.DataCallback;

class ProfessorDetailDataCallback implements DataCallback<BettingExpertDetailBean> {
    final ProfessorDetailActivity activity;
    final String expertName;

    ProfessorDetailDataCallback(ProfessorDetailActivity activity, String expertName) {
        this.activity = activity;
        this.expertName = expertName;
    }

    @Override
    public void onSuccess(BettingExpertDetailBean data) {
        onDetailLoaded((BettingExpertDetailBean) data);
    }

    @Override
    public void onFailed() {
        activity.closeLogoWaitDialog();
    }

    public void onDetailLoaded(BettingExpertDetailBean result) {
        // The bean is stored first, so it is in place when bindExpertData is called. A null result
        // is stored and bound as it is.
        activity.bettingDetailBean = result;
        activity.bindExpertData(expertName);
        activity.closeLogoWaitDialog();
    }
}
