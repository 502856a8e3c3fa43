package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * A bank row of BankListDialog: hands the bank to the listener and closes the dialog. Disabled
 * rows never reach here.
 */
class BankItemClickListener implements AdapterView.OnItemClickListener {

    final BankSelectListener listener;

    final Dialog dialog;

    BankItemClickListener(BankSelectListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (listener != null) {
            listener.onBankSelected(BankListDialog.adapter.getItemAt(position));
        }
    }
}
