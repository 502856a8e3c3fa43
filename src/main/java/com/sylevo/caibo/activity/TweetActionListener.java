/*
 * One click listener class serves several parts of a tweet row. Each constructor fills only the
 * fields that its view needs, and onClick picks the behavior from the clicked view's id. Detail,
 * comment and body areas open the tweet detail for blogId, and the retweet area opens the forward
 * composer. The like button sends a like request and toggles a like state and count kept locally
 * in the zanstate and zancount settings strings. The arrowdown area records ids on the adapter and
 * sends a request, and picture views open the preview. Actions that need an account send a guest
 * to LoginActivity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.util.StringUtils;

public class TweetActionListener implements View.OnClickListener
{
    final TimeLineAdapter adapter;

    /**
     * zanIcon, zanCountView and zanCount are set only by the first constructor. The like branch
     * updates them, so a like view needs a listener built that way.
     */
    ImageView zanIcon;

    Tweet tweet;

    /**
     * Each constructor fills a different subset of these strings and leaves the rest null. onClick
     * reads only the strings that its branch needs.
     */
    String blogId, userName, content, forwardTitle, forwardContent, itemId, extra, tweetUrl;

    TextView zanCountView;

    int zanCount;

    /**
     * Set only by the second constructor. When false, the forward composer opens without the
     * quoted content.
     */
    boolean canForward;

    /**
     * For like views: keeps the displayed count, the views to update, and the blog id and address
     * sent with the like request.
     */
    public TweetActionListener(TimeLineAdapter adapter, TextView zanCountView, ImageView zanIcon,
            String blogId, int zanCount, String tweetUrl)
    {
        this.adapter = adapter;
        this.blogId = blogId;
        this.zanCountView = zanCountView;
        this.zanCount = zanCount;
        this.zanIcon = zanIcon;
        this.tweetUrl = tweetUrl;
    }

    /**
     * For the forward button: holds the author, content and forward texts used to fill the
     * composer.
     */
    public TweetActionListener(TimeLineAdapter adapter, Tweet tweet, Context context,
            String content, String userName, String extra, String forwardTitle,
            String forwardContent, boolean canForward)
    {
        this.adapter = adapter;
        this.tweet = tweet;
        this.forwardContent = forwardContent;
        this.forwardTitle = forwardTitle;
        this.userName = userName;
        this.extra = extra;
        this.content = content;
        this.canForward = canForward;
    }

    /**
     * For views that only open the detail page or the preview from blogId.
     */
    public TweetActionListener(TimeLineAdapter adapter, String blogId)
    {
        this.adapter = adapter;
        this.blogId = blogId;
    }

    /**
     * For the arrowdown menu: forwardTitle and itemId become the adapter's current tweet and
     * author ids, and itemId and userName go into the request.
     */
    public TweetActionListener(TimeLineAdapter adapter, String forwardTitle, String itemId,
            String userName)
    {
        this.adapter = adapter;
        this.forwardTitle = forwardTitle;
        this.itemId = itemId;
        this.userName = userName;
    }

    @Override
    public void onClick(View v)
    {
        // Read on every click; null means no user is logged in.
        Account account = CaiboApp.getInstance().getCurrentAccount();

        // Root and comment areas both open the detail page of blogId, and each logs its own
        // analytics event first.
        if (v.getId() == R.id.root_layout || v.getId() == R.id.root_blogContextView)
        {
            MobclickAgent.onEvent(adapter.activity, "event_weibohudong_guangchang_zhuanfa");
            Intent intent = BlogDetailsActivity.newTopicIntent(adapter.activity, this.blogId, 2, 0);
            adapter.activity.startActivity(intent);
        }
        else if (v.getId() == R.id.comment_layout)
        {
            MobclickAgent.onEvent(adapter.activity, "event_weibohudong_guangchang_pinglun");
            Intent intent = BlogDetailsActivity.newTopicIntent(adapter.activity, this.blogId, 2, 0);
            adapter.activity.startActivity(intent);
        }
        else if (v.getId() == R.id.retweet_layout)
        { // 转发评论
            // A guest is sent to log in, and no event is logged.
            if (account == null)
            {
                Intent intent = new Intent(adapter.activity, LoginActivity.class);
                adapter.activity.startActivity(intent);
            }
            else if (canForward)
            {
                // Builds the quoted chain: author amy with content hi gives " //@amy:hi". The
                // composer is started with request code 512, so its result returns through the
                // activity's onActivityResult.
                StringBuffer sbf = new StringBuffer();
                sbf.append(" //@").append(userName).append(":").append(content);

                adapter.activity.startActivityForResult(SendblogActivity.getForwarding(
                        adapter.activity, sbf.toString(), userName, userName, forwardTitle,
                        forwardContent), 512);

                MobclickAgent.onEvent(adapter.activity, "event_weibohudong_guangchang_zhuanfa");
            }
            else
            {
                // Without forwarding rights the composer gets only the author and forwardTitle;
                // the text and the forward content are null.
                MobclickAgent.onEvent(adapter.activity, "event_weibohudong_guangchang_zhuanfa");
                Intent intent = SendblogActivity.getForwarding(adapter.activity, null, userName,
                        null, forwardTitle, null);
                adapter.activity.startActivityForResult(intent, 512);
            }
        }
        else if (v.getId() == R.id.dianzan_layout || v.getId() == R.id.icon_dianzan)
        {
            if (account == null)
            {
                Intent intent = new Intent(adapter.activity, LoginActivity.class);
                adapter.activity.startActivity(intent);
            }
            else
            {

                // --Begin---用户点赞接口
                RequestSender.getInstance().sendTextTripleE(adapter.listener, account.userId,
                        blogId, tweetUrl);

                // zanstate lists the liked blog ids, each followed by a comma, for example
                // "12,34,".
                String zanState = AppSettings.getOptionalString(adapter.activity, "zanstate");

                if (!TextUtils.isEmpty(zanState))
                {
                    // Putting a comma in front makes every id comma-bounded, so only whole ids
                    // match: ",112," does not contain ",12,", while ",12,34," does.
                    if (("," + zanState).contains("," + blogId + ","))
                    {

                        // Unlike: the count drops, and when it reaches 0 the label text is shown
                        // instead of a number.
                        zanCountView.setText(--zanCount == 0 ? "赞" : zanCount + "");
                        zanIcon.setBackgroundResource(R.drawable.zan_normal);
                        zanCountView.setTextColor(Color.parseColor("#919191"));

                        StringUtils.removeEntry(adapter.activity, blogId + ",", "zanstate");

                        // zanCount has already been decremented, so 1 + zanCount rebuilds the
                        // stored entry. Unliking at 5 removes blogId&5, from zancount and shows 4.
                        StringUtils.removeEntry(adapter.activity, blogId + "&" + (1 + zanCount) + ",",
                                "zancount");

                    }
                    else
                    {
                        // Like: the count rises, and both the id and blogId&count are stored, so
                        // liking at 4 stores count 5.
                        MobclickAgent.onEvent(adapter.activity, "event_weibohudong_guangchang_zan");
                        zanCountView.setText((++zanCount) + "");
                        zanIcon.setBackgroundResource(R.drawable.zan_selected);
                        zanCountView.setTextColor(Color.parseColor("#ff0000"));
                        StringUtils.addEntry(adapter.activity, blogId + ",", "zanstate");
                        StringUtils.addEntry(adapter.activity, blogId + "&" + zanCount + ",", "zancount");
                    }
                }
                else
                {

                    // An empty zanstate means nothing is liked yet, so the click always likes.
                    MobclickAgent.onEvent(adapter.activity, "event_weibohudong_guangchang_zan");
                    zanCountView.setText((++zanCount) + "");
                    zanIcon.setBackgroundResource(R.drawable.zan_selected);
                    zanCountView.setTextColor(Color.parseColor("#ff0000"));
                    StringUtils.addEntry(adapter.activity, blogId + ",", "zanstate");
                    StringUtils.addEntry(adapter.activity, blogId + "&" + zanCount + ",", "zancount");
                }

                // --End---用户点赞接口

            }

        }
        else if (v.getId() == R.id.tweet_layout || v.getId() == R.id.tweetcontext
                || v.getId() == R.id.icon_faxq || v.getId() == R.id.faxq_ly
                || v.getId() == R.id.faxq_ly_root)
        {
            // Body and detail areas open the detail page without logging an event.
            Intent intent = BlogDetailsActivity.newTopicIntent(adapter.activity, this.blogId, 2, 0);
            adapter.activity.startActivity(intent);
        }
        else if (v.getId() == R.id.arrowdown)
        {
            MobclickAgent.onEvent(adapter.activity, "event_weibohudong_sanjiao");
            if (account == null)
            {
                Intent intent = new Intent(adapter.activity, LoginActivity.class);
                adapter.activity.startActivity(intent);
            }
            else
            {
                // Stores the tweet and author ids on the adapter before sending; the reply goes to
                // adapter.viewCallback.
                adapter.currentTweetId = forwardTitle;
                adapter.currentAuthorId = itemId;
                RequestSender.getInstance().sendTextTripleAccountJ("android", itemId, userName,
                        adapter.viewCallback);
            }
            return;
        }
        else if (v.getId() == R.id.mine_pic || v.getId() == R.id.sender_pic)
        {

            Intent intent;
            // The preview receives the value held in blogId, so a picture listener carries the
            // image address in that field.
            intent = PreviewActivity.createIntent(adapter.activity, this.blogId, true);
            adapter.activity.startActivity(intent);
        }

    }

}
