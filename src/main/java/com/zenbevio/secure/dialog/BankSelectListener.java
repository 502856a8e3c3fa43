package com.zenbevio.secure.dialog;

import com.zenbevio.secure.model.BankItem;

/**
 * The bank picked in BankListDialog.
 */
public interface BankSelectListener {

    void onBankSelected(BankItem item);
}
