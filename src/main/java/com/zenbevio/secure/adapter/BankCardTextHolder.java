/*
 * Caches the text view of a group header row so BankCardAdapter can reuse the row without looking
 * it up again.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

class BankCardTextHolder {
    final BankCardAdapter adapter;
    public TextView textView;

    public BankCardTextHolder(BankCardAdapter a, View itemView) {
        adapter = a;
        this.textView = (TextView) itemView
                .findViewById(R.id.ll_bankcardmanager_text);
    }
}
