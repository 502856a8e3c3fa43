package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.SendMontoData;

import rx.functions.Action1;

/**
 * Stores the fee from the response as the registration bonus.
 */
class SendMontoFeeCallback implements Action1<SendMontoData> {

    private final HomeActivity activity;

    SendMontoFeeCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(SendMontoData sendMontoData) {
        applyFee(sendMontoData);
    }


    //Update bonus amount
    public void applyFee(SendMontoData data) {
        activity.registerBonus = data.getFee();
        // Must run after registerBonus is set, so the text picks up the new fee.
        activity.updateTopButtonText();
    }
}
