package com.sylevo.caibo.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylevo.caibo.db.Tweet;
import com.zentarex.common.util.log.Logger;

import java.util.ArrayList;

/**
 * Pager adapter over the activity's bannerTweets list; the list object is shared, not copied.
 */
class TweetNewsActivity$ImageAdapter extends PagerAdapter {

    ArrayList<Tweet> tweets;
    final TweetNewsActivity activity;

    public TweetNewsActivity$ImageAdapter(TweetNewsActivity tweetNewsActivity, ArrayList objects)
    {
        activity = tweetNewsActivity;
        tweets = objects;
    }

    public void startUpdate(View view)
    {
    }

    public Object instantiateItem(View view, int i)
    {
        Logger.debug("tweetnewspageradapter", (new StringBuilder()).append("--").append(i).toString());
        ImageView imageview = new ImageView(activity);
        // -1 is MATCH_PARENT for both width and height.
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageview.setLayoutParams(layoutparams);
        // The tag carries the tweet for the click listener set below.
        imageview.setTag(tweets.get(i));
        imageview.setOnClickListener(new TweetNewsBannerClickListener(this));
        activity.loadBannerImage(imageview, (Tweet)tweets.get(i));
        ((ViewPager)view).addView(imageview);
        return imageview;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    public Parcelable saveState()
    {
        return null;
    }

    public void finishUpdate(View view)
    {
    }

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
        // A page matches its key because instantiateItem returns the view itself.
        return view == obj;
    }
}
