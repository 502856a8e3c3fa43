/*
 * Handles cancel in AgreementDialog: it logs out through the app singleton, starts HomeActivity
 * from the dialog's context, then dismisses the dialog.
 */
package com.sylevo.cp365.customview;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.ui.activity.HomeActivity;

class HomeClickListener implements View.OnClickListener {
    final AgreementDialog dialog;

    HomeClickListener(AgreementDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        CaiboApp.getInstance().logout();
        Intent intent = new Intent(dialog.context, HomeActivity.class);
        dialog.context.startActivity(intent);
        dialog.dismiss();
    }
}
