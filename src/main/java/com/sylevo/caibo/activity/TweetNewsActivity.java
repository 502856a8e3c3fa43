/*
 * Shows a news screen with an auto-scrolling banner of tweet images above a pull-to-refresh tweet
 * list, both fed by requests whose responses go to responseListener. bannerTweets and listTweets
 * belong to the activity and are handed by reference to the banner adapter and the list adapter,
 * so whatever fills these lists changes what those adapters show. The banner's page-change
 * listener updates the title text and the highlighted indicator dot. loadBannerImage sizes the
 * pager while it still has no height. On destroy, the two dot bitmaps are recycled and the cached
 * tweets for the current user are deleted.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.pridavio.expert.recommend.app.view.AutoScrollViewPager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.model.BackToHomeEvent;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.LoadMoreFooterController;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TweetNewsActivity extends BaseActivity implements View.OnClickListener {
    PullToRefreshListView listView;
    TextView titleText;
    Bitmap dotNormalBitmap,dotSelectedBitmap;
    ArrayList<Tweet> bannerTweets,listTweets;
    /**
     * Stays -1 until requestNews stores the handle returned by the sender.
     */
    short requestHandle = -1;
    /**
     * requestMoreNews asks for pageIndex + 1; this class never assigns pageIndex after its initial
     * 0.
     */
    int pageIndex = 0;
    LinearLayout dotsLayout;
    ImageAdapter bannerAdapter;
    com.sylevo.caibo.activity.TweetListAdapter listAdapter;
    LoadMoreFooterController pullHelper;
    AutoScrollViewPager bannerPager;

    // 响应监听器
    public MessageHandler responseListener = new TweetNewsDataHandler(this);

    ListActionCallback listListener = new TweetNewsListListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tweetnews_layout);

        bannerTweets = new ArrayList<Tweet>();
        listTweets = new ArrayList<Tweet>();
        bannerAdapter = new ImageAdapter(this, bannerTweets);

        // Both dot bitmaps are decoded once here, shared by every dot, and recycled in onDestroy.
        dotNormalBitmap = DateFormatter
			.readBitmap(this, R.drawable.xbp_coverflowpoint_normal);
        dotSelectedBitmap = DateFormatter
			.readBitmap(this, R.drawable.xbp_coverflowpoint_selected);

        initTitle();
        initListView();

        requestNews();
        initLogoWaitDialog(true);
    }

    private void initTitle() {
        // 标题
        setTitle(R.string.main_tab_news);
        // 左边返回
        setTitleLeftImageButton(R.drawable.title_btn_back, titleRightClickListener);
    }

    private void initListView() {
        View head = layoutInflater.inflate(R.layout.tweetnews_head_layout, null);
        listView = (PullToRefreshListView) findViewById(R.id.tweetnews_pullToListView_list);
        ((ListView)listView.getRefreshableView()).addHeaderView(head);
        listAdapter = new TweetListAdapter(listTweets,this);
        pullHelper = new LoadMoreFooterController((byte) 4,listView, listAdapter, listListener);
        pullHelper.setAutoLoad(true);
        bannerPager = (AutoScrollViewPager) head.findViewById(R.id.tweetnews_viewPager);
        titleText = (TextView) head.findViewById(R.id.tweetnews_title);
        dotsLayout = (LinearLayout) head.findViewById(R.id.coverflow_point);

        bannerPager.setOnPageChangeListener(new MyPageChangeListener(this));

        bannerPager.setInterval(4000L);
        bannerPager.startAutoScroll(10000);
    }

    public void loadBannerImage(ImageView image , Tweet t) {
        // This runs only while the pager still has zero height. The placeholder drawable's bounds
        // are read without decoding its pixels, and the pager gets the screen width and a height
        // scaled by the same ratio, e.g. a 1080 px screen and a 540x300 drawable give a ratio of
        // 2.0 and a height of 600.
        if (appContext != null && bannerPager.getHeight() == 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(),
                    R.drawable.tweetnews_preview_big, opts);
            float ratio = displayMetrics.widthPixels * 1.0F / opts.outWidth;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    displayMetrics.widthPixels, (int) (opts.outHeight * ratio));
            bannerPager.setLayoutParams(params);
            listView.invalidate();
        }

        ImageUtils.loadImage(appContext,t.mNewsBigImg , image, R.drawable.tweetnews_preview_big,
                -1,
                new TweetNewsImageScaler(this));
    }

    public void highlightDot(int index) {
        // Does nothing until dots exist; index must be below the child count, because getChildAt
        // returns null for an index out of range.
        if (dotsLayout.getChildCount() > 0) {

            resetDots();
            final ImageView curDot = (ImageView) dotsLayout.getChildAt(index);

            curDot.setImageBitmap(dotSelectedBitmap);
        }
    }

    public void addDots() {

        // One dot is appended per banner tweet, each with a 3 dp left margin converted to pixels,
        // e.g. a density of 2.0 gives 6 px.
        int tempCount = bannerTweets.size();

        while (tempCount > 0) {
            ImageView tempView = new ImageView(appContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) (3.0F * displayMetrics.density);
            tempView.setImageBitmap(dotNormalBitmap);
            dotsLayout.addView(tempView, params);
            tempCount--;
        }
    }

    public void resetDots() {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ImageView tempDot = (ImageView) dotsLayout.getChildAt(i);
            tempDot.setImageBitmap(dotNormalBitmap);
        }
    }

    public void requestNews() {
        requestHandle = RequestSender.getInstance().sendIntListenerF(20,responseListener);
    }
    /**
     * Both requests report to responseListener; this one sends pageIndex + 1, e.g. 1 while
     * pageIndex is 0, and its handle is not stored.
     */
    public void requestMoreNews() {
        RequestSender.getInstance().sendIntPairAlt(20, pageIndex + 1,
                responseListener);
    }

    @Override
    protected void onDestroy() {
        // Each bitmap is recycled only if it is still live, and the field is then cleared.
        if (dotNormalBitmap != null && !dotNormalBitmap.isRecycled()) {
            dotNormalBitmap.recycle();
            dotNormalBitmap = null;
        }
        if (dotSelectedBitmap != null && !dotSelectedBitmap.isRecycled()) {
            dotSelectedBitmap.recycle();
            dotSelectedBitmap = null;
        }
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // Cached tweets are deleted under the current user id, or the fixed id string when nobody
        // is signed in, before super.onDestroy() runs.
        String userId = (account != null) ?account.userId : "99999999999999999";
        CaiboDatabase.getInstance().deleteTweets(this,userId,-1,userId);
        super.onDestroy();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the list rows each time the screen comes back into view.
		listAdapter.notifyDataSetChanged();
	}

    @Override
    public void onClick(View v) {
        if (v.equals(getRightButton())) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts a BackToHomeEvent on the default EventBus and starts HomeActivity, then still
        // passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new BackToHomeEvent());
            startActivity(new Intent(this, HomeActivity.class));
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void NeedResend(int requestCode, Message msg) {
    }

    @Override
    public void ResponseSuccess(int requestCode, Message msg) {
    }

    @Override
    public void ResponseError(int requestCode, Message msg, boolean needResend) {
    }

    /**
     * Banner pager adapter over the activity's bannerTweets, which it holds by reference, so
     * getCount follows that list.
     */
    static class ImageAdapter extends PagerAdapter {

        ArrayList<Tweet> tweets;
        final TweetNewsActivity activity;

        public ImageAdapter(TweetNewsActivity tweetNewsActivity, ArrayList objects)
        {
            activity = tweetNewsActivity;
            tweets = objects;
        }

        public void startUpdate(View view)
        {
        }

        /**
         * Uses the older View-based PagerAdapter methods; each page is a full-size ImageView
         * tagged with its Tweet for the click listener, added to the pager and returned as the
         * page key.
         */
        public Object instantiateItem(View view, int i)
        {
            Logger.debug("tweetnewspageradapter", (new StringBuilder()).append("--").append(i).toString());
            ImageView imageView = new ImageView(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setTag(tweets.get(i));
            imageView.setOnClickListener(new TweetNewsBannerClickListener(this));
            activity.loadBannerImage(imageView, (Tweet)tweets.get(i));
            ((ViewPager)view).addView(imageView);
            return imageView;
        }

        public void restoreState(Parcelable parcelable, ClassLoader loader)
        {
        }

        /**
         * Returning null means no pager state is kept across recreation.
         */
        public Parcelable saveState()
        {
            return null;
        }

        public void finishUpdate(View view)
        {
        }

        /**
         * Removes the same view that instantiateItem added; isViewFromObject compares by identity
         * because the page key is that view.
         */
        public void destroyItem(View view, int i, Object obj)
        {
            ((ViewPager)view).removeView((View)obj);
        }

        public int getCount()
        {
            return tweets.size();
        }

        public boolean isViewFromObject(View view, Object obj)
        {
            return view == obj;
        }
    }

    public static class MyPageChangeListener
            implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * With no banner tweets nothing happens; otherwise position is wrapped by modulo, e.g.
         * with 3 tweets position 4 maps to 1, and that tweet's title and dot are shown.
         */
        public void onPageSelected(int position) {
            if (activity.bannerAdapter.getCount() != 0) {
                position %= activity.bannerAdapter.getCount();
                if (activity.bannerAdapter != null && activity.bannerAdapter.tweets.size() > 0) {
                    Tweet tweet = activity.bannerAdapter.tweets.get(position);
                    activity.titleText.setText(tweet.mNewsTitle);
                    activity.highlightDot(position);
                }
            }
        }

        final TweetNewsActivity activity;

        public MyPageChangeListener(TweetNewsActivity tweetNewsActivity) {
            activity = tweetNewsActivity;
        }
    }
}
