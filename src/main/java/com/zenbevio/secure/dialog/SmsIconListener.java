package com.zenbevio.secure.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BankCardManager;

/**
 * The "more" icon of SmsDialog's title: opens the bound-card manager.
 */
class SmsIconListener implements View.OnClickListener {

    final SmsDialog owner;

    SmsIconListener(SmsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(new Intent(owner.context, BankCardManager.class));
    }
}
