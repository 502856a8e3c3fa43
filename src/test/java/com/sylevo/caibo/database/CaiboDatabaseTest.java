/*
 * Writes rows through CaiboDatabase's save and update methods and reads them back through its
 * query and read methods, the way the screens do. Each test uses its own owners and list types, so
 * rows of one test never match another test's queries. The last test goes through the
 * ContentResolver instead, checking that the provider registered for CaiboProvider.caiboUri
 * inserts, queries, updates and deletes rows.
 */
package com.sylevo.caibo.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.db.User;
import com.zentarex.common.util.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local cache: rows per owner and list type, read back as the screens read them. */
@RunWith(RobolectricTestRunner.class)
public class CaiboDatabaseTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final CaiboDatabase db = CaiboDatabase.getInstance();

    /**
     * Returns the row count and closes the cursor, so a query can be counted in one call without
     * leaking it.
     */
    private static int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void aMessageListReadsBackWhatItsTypeStoresAndClearsOnlyThatType() throws Exception {
        Mail mail = Mail.parseMail(new JsonObject("{\"ytMailId\":\"m1\",\"senderId\":\"s\",\"recieverId\":\"r\","
                + "\"content\":\"hi\",\"createDate\":\"d\",\"type\":1,\"senderHead\":\"\",\"nickName\":\"n\","
                + "\"status\":0,\"recieverHead\":\"\",\"vip\":\"0\"}"), false);
        // The same mail is stored under two owners; the single row read back for u1 shows that
        // queries are scoped by owner.
        db.saveMails(app, "u1", 23, new Mail[] { mail });
        db.saveMails(app, "u2", 23, new Mail[] { mail });
        Comment comment = new Comment();
        comment.mCommentId = "c1";
        comment.mContent = "nice";
        // Comments are stored under type 5 with a null extra key, in the same table the mail
        // queries read.
        db.saveComments(app, "u1", 5, null, new Comment[] { comment });

        Cursor mails = db.queryMails(app, "u1", 23, null, null);
        mails.moveToFirst();
        // The cursor must be on its first row before readMail; the count is taken after reading,
        // because count closes the cursor.
        assertEquals("m1", db.readMail(mails, null, false).mMailId);
        assertEquals(1, count(mails));
        // MessageGroup reads every tab with queryMails; the comment tab holds comments
        Cursor comments = db.queryMails(app, "u1", 5, null, null);
        comments.moveToFirst();
        assertEquals("nice", db.readComment(comments, null).mContent);
        comments.close();

        // Clearing type 5 for u1 leaves u1's type-23 mails in place.
        db.clearMessages(app, "u1", 5, null, null);
        assertEquals(0, count(db.queryMails(app, "u1", 5, null, null)));
        assertEquals(1, count(db.queryMails(app, "u1", 23, null, null)));
    }

    @Test
    public void aSavedFriendReplacesItsRowAndIsFoundByIdOrNickname() {
        User user = new User();
        user.mUserID = "42";
        user.mNickname = "老王";
        // The friend is saved once, then changed and written again with updateFriend.
        db.saveUsers(app, "u1", 7, new User[] { user });
        user.mNickname = "小李";
        db.updateFriend(app, "u1", 7, user);

        Cursor all = db.queryUsers(app, "u1", 7);
        all.moveToFirst();
        assertEquals("小李", db.readUser(all, null).mNickname);
        // One row, holding the new nickname: updateFriend replaced the row instead of adding a
        // second one.
        assertEquals(1, count(all));
        // "4" is only part of the id "42", so the keyword search matches on part of the id.
        assertEquals(1, count(db.queryUsersByKeyword(app, "u1", 7, "4")));
        assertEquals(1, count(db.queryUsersByKeyword(app, "u1", 7, "小李")));
        // The old nickname finds nothing, so the search reads the updated row.
        assertEquals(0, count(db.queryUsersByKeyword(app, "u1", 7, "老王")));
    }

    @Test
    public void theProviderDeclaredInTheManifestServesTheSameTables() {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("owner", "p1");
        values.put("item_id", "x");
        // Rows inserted through the resolver carry an owner and an item_id.
        resolver.insert(CaiboProvider.caiboUri, values);
        assertEquals(1, count(resolver.query(CaiboProvider.caiboUri, null, "owner=?", new String[] { "p1" }, null)));
        values.put("item_id", "y");
        assertEquals(1, resolver.update(CaiboProvider.caiboUri, values, "owner=?", new String[] { "p1" }));
        // The delete matches the item_id set by the update, so a count of 1 also shows that the
        // update was stored.
        assertEquals(1, resolver.delete(CaiboProvider.caiboUri, "item_id=?", new String[] { "y" }));
    }
}
