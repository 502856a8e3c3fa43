/*
 * Adapter over `activity.tweets`, the activity's own list, read afresh on every call. Each row
 * shows a thumbnail loaded through `ImageUtils`, the title, a comment count and an intro. A holder
 * kept in the view tag lets recycled rows skip the view lookups.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

public class GongGaoAdapter extends BaseAdapter {
    
    final GongGaoActivity activity;
    
    public GongGaoAdapter(GongGaoActivity activity) {
        
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tweets.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GongGaoViewHolder holder;
        if (convertView == null) {
            holder = new GongGaoViewHolder(activity);
            // Inflating with a null parent means the root's XML layout params are not applied.
            convertView = activity.layoutInflater.inflate(R.layout.tweetnews_yuce_item_layout, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.tweetnews_listitem_img);
            holder.intro = (TextView) convertView.findViewById(R.id.tweetnews_listitem_abstract);
            holder.comment = (TextView) convertView.findViewById(R.id.tweetnews_listitem_comment);
            holder.title = (TextView) convertView.findViewById(R.id.tweetnews_listitem_title);
            convertView.setTag(holder);
        } else {
            holder = (GongGaoViewHolder) convertView.getTag();
        }

        Tweet tweet = activity.tweets.get(position);

        // The image is requested on every bind, recycled rows included, with `tweetnews_preview`
        // passed as the drawable argument.
        ImageUtils.loadImage(activity, tweet.mNewsSmallImg, holder.picture, R.drawable.tweetnews_preview, -1, null);
        holder.title.setText(tweet.mNewsTitle);
        // A count of 0 or less clears the text, so a recycled row does not keep the previous
        // item's count. For example, 12 shows "12评论".
        if (tweet.mPLCount > 0)
            holder.comment.setText(tweet.mPLCount + "评论");
        else
            holder.comment.setText("");

        holder.intro.setText(tweet.mIntro);

        return convertView;
    }

}
