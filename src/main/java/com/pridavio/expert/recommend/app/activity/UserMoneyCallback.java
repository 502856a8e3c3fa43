/*
 * Stores the user's valid fee from a balance reply in RollExpertAdapter.userBalance. A failed
 * request leaves the previous balance in place.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.UserMoney;
import com.pridavio.expert.recommend.app.util.DataCallback;

class UserMoneyCallback implements DataCallback<UserMoney> {
    final RollExpertAdapter owner;

    UserMoneyCallback(RollExpertAdapter owner) {
        this.owner = owner;
    }

    public void applyValidFee(UserMoney from) {
        // The value is replaced on every successful reply, so the adapter always reads the latest
        // one received.
        owner.userBalance = from.getResult().getUserValidFee();
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(UserMoney o) {
        UserMoney UserMoneySt2UserMoney = (UserMoney) o;
        applyValidFee(UserMoneySt2UserMoney);
    }
}
