/*
 * Signs in, adds a post to LotteryServer's list, then opens BlogDetailsActivity with only the post
 * id. It then waits until the content view shows the post's text, which shows that the screen's
 * details request was answered under the code its handler reads.
 */
package com.sylevo.caibo.request;

import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.caibo.activity.BlogDetailsActivity;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.lottery.LotteryServer;

/** A factory's request code is the one its screen's handler reads the answer under. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class RequestCodesTest {

    @Test
    public void aPostOpenedByItsIdAloneIsFetchedAndShown() throws Exception {
        Account account = Cp365TestSupport.signIn("10");
        Map<String, String> post = new HashMap<String, String>();
        post.put("userId", account.userId);
        post.put("content", "只凭编号打开");
        post.put("imageUrl", "");
        post.put("time", "2015-05-02 10:00:00");
        String postId;
        // The post is added and its id taken while holding the server's lock, so the id matches
        // the list size right after this add, even if other threads touch the list.
        synchronized (LotteryServer.get()) {
            LotteryServer.get().posts.add(post);
            // The id is "T" followed by the list size after the add; the first post added gives
            // "T1".
            postId = "T" + LotteryServer.get().posts.size();
        }
        // activity type 2: only the id; the details come as reply 103
        final BlogDetailsActivity details = Robolectric.buildActivity(BlogDetailsActivity.class,
                BlogDetailsActivity.newTopicIntent(RuntimeEnvironment.getApplication(), postId, 2, 0)).setup().get();
        // The text arrives with the reply, so the test polls for it instead of reading it once.
        Cp365TestSupport.waitUntil(() -> ((TextView) details.findViewById(R.id.mBlogContentText)).getText()
                .toString().contains("只凭编号打开"));
    }
}
