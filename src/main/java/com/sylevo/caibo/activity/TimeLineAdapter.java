/*
 * Turns cursor rows into list items for several list kinds: tweets, comments, mails, users,
 * friends, topics, news and notifications. newView inflates a layout and caches its views in a
 * holder set as the view's tag. bindView reads the current row through CaiboDatabase into a bean,
 * usually passing the previous bean back in, and hands it to the binder for the list type, which
 * fills that holder. Because rows are recycled, binders set visibility, text and listeners
 * explicitly on every call. The tweet binder also drives the banner carousel through ImageAdapter,
 * MyPageChangeListener and the dot methods, and reads praise state from AppSettings strings;
 * clicks go to listener objects built with this adapter, and request replies go to viewCallback.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.view.AutoScrollViewPager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Comment;
import com.sylevo.caibo.db.GuangchangBean;
import com.sylevo.caibo.db.Mail;
import com.sylevo.caibo.db.Topic;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.db.User;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.TweetImageWidthHeight;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.widget.mission.ChatItemView;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.LinkifyHelper;
import com.zentarex.common.SpanLinkMovementMethod;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.StyledText;
import com.zentarex.widget.CircleImageView;
import com.zentarex.widget.InfinitePagerAdapter;
import com.zentarex.widget.RichTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * One adapter serves many list kinds. The byte `type` is fixed at construction and drives both
 * switches: newView picks the row layout and bindView picks the binder. Every type routed to a
 * TimeLineRowViewHolder binder must also get the timeline layout in newView, which is where the default
 * case sends it.
 */
public class TimeLineAdapter extends CursorAdapter {

    /**
     * List kind code. Codes not named in newView get the timeline row; codes not named in
     * bindView's switch, which has no default, get no binding at all.
     */
    byte type;
    StyledText helper = new StyledText();
    private String servicePhone = "4001234567";
    /**
     * Set only by bindMailView and bindMailPreview; the constructor and the other binders use
     * locals of the same name, so this stays null until one of those two runs.
     */
    private Account account;
    private LayoutInflater inflater;
    /**
     * Text of the last normal tweet bound, with a space appended.
     */
    private String currentContent;
    /**
     * Filled from the last cursor row when load-more is on, and returned by getLastTweet.
     */
    Tweet lastTweet;
    /**
     * The previous bean of each kind is handed back to the matching CaiboDatabase read call for
     * the next row.
     */
    Comment lastComment;
    User lastUser;
    Mail lastMail;
    Topic lastTopic;
    /**
     * Replaced by the bound tweet's gcb list whenever an active banner is shown; buildPoints makes
     * one dot per entry, so it must be assigned first.
     */
    ArrayList<GuangchangBean> bannerList;
    MessageHandler listener;
    String currentAuthorId;
    /**
     * Read by showAttenDialog to decide the collect label.
     */
    String currentTweetId;
    /**
     * Recomputed each time showAttenDialog runs.
     */
    private boolean isCollected;
    Activity activity;
    Date createdDate = new Date();
    Date refreshDate = new Date();
    StringBuffer buffer = new StringBuffer();
    /**
     * At most one dialog is tracked; a showing one is dismissed before a new one opens.
     */
    AlertDialog attenDialog;
    /**
     * Size cache of tweet and root attachments (the loads below use the fixed placeholder instead).
     */
    HashMap<String, TweetImageWidthHeight> imageSizeMap = new HashMap<String, TweetImageWidthHeight>();
    /**
     * Set only when an account exists at construction; bindMailView compares it with each sender
     * id, so chat rows need an account at that time.
     */
    private String userId;
    /**
     * Lottery ids whose tweets of types 8, 9 and 10 get the scheme icon and a UrlClickListener,
     * both for the tweet and for its root.
     */
    ArrayList<String> lotteryIds;
    /**
     * Dot bitmaps are decoded once in the constructor and shared by every banner row.
     */
    Bitmap pointNormal;
    Bitmap pointSelected;
    /**
     * Null by default. bindUserView installs it on each type 7 row's button, whose tag is the user
     * id, so it must be assigned before those rows bind for the button to respond.
     */
    View.OnClickListener avatarClickListener = null;
    boolean enabled = true;
    boolean loadMore;
    UserInfo userInfo;
    boolean isAttention;
    /**
     * A tweet whose lower-cased text contains this string is shown in a quote layout (imageLayout
     * or quoteExtraLayout) instead of the plain text view.
     */
    String faxUrl="http://app.example/faxq";
    String weiboUrl = "http://app.example/wbxq";
    /**
     * Set by ImageAdapter.openLotteryPage to "201", "400" or "200" just before it sends a 1534
     * request.
     */
    public String animation = "";
    /** Bet id of the last 1534 reply (TimeLineMessageHandler). */
    String betId;
    public String rankAdapterOne = "";
    public String rankAdapterTwo = "";
    /**
     * Screen metrics used for the banner height and the dot margins.
     */
    DisplayMetrics metrics;

    /**
     * Handler passed with each 1534 request built from a banner click.
     */
    MessageHandler viewCallback = new TimeLineMessageHandler(this);

    /**
     * context must be an Activity: it is cast and kept for launches, dialogs and resources.
     * Load-more starts switched on.
     */
    public TimeLineAdapter(Context context, Cursor cursor, byte type) {
        super(context, cursor);
        inflater = LayoutInflater.from(context);
        this.type = type;
        activity = (Activity) context;
        lotteryIds = new ArrayList<String>();
        lotteryIds.add("300");
        lotteryIds.add("301");
        lotteryIds.add("302");
        lotteryIds.add("303");
        lotteryIds.add("201");
        lotteryIds.add("400");
        lotteryIds.add("200");
        metrics = activity.getResources().getDisplayMetrics();
        pointNormal = DateFormatter.decodeBitmap(context, R.drawable.xbp_coverflowpoint_normal);
        pointSelected = DateFormatter.decodeBitmap(context, R.drawable.xbp_coverflowpoint_selected);
        // This local hides the field of the same name; only userId is kept from it.
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (account != null) {
            userId = account.userId;
        }
        setLoadMore(true);
    }

    /**
     * Same setup as the three-argument constructor, with the given handler kept in listener.
     */
    public TimeLineAdapter(Context context, Cursor cursor, byte type, MessageHandler listener) {
        this(context, cursor, type);
        this.listener = listener;
    }

    /**
     * Notification rows get title and content views only; the icon view is looked up later in
     * bindNotifiedView.
     */
    private View newNotifiedView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.notified_item, parent, false);
        ContentViewHolder holder = new ContentViewHolder(this);
        holder.titleView = (TextView) view.findViewById(R.id.msgtime);
        holder.contentView = (RichTextView) view.findViewById(R.id.pushtweetcontext);
        holder.contentView.setClickListener(new TimeLineLinkListener(this));
        view.setTag(holder);
        return view;
    }

    /**
     * Returns its input unchanged, so rows show the stored preformatted time text.
     */
    private String formatTime(String str, Context context) {
        return str;
    }

    /**
     * Parses zanCount_config as comma-separated "tweetId&count" entries and returns the count for
     * tweetId; when several entries match, the last one wins. Testing startsWith on tweetId plus
     * "&" keeps id "1" from matching "11&3". Example: for config "11&3,12&0", id "11" gives "3",
     * and id "12" gives "0", which is not above zero, so the fixed label is returned, as it is for
     * an empty config or no match. A matched count must be numeric, since Integer.valueOf parses
     * it.
     */
    private String getZanCount(String zanCount_config, String tweetId) {
        String zanCount = null;
        if (!TextUtils.isEmpty(zanCount_config)) {
            String[] zanCount_arr = zanCount_config.split(",");
            for (int i = 0; i < zanCount_arr.length; i++) {
                if (zanCount_arr[i].startsWith(tweetId + "&")) {
                    zanCount = zanCount_arr[i].substring(zanCount_arr[i].indexOf("&") + 1);
                }
            }
        }
        if (!(zanCount != null && Integer.valueOf(zanCount) > 0))
            zanCount = "\u8d5e";
        return zanCount;
    }

    /**
     * Opens the collect, follow and cancel menu for currentTweetId, replacing any menu that is
     * still showing.
     */
    final void showAttenDialog(Context context) {
        if (attenDialog != null) {
            if (attenDialog.isShowing()) {
                attenDialog.dismiss();
                attenDialog = null;
            }
        }
        // The dialog must be shown before setContentView, and the lookups below must follow it
        // because the views exist only in that layout.
        attenDialog = new AlertDialog.Builder(context).show();
        attenDialog.setContentView(R.layout.attendialog_layout);
        TextView attenTxt = (TextView) (attenDialog.findViewById(R.id.text_atten));
        TextView collectTxt = (TextView) (attenDialog.findViewById(R.id.text_collect));
        TextView cancleText = (TextView) (attenDialog.findViewById(R.id.text_cancle));

        String lastcollection = AppSettings.getString(context, "iscollection", "");
        // Substring test: true whenever the id text appears anywhere in the stored string.
        isCollected = lastcollection.contains(currentTweetId);
        collectTxt.setText(isCollected ? "\u53d6\u6d88\u6536\u85cf" : "\u6536\u85cf");
        // isAttention is not set in this method; the label reflects whatever value the field
        // holds.
        attenTxt.setText(isAttention ? "\u53d6\u6d88\u5173\u6ce8" : "\u5173\u6ce8");
        cancleText.setText("\u53d6\u6d88");
        collectTxt.setOnClickListener(new TimeLineCollectClickListener(this, collectTxt));
        attenTxt.setOnClickListener(new TimeLineFollowClickListener(this, attenTxt));
        cancleText.setOnClickListener(new TimeLineDismissClickListener(this));
    }

    /**
     * Fills the shared timeline row for a comment. A current account is required, since its
     * nickName is read; the author shows as fixed text when the nickname equals the account's.
     */
    private void bindCommentView(final View view, final Context context, Comment comment) {
        TimeLineRowViewHolder holder = (TimeLineRowViewHolder) view.getTag();
        holder.imageExtraLayout.setVisibility(View.GONE);
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (comment.mAuthorNickname.equals(account.nickName)) {
            holder.imageText.setText("\u6211");
        } else {
            holder.imageText.setText(comment.mAuthorNickname);
        }
        holder.imageCountText.setText(formatTime(comment.mTimeformate, context));

        // A comment counts as a reply when mReplyCommentId is neither null nor "0". In that case,
        // if a reply author is known, the content is prefixed with fixed text and either fixed
        // self text or that author's nickname.
        if (comment.mReplyCommentId != null && !comment.mReplyCommentId.equals("0")) {

            if (comment.mReplyAuthorNickname == null) {
                holder.shareText.setText(comment.mContent);
            } else {
                if (comment.mReplyAuthorNickname.equals(account.nickName)) {
                    holder.shareText.setText("\u56de\u590d \u6211:" + comment.mContent);
                } else {
                    holder.shareText.setText("\u56de\u590d " + comment.mReplyAuthorNickname + ":" + comment.mContent);
                }
            }

        } else {
            holder.shareText.setText(comment.mContent);
        }

        // These parts belong to tweet rows; hiding them keeps a recycled row from showing a
        // previous tweet's avatar, root or counts.
        holder.avatarView.setVisibility(View.GONE);
        holder.sourceIcon.setVisibility(View.GONE);
        holder.zanLayout.setVisibility(View.GONE);
        holder.retweetText.setVisibility(View.GONE);
        holder.commentLayout.setVisibility(View.GONE);
    }

    /**
     * Chat rows. A mail whose sender is userId goes to the right-side reply view with white text
     * and a retry listener; any other goes to the left view with the text colour and a reply
     * listener. Both branches set all four views' visibility, so a recycled row never shows both
     * sides.
     */
    private void bindMailView(View view, Context context, Mail mail) {
        account = CaiboApp.getInstance().getCurrentAccount();
        ChatViewHolder holder = (ChatViewHolder) view.getTag();
        holder.timeView.setText(mail.mTimeformate);
        bindMailTips(mail, holder);
        if (userId.equals(mail.mSenderId)) {
            holder.avatarView.setVisibility(View.GONE);
            holder.chatItemView.setVisibility(View.GONE);
            holder.replyAvatarView.setVisibility(View.VISIBLE);
            holder.chatItemReplyView.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(activity, mail.mSenderHead, holder.replyAvatarView, R.drawable.icon_default, R.drawable.icon_default);
            holder.chatItemReplyView.setContent(mail.mailType, mail.mContent, mail.mImageUrl);
            holder.chatItemReplyView.setOnImageClickListener(new PreviewImageClickListener(this, mail.mImageUrl));
            holder.chatItemReplyView.setOnContentClickListener(new SendRetryListener(this));
            holder.chatItemReplyView.setContentTextVColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.chatItemView.setVisibility(View.VISIBLE);
            holder.replyAvatarView.setVisibility(View.GONE);
            holder.chatItemReplyView.setVisibility(View.GONE);
            ImageUtils.loadImage(activity, mail.mSenderHead, holder.avatarView, R.drawable.icon_default, R.drawable.icon_default);
            holder.chatItemView.setContent(mail.mailType, mail.mContent, mail.mImageUrl);
            holder.chatItemView.setOnImageClickListener(new PreviewImageClickListener(this, mail.mImageUrl));
            holder.chatItemView.setOnContentClickListener(new MailReplyListener(this));
            holder.chatItemView.setContentTextVColor(activity.getResources().getColor(R.color.text));
        }
    }

    /**
     * Wraps the topic name in '#' signs, e.g. "abc" becomes "#abc#".
     */
    private void bindTopicView(View view, Context context, Topic tweet) {
        TimeLineViewHolder holder = (TimeLineViewHolder) view.getTag();

        holder.textView.setText("#" + tweet.mName + "#");
    }

    /**
     * Binds one of three row forms onto the shared timeline row: an active banner (isActive), a
     * header row (mType 0), or a normal tweet. Each form shows or hides the same views explicitly,
     * since the row may have held another form before. cursor is used only for the header row's
     * position.
     */
    private void bindTweetView(View view, Context context, final Tweet tweet, Cursor cursor) {
        final TimeLineRowViewHolder holder = (TimeLineRowViewHolder) view.getTag();
        final Account account = CaiboApp.getInstance().getCurrentAccount();
        if (tweet.isActive) {
            holder.avatarView.setVisibility(View.GONE);
            holder.sourceIcon.setVisibility(View.GONE);
            holder.shareExtraLayout.setVisibility(View.GONE);
            holder.playTimeText.setVisibility(View.GONE);
            holder.playLayout.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.GONE);
            holder.shareLayout.setVisibility(View.GONE);
            holder.commentLayout.setVisibility(View.GONE);

            // "lastactive" holds a tweet id; a null value is treated as empty so the comparison
            // below cannot fail.
            String lastActive = AppSettings.getOptionalString(activity, "lastactive");
            if (lastActive == null)
                lastActive = "";

            //只显示一次，每次换排序的ID后可再显示。
            if (lastActive.equals(tweet.mTweetID)) {
                // The banner stays hidden while the stored id equals this tweet's id.
                holder.pagerLayout.setVisibility(View.GONE);

            } else {
                holder.commentLayout.setVisibility(View.GONE);
                holder.shareLayout.setVisibility(View.GONE);
                // After the second assignment, bannerList is the tweet's own gcb list; buildPoints
                // and the ImageAdapter both read it.
                bannerList = new ArrayList<GuangchangBean>();
                bannerList = tweet.gcb;
                // Dots must exist before selectPoint runs, because it reads child 0.
                buildPoints(holder, context);
                selectPoint(holder, 0);

                // One auto-scroll interval per banner, in milliseconds: an empty frequency gives
                // 7000, otherwise the frequency in seconds times 1000, e.g. "5" gives 5000. A
                // non-numeric frequency makes parseInt throw.
                int timeCircle[] = new int[bannerList.size()];
                for (int i = 0; i < bannerList.size(); i++) {

                    if (StringUtils.isEmpty(bannerList.get(i).frequency)) {
                        timeCircle[i] = 7000;
                    } else {
                        timeCircle[i] = Integer.parseInt(bannerList.get(i).frequency) * 1000;
                    }
                }
                // The page adapter is wrapped in InfinitePagerAdapter, so page positions can
                // exceed the banner count; MyPageChangeListener reduces them modulo that count
                // before selecting a dot.
                holder.imageAdapter = new TimeLineAdapter$ImageAdapter(this, bannerList, holder, context);
                holder.imagePager.setAdapter(new InfinitePagerAdapter(holder.imageAdapter));
                holder.imagePager.setOnPageChangeListener(new TimeLineAdapter$MyPageChangeListener(this, holder));
                holder.imagePager.setInterValArray(timeCircle);
                holder.imagePager.startAutoScroll();
                holder.pagerLayout.setVisibility(View.VISIBLE);

                final String weiboID = tweet.mTweetID;
                // Tapping galleryIcon hands this tweet id to TimeLineActiveClickListener.
                holder.galleryIcon.setOnClickListener(new TimeLineActiveClickListener(this, weiboID));
            }

        } else if(tweet.mType == 0){

            // Header row. Only cursor positions 1 to 6 call setTopicColor, each with its own
            // colour; other positions do not set countText here.
            holder.pagerLayout.setVisibility(View.GONE);
            holder.avatarView.setVisibility(View.GONE);
            holder.shareExtraLayout.setVisibility(View.GONE);
            holder.sourceIcon.setVisibility(View.GONE);
            holder.playTimeText.setVisibility(View.GONE);
            holder.commentLayout.setVisibility(View.GONE);
            holder.shareLayout.setVisibility(View.GONE);
            holder.playLayout.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.VISIBLE);
            holder.playTitleText.setVisibility(View.VISIBLE);
            // Text size 17 in scaled pixels, the unit setTextSize uses by default.
            holder.countText.setTextSize(17);
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.VISIBLE);
            if(cursor.getPosition() == 1){
                setTopicColor(holder,tweet.mContent,1);
            }else if(cursor.getPosition() == 2){
                setTopicColor(holder,tweet.mContent,2);
            }else if(cursor.getPosition() == 3){
                setTopicColor(holder,tweet.mContent,3);
            }else if(cursor.getPosition() == 4){
                setTopicColor(holder,tweet.mContent,4);
            }else if(cursor.getPosition() == 5){
                setTopicColor(holder,tweet.mContent,5);
            }else if(cursor.getPosition() == 6){
                setTopicColor(holder,tweet.mContent,6);
            }
        }else {
            // Normal tweet: the banner and header parts are hidden and the author, text, root and
            // counts are filled.
            holder.pagerLayout.setVisibility(View.GONE);

            holder.playLayout.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.GONE);
            holder.shareExtraLayout.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.GONE);
            holder.playTimeText.setVisibility(View.VISIBLE);

            holder.shareExtraLayout.setBackgroundDrawable(null);
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.sourceIcon.setVisibility(View.VISIBLE);
            holder.shareLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.commentLayout.setVisibility(View.VISIBLE);

            ImageUtils.loadImage(context, tweet.mAuthorHead, holder.avatarView, R.drawable.default_portrait, -1);

            // The badge drawable depends on mAuthorIsVip being "1", and the name colour turns red
            // only for "2"; this field must be non-null.
            if (tweet.mAuthorIsVip.equals("1")) {
                holder.sourceIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_v));
            } else {
                holder.sourceIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_normal));
            }

            holder.imageText.setTextColor(tweet.mAuthorIsVip.equals("2") ? 0xFFFF0000 : 0xFF000000);

            // Here account may be null; the check then just shows the nickname.
            if ((account != null) && (tweet.mAuthorNickname.equals(account.nickName))) {
                holder.imageText.setText("\u6211");
            } else {
                holder.imageText.setText(tweet.mAuthorNickname);
            }

            holder.imageCountText.setText(formatTime(tweet.mTimeformate, context));
            // Tapping the arrow area passes the id, author id and nickname to TweetActionListener.
            holder.imageExtraLayout.setOnClickListener(new TweetActionListener(this, tweet.mTweetID, tweet.mAuthorID, tweet.mAuthorNickname));

            currentContent = tweet.mContent + " ";
            SpannableString ss = LinkifyHelper.buildLinkText(activity, currentContent);
            // The lower-cased text is tested against faxUrl. A match moves the text into the
            // imageLayout quote area with its own link handler; otherwise it goes into shareText.
            if (currentContent.toLowerCase().contains(faxUrl)) {
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.shareText.setVisibility(View.GONE);
                holder.quoteText.setMovementMethod(new SpanLinkMovementMethod(new TweetActionListener(this, tweet.mTweetID)));

                holder.imageLayout.setOnClickListener(new TweetActionListener(this, tweet.mTweetID));
                holder.quoteIcon.setOnClickListener(new TweetActionListener(this, tweet.mTweetID));
                holder.quoteText.setText(ss);
            } else {
                holder.shareText.setVisibility(View.VISIBLE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.shareText.setMovementMethod(new SpanLinkMovementMethod(new TweetActionListener(this, tweet.mTweetID)));
                holder.shareText.setText(ss);
            }
            holder.shareExtraLayout.setOnClickListener(new TweetActionListener(this, tweet.mTweetID));
            // The thumbnail mAttachSmall is loaded into shareIcon and the full mAttach opens on
            // tap; the gif mark follows mAttach's suffix.
            if (tweet.isHaveImage()) {
                holder.imageIconExtra.setVisibility(View.GONE);
                holder.shareIcon.setVisibility(View.VISIBLE);
                holder.shareIcon.setBackgroundDrawable(null);
                ImageLoader.loadImage(context, tweet.mAttachSmall, holder.shareIcon, R.drawable.icon_default, R.drawable.icon_default);
                holder.shareIcon.setOnClickListener(new PreviewPicClickListener(this, tweet.mAttach));
                if (tweet.mAttach.endsWith(".gif")) {
                    holder.genderImage.setVisibility(View.VISIBLE);
                } else {
                    holder.genderImage.setVisibility(View.GONE);
                }
            } else {
                holder.imageIconExtra.setVisibility(View.GONE);
                holder.shareIcon.setVisibility(View.GONE);
                holder.genderImage.setVisibility(View.GONE);
            }

            // These checks run after the image branch, so scheme tweets replace any thumbnail with
            // the scheme icon and a UrlClickListener. Types 12 and 15 always do this; types 8, 9
            // and 10 do it only for lottery ids in lotteryIds.
            if ((tweet.mTweetType == 12) || (tweet.mTweetType == 15)) {
                holder.shareIcon.setVisibility(View.VISIBLE);
                holder.shareIcon.setImageBitmap(null);
                holder.shareIcon.setBackgroundResource(R.drawable.showschemeicon);
                holder.shareIcon.setOnClickListener(new UrlClickListener(this, tweet.mTweetID, tweet.mAuthorID));
            } else if (((tweet.mTweetType == 9) || (tweet.mTweetType == 8) || (tweet.mTweetType == 10)) && (lotteryIds.contains(tweet.mLotteryId))) {
                holder.shareIcon.setVisibility(View.VISIBLE);
                holder.shareIcon.setImageBitmap(null);
                holder.shareIcon.setBackgroundResource(R.drawable.showschemeicon);
                holder.shareIcon.setOnClickListener(new UrlClickListener(this, tweet.mTweetID, tweet.mAuthorID));
            }

            holder.contentLayout.setOnClickListener(new TweetActionListener(this, tweet.mTweetID));

            // Root (quoted) tweet. Its text is "@nickname:content", unless the content equals a
            // fixed message and the root nickname is empty, in which case the content is shown
            // alone.
            if (tweet.isHaveRoot()) {
                holder.zanLayout.setVisibility(View.VISIBLE);
                String content;
                if (tweet.mRoot.mContent.equals("\u62b1\u6b49\uff0c\u6b64\u5fae\u535a\u5df2\u88ab\u5220\u9664\u3002\u5982\u9700\u5e2e\u52a9\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u3002") && tweet.mRoot.mAuthorNickname.equals("")) {
                    content = tweet.mRoot.mContent;
                } else {
                    content = "@" + tweet.mRoot.mAuthorNickname + ":" + tweet.mRoot.mContent;
                }

                SpannableString ss2 = LinkifyHelper.buildLinkText(activity, content + " ");
                // Same faxUrl test as above. On a match the quote box takes the text and its taps
                // go to mOrignalId, while links inside the text go to mTweetID.
                if (content.toLowerCase().contains(faxUrl)) {
                    holder.quoteExtraLayout.setVisibility(View.VISIBLE);
                    holder.quoteExtraLayout.setBackgroundResource(R.color.write_edit);
                    holder.zanText.setVisibility(View.GONE);
                    holder.quoteNameText.setMovementMethod(new SpanLinkMovementMethod(new TweetActionListener(this, tweet.mTweetID)));
                    holder.quoteExtraLayout.setOnClickListener(new TweetActionListener(this, tweet.mOrignalId));
                    holder.quoteSideIcon.setOnClickListener(new TweetActionListener(this, tweet.mOrignalId));
                    holder.quoteNameText.setText(ss2);
                } else {
                    // Otherwise zanText shows the root text. Link taps go to this tweet's id only
                    // in the fixed-message case, and to mOrignalId in all other cases.
                    holder.zanText.setVisibility(View.VISIBLE);
                    holder.quoteExtraLayout.setVisibility(View.GONE);
                    holder.quoteExtraLayout.setBackgroundResource(R.color.white);
                    if (content.equals("\u62b1\u6b49\uff0c\u6b64\u5fae\u535a\u5df2\u88ab\u5220\u9664\u3002\u5982\u9700\u5e2e\u52a9\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u3002") && tweet.mRoot.mAuthorNickname.equals("")) {
                        holder.zanText.setMovementMethod(new SpanLinkMovementMethod(new TweetActionListener(this, tweet.mTweetID)));
                        holder.zanLayout.setOnClickListener(new TweetActionListener(this, tweet.mTweetID));
                        holder.zanIcon.setVisibility(View.GONE);
                        holder.zanText.setText(content);
                    } else {
                        holder.zanText.setMovementMethod(new SpanLinkMovementMethod(new TweetActionListener(this, tweet.mOrignalId)));
                        holder.zanLayout.setOnClickListener(new TweetActionListener(this, tweet.mOrignalId));
                    }
                    holder.zanText.setText(ss2);
                }

                // The retweet area gets the full tweet context and both ids with flag true; the
                // no-root branch below passes nulls and false.
                holder.pictureLayout.setOnClickListener(new TweetActionListener(this, tweet, activity, tweet.mContent, tweet.mAuthorNickname, tweet.mRoot.mAuthorNickname, tweet.mTweetID, tweet.mRoot.mTweetID, true));
                if (tweet.mRoot.isHaveImage()) {
                    holder.zanIcon.setVisibility(View.VISIBLE);
                    holder.zanIcon.setBackgroundDrawable(null);
                    ImageLoader.loadImage(context, tweet.mRoot.mAttachSmall, holder.zanIcon, R.drawable.icon_default, R.drawable.icon_default);
                    holder.zanIcon.setOnClickListener(new PreviewPicClickListener(this, tweet.mRoot.mAttach));
                    // Unlike the main tweet, the root's gif mark follows the thumbnail's suffix.
                    if (tweet.mRoot.mAttachSmall.endsWith(".gif")) {
                        holder.vipImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.vipImage.setVisibility(View.GONE);
                    }
                } else {
                    holder.zanIcon.setVisibility(View.GONE);
                    holder.vipImage.setVisibility(View.GONE);
                }
                // Same scheme-icon override as for the main tweet, applied to the root and its
                // ids.
                if ((tweet.mRoot.mTweetType == 12) || (tweet.mRoot.mTweetType == 15)) {
                    holder.zanIcon.setVisibility(View.VISIBLE);
                    holder.zanIcon.setImageBitmap(null);
                    holder.zanIcon.setBackgroundResource(R.drawable.showschemeicon);
                    holder.zanIcon.setOnClickListener(new UrlClickListener(this, tweet.mRoot.mTweetID, tweet.mRoot.mAuthorID));
                }
                if (((tweet.mRoot.mTweetType == 9) || (tweet.mRoot.mTweetType == 8) || (tweet.mRoot.mTweetType == 10)) && (lotteryIds.contains(tweet.mRoot.mLotteryId))) {
                    holder.zanIcon.setBackgroundResource(R.drawable.showschemeicon);
                    holder.zanIcon.setImageBitmap(null);
                    holder.zanIcon.setVisibility(View.VISIBLE);
                    holder.zanIcon.setOnClickListener(new UrlClickListener(this, tweet.mRoot.mTweetID, tweet.mRoot.mAuthorID));
                }
                holder.commentCountText.setVisibility(View.GONE);

            } else {
                holder.zanLayout.setVisibility(View.GONE);
                holder.zanLayout.setOnClickListener(null);
                holder.zanText.setOnClickListener(null);
                holder.pictureLayout.setOnClickListener(new TweetActionListener(this, tweet, activity, null, tweet.mAuthorNickname, null, tweet.mTweetID, null, false));
            }

            // Fixed prefix plus mSource; shown only in the non-type-3 branch, and only when
            // mAuthorIsVip is "2".
            String json_source = new StringBuffer().append("\u6765\u81ea").append(tweet.mSource).toString();
            // The arrow area shows for list types 0 and 41; the type 3 branch below hides it
            // again.
            if ((this.type == 0) || (this.type == 41)) {
                holder.imageExtraLayout.setVisibility(View.VISIBLE);
            } else {
                holder.imageExtraLayout.setVisibility(View.GONE);
            }
            // Type 3 also shows commentText and hides the arrow area. It keeps commentText's text
            // and never shows json_source, whereas other types clear that text and show
            // json_source for mAuthorIsVip "2".
            if (this.type == 3) {
                holder.commentLayout.setVisibility(View.VISIBLE);
                holder.retweetText.setVisibility(View.VISIBLE);
                holder.commentText.setVisibility(View.VISIBLE);
                holder.imageExtraLayout.setVisibility(View.GONE);
                if (tweet.mSource.contains("iPhone\u5ba2\u6237\u7aef")) {
                    holder.commentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iphone, 0, 0, 0);
                } else if (tweet.mSource.contains("Android\u5ba2\u6237\u7aef")) {
                    holder.commentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.android, 0, 0, 0);
                } else {
                    holder.commentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Counts above zero are shown as numbers; zero shows a fixed label.
                holder.replyText.setText(tweet.mPLCount > 0 ? String.valueOf(tweet.mPLCount) : String.valueOf("\u8bc4\u8bba"));//回复
                holder.forwardText.setText(tweet.mZFCount > 0 ? String.valueOf(tweet.mZFCount) : String.valueOf("\u8f6c\u53d1"));//转发

                // "zanstate" holds the ids of praised tweets, each followed by a comma. A listed tweet
                // gets the selected icon and red count; others get the normal icon and grey count.
                String zanState = AppSettings.getOptionalString(activity, "zanstate");
                String zanCountState = AppSettings.getOptionalString(activity, "zancount");
                String zanCount = getZanCount(zanCountState, tweet.mTweetID);

                if (TextUtils.isEmpty(zanState)) {
                    holder.pictureIcon.setBackgroundResource(R.drawable.zan_normal);
                    holder.pictureText.setTextColor(Color.parseColor("#919191"));
                    holder.pictureText.setText(zanCount);
                } else {
                    // Prefixing a comma makes every stored id comma-bounded, e.g. "11,12," becomes
                    // ",11,12,", which contains ",12," but not ",1,".
                    if (("," + zanState).contains("," + tweet.mTweetID + ",")) {
                        holder.pictureIcon.setBackgroundResource(R.drawable.zan_selected);
                        holder.pictureText.setTextColor(0xFFFF0000);
                        holder.pictureText.setText(zanCount);
                    } else {
                        holder.pictureIcon.setBackgroundResource(R.drawable.zan_normal);
                        holder.pictureText.setTextColor(Color.parseColor("#919191"));
                        holder.pictureText.setText(zanCount);
                    }
                }
                // zanNum is the numeric count, or 0 when getZanCount returned its fixed label; the
                // praise listener gets it together with the current praise state.
                int zanNum = 0;
                if (!zanCount.equals("\u8d5e")) {
                    zanNum = Integer.valueOf(zanCount).intValue();
                }
                holder.quoteLayout.setOnClickListener(new TweetActionListener(this, holder.pictureText, holder.pictureIcon, tweet.mTweetID, zanNum, tweet.praisestate));
            } else {
                // Other list types: a platform icon is chosen from mSource and the source text is
                // cleared before the optional json_source line.
                holder.retweetText.setVisibility(View.VISIBLE);
                if (tweet.mSource.contains("iPhone\u5ba2\u6237\u7aef")) {
                    holder.commentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iphone, 0, 0, 0);
                    holder.commentText.setText("");
                } else if (tweet.mSource.contains("Android\u5ba2\u6237\u7aef")) {
                    holder.commentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.android, 0, 0, 0);
                    holder.commentText.setText("");
                } else {
                    holder.commentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.commentText.setText("");
                }
                if (tweet.mAuthorIsVip.equals("2")) {
                    holder.commentText.setText(json_source);
                    holder.commentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                holder.commentLayout.setVisibility(View.VISIBLE);
                holder.replyText.setText(tweet.mPLCount > 0 ? String.valueOf(tweet.mPLCount) : String.valueOf("\u8bc4\u8bba"));
                holder.forwardText.setText(tweet.mZFCount > 0 ? String.valueOf(tweet.mZFCount) : String.valueOf("\u8f6c\u53d1"));

                // Same praise display and listener as in the type 3 branch.
                String zanState = AppSettings.getOptionalString(activity, "zanstate");
                String zanCountState = AppSettings.getOptionalString(activity, "zancount");
                String zanCount = getZanCount(zanCountState, tweet.mTweetID);


                if (TextUtils.isEmpty(zanState)) {
                    holder.pictureIcon.setBackgroundResource(R.drawable.zan_normal);
                    holder.pictureText.setTextColor(Color.parseColor("#919191"));
                    holder.pictureText.setText(zanCount);
                } else {
                    if (("," + zanState).contains("," + tweet.mTweetID + ",")) {
                        holder.pictureIcon.setBackgroundResource(R.drawable.zan_selected);
                        holder.pictureText.setTextColor(0xFFFF0000);
                        holder.pictureText.setText(zanCount);
                    } else {
                        holder.pictureIcon.setBackgroundResource(R.drawable.zan_normal);
                        holder.pictureText.setTextColor(Color.parseColor("#919191"));
                        holder.pictureText.setText(zanCount);
                    }
                }
                int zanNum = 0;
                if (!zanCount.equals("\u8d5e")) {
                    zanNum = Integer.valueOf(zanCount).intValue();
                }
                holder.quoteLayout.setOnClickListener(new TweetActionListener(this, holder.pictureText, holder.pictureIcon, tweet.mTweetID, zanNum, tweet.praisestate));
            }
        }
    }



    /**
     * Type 7 rows show avatar, badge and name, plus a button whose tag is the user id for the
     * shared avatarClickListener.
     */
    private void bindUserView(View view, Context context, User user) {
        ReplyViewHolder holder = (ReplyViewHolder) view.getTag();

        ImageUtils.loadImage(context, user.mHeadURL, holder.leftImage, R.drawable.default_portrait, -1);
        if (user.mUserIsVip.equals("1")) {
            holder.rightImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_v));
        } else {
            holder.rightImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_normal));
        }
        holder.nameView.setText(user.mNickname);

        holder.deleteButton.setOnClickListener(avatarClickListener);
        holder.deleteButton.setTag(user.mUserID);
    }

    /**
     * Friend rows. Relation "1" or "3" gets cancle_guanzhu as the button background, and any other
     * value gets guanzhu_bg. The button is hidden on the current account's own row, except for
     * type 21, which always shows it, so a current account is required. position goes to
     * ItemViewClickListener together with the row view.
     */
    private void bindFriendView(View view, Context context, final User user, final int position) {

        ReplyViewHolder holder = (ReplyViewHolder) view.getTag();

        ImageUtils.loadImage(context, user.mHeadURL, holder.leftImage, R.drawable.default_portrait, -1);

        if (user.mUserIsVip.equals("1")) {
            holder.rightImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_v));
        } else {
            holder.rightImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_normal));
        }

        holder.nameView.setText(user.mNickname);
        holder.timeView.setText(user.mNewest);
        if (user.isRelation.equals("1") || user.isRelation.equals("3")) {
            holder.replyButton.setBackgroundResource(R.drawable.cancle_guanzhu);
        } else {
            holder.replyButton.setBackgroundResource(R.drawable.guanzhu_bg);
        }
        if (user.mNickname.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
            holder.replyButton.setVisibility(View.GONE);
        } else {
            holder.replyButton.setVisibility(View.VISIBLE);
        }

        if (this.type == 21) {
            holder.replyButton.setVisibility(View.VISIBLE);
        }

        holder.replyButton.setOnClickListener(new ItemViewClickListener(this, view, position));
    }

    /**
     * Colours the prefix of the text ending at the first char with code 12305 found from index 1,
     * that char included. Example: found at index 8 gives topicEnd 9, so chars 0 to 8 are
     * coloured; not found gives -1 + 1 = 0, an empty span. Positions outside 1 to 6 set the text
     * uncoloured.
     */
    private void setTopicColor(TimeLineRowViewHolder holder, String tweet,int position) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(tweet);
        if (!TextUtils.isEmpty(tweet)) {
            int topicEnd = tweet.indexOf(12305, 1) + 1;
            if(position == 1){
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#f27022")), 0, topicEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }else if(position == 2){
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9300")), 0, topicEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }else if(position == 3){
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f53")), 0, topicEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }else if(position == 4){
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#00d0da")), 0, topicEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }else if(position == 5){
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2694ed")), 0, topicEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }else if(position == 6){
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#01b2e9")), 0, topicEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

        }
        holder.countText.setText(ssb);
    }

    /**
     * Only mailType "11" shows the tips line, read from the "usersendtickttip" setting, with
     * LinkMovementMethod so links in it respond to taps. Type "14" and every other type hide it.
     */
    private void bindMailTips(Mail mail, ChatViewHolder holder) {
        if (mail.mailType.equals("14")) {
            holder.titleView.setVisibility(View.GONE);
        } else if (mail.mailType.equals("11")) {
            holder.titleView.setVisibility(View.VISIBLE);
            String usersendtickttip = AppSettings.getOptionalString(activity, "usersendtickttip");
            holder.titleView.setText(usersendtickttip);
            holder.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
    }

    /**
     * News rows reuse the notification layout with a fixed icon and a different link listener.
     * titleView is not looked up, so these rows must be bound with bindNewsView only.
     */
    private View newNewsView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.notified_item, parent, false);
        ContentViewHolder holder = new ContentViewHolder(this);
        holder.imageView = (ImageView) view.findViewById(R.id.notified_item_img_icon);
        holder.imageView.setImageResource(R.drawable.fristpage_news);
        holder.contentView = (RichTextView) view.findViewById(R.id.pushtweetcontext);
        holder.contentView.setClickListener(new TimeLineQuestionLinkListener(this));
        view.setTag(holder);
        return view;
    }

    public void bindNewsView(View view, Context context, Tweet tweet) {
        ContentViewHolder holder = (ContentViewHolder) view.getTag();
        holder.contentView.setText(tweet.mNewsTitle);
    }

    /**
     * Reply rows on the shared timeline row. When the author nickname equals the fixed name and
     * the comment has quoted context, the name turns red and the footer buttons show; otherwise
     * the name is black and there is no footer.
     */
    private void bindReplyCommentView(View view, Context context, Comment comment) {

        TimeLineRowViewHolder holder = (TimeLineRowViewHolder) view.getTag();
        holder.imageExtraLayout.setVisibility(View.GONE);
        if ("活动管理员".equals(comment.mAuthorNickname)) {
            if (comment.mCommentContext != null && !"".equals(comment.mCommentContext)) {
                holder.imageText.setTextColor(Color.RED);
                holder.footerLayout.setVisibility(View.VISIBLE);
                holder.commentLayout.setVisibility(View.GONE);
            } else {
                holder.footerLayout.setVisibility(View.GONE);
                holder.imageText.setTextColor(Color.BLACK);
            }
        } else {
            holder.footerLayout.setVisibility(View.GONE);
            holder.imageText.setTextColor(Color.BLACK);
        }

        // A missing "readmode" setting counts as image mode; text mode hides avatar and badge.
        String compatible = AppSettings.getOptionalString(context, "readmode");
        if (compatible == null) {
            compatible = "readmode_img";
        }
        // With previews on, the quoted text is cut at 50 chars with an end ellipsis; otherwise the
        // limit is 100000 with no ellipsis. The filter is set in both cases, so a recycled row
        // drops the earlier one.
        boolean showpreivewweibo = Boolean.valueOf(AppSettings.getSettingBoolean(context, "showpreivewweibo"));
        if (showpreivewweibo) {
            InputFilter[] contentFilters = new InputFilter[1];
            contentFilters[0] = new InputFilter.LengthFilter(50);
            holder.zanText.setFilters(contentFilters);
            holder.zanText.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            InputFilter[] contentFilters = new InputFilter[1];
            contentFilters[0] = new InputFilter.LengthFilter(100000);
            holder.zanText.setFilters(contentFilters);
            holder.zanText.setEllipsize(null);
        }

        if (compatible.equals("readmode_txt")) {
            holder.avatarView.setVisibility(View.GONE);
            holder.sourceIcon.setVisibility(View.GONE);
        } else {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.sourceIcon.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, comment.mAuthorHead, holder.avatarView, R.drawable.default_portrait, -1);
            if (comment.mAuthorIsVip.equals("1")) {
                holder.sourceIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_v));
            } else {
                holder.sourceIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_normal));
            }
        }
        // A current account is required here, as in bindCommentView.
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (comment.mAuthorNickname.equals(account.nickName)) {
            holder.imageText.setText("\u6211");
        } else {
            holder.imageText.setText(comment.mAuthorNickname);
        }
        holder.imageCountText.setText(formatTime(comment.mTimeformate, context));
        SpannableString ssContent = LinkifyHelper.buildLinkText(activity, comment.mContent + " ");
        // Unlike tweets, the content is checked for faxUrl without lower-casing.
        if (comment.mContent.contains(faxUrl)) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.shareText.setVisibility(View.GONE);
            holder.quoteText.setMovementMethod(new SpanLinkMovementMethod(new TweetActionListener(this, comment.mTopicID)));
            holder.quoteIcon.setOnClickListener(new TweetActionListener(this, comment.mTopicID));
            holder.imageLayout.setOnClickListener(new TweetActionListener(this, comment.mTopicID));
            holder.quoteText.setText(ssContent);
        } else {
            holder.shareText.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.shareText.setOnClickListener(new TweetActionListener(this, comment.mTopicID));
            holder.shareText.setText(ssContent);
        }
        holder.shareExtraLayout.setOnClickListener(new TweetActionListener(this, comment.mTopicID));

        holder.zanLayout.setVisibility(View.VISIBLE);
        SpannableString ssReplyContent = null;
        // The quoted line is prefixed with reply_of_mecomment for a reply to a comment, and with
        // reply_of_meblog otherwise.
        if (comment.mReplyCommentId != null && !comment.mReplyCommentId.equals("0")) {
            ssReplyContent = LinkifyHelper.buildLinkText(activity, context.getString(R.string.reply_of_mecomment) + comment.mCommentContext + " ");
            holder.zanText.setText(ssReplyContent);
        } else {
            ssReplyContent = LinkifyHelper.buildLinkText(activity, context.getString(R.string.reply_of_meblog) + comment.mCommentContext + " ");
            holder.zanText.setText(ssReplyContent);
        }
        holder.zanText.setOnClickListener(new TweetActionListener(this, comment.mTopicID));

        holder.shareLayout.setOnClickListener(new TweetActionListener(this, comment.mTopicID));
        holder.avatarView.setOnClickListener(new TweetActionListener(this, comment.mTopicID));
        holder.retweetText.setVisibility(View.GONE);
        holder.commentLayout.setVisibility(View.GONE);
        String theme = AppSettings.getOptionalString(context, "theme");
        if ((theme != null) && (theme.equals(""))) {}
        holder.commentCountText.setVisibility(View.GONE);
        holder.zanLayout.setBackgroundResource(R.color.write_edit);
        holder.shareExtraLayout.setBackgroundDrawable(null);

        // Footer buttons are wired on every bind, whether or not the footer is visible.
        holder.button1.setOnClickListener(new TimeLineWeiboQuestionClickListener(this));
        holder.button2.setOnClickListener(new TimeLineWeiboQuestionFlagClickListener(this));
        holder.button3.setOnClickListener(new TimeLineWebClickListener(this));
        holder.button4.setOnClickListener(new TimeLineRefreshClickListener(this));
    }

    /**
     * Mail preview rows on the shared timeline row. The avatar is the sender's, or the receiver's
     * when the current account sent the mail; the name is mNickname either way. A current account
     * is required, since its userId is read.
     */
    private void bindMailPreview(View view, Context context, Mail mail) {
        TimeLineRowViewHolder holder = (TimeLineRowViewHolder) view.getTag();
        holder.imageExtraLayout.setVisibility(View.GONE);
        holder.commentLayout.setVisibility(View.GONE);

        account = CaiboApp.getInstance().getCurrentAccount();
        String head = null;
        String name = null;
        head = mail.mSenderHead;
        name = mail.mNickname;

        if (mail.mSenderId.equals(account.userId)) {
            head = mail.mReceiverHead;
            name = mail.mNickname;
        }

        String compatible = AppSettings.getOptionalString(context, "readmode");
        if (compatible == null) {
            compatible = "readmode_img";
        }

        if (compatible.equals("readmode_txt")) {
            holder.avatarView.setVisibility(View.GONE);
            holder.sourceIcon.setVisibility(View.GONE);
        } else {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.sourceIcon.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, head, holder.avatarView, R.drawable.default_portrait, -1);
            if (mail.mSenderIsVip.equals("1")) {
                holder.sourceIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_v));
            } else {
                holder.sourceIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_portrait_normal));
            }
        }

        holder.imageText.setText(name);
        holder.imageCountText.setText(formatTime(mail.mTimeformate, context));

        // Content is kept to one line ending in an ellipsis.
        holder.shareText.setSingleLine(true);
        holder.shareText.setEllipsize(TextUtils.TruncateAt.END);
        holder.shareText.setText(mail.mContent);

        holder.retweetLayout.setVisibility(View.GONE);
        holder.shareIcon.setVisibility(View.GONE);
        holder.zanLayout.setVisibility(View.GONE);
    }

    private View newTopicView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.attention_topic_row, parent, false);
        TimeLineViewHolder holder = new TimeLineViewHolder(this);
        holder.textView = (TextView) view.findViewById(R.id.TopicName);
        view.setTag(holder);
        return view;
    }

    /**
     * Two-item dialog; the chosen item is handled by TimeLineCallDialogListener.
     */
    final void showServiceDialog() {
        String[] items = {"400-123-4567", "\u53d6\u6d88"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("\u662f\u5426\u8981\u62e8\u6253Acme\u5ba2\u670d\u7535\u8bdd\uff1a");
        builder.setItems(items, new TimeLineCallDialogListener(this));
        builder.show();
    }

    /**
     * Notification rows: time, content, and an icon kept only for mails not listed as read.
     */
    private void bindNotifiedView(View view, Context context, Mail mail) {
        ContentViewHolder holder = (ContentViewHolder) view.getTag();
        // The icon is looked up on every bind, since newNotifiedView does not set it on the
        // holder.
        holder.imageView = (ImageView) view.findViewById(R.id.notified_item_img_icon);
        holder.titleView.setText(mail.mTimeformate);
        holder.contentView.setText(mail.mContent);
        String prizeIsRead = AppSettings.getOptionalString(context, "prizeisread");
        // the icon marks prize mails that have not been read yet
        if (!TextUtils.isEmpty(prizeIsRead) && prizeIsRead.contains(mail.mMailId)) {
            holder.imageView.setVisibility(View.INVISIBLE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Friend rows. For types 5, 9, 20 and 21, the only types newView sends here, the follow button
     * is shown and the more icon hidden.
     */
    private View newFriendView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.friend_item, parent, false);
        ReplyViewHolder holder = new ReplyViewHolder(this);
        holder.leftImage = (ImageView) view.findViewById(R.id.friendhead_ImgVew);
        holder.rightImage = (ImageView) view.findViewById(R.id.friendhead_ImgVew_V);
        holder.timeView = (TextView) view.findViewById(R.id.friend_newest);
        holder.nameView = (TextView) view.findViewById(R.id.friend_usernameView);
        holder.iconView = (ImageView) view.findViewById(R.id.friend_more);
        holder.replyButton = (Button) view.findViewById(R.id.button_attenAndCancelAtten);
        switch (type) {
            case 5:
            case 9:
            case 20:
                holder.replyButton.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
                break;
            case 21:
                holder.replyButton.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        view.setTag(holder);
        return view;
    }

    /**
     * Type 7 rows; the button is wired in bindUserView.
     */
    private View newBlackView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.black_item, parent, false);
        ReplyViewHolder holder = new ReplyViewHolder(this);
        holder.leftImage = (ImageView) view.findViewById(R.id.blackfriendhead_ImgVew);
        holder.rightImage = (ImageView) view.findViewById(R.id.blackfriendhead_ImgVew_V);
        holder.nameView = (TextView) view.findViewById(R.id.blackfriend_usernameView);
        holder.deleteButton = (Button) view.findViewById(R.id.blackfriend_relation);
        view.setTag(holder);
        return view;
    }

    /**
     * Chat rows (type 17) hold both sides' avatar and bubble views, so bindMailView only switches
     * their visibility.
     */
    private View newChatView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.letter_list_row_new, parent, false);
        ChatViewHolder holder = new ChatViewHolder(this);
        holder.timeView = (TextView) view.findViewById(R.id.chattime);
        holder.chatItemReplyView = (ChatItemView) view.findViewById(R.id.minechatview);
        holder.chatItemView = (ChatItemView) view.findViewById(R.id.otherchatview);
        holder.avatarView = (CircleImageView) view.findViewById(R.id.otherheader);
        holder.replyAvatarView = (CircleImageView) view.findViewById(R.id.mineheader);
        holder.titleView = (TextView) view.findViewById(R.id.tips);
        view.setTag(holder);
        return view;
    }

    /**
     * Builds the shared row used by every TimeLineRowViewHolder binder. All parts are looked up once and
     * kept on the tag.
     */
    private View newTimelineView(Context context, Cursor cursor, ViewGroup parent) {
        View resultView = inflater.inflate(R.layout.timeline_item, parent, false);
        TimeLineRowViewHolder holder = new TimeLineRowViewHolder();

        //广场头
        holder.playLayout = (LinearLayout) resultView.findViewById(R.id.guangchanghead);
        holder.playButton = (ImageButton) resultView.findViewById(R.id.pushtweet_rightbtn);
        holder.playTitleText = (TextView) resultView.findViewById(R.id.tv_divider);

        //广广场系列
        holder.pagerLayout = (RelativeLayout) resultView.findViewById(R.id.timelineitem_rl_active);
        holder.imagePager = (AutoScrollViewPager) resultView.findViewById(R.id.gchallnewheader_viewPager);
        holder.galleryLayout = (LinearLayout) resultView.findViewById(R.id.gchallnewheader_coverflow_point);
        holder.galleryIcon = (ImageView) resultView.findViewById(R.id.gchallnew_img_close);


        holder.verifiedImage = (ImageView) resultView.findViewById(R.id.icon_comment);
        holder.avatarImage = (ImageView) resultView.findViewById(R.id.icon_retweet);
        holder.badgeImage = (ImageView) resultView.findViewById(R.id.newsimgview);
        holder.avatarView = (CircleImageView) resultView.findViewById(R.id.headImgView);
        holder.sourceIcon = (ImageView) resultView.findViewById(R.id.headImgView_V);
        holder.imageText = (TextView) resultView.findViewById(R.id.usernameView);
        holder.imageIcon = (ImageView) resultView.findViewById(R.id.locationImgView);
        holder.imageIconExtra = (ImageView) resultView.findViewById(R.id.isImgView);
        holder.playTimeText = (TextView) resultView.findViewById(R.id.wall_img);
        holder.imageCountText = (TextView) resultView.findViewById(R.id.time);
        holder.imageExtraLayout = (LinearLayout) resultView.findViewById(R.id.arrowdown);
        holder.shareExtraLayout = (LinearLayout) resultView.findViewById(R.id.tweet_layout);

        holder.shareText = (TextView) resultView.findViewById(R.id.tweetcontext);
        holder.shareIcon = (ImageView) resultView.findViewById(R.id.preimage_statues);
        holder.zanLayout = (LinearLayout) resultView.findViewById(R.id.root_layout);
        holder.zanText = (TextView) resultView.findViewById(R.id.root_blogContextView);
        holder.zanIcon = (ImageView) resultView.findViewById(R.id.root_preimage_view);
        holder.retweetLayout = (RelativeLayout) resultView.findViewById(R.id.source_layout);
        holder.commentLayout = (LinearLayout) resultView.findViewById(R.id.number_layout);
        holder.retweetText = (TextView) resultView.findViewById(R.id.txt_source);
        holder.commentText = (TextView) resultView.findViewById(R.id.surceIcon);
        holder.replyText = (TextView) resultView.findViewById(R.id.comment);
        holder.forwardText = (TextView) resultView.findViewById(R.id.retweet);
        holder.countText = (TextView) resultView.findViewById(R.id.pushtweetcontext);
        holder.commentCountText = (TextView) resultView.findViewById(R.id.replyDivider);
        holder.vipImage = (ImageView) resultView.findViewById(R.id.gif_mark_imageview);
        holder.genderImage = (ImageView) resultView.findViewById(R.id.gif_mark_imageview1);
        holder.shareLayout = (LinearLayout) resultView.findViewById(R.id.tweet_layout_header);

        holder.footerLayout = (LinearLayout) resultView.findViewById(R.id.weibo_question);
        holder.button1 = (Button) resultView.findViewById(R.id.weibo_question_bt1);
        holder.button2 = (Button) resultView.findViewById(R.id.weibo_question_bt2);
        holder.button3 = (Button) resultView.findViewById(R.id.weibo_question_bt3);
        holder.button4 = (Button) resultView.findViewById(R.id.weibo_question_bt4);

        holder.pictureLayout = (LinearLayout) resultView.findViewById(R.id.retweet_layout);
        holder.contentLayout = (LinearLayout) resultView.findViewById(R.id.comment_layout);
        holder.quoteLayout = (LinearLayout) resultView.findViewById(R.id.dianzan_layout);
        holder.pictureText = (TextView) resultView.findViewById(R.id.dianzan);
        holder.pictureIcon = (ImageView) resultView.findViewById(R.id.icon_dianzan);

        holder.imageLayout = (LinearLayout) resultView.findViewById(R.id.faxq_ly);
        holder.quoteExtraLayout = (LinearLayout) resultView.findViewById(R.id.faxq_ly_root);

        // imageLayout and quoteExtraLayout contain views with the same ids, so these lookups are
        // scoped to each container; a lookup on resultView would return only the first match.
        holder.quoteText = (TextView) holder.imageLayout.findViewById(R.id.faxq_tv);
        holder.quoteIcon = (ImageView) holder.imageLayout.findViewById(R.id.icon_faxq);

        holder.quoteNameText = (TextView) holder.quoteExtraLayout.findViewById(R.id.faxq_tv);
        holder.quoteSideIcon = (ImageView) holder.quoteExtraLayout.findViewById(R.id.icon_faxq);

        resultView.setTag(holder);

        return resultView;

    }

    /**
     * Forwards to the callback set by setItemClickListener; nothing happens when none is set.
     */
    public void dispatchItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    /**
     * 设置点击回调监听
     *
     * @param listener
     */
    public void setItemClickListener(OnItemClickCallback listener) {
        itemClickListener = listener;
    }

    /**
     * Null until setItemClickListener runs.
     */
    private OnItemClickCallback itemClickListener;

    /**
     * Sizes the pager on first use and loads the banner image. Only the bounds of the default
     * banner drawable are decoded: the pager's width becomes the screen width, and its height is
     * the drawable's height scaled by screenWidth / drawableWidth. Example: a 1080 px screen and a
     * 720×300 drawable give scale 1.5 and height 450. Sizing happens only while the pager's height
     * is 0 and is skipped when context is null. The image load runs either way, with the default
     * drawable as placeholder.
     */
    public void loadBanner(AutoScrollViewPager viewPager, ImageView view, GuangchangBean item,
                           Context context, TimeLineRowViewHolder tag) {

        if (context != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bg_bannar_defaulrt, options);
            float scale = metrics.widthPixels * 1.0f / options.outWidth;
            if (viewPager.getHeight() == 0) {
                RelativeLayout.LayoutParams can = new RelativeLayout.LayoutParams(metrics.widthPixels, (int) (options.outHeight * scale));
                viewPager.setLayoutParams(can);
            }

        }
        ImageUtils.loadImage(context, item.picurl, view, R.drawable.icon_bg_bannar_defaulrt, -1, new PictureScaleTransformation(this, viewPager));


    }

    /**
     * Sets every dot to the normal bitmap.
     */
    public void resetPoints(TimeLineRowViewHolder tag) {
        for (int i = 0; i < tag.galleryLayout.getChildCount(); i++) {
            ImageView image = (ImageView) tag.galleryLayout.getChildAt(i);
            image.setImageBitmap(pointNormal);
        }
    }

    /**
     * k must be a valid dot index. buildPoints makes one dot per banner, and MyPageChangeListener
     * passes positions modulo the banner count.
     */
    public void selectPoint(TimeLineRowViewHolder tag, int k) {
        resetPoints(tag);
        ImageView point = (ImageView) tag.galleryLayout.getChildAt(k);
        point.setImageBitmap(pointSelected);
    }

    /**
     * Rebuilds one dot per bannerList entry; the loop direction does not matter, since every dot
     * is the same. The left margin is 5 dp, e.g. 10 px at density 2.
     */
    public void buildPoints(TimeLineRowViewHolder tag, Context context) {
        tag.galleryLayout.removeAllViews();
        for (int i = bannerList.size(); i > 0; i--) {
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.leftMargin = (int) (5 * metrics.density);
            point.setImageBitmap(pointNormal);
            tag.galleryLayout.addView(point, layout);
        }
    }

    /**
     * When on, bindView copies the last cursor row into lastTweet.
     */
    public void setLoadMore(boolean more) {
        this.loadMore = more;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public Tweet getLastTweet() {
        return lastTweet;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Runs for every list type when the final row is bound, e.g. position 19 of a 20-row
        // cursor. Read failures are printed and ignored so binding continues.
        if (isLoadMore() && (cursor.getPosition() == cursor.getCount() - 1) && (cursor.getCount() > 0)) {
            try {
                lastTweet = CaiboDatabase.getInstance().readTweet(cursor, lastTweet);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tweet kinds get a fresh Tweet per row; other kinds pass the previous bean back to the
        // read call.
        switch (type) {
            case 22:
            case 39:
            case 40:
            case 36:
            case 41:
            case 38:
            case 16:
            case 3:
            case 0:
                Tweet tweet = new Tweet();
                bindTweetView(view, context, CaiboDatabase.getInstance().readTweet(cursor, tweet), cursor);
                break;
            case 4:
                lastComment = CaiboDatabase.getInstance().readComment(cursor, lastComment);
                bindCommentView(view, context, lastComment);
                break;

            case 37:
                Tweet newsTweet = new Tweet();
                bindNewsView(view, context, CaiboDatabase.getInstance().readTweet(cursor, newsTweet));
                break;
            case 17:
                lastMail = CaiboDatabase.getInstance().readMail(cursor, lastMail, true);
                bindMailView(view, context, lastMail);
                break;
            case 7:
                lastUser = CaiboDatabase.getInstance().readUser(cursor, lastUser);
                bindUserView(view, context, lastUser);
                break;
            case 21:
            case 20:
            case 9:
            case 5:
                lastUser = CaiboDatabase.getInstance().readUser(cursor, lastUser);
                bindFriendView(view, context, lastUser, cursor.getPosition());
                break;
            case 19:
                lastMail = CaiboDatabase.getInstance().readMail(cursor, lastMail, false);
                bindNotifiedView(view, context, lastMail);
                break;
            case 18:
                lastTopic = CaiboDatabase.getInstance().readTopic(cursor, lastTopic);
                bindTopicView(view, context, lastTopic);
                break;
            case 8:
                lastTopic = CaiboDatabase.getInstance().readTopic(cursor, lastTopic);
                // Type 8 binds straight onto the row view, so the topic_list layout's root must be
                // a TextView.
                TextView tv = (TextView) view;

                tv.setText("#" + lastTopic.mName + "#");
                break;
            case 2:
                lastMail = CaiboDatabase.getInstance().readMail(cursor, lastMail, true);
                bindMailPreview(view, context, lastMail);
                break;
            case 1:
                lastComment = CaiboDatabase.getInstance().readComment(cursor, lastComment);
                bindReplyCommentView(view, context, lastComment);
                break;
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = null;

        // Types 38 and 39, and any code not listed, get the shared timeline row.
        switch (type) {
            case 37:
                view = newNewsView(context, cursor, parent);
                break;
            case 38:
                view = newTimelineView(context, cursor, parent);
                break;
            case 39:
                view = newTimelineView(context, cursor, parent);
                break;
            case 8:
                view = inflater.inflate(R.layout.topic_list, parent, false);
                break;
            case 17:
                view = newChatView(context, cursor, parent);
                break;
            case 21:
            case 20:
            case 9:
            case 5:
                view = newFriendView(context, cursor, parent);
                break;
            case 19:
                view = newNotifiedView(context, cursor, parent);
                break;
            case 18:
                view = newTopicView(context, cursor, parent);
                break;
            case 7:
                view = newBlackView(context, cursor, parent);
                break;
            default:
                view = newTimelineView(context, cursor, parent);
                break;

        }
        return view;
    }
}
