/*
 * Holds the bank name, card number and status views of one card row, looked up once when the row
 * is inflated, so BankCardAdapter can rebind recycled rows cheaply.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

class BankCardViewHolder {
    final BankCardAdapter adapter;

    public TextView bankNameView;

    public TextView cardNoView;

    public TextView statusView;

    public BankCardViewHolder(BankCardAdapter adapter, View itemView) {
        this.adapter = adapter;
        bankNameView = (TextView) itemView
                .findViewById(R.id.ll_bankcardmanager_bankcard);
        cardNoView = (TextView) itemView
                .findViewById(R.id.ll_bankcardmanager_bankcardno);
        statusView = (TextView) itemView
                .findViewById(R.id.ll_bankcardmanager_status);
    }
}
