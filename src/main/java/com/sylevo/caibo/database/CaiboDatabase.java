/*
 * Most reads and writes go through the private query, delete and save helpers. These build a
 * parameterized WHERE clause from args and where, and pick the friends table for users and caibo
 * for everything else. Tweets, comments and users are stored as Java-serialized bytes via toBytes
 * and fromBytes, while mails are stored as JSON bytes. Each save or delete fires a change on
 * CHANGES. The database is fetched from DatabaseHelper on every call, so this singleton holds no
 * state of its own.
 */
package com.sylevo.caibo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.db.Topic;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.db.User;
import com.zentarex.common.util.json.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cache of the time lines, comments, mails and contacts shown offline. Rows are kept per owner
 * (user id), list type and target (the user or post the list belongs to); a null target matches
 * any. Mails are stored as their JSON text and parsed again on reading. Values always go to SQL
 * as parameters.
 */
public class CaiboDatabase {

	/**
	 * Stored in the kind column so that tweets, comments and mails can share the caibo table;
	 * table() sends only USER rows to friends.
	 */
	private static final int TWEET = 1;
	private static final int COMMENT = 2;
	private static final int MAIL = 3;
	private static final int USER = 4;

	private static CaiboDatabase instance;

	/** The message lists' cursors watch this address; each change of the cache is told there. */
	private static final android.net.Uri CHANGES = android.net.Uri.parse("content://com.sylevo.caibo.database/caibo");

	public static synchronized CaiboDatabase getInstance() {
		if (instance == null) {
			instance = new CaiboDatabase();
		}
		return instance;
	}

	/**
	 * Asked for on every call rather than cached here; SQLiteOpenHelper keeps the opened database,
	 * so repeated calls reuse it.
	 */
	private SQLiteDatabase db(Context context) {
		return DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	private static String table(int kind) {
		return kind == USER ? "friends" : "caibo";
	}

	/**
	 * Appends the target and then the item_id condition, adding their values to args in the same
	 * order, so args must already hold the three leading values from args(). Example: target "42"
	 * with itemId null gives "owner=? AND kind=? AND listtype=? AND target=?" with args [owner,
	 * kind, type, "42"].
	 */
	private static String where(String target, String itemId, ArrayList<String> args) {
		String sql = "owner=? AND kind=? AND listtype=?";
		if (target != null) {
			sql += " AND target=?";
			args.add(target);
		}
		if (itemId != null) {
			sql += " AND item_id=?";
			args.add(itemId);
		}
		return sql;
	}

	/**
	 * A null owner becomes "" here and in save, so rows saved without an owner are found by
	 * queries without one and no null is ever bound. Example: owner null, kind 1, type 3 give ["",
	 * "1", "3"].
	 */
	private static ArrayList<String> args(String owner, int kind, int type) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(owner == null ? "" : owner);
		args.add(String.valueOf(kind));
		args.add(String.valueOf(type));
		return args;
	}

	/**
	 * Rows come back in _id order, which is insertion order. A given keyword is wrapped in % on
	 * both sides, so "12" matches "123" and "512", and a % or _ inside it also acts as a wildcard.
	 * The caller must close the cursor.
	 */
	private Cursor query(Context context, String owner, int kind, int type, String target, String keyword) {
		ArrayList<String> args = args(owner, kind, type);
		String sql = where(target, null, args);
		if (keyword != null) {
			sql += " AND item_id LIKE ?";
			args.add("%" + keyword + "%");
		}
		return db(context).query(table(kind), null, sql, args.toArray(new String[args.size()]), null, null, "_id");
	}

	/**
	 * A null target or itemId drops that condition and widens the delete. The change notice goes
	 * out even when nothing was deleted.
	 */
	private int delete(Context context, String owner, int kind, int type, String target, String itemId) {
		ArrayList<String> args = args(owner, kind, type);
		String sql = where(target, itemId, args);
		int deleted = db(context).delete(table(kind), sql, args.toArray(new String[args.size()]));
		context.getContentResolver().notifyChange(CHANGES, null);
		return deleted;
	}

	/**
	 * Always inserts a new row and never replaces one. Only saveUser deletes an earlier row of the
	 * same id first, so saving the same tweet twice yields two rows. A null data from toBytes is
	 * stored as SQL NULL.
	 */
	private void save(Context context, String owner, int kind, int type, String target, String itemId, byte[] data) {
		ContentValues values = new ContentValues();
		values.put("owner", owner == null ? "" : owner);
		values.put("kind", kind);
		values.put("listtype", type);
		values.put("target", target);
		values.put("item_id", itemId);
		values.put("data", data);
		db(context).insert(table(kind), null, values);
		context.getContentResolver().notifyChange(CHANGES, null);
	}

	/**
	 * Serializes the whole object graph; any failure, such as a non-serializable field, is printed
	 * and gives null.
	 */
	private static byte[] toBytes(Serializable item) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(item);
			out.close();
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the cursor's current row, so the caller must position it first. A NULL blob makes the
	 * ByteArrayInputStream constructor throw; that is caught, so the row reads as null and the
	 * read methods return their fallback.
	 */
	private static Object fromBytes(Cursor cursor) {
		try {
			byte[] data = cursor.getBlob(cursor.getColumnIndexOrThrow("data"));
			return new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// ---- tweets ----

	public Cursor queryTweets(Context context, String owner, int type, String target) {
		return query(context, owner, TWEET, type, target, null);
	}

	public Cursor queryTweets(Context context, String owner, String target, int type) {
		return query(context, owner, TWEET, type, target, null);
	}

	/**
	 * Each tweet gets its own insert and change notice. A null array does nothing, and null
	 * elements are skipped by saveTweet.
	 */
	public void saveTweets(Context context, String owner, int type, String target, Tweet[] tweets) {
		if (tweets == null) {
			return;
		}
		for (Tweet tweet : tweets) {
			saveTweet(context, owner, target, type, tweet);
		}
	}

	public void saveTweet(Context context, String owner, String target, int type, Tweet tweet) {
		if (tweet != null) {
			save(context, owner, TWEET, type, target, tweet.mTweetID, toBytes(tweet));
		}
	}

	public void saveCommentList(Context context, String owner, int type, String target, ArrayList<Tweet> tweets) {
		if (tweets != null) {
			saveTweets(context, owner, type, target, tweets.toArray(new Tweet[tweets.size()]));
		}
	}

	/** The tweet of the cursor's current row; tweet is not filled, a new one is returned. */
	public Tweet readTweet(Cursor cursor, Tweet tweet) {
		// Anything that is not a Tweet, including null from a failed read, yields the tweet
		// argument instead.
		Object o = fromBytes(cursor);
		return o instanceof Tweet ? (Tweet) o : tweet;
	}

	/**
	 * When position is out of range, moveToPosition fails and the passed-in tweet comes back
	 * unchanged.
	 */
	public Tweet readTweet(Cursor cursor, Tweet tweet, int position) {
		return cursor.moveToPosition(position) ? readTweet(cursor, tweet) : tweet;
	}

	public Tweet parseTweet(Cursor cursor, Tweet tweet) {
		return readTweet(cursor, tweet);
	}

	public void deleteTweets(Context context, String owner, int type, String target) {
		delete(context, owner, TWEET, type, target, null);
	}

	public void clearTweets(Context context, String owner, int type, String target) {
		deleteTweets(context, owner, type, target);
	}

	public void clearCachedData(Context context, String owner, int type, String target) {
		deleteTweets(context, owner, type, target);
	}

	/** The comment pages (saveComments) go too: BlogDetailsHandler clears a post's comments so before their first page. */
	public void clearCachedTweets(Context context, String owner, int type, String itemId, String target) {
		delete(context, owner, TWEET, type, target, itemId);
		delete(context, owner, COMMENT, type, target, itemId);
	}

	public void deleteTweet(Context context, String owner, int type, String itemId, String target) {
		delete(context, owner, TWEET, type, target, itemId);
	}

	public void removeRecord(Context context, String owner, int type, String target, String itemId) {
		delete(context, owner, TWEET, type, target, itemId);
	}

	// ---- comments ----

	public void saveComments(Context context, String owner, int type, String target, Comment[] comments) {
		if (comments == null) {
			return;
		}
		for (Comment comment : comments) {
			save(context, owner, COMMENT, type, target, comment.mCommentId, toBytes(comment));
		}
	}

	public Cursor queryComments(Context context, String owner, int type, String target) {
		return query(context, owner, COMMENT, type, target, null);
	}

	public Comment readComment(Cursor cursor, Comment comment) {
		Object o = fromBytes(cursor);
		return o instanceof Comment ? (Comment) o : comment;
	}

	public Topic readTopic(Cursor cursor, Topic topic) {
		Object o = fromBytes(cursor);
		return o instanceof Topic ? (Topic) o : topic;
	}

	// ---- mails ----

	public void saveMails(Context context, String owner, int type, Mail[] mails) {
		if (mails == null) {
			return;
		}
		for (Mail mail : mails) {
			String json = mail.toJsonString();
			// Mails always get a null target. The JSON is encoded with the platform default
			// charset, the same one readMail decodes with, and a null JSON string is stored as
			// NULL data.
			save(context, owner, MAIL, type, null, mail.mMailId, json == null ? null : json.getBytes());
		}
	}

	/** Drops nothing and opens the database, so the following queryMails finds it ready. */
	public void prepareMails(Context context, String owner, int type, String target, String itemId) {
		db(context);
	}

	/** Every row of a message list, whatever kind its type loads (mails, comments or posts). */
	public Cursor queryMails(Context context, String owner, int type, String target, String itemId) {
		// The target and itemId parameters are not used; only owner and list type filter the rows.
		Cursor cursor = db(context).query("caibo", null, "owner=? AND listtype=?",
				new String[] { owner == null ? "" : owner, String.valueOf(type) }, null, null, "_id");
		// Every save and delete in this class notifies CHANGES, including those on the friends
		// table, so a cursor from here is told to refresh after any of them.
		cursor.setNotificationUri(context.getContentResolver(), CHANGES);
		return cursor;
	}

	public Mail readMail(Cursor cursor, Mail mail, boolean isMy) {
		try {
			byte[] data = cursor.getBlob(cursor.getColumnIndexOrThrow("data"));
			// A passed-in mail is filled in place; otherwise a new one is made. On any failure the
			// argument itself, possibly null, is returned.
			Mail result = mail != null ? mail : new Mail();
			Mail.parseMail(new JsonObject(new String(data)), result, isMy);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return mail;
		}
	}

	public Mail parseMail(Cursor cursor, Mail mail, boolean isMy) {
		return readMail(cursor, mail, isMy);
	}

	public void clearMessages(Context context, String owner, int type, String target, String itemId) {
		// All three deletes share the same filters. Mail rows are saved with a NULL target, and
		// NULL never equals a bound value, so a non-null target removes no mail rows.
		delete(context, owner, MAIL, type, target, itemId);
		delete(context, owner, COMMENT, type, target, itemId);
		delete(context, owner, TWEET, type, target, itemId);
	}

	public void deleteMessage(Context context, String owner, int type, String itemId, String target) {
		clearMessages(context, owner, type, target, itemId);
	}

	public void deleteRecords(Context context, String owner, int type, String target, String itemId) {
		clearMessages(context, owner, type, target, itemId);
	}

	// ---- users and friends ----

	public void saveUser(Context context, String owner, int type, User user) {
		if (user != null) {
			// With a null target, this removes any earlier row of this user id for the owner and
			// type, whatever nickname it was stored under, so each user keeps one row. The delete
			// and the insert each send a change notice.
			delete(context, owner, USER, type, null, user.mUserID);
			// a user row keeps the nickname as its target, for the keyword search
			save(context, owner, USER, type, user.mNickname, user.mUserID, toBytes(user));
		}
	}

	public void saveUsers(Context context, String owner, int type, User[] users) {
		if (users != null) {
			for (User user : users) {
				saveUser(context, owner, type, user);
			}
		}
	}

	public void saveFriends(Context context, String owner, int type, User[] users) {
		saveUsers(context, owner, type, users);
	}

	public void updateFriend(Context context, String owner, int type, User user) {
		saveUser(context, owner, type, user);
	}

	public Cursor queryUsers(Context context, String owner, int type) {
		return query(context, owner, USER, type, null, null);
	}

	public Cursor queryData(Context context, String owner, int type) {
		return queryUsers(context, owner, type);
	}

	public Cursor queryFriends(Context context, String owner, int type) {
		return queryUsers(context, owner, type);
	}

	/** Users whose id contains keyword, or whose nickname does. */
	public Cursor queryUsersByKeyword(Context context, String owner, int type, String keyword) {
		// The nickname saved as target makes it searchable. A null keyword is concatenated as the
		// text "null", so it matches ids or nicknames containing that word.
		ArrayList<String> args = args(owner, USER, type);
		String sql = where(null, null, args) + " AND (item_id LIKE ? OR target LIKE ?)";
		args.add("%" + keyword + "%");
		args.add("%" + keyword + "%");
		return db(context).query("friends", null, sql, args.toArray(new String[args.size()]), null, null, "_id");
	}

	public void deleteData(Context context, String owner, int type) {
		delete(context, owner, USER, type, null, null);
	}

	public void deleteFriends(Context context, String owner, int type) {
		deleteData(context, owner, type);
	}

	public void clearFriends(Context context, String owner, int type) {
		deleteData(context, owner, type);
	}

	public User readUser(Cursor cursor, User user) {
		Object o = fromBytes(cursor);
		return o instanceof User ? (User) o : user;
	}

	public User fromCursor(Cursor cursor, User user) {
		return readUser(cursor, user);
	}
}
