/*
 * Serves the accounts, tweets and matches tables through content URIs. buildSelection turns a
 * matched URI into a table plus an optional key filter, and query, update and delete then narrow
 * it with the caller's selection before running against the database from DatabaseHelper. insert
 * picks the table by URI code instead and returns a per-row URI. Each write that completes calls
 * notifyChange on the request URI, and query registers its cursor on its URI, so open cursors
 * learn of later writes through the same URIs. applyBatch wraps a run of operations in one
 * transaction.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.sylevo.cp365.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CaiboProvider extends ContentProvider {

    private static final String TAG = LogUtil.getTag(CaiboProvider.class);
    /**
     * Maps each table's collection path and its one-segment child path to the codes from that
     * table's contract; '*' matches any single segment, so accounts/42 yields ACCOUNTS_BY_ID and
     * accounts alone yields ACCOUNTS.
     */
    public static final UriMatcher URI_MATCHER = buildUriMatcher();

    /**
     * Set in onCreate; every read and write goes through this helper, so they all use the helper's
     * one open database.
     */
    DatabaseHelper dbHelper;

    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(ProviderContract.AUTHORITY, "accounts", AccountsContract.ACCOUNTS);
        matcher.addURI(ProviderContract.AUTHORITY, "accounts/*", AccountsContract.ACCOUNTS_BY_ID);
        matcher.addURI(ProviderContract.AUTHORITY, "tweets", TweetsContract.TWEETS);
        matcher.addURI(ProviderContract.AUTHORITY, "tweets/*", TweetsContract.TWEETS_BY_ID);
        matcher.addURI(ProviderContract.AUTHORITY, "matches", MatchesContract.MATCHES);
        matcher.addURI(ProviderContract.AUTHORITY, "matches/*", MatchesContract.MATCHES_BY_ID);
        return matcher;
    }

    /**
     * The null observer means no observer is skipped, so cursors that query registered on this URI
     * are told too.
     */
    private void notifyChange(Uri uri) {
        Context con = getContext();
        ContentResolver resolver = con.getContentResolver();
        resolver.notifyChange(uri, null);
    }

    /**
     * Only sets the table and, for the *_BY_ID codes, an equality filter on the key column taken
     * from the second path segment; callers add their own selection afterwards through where. For
     * example, tweets/77 with selection "tag = ?" filters on topicid = '77' as well as the
     * caller's clause.
     */
    private SelectionBuilder buildSelection(Uri uri) {
        final SelectionBuilder builder = new SelectionBuilder();
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case AccountsContract.ACCOUNTS: {
                builder.table(AccountsContract.TABLE_NAME);
                break;
            }
            case AccountsContract.ACCOUNTS_BY_ID: {
                String id = AccountsContract.getAccountId(uri);
                // Filters on user_id, not _id; the column has no unique constraint, so one
                // accounts/<id> URI can match several rows.
                builder.table(AccountsContract.TABLE_NAME).where("user_id = ?", id);
                break;
            }
            case TweetsContract.TWEETS: {
                builder.table(TweetsContract.TABLE_NAME);
                break;
            }
            case TweetsContract.TWEETS_BY_ID: {
                String id = TweetsContract.getTweetId(uri);
                builder.table(TweetsContract.TABLE_NAME).where("topicid = ? ", id);
                break;
            }
            case MatchesContract.MATCHES: {
                builder.table(MatchesContract.TABLE_NAME);
                break;
            }
            case MatchesContract.MATCHES_BY_ID: {
                String id = MatchesContract.getMatchId(uri);
                builder.table(MatchesContract.TABLE_NAME).where("matchId = ? ", id);
                break;
            }
        }
        return builder;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        // Each operation's apply calls back into insert, update or delete here, and those get the
        // same database object from dbHelper, so they run inside this transaction. results is
        // passed along so later operations can refer to earlier results.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            final int size = operations.size();
            final ContentProviderResult[] results = new ContentProviderResult[size];
            for (int i = 0; i < size; i++) {
                results[i] = operations.get(i).apply(this, results, i);
            }
            // Reached only when every operation applied without throwing; otherwise endTransaction
            // in the finally block rolls all of them back.
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // sel and args exist only for the log line; the delete below still receives the original,
        // possibly null, selection and arguments.
        final String sel = (selection == null) ? "" : selection;
        final String[] args = (selectionArgs == null) ? new String[]{""} : selectionArgs;
        LogUtil.logDebug(TAG, "delete uri = " + uri + " selection = " + sel + " selectionArgs = "
                + Arrays.asList(args).toString());
        final SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        final int rowsAffected = buildSelection(uri).where(selection, selectionArgs).delete(db);
        notifyChange(uri);
        return rowsAffected;
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        LogUtil.logDebug(TAG, "insert uri = " + uri + " values = " + values.toString());
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only the collection codes are handled here; a *_BY_ID URI such as matches/9 falls to
        // default and throws.
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case AccountsContract.ACCOUNTS: {
                // insertOrThrow raises SQLException when the insert fails, for example when
                // user_id, nick_name or user_name is missing, so no change is notified in that
                // case.
                db.insertOrThrow(AccountsContract.TABLE_NAME, null, values);
                notifyChange(uri);
                // The returned URI carries the inserted user_id: "42" gives .../accounts/42, which
                // buildSelection maps back to rows with that user_id.
                return AccountsContract.buildUri(values.getAsString("user_id"));
            }
            case TweetsContract.TWEETS: {
                db.insertOrThrow(TweetsContract.TABLE_NAME, null, values);
                notifyChange(uri);
                return TweetsContract.buildUri(values.getAsString("topicid"));
            }
            case MatchesContract.MATCHES: {
                db.insertOrThrow(MatchesContract.TABLE_NAME, null, values);
                notifyChange(uri);
                return MatchesContract.buildUri(values.getAsString("matchId"));
            }
            default: {
                throw new UnsupportedOperationException("Unknown insert uri:" + uri);
            }
        }
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened or created later, on the first
        // getReadableDatabase or getWritableDatabase call.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor cursor = buildSelection(uri).where(selection, selectionArgs).query(db, false, projection,
                sortOrder, null);
        Context context = getContext();
        // Ties the cursor to the request URI so that notifyChange from later writes on that URI
        // reaches it.
        if (context != null) {
            cursor.setNotificationUri(context.getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        LogUtil.logDebug(TAG, "update uri = " + uri + " values = " + values.toString());
        final SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        final int rowsAffected = buildSelection(uri).where(selection, selectionArgs).update(db, values);
        notifyChange(uri);
        return rowsAffected;
    }

}
