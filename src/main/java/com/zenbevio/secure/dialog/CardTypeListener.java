/*
 * Switches the bank list between credit and debit cards when the card-type radio selection
 * changes. It writes to the static BankListDialog.adapter, so that adapter must be assigned before
 * any change fires.
 */
package com.zenbevio.secure.dialog;

import android.widget.RadioGroup;

import com.zenbevio.secure.R;

import java.util.List;

class CardTypeListener implements RadioGroup.OnCheckedChangeListener {
    private final List creditCards;
    private final List debitCards;

    CardTypeListener(List cc, List dc) {
        creditCards = cc;
        debitCards = dc;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the list unchanged.
        if (checkedId == R.id.credit_card_rbtn) {
            //信用卡
            BankListDialog.adapter.setItems(creditCards);
        } else if (checkedId == R.id.debit_card_rbtn) {
            //储蓄卡
            BankListDialog.adapter.setItems(debitCards);
        }
    }
}
