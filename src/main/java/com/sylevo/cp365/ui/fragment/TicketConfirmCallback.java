/*
 * Handles the ticket confirmation reply. Status "0" shows the success message and reloads the
 * order status. Any other status toasts the message, sets the callback count to 2 and hides the
 * ticket status view.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.TicketConfirmData;

import rx.functions.Action1;

class TicketConfirmCallback implements Action1<TicketConfirmData> {
    final BetRecordInfoFragment fragment;

    TicketConfirmCallback(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onTicketConfirm(TicketConfirmData confirmData) {
        // The status is compared as a string, and a null status throws.
        if (confirmData.status.equals("0")) {
            this.fragment.showSubmitSuccess(confirmData.message);
            this.fragment.loadOrderStatus();
            return;
        }
        this.fragment.showToast(confirmData.message);
        this.fragment.callback.setCount(2);
        this.fragment.ticketStatusView.setVisibility(View.GONE);
    }

    @Override
    public void call(TicketConfirmData ticketConfirmData) {
        onTicketConfirm(ticketConfirmData);
    }
}
