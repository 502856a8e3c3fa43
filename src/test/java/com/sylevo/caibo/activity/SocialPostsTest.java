package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.request.ReplyReader;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;

import org.junit.Before;
import org.junit.Test;
import com.zentarex.common.util.json.JsonObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.lottery.LotteryServer;

/** Reading the timeline and a post with its comments, writing a post (text, picture) and a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialPostsTest {
    Account account;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("100");
    }

    /** One comment as the server's JSON lists it (the bean's field names). */
    static String comment(String id, String nick, String text) {
        return "{\"mCommentId\":\"" + id + "\",\"mTopicID\":\"T1\",\"mCommentUserID\":\"U" + id + "\",\"mAuthorNickname\":\""
                + nick + "\",\"mAuthorHead\":\"/head/" + id + ".jpg\",\"mAuthorIsVip\":\"0\",\"mContent\":\"" + text
                + "\",\"mTimeformate\":\"1分钟前\",\"plFloor\":\"1\"}";
    }

    @Test
    public void aPostShowsWithTheCommentsTheServerSends() throws Exception {
        // the post as the server's JSON describes it, read by the app's parser
        Tweet tweet = new Tweet();
        Tweet.parseTweet(new JsonObject("{\"topicid\":\"T1\",\"userid\":\"U2\",\"nick_name\":\"彩友\","
                + "\"mid_image\":\"/head/U2.jpg\",\"content\":\"今晚看好主队\",\"count_pl\":\"2\"}"), tweet);
        BlogDetailsActivity post = Robolectric.buildActivity(BlogDetailsActivity.class,
                BlogDetailsActivity.newTweetIntent(RuntimeEnvironment.getApplication(), tweet, 1, 0)).setup().get();
        assertTrue(((TextView) post.findViewById(R.id.mBlogContentText)).getText().toString().contains("今晚看好主队"));

        post.detailsHandler.postResult(0, 53, 2,
                ReplyReader.read(53, null, "[" + comment("C1", "甲", "同意") + "," + comment("C2", "乙", "我看客队") + "]"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, post.comments.size());
        assertEquals("同意", post.comments.get(0).mContent);
        android.view.View row = post.commentListHelper.getAdapter().getView(0, null, new android.widget.FrameLayout(post));
        assertTrue(textsOf(row), textsOf(row).contains("同意"));
        assertTrue(textsOf(row), textsOf(row).contains("甲"));
    }

    @Test
    public void aNewPostGoesToTheServerAndClosesTheEditor() throws Exception {
        final SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                SendblogActivity.getNewBlog(RuntimeEnvironment.getApplication(), null)).setup().get();
        ((EditText) editor.findViewById(R.id.writeblog_et_content)).setText("双色球今晚开奖");
        editor.baseLayout.sendButton.performClick();

        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return editor.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Map<String, String> post = LotteryServer.get().posts.get(LotteryServer.get().posts.size() - 1);
        assertEquals("双色球今晚开奖", post.get("content"));
        assertEquals(account.userId, post.get("userId"));
    }

    @Test
    public void aCommentIsSentForThePostAndClosesTheEditor() throws Exception {
        final SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                SendblogActivity.getAtPersonalAndCommentIntent(RuntimeEnvironment.getApplication(), "@彩友 ", "T1"))
                .setup().get();
        EditText content = (EditText) editor.findViewById(R.id.writeblog_et_content);
        assertEquals("@彩友 ", content.getText().toString());
        content.append("说得对");
        editor.baseLayout.sendButton.performClick();

        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return editor.isFinishing();
            }
        });
        assertTrue(Cp365TestSupport.requested("ContentRequest.createForTweet"));
        assertEquals(editor.getString(R.string.comment_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postsAreCheckedBeforeAnythingIsSent() {
        SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                SendblogActivity.getNewBlog(RuntimeEnvironment.getApplication(), null)).setup().get();
        EditText content = (EditText) editor.findViewById(R.id.writeblog_et_content);
        int postsBefore = LotteryServer.get().posts.size();

        editor.baseLayout.sendButton.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 301; i++) {
            text.append("中");
        }
        content.setText(text);
        // the counter counts down from 300 in two-byte units and turns red below zero
        assertEquals("-1", ((TextView) editor.findViewById(R.id.writeblog_tv_count)).getText().toString());
        editor.baseLayout.sendButton.performClick();
        assertEquals("内容不能超过300字", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(postsBefore, LotteryServer.get().posts.size());

        assertEquals(2, SendblogActivity.unitCount("ab中"));
        assertEquals(2, SendblogActivity.unitCount("a中"));
    }

    static Tweet tweet(String id, String nick, String text) throws Exception {
        Tweet tweet = new Tweet();
        Tweet.parseTweet(new JsonObject("{\"topicid\":\"" + id + "\",\"userid\":\"U2\",\"nick_name\":\"" + nick
                + "\",\"mid_image\":\"/head/U2.jpg\",\"content\":\"" + text + "\",\"timeformate\":\"1分钟前\"}"), tweet);
        return tweet;
    }

    @Test
    public void theWeiboButtonOfTheHomeScreenOpensTheTimelineTab() {
        // HomeActivity's "微博互动" button starts MainTabActivity.newIntent(this, 32)
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.newIntent(RuntimeEnvironment.getApplication(), (byte) 32)).setup().get();
        assertEquals("home", tabs.getTabHost().getCurrentTabTag());
        assertEquals(R.id.maintab_rb_home, tabs.tabRadioGroup.getCheckedRadioButtonId());

        // page 33 (back from a notified post) is the messages tab
        tabs.onNewIntent(MainTabActivity.newIntent(RuntimeEnvironment.getApplication(), (byte) 33));
        assertEquals("message", tabs.getTabHost().getCurrentTabTag());
        assertEquals(R.id.maintab_rb_message, tabs.tabRadioGroup.getCheckedRadioButtonId());
    }

    @Test
    public void theTimelineAsksForTheFirstPageAndListsThePostsOfTheReply() throws Exception {
        final TimeLineHomeActivity timeline = Robolectric.buildActivity(TimeLineHomeActivity.class).setup().get();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Cp365TestSupport.requested("17");
            }
        });
        // the stand-in's own answer to the first-page request is handled first
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return timeline.requestId1 == -1;
            }
        });
        timeline.callback.postResult(0, 17, 0, new Tweet[] { tweet("T1", "彩友", "今晚看好主队"), tweet("T2", "老王", "双色球守号") });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, timeline.listAdapter.getAdapter().getCount());
        assertEquals(1, timeline.page);
        // the rows show the posts, newest first as the server sent them
        android.view.View row = timeline.listAdapter.getAdapter().getView(0, null, new android.widget.FrameLayout(timeline));
        assertTrue(textsOf(row), textsOf(row).contains("今晚看好主队"));
        assertTrue(textsOf(row), textsOf(row).contains("彩友"));
    }

    @Test
    public void aPictureIsUploadedAndItsAddressPostedWithTheText() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "post.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        final SendblogActivity editor = Robolectric.buildActivity(SendblogActivity.class,
                SendblogActivity.getNewBlog(RuntimeEnvironment.getApplication(), null)).setup().get();
        editor.findViewById(R.id.writeblog_btn_pic).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(picture.getPath(), editor.previewFile);

        ((EditText) editor.findViewById(R.id.writeblog_et_content)).setText("晒票");
        editor.baseLayout.sendButton.performClick();
        Cp365TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return editor.isFinishing();
            }
        });
        assertTrue(Cp365TestSupport.requested("newUpLoadPic"));
        Map<String, String> post = LotteryServer.get().posts.get(LotteryServer.get().posts.size() - 1);
        assertEquals("晒票", post.get("content"));
        assertTrue(post.get("imageUrl").startsWith("http://upload.service.example/pic/"));
    }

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
}
