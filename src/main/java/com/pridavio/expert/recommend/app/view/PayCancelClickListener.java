package com.pridavio.expert.recommend.app.view;

import android.view.View;

class PayCancelClickListener implements View.OnClickListener{

    final PayDialog2 dialog;

    PayCancelClickListener(PayDialog2 payDialog2){
        this.dialog = payDialog2;
    }

    @Override
    public void onClick(View v) {

        // Only notifies the callback; the dialog is not dismissed here.
        if(dialog.callback != null){
            dialog.callback.onCancel();
        }

    }
}
