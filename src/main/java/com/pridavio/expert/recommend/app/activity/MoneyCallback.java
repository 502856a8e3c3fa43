/*
 * Stores the signed-in user's valid fee from a money query in FigureDetailActivity's tempKey; a
 * failed query leaves the previous value in place.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.UserMoney;
import com.pridavio.expert.recommend.app.util.DataCallback;

class MoneyCallback implements DataCallback<UserMoney> {
    private final FigureDetailActivity activity;

    MoneyCallback(FigureDetailActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(UserMoney data) { onMoneyLoaded((UserMoney) data); }

    @Override
    public void onFailed() { /* silent */ }

    public void onMoneyLoaded(UserMoney money) {
        activity.tempKey = money.getResult().getUserValidFee();
    }
}
