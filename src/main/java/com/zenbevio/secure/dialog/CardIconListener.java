package com.zenbevio.secure.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BankCardManager;

/**
 * The "more" icon of BankCardPicker's title: opens the bound-card manager.
 */
class CardIconListener implements View.OnClickListener {

    final BankCardPicker owner;

    CardIconListener(BankCardPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, BankCardManager.class));
    }
}
