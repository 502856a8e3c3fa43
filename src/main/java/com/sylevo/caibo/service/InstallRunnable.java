/*
 * Runs on the updater's handler after a download, closing the progress dialog and then starting
 * the package install.
 */
package com.sylevo.caibo.service;

class InstallRunnable implements Runnable{
    final AppUpdater owner;
    InstallRunnable(AppUpdater owner){
        this.owner=owner;
    }
    
    @Override
    public void run(){
        owner.progressDialog.cancel();
        owner.installApk();
    }
}
