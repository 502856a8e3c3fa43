/*
 * Shows a dialog for picking a bank, with a radio group switching between credit and debit bank
 * lists in one BankItemAdapter. The initially checked tab and list follow the card type of the
 * current selection. Item clicks go to a BankItemClickListener given the caller's listener and the
 * dialog.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.zenbevio.secure.R;
import com.zenbevio.secure.adapter.BankItemAdapter;
import com.zenbevio.secure.model.BankItem;

import java.util.List;

public class BankListDialog {

    /**
     * Static and replaced on every call, so it refers to the adapter of the most recently opened
     * dialog.
     */
    static BankItemAdapter adapter;

    public static void showBankListDialog(final Context context, final List creditBanks, final List debitBanks, final BankItem select, final BankSelectListener listener) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.ll_dialog_bank_list, null);
        final RadioGroup tab_cardType = (RadioGroup) contentView.findViewById(R.id.card_tab_rg);
        final ListView mAdapterView = (ListView) contentView.findViewById(R.id.card_list);
        final LLDialog dialog = new LLDialog(context);
        adapter = new BankItemAdapter(context);
        adapter.setSelected(select);
        mAdapterView.setAdapter(adapter);
        mAdapterView.setOnItemClickListener(new BankItemClickListener(listener, dialog));
        // Registered before check() below, so it is already attached when the initial tab is
        // checked.
        tab_cardType.setOnCheckedChangeListener(new CardTypeListener(creditBanks, debitBanks));

        // Only a selection with cardType "0" opens on the debit tab; no selection or any other
        // type opens on credit.
        if (select != null && select.cardType.equals("0")) {
            adapter.setItems(debitBanks);
            tab_cardType.check(R.id.debit_card_rbtn);
        } else {
            adapter.setItems(creditBanks);
            tab_cardType.check(R.id.credit_card_rbtn);
        }

        dialog.setBody(contentView);
        // 0 hides the header bar, as LLDialog.setHeaderTitle treats 0 as no title.
        dialog.setHeaderTitle(0);
        dialog.show();
    }

}
