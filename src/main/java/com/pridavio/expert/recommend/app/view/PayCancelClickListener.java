/*
 * Cancel click listener for AgreementPayDialog that reports onCancel to the callback when one is
 * set; it does not dismiss the dialog.
 */
package com.pridavio.expert.recommend.app.view;

import android.view.View;

class PayCancelClickListener implements View.OnClickListener{

    final AgreementPayDialog dialog;

    PayCancelClickListener(AgreementPayDialog payDialog){
        this.dialog = payDialog;
    }

    @Override
    public void onClick(View v) {

        if(dialog.callback != null){
            dialog.callback.onCancel();
        }

    }
}
