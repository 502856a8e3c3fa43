package com.sylevo.caibo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local cache caibo.db behind CaiboProvider and CaiboDatabase. Every table keeps rows of one
 * owner (user id), kind, list type and target, with the item id and the item itself in data.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	static final String[] TABLES = { "caibo", "accounts", "friends", "pkbattle", "caches", "saishi" };

	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		super(context, "caibo.db", null, 1);
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TABLES) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " owner TEXT, kind INTEGER, listtype INTEGER, target TEXT, item_id TEXT, data BLOB)");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String table : TABLES) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}
}
