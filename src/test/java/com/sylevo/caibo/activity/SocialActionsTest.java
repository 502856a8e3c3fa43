/*
 * Exercises social features against LotteryServer's shared post list: likes counted and undone,
 * favourites added and removed, and deleting one's own comment and post. It also covers failing to
 * delete someone else's, opening an author's record screens, sharing a post, and the bet-notice
 * and service-reply counters. Static helpers seed a post, reach 首页 or 广场 through the home screen
 * and wait for their first page, and open a row's details. Every test starts signed in as user 100
 * and ends by settling. Tests needing a second user sign it in, then point current_account back to
 * the first so the app acts as that user.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.HomeActivity;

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

/** Likes, deleting one's comments and posts, a profile's records, sharing a post, and the quiet counters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialActionsTest {
    /**
     * Set before each test; tests that sign in a friend point current_account back to this user.
     */
    Account account;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("100");
    }

    @After
    public void settle() throws Exception {
        // Settles after each test, so background replies from it finish before the next one
        // starts.
        SocialTestSupport.settle();
    }

    /** A post of the user on the stand-in, the newest; returns its id. */
    static String post(String userId, String content) {
        Map<String, String> post = new HashMap<String, String>();
        post.put("userId", userId);
        post.put("content", content);
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 10:00:00");
        synchronized (LotteryServer.get()) {
            LotteryServer.get().posts.add(post);
            // The id is T plus the list size after the add, so the first post returns T1 and the
            // third T3. Reading the size inside the lock keeps another thread's add from shifting
            // it.
            return "T" + LotteryServer.get().posts.size();
        }
    }

    /** 微博互动's 首页 once its first page has come: the user's own posts. */
    static TimeLineHomeActivity home() throws Exception {
        final TimeLineHomeActivity home = (TimeLineHomeActivity) SocialPostsTest.weiboTab(R.id.maintab_rb_home);
        // Setting refreshing sends a fresh request, so the wait below sees the server's current
        // posts rather than the cached ones.
        home.listAdapter.getListView().setRefreshing(); // pulled: the cached page shows until then
        // Needs both no outstanding request id and at least one row bound.
        Cp365TestSupport.waitUntil(() -> home.requestId1 == -1 && home.listAdapter.getAdapter().getCount() > 0);
        return home;
    }

    /**
     * 微博互动's 广场 once its first page has come: everyone's posts, the newest first; and 首页's, the tab opened
     * before it, whose reply writes back, on its own thread, the likes it read and could drop one the test stores.
     */
    static TimeLinePlazaActivity plaza() throws Exception {
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(start.findViewById(R.id.homebtn_btn_weibo));
        // Built without visible(), since only adapters and request ids are read here, not drawn
        // sizes.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The tab host opens 首页 first, so its activity is captured before switching to 广场.
        final TimeLineBaseActivity home = (TimeLineBaseActivity) tabs.getLocalActivityManager().getCurrentActivity();
        tabs.tabRadioGroup.check(R.id.maintab_rb_plaza);
        final TimeLinePlazaActivity plaza = (TimeLinePlazaActivity) tabs.getLocalActivityManager().getCurrentActivity();
        // Waits on home too, so its reply and write-back have finished before a test acts on the
        // plaza.
        Cp365TestSupport.waitUntil(() -> plaza.requestId1 == -1 && home.requestId1 == -1 && plaza.listAdapter.getAdapter().getCount() > 0);
        return plaza;
    }

    /** The post that a timeline's row opens. */
    static BlogDetailsActivity open(TimeLineBaseActivity timeline, int row) throws Exception {
        // row + 1 skips the list's header at position 0, so row 0 is the first post.
        timeline.onItemClick(timeline.listAdapter, null, row + 1);
        final BlogDetailsActivity details = Robolectric.buildActivity(BlogDetailsActivity.class,
                shadowOf(timeline).getNextStartedActivity()).setup().get();
        // Ready only once the details activity holds a tweet with its id set.
        Cp365TestSupport.waitUntil(() -> details.tweet != null && details.tweet.mTweetID != null);
        SocialTestSupport.settle();
        return details;
    }

    @Test
    public void aLikeIsCountedOnceAndUndone() throws Exception {
        post(account.userId, "主队稳胜");
        // 广场: the newest post's 赞
        TimeLinePlazaActivity plaza = plaza();
        // getView with a null convertView inflates a fresh row attached to no window; its views
        // are clicked and read directly.
        View row = ((BaseAdapter) plaza.listAdapter.getAdapter()).getView(0, null, new FrameLayout(plaza));
        // answered once the click has stored the like: the reply (a page of none) writes back, on its own thread, the
        // likes it read, and an instant one read before the click stored its own
        synchronized (LotteryServer.get()) {
            // Other threads that synchronize on the server wait until this click returns.
            Cp365TestSupport.click(row.findViewById(R.id.dianzan_layout));
        }
        // The row's count changes at once, from 0 to 1 for this fresh post.
        assertEquals("1", ((TextView) row.findViewById(R.id.dianzan)).getText().toString());
        SocialTestSupport.settle();

        // 首页 names the viewer: one like, the viewer's
        Tweet liked = ((TimeLineAdapter) home().listAdapter.getAdapter()).getLastTweet();
        // Both fields are strings; praisestate 1 marks the viewer's own like.
        assertEquals("1", liked.count_dz);
        assertEquals("1", liked.praisestate);

        // 微博详情's 赞 again takes it back
        BlogDetailsActivity details = open(home(), 0);
        // Details shows the same count of 1 before the second click takes the like back.
        assertEquals("1", ((TextView) details.findViewById(R.id.detailzancout)).getText().toString());
        details.findViewById(R.id.dianzan_layout).performClick();
        assertEquals("0", ((TextView) details.findViewById(R.id.detailzancout)).getText().toString());
        SocialTestSupport.settle();
        // A fresh home() pulls again, so the undo must have reached the server, not just the
        // screen.
        Tweet undone = ((TimeLineAdapter) home().listAdapter.getAdapter()).getLastTweet();
        assertEquals("0", undone.count_dz);
        assertEquals("0", undone.praisestate);
    }

    @Test
    public void twoFavouritesAreListedNewestFirstAndOneTakenBackIsGone() throws Exception {
        post(account.userId, "先发的帖");
        post(account.userId, "后发的帖");
        // 广场 → a post → 收藏: the later post first, then the earlier
        for (int row = 0; row < 2; row++) {
            // Each pass opens a new 广场 and its details, so 后发的帖 is favourited first and 先发的帖
            // second.
            final BlogDetailsActivity details = open(plaza(), row);
            details.findViewById(R.id.blogdetails_favorited).performClick();
            // Both the tweet's favourite flag and the toast must appear before the next favourite
            // is added.
            Cp365TestSupport.waitUntil(() -> details.tweet.mIsFav && ShadowToast.showedToast("收藏成功"));
        }

        // 我的 → 我的收藏: the favourite added last first
        MyDataActivity mine = (MyDataActivity) SocialPostsTest.weiboTab(R.id.maintab_rb_mine);
        Cp365TestSupport.click(mine.findViewById(R.id.rl_mycollection));
        final TimeLineFavListActivity favourites = Robolectric.buildActivity(TimeLineFavListActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        final BaseAdapter rows = (BaseAdapter) favourites.listAdapter.getAdapter();
        // A count of exactly two shows the second favourite did not replace the first.
        Cp365TestSupport.waitUntil(() -> favourites.requestId1 == -1 && rows.getCount() == 2);
        // 先发的帖 was favourited last, so it is row 0.
        assertTrue(SocialLettersPeopleTest.row(rows, 0).contains("先发的帖"));
        assertTrue(SocialLettersPeopleTest.row(rows, 1).contains("后发的帖"));

        // the first → 收藏 again → 确认取消收藏 → 确定; pulled, the list keeps the other
        final BlogDetailsActivity details = open(favourites, 0);
        details.findViewById(R.id.blogdetails_favorited).performClick();
        // Unfavouriting now asks for confirmation; control_dialog_ok is its 确定.
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.control_dialog_ok).performClick();
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("取消收藏成功"));
        // Pulled so the count comes from a fresh reply.
        favourites.listAdapter.getListView().setRefreshing();
        Cp365TestSupport.waitUntil(() -> favourites.requestId1 == -1 && rows.getCount() == 1);
        assertTrue(SocialLettersPeopleTest.row(rows, 0).contains("后发的帖"));
    }

    @Test
    public void oneDeletesOnesCommentAndThenThePostFromItsDetails() throws Exception {
        // nanoTime makes the content unique, so the final plaza check cannot match a post with the
        // same text from another test.
        String content = "待删的帖" + System.nanoTime();
        // The returned T-number is the id the comment is attached to.
        String postId = post(account.userId, content);
        SocialPostsTest.comment(postId, "说错了");
        final BlogDetailsActivity details = open(home(), 0);
        Cp365TestSupport.waitUntil(() -> details.comments.size() == 1);

        // the comment → 删除
        shadowOf(details.commentListView.getRefreshableView()).performItemClick(2);
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.item_delete).performClick();
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("删除成功"));
        SocialTestSupport.settle();
        details.commentListView.setRefreshing(); // pulled: 53 and the post's count leave it out
        SocialTestSupport.settle();
        // Both the comment list and the 评论 button must show zero.
        assertEquals(0, details.commentListHelper.getAdapter().getCount());
        assertEquals("评论 0", ((TextView) details.findViewById(R.id.mBlog_comment_btn)).getText().toString());

        // the bottom 删除 → 删除微博 → 确定
        details.findViewById(R.id.blogdetails_delete).performClick();
        // comtral_messagebox_btn2 is the sheet's 删除微博; a confirmation dialog follows, and
        // control_dialog_ok confirms it.
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.comtral_messagebox_btn2).performClick();
        Cp365TestSupport.shownDialog(android.app.Dialog.class).findViewById(R.id.control_dialog_ok).performClick();
        // Successful deletion also finishes the details screen.
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("删除博文成功") && details.isFinishing());
        Cp365TestSupport.waitUntil(() -> Cp365TestSupport.requested("831")); // sent as the sheet opened, on its own thread

        // gone from the plaza
        TimeLinePlazaActivity plaza = plaza();
        // Row 0 of a freshly loaded 广场 must no longer hold the unique content.
        assertFalse(Cp365TestSupport.texts(((BaseAdapter) plaza.listAdapter.getAdapter()).getView(0, null, new FrameLayout(plaza))).contains(content));
    }

    @Test
    public void someoneElsesCommentOrPostIsNotDeleted() throws Exception {
        // Signing in the friend changes the session; current_account is set back below so requests
        // go out as the test user.
        Account friend = Cp365TestSupport.signIn("0");
        String postId = post(friend.userId, "别人的帖");
        SocialPostsTest.comment(postId, "别人的评论");
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "current_account", account.userId);
        final BlogDetailsActivity details = open(plaza(), 0);
        Cp365TestSupport.waitUntil(() -> details.comments.size() == 1);

        // the menu offers no 删除 here: the requests as its code would send them, by the signed-in user
        RequestSender.getInstance().sendTextAccount(details.comments.get(0).mCommentId, details.detailsHandler);
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("删除失败"));
        // The post delete names the test user and the friend's post; it is refused too.
        RequestSender.getInstance().sendTextPairListenerF(account.userId, postId, details.detailsHandler);
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("删除博文失败"));
        assertFalse(details.isFinishing());
        // the plaza still lists the post, with its comment counted
        TimeLinePlazaActivity plaza = plaza();
        // The adapter's item is a cursor; readTweet turns row 0 into a Tweet whose id and comment
        // count are checked.
        Tweet kept = CaiboDatabase.getInstance().readTweet((Cursor) plaza.listAdapter.getAdapter().getItem(0), null);
        assertEquals(postId, kept.mTweetID);
        // 1 is the friend's one comment, still counted.
        assertEquals(1, kept.mPLCount);
    }

    @Test
    public void anAuthorsProfileOpensHisBuyTogetherAndLotteryRecords() throws Exception {
        Account friend = Cp365TestSupport.signIn("0");
        post(friend.userId, "一起合买");
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "current_account", account.userId);
        BlogDetailsActivity details = open(plaza(), 0);
        details.findViewById(R.id.lyItemPortrait).performClick();
        final PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // Buttons are pressed only after cachedUserInfo is set.
        Cp365TestSupport.waitUntil(() -> profile.cachedUserInfo != null);

        // A one-element array lets the lambda store the intent it polls for.
        final Intent[] opened = new Intent[1];
        for (int button : new int[] { R.id.personinfo_rl_hemai, R.id.personinfo_rl_caipiao }) {
            profile.findViewById(button).performClick();
            Cp365TestSupport.waitUntil(() -> (opened[0] = shadowOf(profile).getNextStartedActivity()) != null);
            assertEquals(OtherBetRecordTabActivity.class.getName(), opened[0].getComponent().getClassName());
            // The type extra is read as a byte with 0 as default, so a missing extra fails. 合买
            // must carry 18 and the other button 17.
            assertEquals(button == R.id.personinfo_rl_hemai ? 18 : 17, opened[0].getByteExtra("type", (byte) 0));
            assertEquals(friend.userId, opened[0].getStringExtra("userid"));
        }
        // After the loop opened[0] holds the second intent, the 彩票 one, yet the tab host still
        // starts on tab 0.
        OtherBetRecordTabActivity records = Robolectric.buildActivity(OtherBetRecordTabActivity.class, opened[0]).setup().get();
        assertEquals(0, records.getTabHost().getCurrentTab());
    }

    @Test
    public void aSharedPostIsListedWithTheOriginal() throws Exception {
        Account friend = Cp365TestSupport.signIn("0");
        post(friend.userId, "分享这条");
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "current_account", account.userId);
        BlogDetailsActivity details = open(plaza(), 0);
        details.findViewById(R.id.blogdetails_share).performClick();
        // wb_share_1_lin is picked from the sheet that the share button opened; idling lets the
        // editor's start be recorded.
        details.findViewById(R.id.wb_share_1_lin).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.writeblog_et_content)).append("好帖");
        // The editor finishes once the share has been sent successfully.
        editor.baseLayout.sendButton.performClick();
        Cp365TestSupport.waitUntil(() -> editor.isFinishing());
        assertTrue(ShadowToast.showedToast("分享成功!"));

        // the share is the plaza's newest post, with the original under it
        TimeLinePlazaActivity again = plaza();
        // Row 0's texts must hold both the added 好帖 and the original's text.
        String shown = Cp365TestSupport.texts(((BaseAdapter) again.listAdapter.getAdapter()).getView(0, null, new FrameLayout(again)));
        assertTrue(shown, shown.contains("好帖") && shown.contains("分享这条"));
    }

    @Test
    public void theBetNoticesAndTheServicesRepliesCounters() throws Exception {
        // Logs in by phone number; the user id is read from CaiboApp afterwards.
        AccountPasswordTest.logIn("13812345678");
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // 投注记录 marks the bet notices read
        CaiboApp.getInstance().setCounter(19, 2);
        AccountPasswordTest.fromMyLottery(R.id.mylottery_betrecord_rl, BetRecordNewActivity.class);
        SocialTestSupport.settle();
        assertTrue(Cp365TestSupport.requested("70"));
        assertEquals(0, CaiboApp.getInstance().getCounter(19));

        // 自助服务 shows its tip while a reply of the service is unread
        AccountAnswers.serviceReply(userId, "您的申请已受理");
        final DrawMoneyActivity draw = AccountPasswordTest.fromMyLottery(R.id.mylottery_drawmoney_btn, DrawMoneyActivity.class);
        draw.findViewById(R.id.drawmoney_linear_intentrecharge).performClick();
        // Answers the password prompt that the click opened.
        AccountPasswordTest.confirmPassword("old_pass1");
        final Intent[] next = new Intent[1];
        // The next activity draw starts is expected to be ConfirmIdentityActivity.
        Cp365TestSupport.waitUntil(() -> (next[0] = shadowOf(draw).getNextStartedActivity()) != null);
        ConfirmIdentityActivity identity = Robolectric.buildActivity(ConfirmIdentityActivity.class, next[0]).setup().get();
        identity.findViewById(R.id.confirm_selfservice_btn).performClick();
        final SelfServiceActivity self = Robolectric.buildActivity(SelfServiceActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        // The tip becomes visible once the unread reply is known.
        Cp365TestSupport.waitUntil(() -> self.findViewById(R.id.selfservice_tishi).getVisibility() == View.VISIBLE);
    }
}
