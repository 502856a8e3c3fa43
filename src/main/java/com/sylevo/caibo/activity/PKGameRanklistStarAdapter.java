/*
 * List adapter for the star ranking. Each row shows a HotStar's rank badge, score, avatar,
 * nickname and income text. It reads the list given to the constructor, which takes a raw
 * ArrayList. Rows reuse a PKGameRanklistStarViewHolder kept in each view's tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

class PKGameRanklistStarAdapter extends BaseAdapter {
    final PKGameRanklistActivity activity;

    Context context;

    ArrayList<HotStar> hotStars;

    public PKGameRanklistStarAdapter(PKGameRanklistActivity activity, Context context, ArrayList stars) {
		super();
        this.activity = activity;
        this.context = context;
        this.hotStars = stars;
    }

    @Override
    public int getCount() {
        return this.hotStars.size();
    }

    @Override
    public Object getItem(int position) {
        return this.hotStars.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotStar item = this.hotStars.get(position);
        PKGameRanklistStarViewHolder holder = null;

        if (convertView == null) {
            holder = new PKGameRanklistStarViewHolder(activity);
            // Passing the parent with false applies the parent's layout params without attaching
            // the view; the list attaches it itself.
            convertView = activity.layoutInflater.inflate(R.layout.mpk_ranklist_item, parent, false);
            
            holder.rankText = (TextView) convertView.findViewById(R.id.pkhotstar_item_img);
            holder.scoreText = (TextView) convertView.findViewById(R.id.pkcaijin_tv);
            holder.avatar = (ImageView) convertView.findViewById(R.id.pkhotstar_item_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.pkhotstar_item_name);
            holder.incomeLayout=(LinearLayout)convertView.findViewById(R.id.pkshouyi_ll);
            holder.incomeText=(TextView)convertView.findViewById(R.id.pkshouyi_tv);

            convertView.setTag(holder);
        } else {
            holder = (PKGameRanklistStarViewHolder) convertView.getTag();
        }
        
        // Both views are set visible on each bind, whatever state a recycled row carries.
        holder.rankText.setVisibility(View.VISIBLE);
        holder.incomeLayout.setVisibility(View.VISIBLE);
        
        // Each empty field clears its text view, so a recycled row never keeps the previous item's
        // value.
        if(!StringUtils.isEmpty(item.virtualmoney)){
        	holder.incomeText.setText("收益"+item.virtualmoney);
        } else {
        	holder.incomeText.setText("");
        }
        
        if(!StringUtils.isEmpty(item.getJifen)){
        	holder.scoreText.setText(item.getJifen);
        } else {
        	holder.scoreText.setText("");
        }
        // default_portrait is the placeholder image given to the loader for the avatar.
        ImageUtils.loadImage(context, item.midImage, holder.avatar, R.drawable.default_portrait, -1);

        if (!StringUtils.isEmpty(item.nickName)) {
            holder.nameText.setText(item.nickName);
        } else {
            holder.nameText.setText("");
        }

        // Positions 0 to 2 use the medal backgrounds with empty text. Later rows show the 1-based
        // rank: position + 1 is added before "" turns it into a string, so position 3 shows "4",
        // not "31".
        if (position == 0) {
            holder.rankText.setBackgroundResource(R.drawable.fitst_star);
            holder.rankText.setText("");
        } else if (position == 1) {
            holder.rankText.setBackgroundResource(R.drawable.second_star);
            holder.rankText.setText("");
        } else if (position == 2) {
            holder.rankText.setBackgroundResource(R.drawable.thrid_star);
            holder.rankText.setText("");
        } else {
            holder.rankText.setBackgroundResource(R.drawable.other_star);
            holder.rankText.setText(position + 1 + "");
        }

        return convertView;
    }

}
