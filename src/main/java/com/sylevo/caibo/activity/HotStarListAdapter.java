/*
 * Binds a flat list of hot stars to a ListView, one row per star in list order. getView inflates
 * the shared hot star row layout once per row and keeps its views in a HotStarChildHolder stored
 * as the view tag. On every call it rewrites the level slots, award amount, portrait, nickname,
 * caizhong text and rank badge from the star at that position. Rank comes from the row position,
 * so the list must already be in rank order.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

import java.util.ArrayList;

class HotStarListAdapter extends BaseAdapter {
    /**
     * The list is stored by reference and must hold only HotStar objects, since each element is
     * read back as HotStar in getView.
     */
    public HotStarListAdapter(StrategyHotStarActivity activity, Context context, ArrayList stars) {
        hotStarActivity = activity;
        this.context = context;
        this.stars = stars;
    }

    @Override
    public int getCount() {
        // The count always follows the current size of the stored list.
        return this.stars.size();
    }

    @Override
    public Object getItem(int position) {
        return this.stars.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        HotStar star = this.stars.get(position);

        // A null convertView means nothing can be recycled, so the layout is inflated and its
        // views are looked up once.
        if (view == null) {
            HotStarChildHolder holder = new HotStarChildHolder(hotStarActivity);
            view = hotStarActivity.layoutInflater.inflate(R.layout.hotstar_layout_item_new, null);
            // These view ids match those in HotStarExpandableAdapter, because both adapters
            // inflate hotstar_layout_item_new.
            holder.rankText = (TextView) view.findViewById(R.id.hotstar_item_img);
            holder.awardMoneyText = (TextView) view.findViewById(R.id.hotstar_item_awardmoney);
            holder.portraitImage = (ImageView) view.findViewById(R.id.hotstar_item_image);
            holder.levelImage1 = (ImageView) view.findViewById(R.id.hotstar_item_level1);
            holder.levelImage2 = (ImageView) view.findViewById(R.id.hotstar_item_level2);
            holder.levelImage3 = (ImageView) view.findViewById(R.id.hotstar_item_level3);
            holder.levelImage4 = (ImageView) view.findViewById(R.id.hotstar_item_level4);
            holder.levelImage5 = (ImageView) view.findViewById(R.id.hotstar_item_level5);
            holder.levelImage6 = (ImageView) view.findViewById(R.id.hotstar_item_level6);
            holder.nameText = (TextView) view.findViewById(R.id.hotstar_item_name);
            holder.levelText1 = (TextView) view.findViewById(R.id.level1);
            holder.levelText2 = (TextView) view.findViewById(R.id.level2);
            holder.levelText3 = (TextView) view.findViewById(R.id.level3);
            holder.levelText4 = (TextView) view.findViewById(R.id.level4);
            holder.levelText5 = (TextView) view.findViewById(R.id.level5);
            holder.levelText6 = (TextView) view.findViewById(R.id.level6);
            holder.levelFrame1 = (FrameLayout) view.findViewById(R.id.frameLayoutlevel1);
            holder.levelFrame2 = (FrameLayout) view.findViewById(R.id.frameLayoutlevel2);
            holder.levelFrame3 = (FrameLayout) view.findViewById(R.id.frameLayoutlevel3);
            holder.levelFrame4 = (FrameLayout) view.findViewById(R.id.frameLayoutlevel4);
            holder.levelFrame5 = (FrameLayout) view.findViewById(R.id.frameLayoutlevel5);
            holder.levelFrame6 = (FrameLayout) view.findViewById(R.id.frameLayoutlevel6);
            holder.caizhongLayout = (LinearLayout) view.findViewById(R.id.caizhong_ll);
            holder.caizhongText = (TextView) view.findViewById(R.id.caizhong_tv);
            view.setTag(holder);
        }

        // Every visible field is set again below because a recycled row still holds the previous
        // star's values.
        HotStarChildHolder holder = (HotStarChildHolder) view.getTag();
        holder.rankText.setVisibility(View.VISIBLE);
        holder.caizhongLayout.setVisibility(View.VISIBLE);
        holder.caizhongText.setText(star.caizhong);

        String level1 = star.level1;
        String level2 = star.level2;
        String level3 = star.level3;
        String level4 = star.level4;
        String level5 = star.level5;
        String level6 = star.level6;

        // A level that is null or "0" hides the slot through its frame. Any other value, for
        // example "2", is shown as text, with its image and frame made visible.
        if (level1 != null && !level1.equals("0")) {
            holder.levelImage1.setVisibility(View.VISIBLE);
            holder.levelText1.setText(level1);
            holder.levelFrame1.setVisibility(View.VISIBLE);
        } else {
            holder.levelFrame1.setVisibility(View.GONE);
        }

        if (level2 != null && !level2.equals("0")) {
            holder.levelImage2.setVisibility(View.VISIBLE);
            holder.levelText2.setText(level2);
            holder.levelFrame2.setVisibility(View.VISIBLE);
        } else {
            holder.levelFrame2.setVisibility(View.GONE);
        }

        if (level3 != null && !level3.equals("0")) {
            holder.levelImage3.setVisibility(View.VISIBLE);
            holder.levelText3.setText(level3);
            holder.levelFrame3.setVisibility(View.VISIBLE);
        } else {
            holder.levelFrame3.setVisibility(View.GONE);
        }

        if (level4 != null && !level4.equals("0")) {
            holder.levelImage4.setVisibility(View.VISIBLE);
            holder.levelText4.setText(level4);
            holder.levelFrame4.setVisibility(View.VISIBLE);
        } else {
            holder.levelFrame4.setVisibility(View.GONE);
        }

        if (level5 != null && !level5.equals("0")) {
            holder.levelImage5.setVisibility(View.VISIBLE);
            holder.levelText5.setText(level5);
            holder.levelFrame5.setVisibility(View.VISIBLE);
        } else {
            holder.levelFrame5.setVisibility(View.GONE);
        }

        if (level6 != null && !level6.equals("0")) {
            holder.levelImage6.setVisibility(View.VISIBLE);
            holder.levelText6.setText(level6);
            holder.levelFrame6.setVisibility(View.VISIBLE);
        } else {
            holder.levelFrame6.setVisibility(View.GONE);
        }

        // The amount is run through HTML parsing, so its styled text
        // reaches the view.
        String str = "<font color='red'>" + star.awardMoney + "</font>";
        CharSequence from = Html.fromHtml(str);
        holder.awardMoneyText.setText(from);
        ImageUtils.loadImage(context, star.midImage, holder.portraitImage, R.drawable.default_portrait, -1);
        holder.nameText.setText(star.nickName);

        // Positions 0 to 2 get their own badge drawables and empty text, which clears a number
        // left by recycling. Later rows show position + 1. The addition runs before the
        // concatenation with "", so position 5 shows "6", not "51".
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

        return view;
    }

    /**
     * Shared with the caller and indexed by row position.
     */
    ArrayList<HotStar> stars;
    final StrategyHotStarActivity hotStarActivity;
    /**
     * Context passed to ImageUtils when portraits are loaded.
     */
    Context context;
}
