package com.zenbevio.secure.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BankCardManager;

/**
 * The "more" icon of SmsPayFlow's title: opens the bound-card manager.
 */
class BankCardIconListener implements View.OnClickListener {

    final SmsPayFlow owner;

    BankCardIconListener(SmsPayFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(new Intent(owner.context, BankCardManager.class));
    }
}
