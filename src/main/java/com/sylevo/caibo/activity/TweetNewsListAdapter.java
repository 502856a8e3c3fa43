/*
 * A list adapter for tweet-news rows; each row shows a Tweet's small attachment image, title,
 * content and comment count. It reads directly from the ArrayList it is given, so the caller owns
 * that list. setTweets swaps the list without notifying, so the caller must call
 * notifyDataSetChanged afterwards. Rows are recycled through a TweetNewsViewHolder stored as the
 * view's tag.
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

public class TweetNewsListAdapter extends BaseAdapter{
	
	
	LayoutInflater inflater;
	/**
	 * This list is shared with the caller, not copied, so the caller's edits show up on the next
	 * bind.
	 */
	private ArrayList<Tweet> tweets;
	Context context;
	
	public TweetNewsListAdapter(Context context, ArrayList<Tweet> mList){
		this.context = context;
		this.tweets = mList;
		inflater = LayoutInflater.from(context);
	}

	public void setTweets(ArrayList<Tweet> mTweets){
		this.tweets = mTweets;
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
		// Ids are the row positions, so they change whenever rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TweetNewsViewHolder holder;
		// The holder is inflated and looked up only for new rows; recycled rows reuse the holder
		// in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tweetnews_yuce_item_layout, null);
			holder = new TweetNewsViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.tweetnews_listitem_img);
			holder.extraText = (TextView) convertView.findViewById(R.id.tweetnews_listitem_abstract);
			holder.valueText = (TextView) convertView.findViewById(R.id.tweetnews_listitem_comment);
			holder.nameText = (TextView) convertView.findViewById(R.id.tweetnews_listitem_title);
			convertView.setTag(holder);
		} else {
			holder = (TweetNewsViewHolder) convertView.getTag();
		}

		Tweet tweet = tweets.get(position);
		ImageUtils.loadImage(context, tweet.mAttachSmall, holder.icon, R.drawable.tweetnews_preview, -1, null);
		holder.nameText.setText(tweet.mTitle);
		holder.extraText.setText(tweet.mContent);
		// The text is reset to empty for zero comments, so a recycled row does not keep an earlier
		// tweet's count; for example, 5 shows "5评论".
		if(tweet.mPLCount>0){
			holder.valueText.setText(String.valueOf(tweet.mPLCount+"评论"));
		}else{
			holder.valueText.setText(String.valueOf(""));
		}
		return convertView;
	}

}
