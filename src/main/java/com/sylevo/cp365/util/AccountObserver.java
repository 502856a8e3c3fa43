/*
 * A content observer that reloads AccountManager's whole account map from the provider on each
 * change notification, running on the thread of the Handler it was given.
 */
package com.sylevo.cp365.util;

import android.database.ContentObserver;
import android.os.Handler;

class AccountObserver extends ContentObserver {

    final AccountManager manager;

    public AccountObserver(AccountManager accountManager, Handler handler) {
        super(handler);
        this.manager = accountManager;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogUtil.logDebug(AccountManager.TAG, "account contentObserver onchange");
        manager.loadAccounts();
    }
}
