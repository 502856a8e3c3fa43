package com.zenbevio.secure.dialog;

import android.view.View;

/**
 * The "choose card" row of SmsPayFlow: opens the list of the user's cards.
 */
class BankChooseClickListener implements View.OnClickListener {

    final SmsPayFlow owner;

    BankChooseClickListener(SmsPayFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listDialog = new BankCardListDialog(owner.context, owner.payOrder, owner.listener);
        owner.listDialog.show();
    }
}
