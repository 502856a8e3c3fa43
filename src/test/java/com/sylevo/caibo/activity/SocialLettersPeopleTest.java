/*
 * Drives the private-letter, user-search, follow, fans and attention, keyword and personal-page
 * screens through Robolectric against the LotteryServer singleton. Each test checks activity
 * fields, list adapters and toasts. Each test signs in through signIn before it runs, and
 * SocialTestSupport.settle runs after it. Tests that need a second party make one in either of two
 * ways. otherUser registers a user with the server directly. The other way signs in again and then
 * points current_account back at the first account, because the later sign-in changes who the
 * requests go out as.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import standin.lottery.LotteryServer;

/**
 * Private letters (send, read the conversation, the messages tab's list), finding and following a
 * user, the fans, attention and keyword lists, and the profile's 私信 row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialLettersPeopleTest {
    /**
     * Set by signIn before every test. Its userId and nickName are what the screens must show for
     * the sender, the follower or the page owner.
     */
    Account account;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("100");
    }

    @After
    public void settle() throws Exception {
        // Runs even when an assertion failed, so work a test started is finished before the next
        // test signs in.
        SocialTestSupport.settle();
    }

    /** A new user of the stand-in, by a unique name (also its nickname). */
    static String otherUser(String prefix) {
        // System.nanoTime keeps names from one run apart, so a search for the name is expected to
        // match exactly one user, and the search test waits for exactly that.
        String name = prefix + System.nanoTime();
        // Registered straight with the server singleton with a zero balance. The returned name is
        // what the tests later search for and look for in rows.
        LotteryServer.get().addUser(name, "secret1", BigDecimal.ZERO);
        return name;
    }

    @Test
    public void aLetterIsSentByNameAndTheConversationShowsIt() throws Exception {
        String friend = otherUser("b");
        // named only: the screen first asks the server for the user's id
        final SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "", friend, 1)).setup().get();
        // createIntent got an empty id and only the name. targetId stays empty until the screen's
        // lookup fills it, so the send button is only pressed after that.
        Cp365TestSupport.waitUntil(() -> letter.targetId.length() > 0);
        ((EditText) letter.findViewById(R.id.letter_et_input)).setText("晚上一起合买？");
        letter.findViewById(R.id.letter_btn_send).performClick();
        // The screen finishing is the sign of a successful send. The toast is only checked after
        // it.
        Cp365TestSupport.waitUntil(() -> letter.isFinishing());
        assertTrue(ShadowToast.showedToast("私信已成功发送！"));

        // Opened with the id the first screen found and a last argument of 2 instead of 1. This
        // screen fills mailArray with the conversation.
        final SendLetterActivity chat = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), letter.targetId, friend, 2)).setup().get();
        // The wait needs both the array and the adapter to hold the letter, so the assertions read
        // a list that is also shown. The count is exactly 1 because the friend was made in this
        // test.
        Cp365TestSupport.waitUntil(() -> chat.mailArray.length == 1 && chat.mailAdapter.getCount() == 1);
        assertEquals("晚上一起合买？", chat.mailArray[0].mContent);
        // The sender is the signed-in account, so the letter went out as it.
        assertEquals(account.userId, chat.mailArray[0].mSenderId);
    }

    @Test
    public void aLetterToAnUnknownUserIsRefusedByTheServer() throws Exception {
        // The recipient id is a name made unique with nanoTime, so no user has it.
        final SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "nobody" + System.nanoTime(), "", 1))
                .setup().get();
        ((EditText) letter.findViewById(R.id.letter_et_input)).setText("在吗");
        letter.findViewById(R.id.letter_btn_send).performClick();
        // The server's refusal appears as an AlertDialog, not as a toast, and its message view
        // holds the server's reason.
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.shownDialog(android.app.Dialog.class) instanceof AlertDialog);
        TextView message = (TextView) Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(android.R.id.message);
        assertEquals("收信人不存在", message.getText().toString());
        // On refusal the compose screen stays open, unlike the success path above, which finishes
        // it.
        assertFalse(letter.isFinishing());
    }

    @Test
    public void anEmptyLetterIsNotSent() {
        SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "10099", "", 1)).setup().get();
        // Nothing was typed. The toast is read right after the click with no wait, so it comes
        // from a check made on the screen itself.
        letter.findViewById(R.id.letter_btn_send).performClick();
        assertEquals("请输入私信内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFoundUserCanBeFollowed() throws Exception {
        String name = otherUser("f");
        final SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), name)).setup().get();
        // results fills from the search request. Exactly one row is expected because the name is
        // unique.
        Cp365TestSupport.waitUntil(() -> search.results.size() == 1);
        // binding the shown row asks for the relation to the user
        ListView list = (ListView) search.findViewById(R.id.pksearchresult_listview);
        // userInfo only arrives once a row is bound, so the wait also needs a laid-out child in
        // the list.
        Cp365TestSupport.waitUntil(() -> search.userInfo != null && list.getChildCount() > 0);
        Button follow = (Button) list.getChildAt(0).findViewById(R.id.searchitem_btn_isatten);
        // Before the follow, the row's button shows the follow label. After the success toast, the
        // same button shows the cancel label.
        assertEquals(search.getString(R.string.mattention), follow.getText().toString());

        follow.performClick();
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("添加关注成功"));
        assertEquals(search.getString(R.string.mCanelAttention), follow.getText().toString());

        // the server keeps the relation
        final SearchResultActivity again = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), name)).setup().get();
        Cp365TestSupport.waitUntil(() -> again.results.size() == 1);
        // getView is called by hand because binding a row is what asks for the relation, and this
        // screen's list isn't laid out.
        again.adapter.getView(0, null, (ListView) again.findViewById(R.id.pksearchresult_listview));
        Cp365TestSupport.waitUntil(() -> again.userInfo != null);
        // After a one-way follow, mIsAtt reads 1. In the mutual case of the next test it is 3.
        assertEquals(1, again.userInfo.mIsAtt);
    }

    /** The text of every view of a list row. */
    static String row(android.widget.Adapter adapter, int position) {
        // The row is inflated into a new FrameLayout, detached from any list, so its text can be
        // read without a layout pass. Callers only test the result with contains.
        return Cp365TestSupport.texts(adapter.getView(position, null, new android.widget.FrameLayout(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void theMessagesTabListsTheConversations() throws Exception {
        String friend = otherUser("m");
        final SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "", friend, 1)).setup().get();
        Cp365TestSupport.waitUntil(() -> letter.targetId.length() > 0);
        ((EditText) letter.findViewById(R.id.letter_et_input)).setText("周末合买双色球");
        letter.findViewById(R.id.letter_btn_send).performClick();
        Cp365TestSupport.waitUntil(() -> letter.isFinishing());

        // 微博互动's 消息 tab (its content, built here as the tab host builds it) -> 私信
        final MessageGroup messages = Robolectric.buildActivity(MessageGroup.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MessageGroup.class)).setup().get();
        // Checking the 私信 title selects that tab. Its adapter is then found in listHolders under
        // the group's typeMessage key.
        messages.indicatorGroup.check(R.id.titlemessage);
        final android.widget.BaseAdapter list = messages.listHolders.get(messages.typeMessage).getAdapter();
        // requery runs the cursor's query again on every check. Without it, an old cursor would
        // not see rows that the load wrote.
        Cp365TestSupport.waitUntil(() -> {
            ((TimeLineAdapter) list).getCursor().requery();
            return list.getCount() == 1;
        });
        String shown = row(list, 0);
        // The shown text is the assertion's message, so a failure prints what the row held.
        assertTrue(shown, shown.contains(friend) && shown.contains("周末合买双色球"));
    }

    @Test
    public void followersAndFollowedAreListedAndFriendsGetTheLetterRow() throws Exception {
        // a second user follows the signed-in one, then the signed-in one is back
        Account fan = Cp365TestSupport.signIn("0");
        final PersonalInformationActivity mine = Robolectric.buildActivity(PersonalInformationActivity.class,
                PersonalInformationActivity.createIntent(RuntimeEnvironment.getApplication(), account.userId, null, 1)).setup().get();
        // The follow button is only pressed once the profile's user info is loaded. The toast
        // marks the server's answer.
        Cp365TestSupport.waitUntil(() -> mine.cachedUserInfo != null);
        mine.findViewById(R.id.hisinfo_attbtn).performClick();
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("添加关注成功"));
        // current_account is set back to account without signing in again, so the screens from
        // here on act as account.
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "current_account", account.userId);

        // the fan's profile: no 私信 row until the two follow each other
        final PersonalInformationActivity his = Robolectric.buildActivity(PersonalInformationActivity.class,
                PersonalInformationActivity.createIntent(RuntimeEnvironment.getApplication(), fan.userId, null, 1)).setup().get();
        Cp365TestSupport.waitUntil(() -> his.cachedUserInfo != null);
        // At this point only fan follows account, so the 私信 row stays hidden.
        assertEquals(android.view.View.GONE, his.findViewById(R.id.personinfo_rl_message).getVisibility());
        his.findViewById(R.id.hisinfo_attbtn).performClick();
        // account follows back. On the same screen, mIsAtt reaches 3, the value this test waits
        // for once each follows the other.
        Cp365TestSupport.waitUntil(() -> his.cachedUserInfo.mIsAtt == 3);
        // A new profile screen is opened, so the row's visibility is read as set from freshly
        // loaded info.
        final PersonalInformationActivity again = Robolectric.buildActivity(PersonalInformationActivity.class,
                PersonalInformationActivity.createIntent(RuntimeEnvironment.getApplication(), fan.userId, null, 1)).setup().get();
        Cp365TestSupport.waitUntil(() -> again.cachedUserInfo != null);
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.personinfo_rl_message).getVisibility());

        // his fans (129) and his attention (131) both hold the signed-in user, a friend of his
        for (int rowId : new int[] { R.id.fans, R.id.attention }) {
            again.findViewById(rowId).performClick();
            final FriendActivity people = Robolectric.buildActivity(FriendActivity.class,
                    shadowOf(again).getNextStartedActivity()).setup().get();
            Cp365TestSupport.waitUntil(() -> people.refreshHelper.getAdapter().getCount() == 1);
            assertTrue(row(people.refreshHelper.getAdapter(), 0).contains(account.nickName));
        }
        // the keyword list (82): users whose name holds the key
        final FriendActivity found = Robolectric.buildActivity(FriendActivity.class,
                FriendActivity.createKeywordIntent(RuntimeEnvironment.getApplication(), fan.userName, account.userId, false)).setup().get();
        Cp365TestSupport.waitUntil(() -> found.refreshHelper.getAdapter().getCount() == 1);
        assertTrue(row(found.refreshHelper.getAdapter(), 0).contains(fan.nickName));
    }

    @Test
    public void aProfileOpenedByIdAloneOpensWhileWeiboAdminsAreSet() throws Exception {
        // The admin setting is filled before a profile is opened by id alone, with null as the
        // second argument. The test passes if the screen still loads and shows the account's own
        // nickname.
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "key_weibo_admin_accounts", "管理员1,管理员2");
        final PersonalInformationActivity mine = Robolectric.buildActivity(PersonalInformationActivity.class,
                PersonalInformationActivity.createIntent(RuntimeEnvironment.getApplication(), account.userId, null, 1)).setup().get();
        Cp365TestSupport.waitUntil(() -> mine.cachedUserInfo != null);
        assertEquals(account.nickName, ((TextView) mine.findViewById(R.id.nickname)).getText().toString());
    }

    @Test
    public void aFansListLoadsItsSecondPageFromItsFooter() throws Exception {
        // 31 users follow the signed-in one: one more than a page of 30
        for (int i = 0; i < 31; i++) {
            Cp365TestSupport.signIn("0");
            com.sylevo.caibo.service.RequestSender.getInstance().sendTextAccountAlt(account.userId, new MessageHandler());
        }
        SocialTestSupport.settle();
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "current_account", account.userId);
        // The page is reached through the weibo tab's 我 button. userInfo must have loaded before
        // the fans row is clicked.
        final MyDataActivity mine = (MyDataActivity) SocialPostsTest.weiboTab(R.id.maintab_rb_mine);
        Cp365TestSupport.waitUntil(() -> mine.userInfo != null);
        mine.findViewById(R.id.fans).performClick();
        final FriendActivity fans = Robolectric.buildActivity(FriendActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // The first page stops at 30 rows. The wait also needs two footers on the list, so
        // footerView is in place before it is clicked.
        Cp365TestSupport.waitUntil(() -> fans.refreshHelper.getAdapter().getCount() == 30
                && fans.refreshHelper.getListView().getRefreshableView().getFooterViewsCount() == 2);
        // 查看更多 asks for page 2 (130)
        assertEquals(fans.getString(R.string.see_more), ((TextView) fans.refreshHelper.footerView.findViewById(R.id.foot_text)).getText().toString());
        fans.refreshHelper.footerView.performClick();
        // The 31st row can only come from the second page, and requested confirms that the page-2
        // request code went out.
        Cp365TestSupport.waitUntil(() -> fans.refreshHelper.getAdapter().getCount() == 31);
        assertTrue(Cp365TestSupport.requested("130"));
    }

    @Test
    public void theMessagesOpenOnTheLatestNotices() throws Exception {
        final MessageGroup messages = (MessageGroup) SocialPostsTest.weiboTab(R.id.maintab_rb_message);
        // The test adds nothing here, so both rows of the list keyed 22 come from what the server
        // already holds.
        Cp365TestSupport.waitUntil(() -> messages.listHolders.get((byte) 22).getAdapter().getCount() == 2);
        android.view.View row = messages.listHolders.get((byte) 22).getAdapter().getView(0, null, new android.widget.FrameLayout(messages));
        assertTrue(Cp365TestSupport.texts(row).contains("系统维护公告"));
    }

    @Test
    public void myPageShowsMyNameAndMyPosts() throws Exception {
        java.util.Map<String, String> post = new java.util.HashMap<String, String>();
        post.put("userId", account.userId);
        post.put("content", "我的第一帖");
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 12:00:00");
        // The post is added under the server's lock, the same way SocialMessagesTest.post adds
        // posts.
        synchronized (LotteryServer.get()) {
            LotteryServer.get().posts.add(post);
        }
        final MyDataActivity mine = (MyDataActivity) SocialPostsTest.weiboTab(R.id.maintab_rb_mine);
        Cp365TestSupport.waitUntil(() -> mine.userInfo != null);
        assertEquals(account.nickName, ((TextView) mine.findViewById(R.id.nickname)).getText().toString());
        // The post count shows 1, the one post added above under account.userId.
        assertEquals("1", ((TextView) mine.findViewById(R.id.rl_myblog_num_tv)).getText().toString());
    }
}
