package com.zenbevio.secure.dialog;

import android.view.View;

/**
 * A tap on the dimmed background closes the card list.
 */
class DialogTouchListener implements View.OnClickListener {

    final BankCardListDialog dialog;

    DialogTouchListener(BankCardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
