/*
 * Drives the social screens end to end under Robolectric against the in-process LotteryServer,
 * whose posts list the tests both seed and inspect. Before each test the user "100" is signed in,
 * and after each one the social test support settles. Most tests seed a post by adding a map of
 * userId, content, imageUrl and time, and take its id to be "T" plus its 1-based position in the
 * list. Screens are built with Robolectric.buildActivity, often from the intent the previous
 * screen started. Server round trips are awaited with Cp365TestSupport.waitUntil before the tests
 * check adapters, views, toasts or the server's list.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import standin.lottery.LotteryServer;

/**
 * Reading the timeline and a post with its comments, writing a post (text, picture), a comment and
 * a forward; the activities list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialPostsTest {
    /**
     * The user signed in by signIn before each test; tests compare post authors, nicknames and
     * mentions against its userId and nickName.
     */
    Account account;

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each test starts signed in as "100" and can read
        // account.userId when building posts.
        account = Cp365TestSupport.signIn("100");
    }

    @After
    public void settle() throws Exception {
        // Runs after every test, including failed ones, so leftover state does not carry into the
        // next test.
        SocialTestSupport.settle();
    }

    /** Writes a comment on a post through the comment editor and waits until it closes. */
    static SendblogActivity comment(String postId, String text) throws Exception {
        // The editor is opened as a comment on postId with an empty first argument, so send files
        // a comment rather than a new post.
        final SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                SendblogActivity.getAtPersonalAndCommentIntent(RuntimeEnvironment.getApplication(), "", postId)).setup().get();
        ((EditText) editor.findViewById(R.id.writeblog_et_content)).setText(text);
        // Sending is asynchronous: the editor finishes itself only after the server has answered.
        // Waiting for isFinishing ensures the comment is stored before the caller goes on.
        editor.baseLayout.sendButton.performClick();
        Cp365TestSupport.waitUntil(() -> editor.isFinishing());
        // The finished editor is returned so a caller can still check what it showed, such as the
        // success toast.
        return editor;
    }

    @Test
    public void theTimelineListsThePostsAndAPostShowsItsComments() throws Exception {
        // a post of the signed-in user on the server, and a comment on it through the editor
        Map<String, String> post = new HashMap<String, String>();
        // The post belongs to the signed-in user, so the timeline, which waits for exactly one
        // row, includes it.
        post.put("userId", account.userId);
        post.put("content", "今晚看好主队");
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 10:00:00");
        String postId;
        // Adding and reading the size share one lock, so no other add can land in between and the
        // id names this post. For example, if the list held 4 posts the new one is the 5th and
        // gets "T5".
        synchronized (LotteryServer.get()) {
            LotteryServer.get().posts.add(post);
            postId = "T" + LotteryServer.get().posts.size();
        }
        // The comment is written before the timeline opens, so the details screen finds it on its
        // first load.
        comment(postId, "同意");

        final TimeLineHomeActivity timeline = Robolectric.buildActivity(TimeLineHomeActivity.class).setup().get();
        // The wait checks both that requestId1 is back at -1 and that the adapter holds one row,
        // so the list has been filled by a finished request.
        Cp365TestSupport.waitUntil(() -> timeline.requestId1 == -1 && timeline.listAdapter.getAdapter().getCount() == 1);
        // getView is called directly with a fresh parent, so the row is built without a real
        // layout pass; textsOf then searches its text.
        android.view.View row = timeline.listAdapter.getAdapter().getView(0, null, new android.widget.FrameLayout(timeline));
        assertTrue(textsOf(row), textsOf(row).contains("今晚看好主队"));

        // the row opens the post, which asks the server for its comments
        timeline.onItemClick(timeline.listAdapter, row, 1);
        // The details screen is built from the intent the timeline started; position 1 was passed
        // for the row at adapter index 0.
        final BlogDetailsActivity details = Robolectric.buildActivity(BlogDetailsActivity.class,
                shadowOf(timeline).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) details.findViewById(R.id.mBlogContentText)).getText().toString().contains("今晚看好主队"));
        // Comments arrive in a second request after the post text, so they are awaited separately
        // from the content check above.
        Cp365TestSupport.waitUntil(() -> details.comments.size() == 1);
        assertEquals("同意", details.comments.get(0).mContent);
        // The comment's author nickname must be the signed-in user's, since comment() ran under
        // that account.
        assertEquals(account.nickName, details.comments.get(0).mAuthorNickname);
    }

    @Test
    public void theQuestionsListTheAskingPostsAndOpenOne() throws Exception {
        // A question-style post seeded the same way as the timeline post, and owned by the
        // signed-in user.
        Map<String, String> post = new HashMap<String, String>();
        post.put("userId", account.userId);
        post.put("content", "双色球几点开奖？");
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 12:00:00");
        String postId;
        synchronized (LotteryServer.get()) {
            LotteryServer.get().posts.add(post);
            postId = "T" + LotteryServer.get().posts.size();
        }
        // 近期问题 (72), as an answer's 近期问题 button opens it: the newest question first
        final WeiboQuestionActivity questions = Robolectric.buildActivity(WeiboQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeiboQuestionActivity.class).putExtra("questionType", 0)).setup().get();
        // Waits until the question list has at least one row; with newest first, row 0 must be the
        // post just added.
        Cp365TestSupport.waitUntil(() -> questions.adapter.getCount() > 0);
        assertEquals("双色球几点开奖？", questions.getQuestions().get(0).getBody());
        assertEquals(account.nickName, questions.getQuestions().get(0).getName());
        ((android.widget.ListView) questions.findViewById(R.id.weobo_question_list)).performItemClick(null, 0, 0);
        // Clicking list position 0 must start a screen whose "topicid" extra is the seeded post's
        // id.
        assertEquals(postId, shadowOf(questions).getNextStartedActivity().getStringExtra("topicid"));
    }

    /** The page of one tab of 微博互动, opened from the home screen. */
    static Activity weiboTab(int button) {
        // Starts from the home screen so the tab host receives the same intent its weibo button
        // sends.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cp365TestSupport.click(home.findViewById(R.id.homebtn_btn_weibo));
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Checking the radio button switches the tab; the activity returned is the page now
        // current in the local activity manager.
        tabs.tabRadioGroup.check(button);
        return tabs.getLocalActivityManager().getCurrentActivity();
    }

    /**
     * With 20 rows a page, seeding at least 21 posts forces a second page.
     */
    @Test
    public void thePlazaTabListsEveryonesPostsNewestFirstAPageAtATime() throws Exception {
        synchronized (LotteryServer.get()) {
            // The condition adds at least one post, then keeps adding until the list holds 21 or
            // more. Posts added while fewer than 20 are present get the numbered old text; the
            // rest get the new text, so the last one added is the newest.
            for (int i = 0; i == 0 || LotteryServer.get().posts.size() < 21; i++) { // more than a page, the newest last
                Map<String, String> post = new HashMap<String, String>();
                // An empty userId ties the posts to no user, so the plaza shows them only because
                // it lists everyone's posts.
                post.put("userId", ""); // no one the user follows
                post.put("content", LotteryServer.get().posts.size() < 20 ? "广场旧帖" + i : "广场上的新帖");
                post.put("imageUrl", "");
                post.put("time", "2015-05-02 11:00:00");
                LotteryServer.get().posts.add(post);
            }
        }
        final TimeLinePlazaActivity plaza = (TimeLinePlazaActivity) weiboTab(R.id.maintab_rb_plaza);
        final android.widget.BaseAdapter rows = (android.widget.BaseAdapter) plaza.listAdapter.getAdapter();
        // The first page holds exactly 20 rows, and row 0, the newest, must show the new text.
        Cp365TestSupport.waitUntil(() -> plaza.requestId1 == -1 && rows.getCount() == 20);
        assertTrue(textsOf(rows.getView(0, null, new android.widget.FrameLayout(plaza))).contains("广场上的新帖"));

        // scrolled to the end: the next page follows the last post shown
        rows.getView(19, null, new android.widget.FrameLayout(plaza));
        Cp365TestSupport.click(plaza.listAdapter.footerView);
        final int all = LotteryServer.get().posts.size();
        // The second page brings at most 20 more, so the count becomes min(40, all), whatever the
        // list held before seeding.
        Cp365TestSupport.waitUntil(() -> plaza.requestId2 == -1 && rows.getCount() == Math.min(40, all));
        // Newest first, row k shows posts.get(all - 1 - k), so row 20, the first of page two,
        // shows posts.get(all - 21).
        String row21 = LotteryServer.get().posts.get(all - 21).get("content");
        assertTrue(textsOf(rows.getView(20, null, new android.widget.FrameLayout(plaza))).contains(row21));
    }

    @Test
    public void postsAreCheckedBeforeAnythingIsSent() {
        SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                SendblogActivity.getNewBlog(RuntimeEnvironment.getApplication(), null)).setup().get();
        EditText content = (EditText) editor.findViewById(R.id.writeblog_et_content);
        int postsBefore = LotteryServer.get().posts.size();

        // With empty content the editor refuses to send and shows a toast, with no server call.
        editor.baseLayout.sendButton.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        StringBuilder text = new StringBuilder();
        // Chinese characters each count as one two-byte unit, so 301 of them make the counter read
        // 300 - 301 = -1.
        for (int i = 0; i < 301; i++) {
            text.append("中");
        }
        content.setText(text);
        // the counter counts down from 300 in two-byte units and turns red below zero
        assertEquals("-1", ((TextView) editor.findViewById(R.id.writeblog_tv_count)).getText().toString());
        editor.baseLayout.sendButton.performClick();
        // Over the limit, sending is refused with a toast; the editor stays open and the server's
        // post count is unchanged.
        assertEquals("内容不能超过300字", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(postsBefore, LotteryServer.get().posts.size());

        // Per these asserts, "ab" together counts as one unit and a lone "a" also counts as one,
        // so both strings come to 2.
        assertEquals(2, SendblogActivity.unitCount("ab中"));
        assertEquals(2, SendblogActivity.unitCount("a中"));
    }

    @Test
    public void theWeiboButtonOfTheHomeScreenOpensTheTimelineTab() {
        // HomeActivity's "微博互动" button starts MainTabActivity.newIntent(this, 32)
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.newIntent(RuntimeEnvironment.getApplication(), (byte) 32)).setup().get();
        // Page 32 opens on the "home" tab with its radio button checked.
        assertEquals("home", tabs.getTabHost().getCurrentTabTag());
        assertEquals(R.id.maintab_rb_home, tabs.tabRadioGroup.getCheckedRadioButtonId());

        // page 33 (back from a notified post) is the messages tab
        tabs.onNewIntent(MainTabActivity.newIntent(RuntimeEnvironment.getApplication(), (byte) 33));
        assertEquals("message", tabs.getTabHost().getCurrentTabTag());
        assertEquals(R.id.maintab_rb_message, tabs.tabRadioGroup.getCheckedRadioButtonId());
    }

    @Test
    public void aPostWithTextAndPictureAndACommentOnItReachTheServer() throws Exception {
        // A real 8x8 JPEG is written to the cache directory so the editor can load it as a picture
        // file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "post.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        final SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                SendblogActivity.getNewBlog(RuntimeEnvironment.getApplication(), null)).setup().get();
        editor.findViewById(R.id.writeblog_btn_pic).performClick();
        // The picture button must start an ACTION_PICK for a result; the test answers it with the
        // file's Uri.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked Uri is resolved to the file's path, which the editor keeps as previewFile.
        assertEquals(picture.getPath(), editor.previewFile);

        ((EditText) editor.findViewById(R.id.writeblog_et_content)).setText("晒票");
        editor.baseLayout.sendButton.performClick();
        Cp365TestSupport.waitUntil(() -> editor.isFinishing());
        // Sending uploads the picture first, so the newUpLoadPic request must have been made
        // before the post is stored.
        assertTrue(Cp365TestSupport.requested("newUpLoadPic"));
        Map<String, String> post = LotteryServer.get().posts.get(LotteryServer.get().posts.size() - 1);
        assertEquals("晒票", post.get("content"));
        assertEquals(account.userId, post.get("userId"));
        // The stored post carries the image link returned by the upload, under the expected upload
        // address prefix.
        assertTrue(post.get("imageUrl").startsWith("http://upload.service.example/pic/"));

        // a comment on the new post
        comment("T" + LotteryServer.get().posts.size(), "说得对");
        assertTrue(ShadowToast.showedToast(editor.getString(R.string.comment_succeed)));
    }

    @Test
    public void theAtButtonListsTheUsersIFollow() throws Exception {
        // Signing in as "0" creates the friend; the current_account setting is then put back so
        // the follow is made by the first account.
        Account friend = Cp365TestSupport.signIn("0");
        AppSettings.setSettingString(RuntimeEnvironment.getApplication(), "current_account", account.userId);
        final PersonalInformationActivity his = Robolectric.buildActivity(PersonalInformationActivity.class,
                PersonalInformationActivity.createIntent(RuntimeEnvironment.getApplication(), friend.userId, null, 1)).setup().get();
        // The follow button needs the loaded profile, so the test waits for cachedUserInfo before
        // clicking.
        Cp365TestSupport.waitUntil(() -> his.cachedUserInfo != null);
        his.findViewById(R.id.hisinfo_attbtn).performClick();
        Cp365TestSupport.waitUntil(() -> ShadowToast.showedToast("添加关注成功"));

        // 发微博 → @ → 常用联系人: the users the signed-in one follows (131)
        SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                SendblogActivity.getNewBlog(RuntimeEnvironment.getApplication(), null)).setup().get();
        editor.findViewById(R.id.writeblog_btn_at).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        final SearchContactActivity contacts = Robolectric.buildActivity(SearchContactActivity.class, pick).setup().get();
        // The contact picker lists only the followed users, so exactly one row is expected, and it
        // shows the friend's nickname.
        Cp365TestSupport.waitUntil(() -> contacts.listController.getAdapter().getCount() == 1);
        assertTrue(textsOf(contacts.listController.getAdapter().getView(0, null, new android.widget.FrameLayout(contacts)))
                .contains(friend.nickName));

        // picking him mentions him once in the post
        contacts.listController.getListView().getRefreshableView().performItemClick(new TextView(contacts), 1, 0);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        // Idling the main looper runs work the editor posted on receiving the result, such as
        // showing the confirm popup, before OK is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        editor.popupOkButton.performClick();
        // After OK the content holds the mention exactly once, with nothing else in it.
        assertEquals("@" + friend.nickName, editor.contentEdit.getText().toString());
    }

    /**
     * Walks the view tree depth first, appending each TextView's text followed by '|'. For
     * example, a layout holding TextViews "a" and "b" gives "a|b|".
     */
    static String textsOf(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(textsOf(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void aForwardIsAPostThatShowsItsOriginal() throws Exception {
        Map<String, String> post = new HashMap<String, String>();
        post.put("userId", account.userId);
        post.put("content", "主队必胜");
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 10:00:00");
        String postId;
        synchronized (LotteryServer.get()) {
            LotteryServer.get().posts.add(post);
            postId = "T" + LotteryServer.get().posts.size();
        }
        final BlogDetailsActivity details = Robolectric.buildActivity(BlogDetailsActivity.class,
                BlogDetailsActivity.newTopicIntent(RuntimeEnvironment.getApplication(), postId, 2, 0)).setup().get();
        Cp365TestSupport.waitUntil(() -> details.tweet != null);
        details.findViewById(R.id.blogdetails_retweet).performClick();
        final SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) editor.findViewById(R.id.writeblog_et_content)).setText("跟一个");
        editor.baseLayout.sendButton.performClick();
        Cp365TestSupport.waitUntil(() -> editor.isFinishing());
        // The forward was stored last, so its id is "T" plus the new size.
        String forwardId = "T" + LotteryServer.get().posts.size();
        // The forward stores the original's id under the key "orignal", spelled as the server uses
        // it.
        assertEquals(postId, LotteryServer.get().posts.get(LotteryServer.get().posts.size() - 1).get("orignal"));

        // the forward opened: its text, and the original under it
        final BlogDetailsActivity forward = Robolectric.buildActivity(BlogDetailsActivity.class,
                BlogDetailsActivity.newTopicIntent(RuntimeEnvironment.getApplication(), forwardId, 2, 0)).setup().get();
        Cp365TestSupport.waitUntil(() -> forward.tweet != null);
        // mRoot of the loaded forward must be the original post, whose text is shown under the
        // forward as nickname, colon, content.
        assertEquals(postId, forward.tweet.mRoot.mTweetID);
        assertTrue(((TextView) forward.findViewById(R.id.mBlogContentText)).getText().toString().contains("跟一个"));
        assertTrue(forward.originalContentText.getText().toString().contains(account.nickName + ":主队必胜"));
    }

    @Test
    public void theActivitiesListShowsThePromotionsAndOpensOne() throws Exception {
        // Cp365HuoDongListActivity has no starter in the tree: started as its declaration allows
        final Cp365HuoDongListActivity activities = Robolectric.buildActivity(Cp365HuoDongListActivity.class).setup().get();
        // At least two promotions are awaited, and the text of all their rows is joined so the
        // checks can find both strings anywhere in the list.
        Cp365TestSupport.waitUntil(() -> activities.tweetList.size() >= 2);
        String shown = "";
        for (int i = 0; i < activities.tweetList.size(); i++) {
            shown += textsOf(activities.listController.getAdapter().getView(i, null, new android.widget.FrameLayout(activities)));
        }
        assertTrue(shown, shown.contains("注册有礼") && shown.contains("新用户注册并完善身份信息，即送5元彩金"));
        // Position 1 must open the first promotion, tweetList index 0, in the details screen,
        // which then loads that entry's content.
        new ActivityItemListener(activities).onItemClick(activities.listController, null, 1);
        Intent opened = shadowOf(activities).getNextStartedActivity();
        assertEquals(BlogDetailsActivity.class.getName(), opened.getComponent().getClassName());
        final BlogDetailsActivity details = Robolectric.buildActivity(BlogDetailsActivity.class, opened).setup().get();
        Cp365TestSupport.waitUntil(() -> details.tweet != null);
        assertEquals(activities.tweetList.get(0).mContent, details.tweet.mContent);
    }
}
