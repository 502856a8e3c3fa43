/*
 * Receives the transfer result on the main thread and shows a short toast in the dialog's context:
 * success when the result string is "1", failure for any other value, and nothing for a null
 * result.
 */
package com.sylevo.cp365.customview;

import android.widget.Toast;

import com.sylevo.cp365.caibodata.AccountTransData;

import rx.functions.Action1;

class TransferResultCallback implements Action1<AccountTransData> {
    final TransferClickListener parent;

    TransferResultCallback(TransferClickListener transferClickListener) {
        parent = transferClickListener;
    }

    public void handleResult(AccountTransData result) {

        if (result != null) {
            if ("1".equals(result.getResult())) {
                Toast.makeText(parent.dialog.context, "转移成功", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(parent.dialog.context, "转移失败", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }


    @Override
    public void call(AccountTransData accountTransData) {
        handleResult(accountTransData);
    }
}
