/*
 * Feeds a list view with one row per HotStar in the backing list. getView inflates
 * hotstar_layout_item only when no recycled view is supplied, and caches its child views in a
 * CommentViewHolder stored as the view tag. It then fills the name, award text and avatar, and up
 * to six level badges, from the record at that position. setHotStars replaces the list without
 * calling notifyDataSetChanged, so the caller decides when the view redraws.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

import java.util.ArrayList;

public class CommentListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Backing rows, indexed directly by list position; getCount and getItem read it with no null
     * check.
     */
    ArrayList<HotStar> hotStars;
    
    public CommentListAdapter(Context context, ArrayList<HotStar> hotStars) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.hotStars = hotStars;
    }
    
    /**
     * Swaps only the reference; no change notification is sent from here.
     */
    public void setHotStars(ArrayList<HotStar> hotStars) {
        this.hotStars = hotStars;
    }
    
    @Override
    public int getCount() {
        // Throws NullPointerException when hotStars is null, unlike getView, which returns null in
        // that case.
        return hotStars.size();
    }

    @Override
    public Object getItem(int position) {
        return hotStars.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot rather than to a particular
        // HotStar once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null list yields a null row view instead of an exception.
        if (hotStars == null)
            return null;
        HotStar hotStar = hotStars.get(position);

        CommentViewHolder viewHolder;
        // 赋值自定义item的convertView内容
        if (convertView == null) {
            // Sets up the View Holder recycler pattern
            viewHolder = new CommentViewHolder();
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied against the list.
            convertView = inflater.inflate(R.layout.hotstar_layout_item, null);
            viewHolder.awardView = (TextView)convertView.findViewById(R.id.hotstar_item_awardmoney);
            viewHolder.avatarView = (ImageView)convertView.findViewById(R.id.hotstar_item_image);
            viewHolder.level1Icon = (ImageView)convertView.findViewById(R.id.hotstar_item_level1);
            viewHolder.level2Icon = (ImageView)convertView.findViewById(R.id.hotstar_item_level2);
            viewHolder.level3Icon = (ImageView)convertView.findViewById(R.id.hotstar_item_level3);
            viewHolder.level4Icon = (ImageView)convertView.findViewById(R.id.hotstar_item_level4);
            viewHolder.level5Icon = (ImageView)convertView.findViewById(R.id.hotstar_item_level5);
            viewHolder.level6Icon = (ImageView)convertView.findViewById(R.id.hotstar_item_level6);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.hotstar_item_name);  
            viewHolder.level1Text = (TextView)convertView.findViewById(R.id.level1);  
            viewHolder.level2Text = (TextView)convertView.findViewById(R.id.level2);
            viewHolder.level3Text = (TextView)convertView.findViewById(R.id.level3);
            viewHolder.level4Text = (TextView)convertView.findViewById(R.id.level4);
            viewHolder.level5Text = (TextView)convertView.findViewById(R.id.level5);
            viewHolder.level6Text = (TextView)convertView.findViewById(R.id.level6);
            viewHolder.level1Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel1);
            viewHolder.level2Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel2);
            viewHolder.level3Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel3);
            viewHolder.level4Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel4);
            viewHolder.level5Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel5);
            viewHolder.level6Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel6);
            // The holder rides on the tag, so a recycled view skips all twenty-one findViewById
            // lookups on its next bind.
            convertView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            viewHolder = (CommentViewHolder)convertView.getTag();
        }
        String level1value = hotStar.level1;
        String level2value = hotStar.level2;
        String level3value = hotStar.level3;
        String level4value = hotStar.level4;
        String level5value = hotStar.level5;
        String level6value = hotStar.level6;
        
        // A level badge shows only when its value is non-null and not the string "0". For example,
        // level1 = "3" shows the frame with text 3, while null or "0" sets the frame to GONE so it
        // takes no space. Both branches must set visibility because a recycled row keeps the
        // previous row's state.
        if (level1value != null && !level1value.equals("0")) {
            // The icon is made visible here but never hidden, because hiding the frame alone
            // removes the whole badge.
            viewHolder.level1Icon.setVisibility(View.VISIBLE);
            viewHolder.level1Text.setText(level1value);
            viewHolder.level1Frame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.level1Frame.setVisibility(View.GONE);
        }
        
        if (level2value != null && !level2value.equals("0")) {
            viewHolder.level2Icon.setVisibility(View.VISIBLE);
            viewHolder.level2Text.setText(level2value);
            viewHolder.level2Frame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.level2Frame.setVisibility(View.GONE);
        }
        if (level3value != null && !level3value.equals("0")) {
            viewHolder.level3Icon.setVisibility(View.VISIBLE);
            viewHolder.level3Text.setText(level3value);
            viewHolder.level3Frame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.level3Frame.setVisibility(View.GONE);
        }
        if (level4value != null && !level4value.equals("0")) {
            viewHolder.level4Icon.setVisibility(View.VISIBLE);
            viewHolder.level4Text.setText(level4value);
            viewHolder.level4Frame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.level4Frame.setVisibility(View.GONE);
        }
        if (level5value != null && !level5value.equals("0")) {
            viewHolder.level5Icon.setVisibility(View.VISIBLE);
            viewHolder.level5Text.setText(level5value);
            viewHolder.level5Frame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.level5Frame.setVisibility(View.GONE);
        }
        if (level6value != null && !level6value.equals("0")) {
            viewHolder.level6Icon.setVisibility(View.VISIBLE);
            viewHolder.level6Text.setText(level6value);
            viewHolder.level6Frame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.level6Frame.setVisibility(View.GONE);
        }
    
        // Award and nickname are set on every bind, overwriting whatever the recycled view showed.
        viewHolder.awardView.setText(hotStar.awardMoney);
        // The avatar is loaded from midImage through ImageUtils, with default_portrait passed as
        // the drawable resource argument.
        ImageUtils.loadImage(context, hotStar.midImage, viewHolder.avatarView, R.drawable.default_portrait, -1);
        viewHolder.nameView.setText(hotStar.nickName);
        return convertView;
    }

}
