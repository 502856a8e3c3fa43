/*
 * Keeps an in-memory map of accounts, keyed by user id, that mirrors the accounts content
 * provider. The constructor loads every row and registers AccountObserver on the accounts URI and
 * the URIs below it. Each change notification from the provider then calls loadAccounts, which
 * rebuilds the map. saveAccount inserts a new account into both the map and the provider, or sends
 * an update for a known id. removeAccount deletes from both and stops observing once the map is
 * empty.
 */
package com.sylevo.cp365.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.AccountsContract;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountManager {
    /**
     * AccountObserver also logs under this tag.
     */
    final static String TAG = LogUtil.getTag(AccountManager.class);
    Context context;
    /**
     * Filled by loadAccounts; getAccount reads only this map and never the provider.
     */
    HashMap<String, Account> accounts;
    AccountObserver observer;

    public AccountManager(Context context) {
        this.context = context;
        LogUtil.logDebug(TAG, "AccountManager struct");
        accounts = new HashMap<>();
        loadAccounts();
        // new Handler() binds to the Looper of the constructing thread, so the manager must be
        // built on a thread that has one, and observer callbacks run on that thread.
        observer = new AccountObserver(this, new Handler());
        // Passing true also reports changes to URIs below CONTENT_URI.
        context.getContentResolver().registerContentObserver(AccountsContract.CONTENT_URI, true, observer);
    }

    final void loadAccounts() {
        Cursor cursor = context.getContentResolver().query(AccountsContract.CONTENT_URI,
                AccountColumns.COLUMNS,
                null,
                null,
                null);
        try {
            LogUtil.logDebug(TAG, "query account cursor size = " + cursor.getCount());
            // Clearing first makes each load a full replacement, so rows deleted from the provider
            // also leave the map; an empty cursor leaves the map empty.
            accounts.clear();
            if (cursor.moveToFirst()) {
                do {
                    Account account = new Account();
                    // The column names must match those in AccountColumns.COLUMNS, which is the
                    // projection queried above.
                    account.authentication = cursor.getString(cursor.getColumnIndex("authentication"));
                    account.identitynumber = cursor.getString(cursor.getColumnIndex("id_number"));
                    account.image = cursor.getString(cursor.getColumnIndex("image"));
                    account.register_source = cursor.getString(cursor.getColumnIndex("register_source"));
                    account.isBindMobile = cursor.getString(cursor.getColumnIndex("isbindmobile"));
                    account.big_img = cursor.getString(cursor.getColumnIndex("big_image"));
                    account.mid_image = cursor.getString(cursor.getColumnIndex("mid_image"));
                    account.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    account.nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
                    account.small_image = cursor.getString(cursor.getColumnIndex("sma_image"));
                    account.trueName = cursor.getString(cursor.getColumnIndex("true_name"));
                    account.unionStatus = cursor.getString(cursor.getColumnIndex("unionStatus"));
                    account.userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    account.userName = cursor.getString(cursor.getColumnIndex("user_name"));
                    account.usertype = cursor.getString(cursor.getColumnIndex("usertype"));
                    // Rows that share a user_id overwrite each other, so the last one read wins.
                    accounts.put(account.userId, account);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        }
    }

    public Account getAccount(String userId) {
        // An id that was never loaded, or was removed, gives null.
        return accounts.containsKey(userId) ? accounts.get(userId) : null;
    }

    public void saveAccount(Account account) {
        if (observer == null) {
            observer = new AccountObserver(this, new Handler());
        }
        // Unregistering and then registering leaves exactly one registration, and it restores the
        // observer if removeAccount dropped it when the map emptied.
        context.getContentResolver().unregisterContentObserver(observer);
        context.getContentResolver().registerContentObserver(AccountsContract.CONTENT_URI, true, observer);
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", account.userId);
        contentValues.put("authentication", account.authentication);
        contentValues.put("id_number", account.identitynumber);
        contentValues.put("image", account.image);
        contentValues.put("register_source", account.register_source);
        contentValues.put("isbindmobile", account.isBindMobile);
        contentValues.put("mid_image", account.mid_image);
        contentValues.put("mobile", account.mobile);
        contentValues.put("nick_name", account.nickName);
        contentValues.put("sma_image", account.small_image);
        contentValues.put("big_image", account.big_img);
        contentValues.put("true_name", account.trueName);
        contentValues.put("unionStatus", account.unionStatus);
        contentValues.put("user_name", account.userName);
        contentValues.put("usertype", account.usertype);
        // A known id becomes a provider update only; the cached Account is not replaced here, so
        // the map picks up the new values when the observer's reload runs.
        if (accounts.containsKey(account.userId)) {
            updateAccount(account.userId, contentValues);
        } else {
            // A new id goes into the map before the insert, so getAccount finds it without waiting
            // for the reload.
            accounts.put(account.userId, account);
            context.getContentResolver().insert(AccountsContract.CONTENT_URI, contentValues);
        }
    }

    public void updateAccount(String userId, ContentValues values) {
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        final Uri uri = AccountsContract.buildUri(userId);
        // One update operation on the user's own URI, sent as a batch to the provider's authority.
        operations.add(ContentProviderOperation.newUpdate(uri).withValues(values).build());
        try {
            context.getContentResolver().applyBatch("com.sylevo.caibowin.yuecai.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    public void removeAccount(String userId) {
        if (accounts.containsKey(userId)) {
            accounts.remove(userId);
        }
        // The provider row is deleted even when the id was not cached.
        context.getContentResolver().delete(AccountsContract.buildUri(userId), null, null);
        // With no accounts left, the observer is unregistered, so provider changes stop reloading
        // the map until saveAccount registers it again.
        if (accounts.size() == 0) {
            if (observer != null) {
                context.getContentResolver().unregisterContentObserver(observer);
            }
        }
    }
}
