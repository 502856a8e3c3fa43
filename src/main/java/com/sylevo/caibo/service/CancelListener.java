/*
 * Marks the updater's download cancelled when the progress dialog is cancelled; the download loops
 * then stop on their next pass.
 */
package com.sylevo.caibo.service;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final DialogCallback dialogCallback;
    
    CancelListener(DialogCallback dialogCallback){
        this.dialogCallback=dialogCallback;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        dialogCallback.owner.downloadCancelled=true;
    }
}
