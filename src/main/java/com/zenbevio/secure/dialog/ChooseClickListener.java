package com.zenbevio.secure.dialog;

import android.view.View;

/**
 * The "choose card" row of BankCardPicker: opens the list of the user's cards.
 */
class ChooseClickListener implements View.OnClickListener {

    final BankCardPicker owner;

    ChooseClickListener(BankCardPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listDialog = new BankCardListDialog(owner.activity, owner.order, owner.callback);
        owner.listDialog.show();
    }
}
