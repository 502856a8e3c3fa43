/*
 * Serves six SQLite tables to other components through one content URI per table, all under a
 * single authority. A static UriMatcher turns each URI path into an int code, getTableName turns
 * that code into a table name, and insert, query, update and delete each pass that name to the
 * database from the shared DatabaseHelper. Writes run inside a transaction that is always ended in
 * a finally block, while queries go through SQLiteQueryBuilder on a readable database. onCreate
 * must set dbHelper before any other method runs.
 */
package com.sylevo.caibo.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class CaiboProvider extends ContentProvider {

	public static final Uri caiboUri = Uri.parse("content://com.sylevo.caibowin.sqlite.provider/caibo");

	public static final Uri accountsUri = Uri.parse("content://com.sylevo.caibowin.sqlite.provider/accounts");

	public static final Uri friendsUri = Uri.parse("content://com.sylevo.caibowin.sqlite.provider/friends");

	public static final Uri pkbattleUri = Uri.parse("content://com.sylevo.caibowin.sqlite.provider/pkbattle");

	public static final Uri cachesUri = Uri.parse("content://com.sylevo.caibowin.sqlite.provider/caches");

	public static final Uri saishiUri = Uri.parse("content://com.sylevo.caibowin.sqlite.provider/saishi");

	private static final int CAIBO = 1;

	private static final int ACCOUNTS = 2;

	private static final int FRIENDS = 3;

	/**
	 * These codes only need to be distinct from each other, because the switch in getTableName is
	 * the only place that reads them.
	 */
	private static final int PKBATTLE = 5;

	private static final int CACHES = 6;

	private static final int SAISHI = 7;

	/**
	 * With NO_MATCH as the root code, a URI that was never registered matches as -1, so
	 * getTableName returns null for it.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	DatabaseHelper dbHelper;

	static {
		uriMatcher.addURI("com.sylevo.caibowin.sqlite.provider", "caibo", CAIBO);
		uriMatcher.addURI("com.sylevo.caibowin.sqlite.provider", "accounts", ACCOUNTS);
		uriMatcher.addURI("com.sylevo.caibowin.sqlite.provider", "friends", FRIENDS);
		uriMatcher.addURI("com.sylevo.caibowin.sqlite.provider", "pkbattle", PKBATTLE);
		uriMatcher.addURI("com.sylevo.caibowin.sqlite.provider", "caches", CACHES);
		uriMatcher.addURI("com.sylevo.caibowin.sqlite.provider", "saishi", SAISHI);
	}

	// Maps a content URI to its table name, or null when the URI is not known.
	private String getTableName(Uri uri) {
		String tablenName = null;
		switch (uriMatcher.match(uri)) {
		case CAIBO:
			tablenName = "caibo";
			break;
		case ACCOUNTS:
			tablenName = "accounts";
			break;
		case FRIENDS:
			tablenName = "friends";
			break;
		case PKBATTLE:
			tablenName = "pkbattle";
			break;
		case CACHES:
			tablenName = "caches";
			break;
		case SAISHI:
			tablenName = "saishi";
			break;
		default:
			tablenName = null;
		}
		return tablenName;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result = 0;
		try {
			db.beginTransaction();
			// If delete throws, setTransactionSuccessful is skipped and endTransaction in the
			// finally block rolls the change back and releases the database lock.
			result = db.delete(getTableName(uri), selection, selectionArgs);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return result;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.beginTransaction();
			// The row id that insert returns is dropped, so the caller gets back the same table
			// URI it passed in.
			db.insert(getTableName(uri), null, values);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return uri;
	}

	@Override
	public boolean onCreate() {
		try {
			dbHelper = DatabaseHelper.getInstance(getContext());
			// Opening the writable database here forces it to be created or upgraded at startup,
			// so a schema failure becomes a SQLiteException and onCreate returns false.
			dbHelper.getWritableDatabase();
		} catch (SQLiteException e) {
			e.printStackTrace();
			dbHelper.close();
			return false;
		}
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String tableName = getTableName(uri);
		qb.setTables(tableName);
		// No grouping or having clause is applied, and the caller owns the returned cursor and
		// must close it.
		return qb.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result = 0;
		try {
			db.beginTransaction();
			// Returns the number of rows changed, which is 0 when the selection matches nothing.
			result = db.update(getTableName(uri), values, selection, selectionArgs);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return result;
	}
}
