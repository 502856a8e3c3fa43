/*
 * Creates and upgrades the SQLite file behind CaiboProvider, which holds the accounts, tweets and
 * matches tables. SQLiteOpenHelper calls onCreate on first open and onUpgrade when the stored
 * version is below the one passed to the constructor. onUpgrade drops tables and then reuses
 * onCreate to rebuild them, so the table definitions live in one place.
 */
package com.sylevo.cp365.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylevo.cp365.util.LogUtil;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = LogUtil.getTag(DatabaseHelper.class);

	private final Context context;

	public DatabaseHelper(Context context) {
		// Version 1 is stored in the file; raising this number is what makes SQLiteOpenHelper call
		// onUpgrade on existing databases.
		super(context, "cp365.db", null,
				1);
		this.context = context;
	}

	// 创建账户表、微博表和赛事表
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only this statement uses IF NOT EXISTS, because onUpgrade keeps the accounts table on a
		// one-step upgrade and then calls onCreate; the plain CREATE statements below would fail
		// on a table that still exists.
		final String SQL_CREATE_ACCOUNTS = "CREATE TABLE IF NOT EXISTS "
				+ AccountsContract.TABLE_NAME + "("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "user_id TEXT NOT NULL,"
				+ "nick_name TEXT NOT NULL,"
				+ "user_name TEXT NOT NULL,"
				+ "authentication TEXT,"
				+ "unionStatus TEXT,"
				+ "true_name TEXT,"
				+ "mobile TEXT,"
				+ "isbindmobile TEXT,"
				+ "id_number TEXT,"
				+ "register_source TEXT,"
				+ "image TEXT,"
				+ "big_image TEXT,"
				+ "mid_image TEXT,"
				+ "sma_image TEXT,"
				+ "usertype TEXT" + ")";
		// user_id is NOT NULL but not UNIQUE, so several rows may share one user_id.
		db.execSQL(SQL_CREATE_ACCOUNTS);

		// tweets rows need belongto, listtype and tag; topicid, the key used by tweets/<id> URIs,
		// may be null or repeated.
		final String SQL_CREATE_TWEETS = "CREATE TABLE " + TweetsContract.TABLE_NAME + "("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "belongto TEXT NOT NULL,"// 所属微博列表
				+ "listtype INTEGER NOT NULL,"// 列表中item类型
				+ "tag TEXT NOT NULL,"// 列表请求TAG标识
				+ "topicid TEXT,"
				+ "attach TEXT,"
				+ "attach_ref TEXT,"
				+ "attach_small TEXT,"
				+ "attach_small_ref TEXT,"
				+ "attach_type TEXT,"
				+ "attach_type_ref TEXT,"
				+ "blogCount TEXT,"
				+ "blogtype TEXT,"
				+ "content TEXT,"
				+ "content_ref TEXT,"
				+ "count_dz INTEGER,"
				+ "count_pl INTEGER,"
				+ "count_pl_ref INTEGER,"
				+ "count_sc INTEGER,"
				+ "count_sc_ref INTEGER,"
				+ "count_zf INTEGER,"
				+ "count_zf_ref INTEGER,"
				+ "image_b TEXT,"
				+ "image_s TEXT,"
				+ "intro TEXT,"
				+ "issue TEXT,"
				+ "isCc TEXT,"
				+ "lottery_id TEXT,"
				+ "lottery_id_ref TEXT,"
				+ "mid_image TEXT,"
				+ "mid_image_ref TEXT,"
				+ "news_type TEXT,"
				+ "newstitle TEXT,"
				+ "nick_name TEXT,"
				+ "nick_name_ref TEXT,"
				+ "oridelflag TEXT,"
				+ "oridelmsg TEXT,"
				+ "orignal_id TEXT,"
				+ "praisestate TEXT,"
				+ "source TEXT,"
				+ "source_ref TEXT,"
				+ "timeformate TEXT,"
				+ "time_formate_ref TEXT,"
				+ "topicid_ref TEXT,"
				+ "type TEXT,"
				+ "type_news1 TEXT,"
				+ "userid TEXT,"
				+ "vip TEXT" + ")";
		db.execSQL(SQL_CREATE_TWEETS);// create tweet table

		// belongLotteryId and belongPlayWay are required; matchId, the key used by matches/<id>
		// URIs, is optional and not unique.
		final String SQL_CREATE_MATCHES = "CREATE TABLE " + MatchesContract.TABLE_NAME + "("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "belongLotteryId TEXT NOT NULL,"
				+ "belongPlayWay TEXT NOT NULL,"
				+ "allChildCount TEXT,"
				+ "concedePoint TEXT,"
				+ "dateAndweek TEXT,"
				+ "deadLine TEXT,"
				+ "europOdds TEXT,"
				+ "excludeDanguan TEXT,"
				+ "guestId TEXT,"
				+ "guestName TEXT,"
				+ "hostId TEXT,"
				+ "hostName TEXT,"
				+ "includeDanguan TEXT,"
				+ "isZhongli TEXT,"
				+ "isCurrent INTEGER,"
				+ "isParent INTEGER,"
				+ "isDan INTEGER,"
				+ "leftTime TEXT,"
				+ "matchId TEXT,"
				+ "matchLeague TEXT,"
				+ "matchNo TEXT,"
				+ "matchStatus TEXT,"
				+ "matchTime TEXT,"
				+ "matchType TEXT,"
				+ "notConcedeOdds TEXT,"
				+ "odds TEXT,"
				+ "parentName TEXT,"
				+ "periodDate TEXT,"
				+ "playId TEXT,"
				+ "recommend TEXT,"
				+ "result TEXT,"
				+ "selected TEXT,"
				+ "status TEXT,"
				+ "score TEXT,"
				+ "week TEXT" + ")";
		db.execSQL(SQL_CREATE_MATCHES);
	}

	// 每次升级都重建微博表和赛事表，跨两个及以上版本时同时清除账户表
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.logDebug(TAG, "upgrade from " + oldVersion + " to " + newVersion);
		// For example, upgrading from 1 to 2 gives diff 1, so accounts rows survive; upgrading
		// from 1 to 3 gives diff 2, and accounts is emptied along with the other two tables.
		int diff = newVersion - oldVersion;
		if (diff >= 2) {
			db.execSQL("DROP TABLE IF EXISTS "
					+ AccountsContract.TABLE_NAME);
		}
		// tweets and matches are dropped on every upgrade, so all their rows are lost, and
		// onCreate rebuilds the tables empty.
		db.execSQL("DROP TABLE IF EXISTS " +
				 TweetsContract.TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " +
                 MatchesContract.TABLE_NAME);
		onCreate(db);
	}
}
