/*
 * Stores the user's valid fee from a balance reply in the detail activity's userValidFee. A
 * failure leaves the previous value in place.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.UserMoney;
import com.pridavio.expert.recommend.app.util.DataCallback;

class ProfessorDetailMoneyCallback implements DataCallback<UserMoney> {
    final ProfessorDetailActivity activity;

    ProfessorDetailMoneyCallback(ProfessorDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(UserMoney data) {
        onMoneyLoaded((UserMoney) data);
    }

    @Override
    public void onFailed() {
    }

    public void onMoneyLoaded(UserMoney money) {
        // money and its result are dereferenced without checks, so the reply must carry a result.
        activity.userValidFee = money.getResult().getUserValidFee();
    }
}
