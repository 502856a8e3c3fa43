/*
 * Handles the reply to an order cancel request. A reply that is null or has no message is ignored.
 * Otherwise the message is shown as a toast, and a status of "0" also posts a FlagHolder(false)
 * event on the default EventBus.
 */
package com.sylevo.cp365.ui.fragment;

import android.text.TextUtils;

import com.sylevo.cp365.caibodata.CancelOrderData;
import com.sylevo.cp365.model.FlagHolder;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

class CancelOrderCallback implements Action1<CancelOrderData> {
    final BetRecordInfoFragment fragment;

    CancelOrderCallback(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onCancelOrder(CancelOrderData cancelOderData) {
        if (cancelOderData != null && !TextUtils.isEmpty(cancelOderData.msg)) {
            this.fragment.showToast(cancelOderData.msg);
            // Only reached with a non-null reply that has a message; a null status throws here.
            if (cancelOderData.status.equals("0")) {
                EventBus.getDefault().post(new FlagHolder(false));
            }
        }
    }

    @Override
    public void call(CancelOrderData cancelOrderData) {
        onCancelOrder(cancelOrderData);
    }
}
