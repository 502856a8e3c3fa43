/*
 * Opens CP365UseProAgreeActivity when the agreement text of an AgreementDialog is clicked,
 * starting it from the dialog's context field without dismissing the dialog.
 */
package com.sylevo.cp365.customview;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.CP365UseProAgreeActivity;

class AgreementClickListener implements View.OnClickListener {
    final AgreementDialog dialog;


    AgreementClickListener(AgreementDialog agreementDialog) {
        dialog = agreementDialog;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(dialog.context,
                CP365UseProAgreeActivity.class);
        dialog.context.startActivity(intent);
    }
}
