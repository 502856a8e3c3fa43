/*
 * Confirm click listener for AgreementPayDialog that ignores clicks until the agreement box is
 * checked. After that it sends onConfirm to the callback, or shows a toast if no callback was set.
 */
package com.pridavio.expert.recommend.app.view;

import android.view.View;

import com.pridavio.expert.recommend.app.util.ToastUtils;

class PayConfirmClickListener implements View.OnClickListener{

    final AgreementPayDialog dialog;

    PayConfirmClickListener(AgreementPayDialog payDialog){
        this.dialog = payDialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.agreeCheck.isChecked()){
            if(dialog.callback != null){
                dialog.callback.onConfirm();
            }else{
                ToastUtils.show(dialog.context,"mCallBack为null");
            }
        }
    }
}
