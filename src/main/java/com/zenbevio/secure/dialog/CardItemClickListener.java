package com.zenbevio.secure.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the card list: hands its card (null for the last row, "another card") to the listener
 * and closes the list.
 */
class CardItemClickListener implements AdapterView.OnItemClickListener {

    final BankCardListDialog dialog;

    CardItemClickListener(BankCardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onCardSelected(dialog.adapter.getCard(position));
        }
    }
}
