/*
 * Binder returned to clients bound to ApplicationDownloadService, giving in-process callers the
 * service instance through getService; every transaction is passed to the base Binder unchanged.
 */
package com.sylevo.caibo.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class DownloadBinder extends Binder {

    final ApplicationDownloadService service;

    public DownloadBinder(ApplicationDownloadService service) {
        super();
        this.service = service;
    }

    public ApplicationDownloadService getService() {
        return service;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return super.onTransact(code, data, reply, flags);
    }

}
