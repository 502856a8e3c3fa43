/*
 * Adapts a list of Tweet objects into rows of tweetnews_listitem_layout. getView inflates a row
 * only when no recycled view is given, and caches four child views in a FollowListViewHolder kept
 * as the view tag. It then binds the tweet at that position: thumbnail, title, comment count and
 * intro text. setTweets swaps the list without notifying the view.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

import java.util.ArrayList;

public class FollowListAdapter extends BaseAdapter {
    Context context;
    /**
     * Public and replaceable through setTweets; getCount and getView read it directly, so it must
     * be non-null before the list binds.
     */
    public ArrayList<Tweet> tweets;
    LayoutInflater inflater;
    
    public FollowListAdapter(Context context, ArrayList<Tweet> tweets) {
        this.context = context;
        this.tweets = tweets;
        inflater = LayoutInflater.from(context);
    }
    
    public void setTweets(ArrayList<Tweet> tweets) {
        this.tweets = tweets;
    }
    
    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Object getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        FollowListViewHolder viewHolder;
        //赋值自定义item的convertView内容
        if (contentView == null) {
            // The parameter named contentView is the whole row, while the holder's contentView
            // field is the intro text view inside it.
            contentView = inflater.inflate(R.layout.tweetnews_listitem_layout, null);  
            viewHolder = new FollowListViewHolder();
            viewHolder.iconView = (ImageView) contentView.findViewById(R.id.tweetnews_listitem_img);  
            viewHolder.contentView = (TextView) contentView.findViewById(R.id.tweetnews_listitem_abstract);  
            viewHolder.timeView = (TextView) contentView.findViewById(R.id.tweetnews_listitem_comment);  
            viewHolder.titleView = (TextView) contentView.findViewById(R.id.tweetnews_listitem_title);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (FollowListViewHolder) contentView.getTag();
        }
        Tweet tweet = tweets.get(position);
        ImageUtils.loadImage(context, tweet.mNewsSmallImg, viewHolder.iconView, R.drawable.tweetnews_preview,-1);
        viewHolder.titleView.setText(tweet.mNewsTitle);
        // The comment count shows only when positive, so 12 becomes "12评论". Zero or a negative
        // value clears the text so that a recycled row shows no stale count.
        if(tweet.mPLCount > 0) {
            viewHolder.timeView.setText(tweet.mPLCount+"评论");
        } else {
            viewHolder.timeView.setText("");
        }
        viewHolder.contentView.setText(tweet.mIntro);
        return contentView;
    }
}
