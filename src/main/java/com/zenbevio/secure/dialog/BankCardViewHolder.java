/*
 * Caches the card-info and status text views of one inflated bank card row so BankCardAdapter
 * looks them up once per row instead of on every bind.
 */
package com.zenbevio.secure.dialog;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

class BankCardViewHolder {

    final BankCardAdapter adapter;

    TextView cardInfoText;
    TextView statusText;

    public BankCardViewHolder(final BankCardAdapter ctx, final View view) {
        adapter = ctx;

        cardInfoText = (TextView) view.findViewById(R.id.ll_bankcardinfo);
        statusText = (TextView) view.findViewById(R.id.ll_bankcard_status);
    }

}
