/*
 * Fills the LotteryServer with posts, comments, letters, follows and news, then opens 微博互动's
 * message tabs, 我的微博 and 资讯. It checks that the newest item heads the first page and that the
 * footer fetches the second page. Each test seeds exactly one row more than a page of 20, so every
 * second page brings the total to 21 rows. The helpers share the work: other makes a second user,
 * post and comment write data, messageTab opens a tab and waits for 20 rows, and nextPage clicks
 * the footer and waits for row 21.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.widget.LoadMoreFooterController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.lottery.AccountAnswers;
import standin.lottery.LotteryServer;

/**
 * 微博互动's 消息 tabs (@我, 评论, 私信, 消息中心 and deleting a notice), 我的微博 and 资讯, each with its next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialMessagesTest {
    Account account;
    /**
     * Set by messageTab, so a test can later read the activity the group started from its shadow.
     */
    MessageGroup messages;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("100");
    }

    @After
    public void settle() throws Exception {
        SocialTestSupport.settle();
    }

    /** Another user, signed in (a follow goes out as him now); the test's user is the current one again. */
    Account other(boolean follow) throws Exception {
        Account other = Cp365TestSupport.signIn("0");
        // Sent as the newly signed-in user. The settle comes before current_account is set back,
        // so the follow is finished before account is current again.
        if (follow) {
            RequestSender.getInstance().sendTextAccountAlt(account.userId, new MessageHandler());
            SocialTestSupport.settle();
        }
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "current_account", account.userId);
        return other;
    }

    static String post(String userId, String text) {
        Map<String, String> post = new HashMap<String, String>();
        post.put("userId", userId);
        post.put("content", text);
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 10:00:00");
        // Taken under the server's lock, so the size read for the id includes this add and no
        // other. For example, the third post added gives T3, which comment then uses as the post's
        // id.
        synchronized (LotteryServer.get()) {
            LotteryServer.get().posts.add(post);
            return "T" + LotteryServer.get().posts.size();
        }
    }

    /** A comment (2) on a post or a reply (3) to a comment, by the writer, answered before the next. */
    static void comment(String id, int type, String text, String writer) throws Exception {
        // Only mTweetID is set on the target. The settle after each send keeps comments in the
        // order they were made, which the newest-first assertions depend on.
        Tweet target = new Tweet();
        target.mTweetID = id;
        RequestSender.getInstance().sendTweet(target, text, type, new MessageHandler(), "", writer);
        SocialTestSupport.settle();
    }

    /** 微博互动 → 消息 → the tab titled titleId, once its first page (20 rows) shows. */
    LoadMoreFooterController messageTab(int titleId, byte type) throws Exception {
        messages = (MessageGroup) SocialPostsTest.weiboTab(R.id.maintab_rb_message);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // it opens on the tab of its unread counts first
        Cp365TestSupport.click(messages.findViewById(titleId));
        // The controller is looked up by the tab's type byte. The settle that follows finishes
        // every first-page request, so none of them arrives on top of the next page.
        LoadMoreFooterController tab = messages.listHolders.get(type);
        SocialTestSupport.settle(); // every first page asked for answered, none to land after the next page
        rows(tab, 20);
        return tab;
    }

    static void rows(final LoadMoreFooterController tab, final int count) throws Exception {
        Cp365TestSupport.waitUntil(() -> {
            ((TimeLineAdapter) tab.getAdapter()).getCursor().requery();
            return tab.getAdapter().getCount() == count && tab.getListView().getRefreshableView().getFooterViewsCount() == 2;
        });
    }

    /** The footer (查看更多) loads the next page: 21 rows in all. */
    static void nextPage(LoadMoreFooterController tab) throws Exception {
        Cp365TestSupport.click(tab.footerView);
        Cp365TestSupport.waitUntil(() -> {
            ((TimeLineAdapter) tab.getAdapter()).getCursor().requery();
            // 21 is fixed for every caller: each test seeds one row more than the 20-row page.
            return tab.getAdapter().getCount() == 21;
        });
    }

    static String row(LoadMoreFooterController tab, int position) {
        return SocialLettersPeopleTest.row(tab.getAdapter(), position);
    }

    @Test
    public void theAtTabListsThePostsThatMentionMeNewestFirst() throws Exception {
        Account friend = other(false);
        // There are 21 matching posts plus two that must not match: one names the nickname with an
        // x added, and one by account names no one. The 21-row total after nextPage shows that
        // both were left out.
        for (int i = 1; i <= 21; i++) {
            post(friend.userId, "@" + account.nickName + " 看好第" + i + "场");
        }
        post(friend.userId, "@" + account.nickName + "x 不是你");
        post(account.userId, "没有提到谁");
        LoadMoreFooterController at = messageTab(R.id.titleat, (byte) 4);
        // Newest first: post 21 heads page one, and post 1 is row 20, the last row of page two.
        assertTrue(row(at, 0), row(at, 0).contains("看好第21场") && row(at, 0).contains(friend.nickName));
        nextPage(at);
        assertTrue(row(at, 20).contains("看好第1场"));
    }

    @Test
    public void theCommentsTabListsCommentsOnMyPostsAndRepliesToMyComments() throws Exception {
        Account friend = other(false);
        String mine = post(account.userId, "我的帖子");
        String his = post(friend.userId, "他的帖子");
        // account comments on friend's post. The post's details are then pulled to get that
        // comment's mCommentId, which friend replies to as type 3.
        comment(his, 2, "我的评论", account.userId);
        final BlogDetailsActivity details = Robolectric.buildActivity(BlogDetailsActivity.class,
                BlogDetailsActivity.newTopicIntent(RuntimeEnvironment.getApplication(), his, 2, 0)).setup().get();
        Cp365TestSupport.waitUntil(() -> details.tweet != null);
        details.commentListView.setRefreshing(); // pulled: the post's comments
        Cp365TestSupport.waitUntil(() -> details.comments.size() == 1);
        comment(details.comments.get(0).mCommentId, 3, "回你一句", friend.userId);
        // 20 comments by friend on account's post plus the reply make 21 rows. account's own
        // comment on its own post is expected to be left out.
        for (int i = 1; i <= 20; i++) {
            comment(mine, 2, "评论" + i, friend.userId);
        }
        comment(mine, 2, "我自己的", account.userId);

        // the 评论 tab's next page (32) lands in its own tab
        LoadMoreFooterController comments = messageTab(R.id.titlecomment, (byte) 5);
        assertTrue(row(comments, 0), row(comments, 0).contains("评论20") && row(comments, 0).contains("回复了我的微博：我的帖子"));
        nextPage(comments);
        // The reply was made before the 20 comments, so as the oldest it lands at row 20.
        assertTrue(row(comments, 20), row(comments, 20).contains("回你一句") && row(comments, 20).contains("回复了我的评论：我的评论"));
        assertTrue(Cp365TestSupport.requested("32"));
    }

    @Test
    public void theLettersTabLoadsItsNextPageIntoItself() throws Exception {
        for (int i = 1; i <= 21; i++) {
            // Each letter comes from a new user made by other(false) and goes to account. Each one
            // is settled before the next, so letter 21 is the newest.
            RequestSender.getInstance().sendTextQuadListenerAlt(other(false).userId, account.userId, "来信" + i, "", new MessageHandler());
            SocialTestSupport.settle();
        }
        LoadMoreFooterController letters = messageTab(R.id.titlemessage, (byte) 3);
        assertTrue(row(letters, 0).contains("来信21"));
        nextPage(letters);
        // texts puts | after each view's text, so 来信1| can't match 来信10 to 来信19 or 来信21.
        assertTrue(row(letters, 20).contains("来信1|"));
        assertTrue(Cp365TestSupport.requested("24"));
    }

    @Test
    public void theMessageCentreListsMyNoticesAndADeletedOneIsGone() throws Exception {
        // 21 users follow account one after another, first to last, and each follow gives account
        // a notice.
        Account first = other(true);
        Account last = first;
        for (int i = 2; i <= 21; i++) {
            last = other(true);
        }
        LoadMoreFooterController notices = messageTab(R.id.titlenotification, (byte) 21);
        assertTrue(row(notices, 0), row(notices, 0).contains("@" + last.nickName + " 关注了你"));
        nextPage(notices);
        assertTrue(row(notices, 20).contains("@" + first.nickName + " 关注了你"));

        // the newest opens in 通知详情, whose 删除 → 删除通知 deletes it
        notices.getListView().getRefreshableView().performItemClick(null, 1, 0);
        final NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        assertTrue(Cp365TestSupport.texts(detail.getWindow().getDecorView()).contains("@" + last.nickName + " 关注了你"));
        detail.getRightButton().performClick();
        // comtral_messagebox_btn1 is the button the test presses to confirm the deletion.
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.comtral_messagebox_btn1).performClick();
        // (a refused packet's toast of another screen may come after it)
        Cp365TestSupport.waitUntil(() -> detail.isFinishing() && ShadowToast.showedToast("删除通知成功"));

        // pulled again, the server's first page (66) no longer lists it
        int asked = Cp365TestSupport.requests().size();
        notices.getListView().setRefreshing();
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requests().lastIndexOf("/mobileClientApi.action|66") >= asked);
        SocialTestSupport.settle();
        // With one notice deleted, 20 remain and fill exactly one page. last's notice is gone from
        // row 0, and first's moves up to row 19.
        rows(notices, 20);
        assertFalse(row(notices, 0).contains(last.nickName));
        assertTrue(row(notices, 19).contains(first.nickName));
    }

    @Test
    public void myPostsOpenFromMinePagedNewestFirst() throws Exception {
        for (int i = 1; i <= 21; i++) {
            post(account.userId, "我的第" + i + "帖");
        }
        // The other user's post must stay out, which the 21-row total below confirms.
        post(other(false).userId, "别人的帖子");
        MyDataActivity mine = (MyDataActivity) SocialPostsTest.weiboTab(R.id.maintab_rb_mine);
        Cp365TestSupport.click(mine.findViewById(R.id.rl_myblog));
        final TimeLineBlogListActivity blog = Robolectric.buildActivity(TimeLineBlogListActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        final android.widget.BaseAdapter rows = (android.widget.BaseAdapter) blog.listAdapter.getAdapter();
        // The wait needs requestId1 at -1 as well as 20 rows. The footer's page is waited for the
        // same way through requestId2.
        Cp365TestSupport.waitUntil(() -> blog.requestId1 == -1 && rows.getCount() == 20);
        assertTrue(SocialLettersPeopleTest.row(rows, 0).contains("我的第21帖"));
        Cp365TestSupport.click(blog.listAdapter.footerView);
        Cp365TestSupport.waitUntil(() -> blog.requestId2 == -1 && rows.getCount() == 21);
        assertTrue(SocialLettersPeopleTest.row(rows, 20).contains("我的第1帖"));
    }

    @Test
    public void theNewsLoadTheirNextPage() throws Exception {
        for (int i = 1; i <= 20; i++) {
            AccountAnswers.addNews("资讯" + i, "第" + i + "条资讯");
        }
        final TweetNewsActivity news = (TweetNewsActivity) SocialPostsTest.weiboTab(R.id.maintab_rb_news);
        // the first 20 news: two banners (the notice and 天天竞彩) and 18 rows
        Cp365TestSupport.waitUntil(() -> news.listTweets.size() == 18
                && news.listView.getRefreshableView().getFooterViewsCount() == 2);
        Cp365TestSupport.click(news.pullHelper.footerView);
        Cp365TestSupport.waitUntil(() -> news.listTweets.size() > 18);
        assertEquals("资讯20", news.listTweets.get(news.listTweets.size() - 1).mNewsTitle);
        assertTrue(Cp365TestSupport.requested("153"));
    }

    @Test
    public void aNewsTitleThatIsOnlyItsTagIsListed() throws Exception {
        final TweetNewsActivity news = (TweetNewsActivity) SocialPostsTest.weiboTab(R.id.maintab_rb_news);
        Cp365TestSupport.waitUntil(() -> news.listTweets.size() > 0);
        // The title is changed on an item already loaded, and the row is bound by hand without a
        // reload. Only how the adapter shows a title that is nothing but a bracketed tag is
        // checked.
        news.listTweets.get(0).mNewsTitle = "【停售公告】";
        String shown = Cp365TestSupport.texts(news.listAdapter.getView(0, null, new android.widget.FrameLayout(news)));
        assertTrue(shown, shown.contains("停售公告"));
    }
}
