/*
 * Feeds an ExpandableListView with hot star rows grouped under date headers. The constructor reads
 * a map keyed by group index as a string. It keeps each group's date as a header title, and keeps
 * the group's star list as children only when its first star has showBottomLine set. getChildView
 * and getGroupView inflate a row once, cache its views in a holder stored as the view tag, and
 * rebind every field on each call because rows are recycled. getChild returns the HotStar at a
 * position, which HotStarChildClickListener casts back.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotStarExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The map must hold keys "0" to size-1, each with a non-empty List<HotStar>, because every
     * index is looked up as a string and its first element is read. Example: with "0" -> [a] where
     * a.showBottomLine is true and "1" -> [b] where it is false, groupedStars ends with one list
     * and dates with two entries.
     */
    public HotStarExpandableAdapter(StrategyHotStarActivity activity, Context context, Map map) {
        hotStarActivity = activity;
        this.context = context;
        groupedStars = new ArrayList<>();
        dates = new ArrayList<>();

        for (int i = 0; i < map.size(); i++) {
            if (((List<HotStar>) map.get("" + i)).get(0).showBottomLine) {
                groupedStars.add((List<HotStar>) map.get("" + i));
            }

            dates.add(((List<HotStar>) map.get("" + i)).get(0).date);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the HotStar at the given positions; the caller casts the result back to HotStar.
        return groupedStars.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, in line with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View view = convertView;
        HotStar hotStar = groupedStars.get(groupPosition).get(childPosition);

        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once.
        if (view == null) {
            HotStarChildHolder holder = new HotStarChildHolder(hotStarActivity);
            // With a null parent, the layout_ attributes on the XML root are not applied.
            view = hotStarActivity.layoutInflater.inflate(R.layout.hotstar_layout_item_new, null);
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
            // Storing the holder as the tag is what lets the getTag call below work for both fresh
            // and recycled rows.
            view.setTag(holder);
        }

        HotStarChildHolder holder = (HotStarChildHolder) view.getTag();
        // Visibility and text are set on every call because a recycled row still shows the values
        // of the star it held before.
        holder.rankText.setVisibility(View.VISIBLE);
        holder.caizhongLayout.setVisibility(View.VISIBLE);
        holder.caizhongText.setText(hotStar.caizhong);

        String level1 = hotStar.level1;
        String level2 = hotStar.level2;
        String level3 = hotStar.level3;
        String level4 = hotStar.level4;
        String level5 = hotStar.level5;
        String level6 = hotStar.level6;

        // A level that is null or "0" hides the whole slot through its frame. Any other string,
        // for example "3", becomes the slot's text. The image inside is only ever made visible
        // here, so hiding depends on the frame.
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

        // The amount is wrapped in a red font tag and parsed as HTML; the styled text is
        // displayed.
        String str = "<font color='red'>" + hotStar.awardMoney + "</font>";
        CharSequence from = Html.fromHtml(str);
        holder.awardMoneyText.setText(from);
        ImageUtils.loadImage(context, hotStar.midImage, holder.portraitImage, R.drawable.default_portrait, -1);
        holder.nameText.setText(hotStar.nickName);

        // The first three children get their own badge drawable with empty text, which clears a
        // number left by recycling. From the fourth child on, the text is the 1-based rank:
        // childPosition 3 evaluates as 3 + 1 before the concatenation with "" and shows "4".
        if (childPosition == 0) {
            holder.rankText.setBackgroundResource(R.drawable.fitst_star);
            holder.rankText.setText("");
        } else if (childPosition == 1) {
            holder.rankText.setBackgroundResource(R.drawable.second_star);
            holder.rankText.setText("");
        } else if (childPosition == 2) {
            holder.rankText.setBackgroundResource(R.drawable.thrid_star);
            holder.rankText.setText("");
        } else {
            holder.rankText.setBackgroundResource(R.drawable.other_star);
            holder.rankText.setText(childPosition + 1 + "");
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // When no group passed the showBottomLine filter, every group reports zero children.
        // Otherwise the count is the size of the list at that index in groupedStars.
        return groupedStars.size() == 0 ? 0 : groupedStars.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dates.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count follows dates, which gets one entry per map key whether or not that
        // key's list passed the filter.
        return dates.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            HotStarGroupHolder holder = new HotStarGroupHolder(hotStarActivity);
            view = hotStarActivity.layoutInflater.inflate(R.layout.zhibojiebiaotitle, null);
            holder.titleText = (TextView) view.findViewById(R.id.jiemujiebiaotitlename);
            holder.headerLayout = (RelativeLayout) view.findViewById(R.id.rl_header);
            // Text size 13 is set only at inflation and stays on the recycled header.
            holder.titleText.setTextSize(13);
            view.setTag(holder);
        }

        HotStarGroupHolder holder = (HotStarGroupHolder) view.getTag();

        // Only the background differs between expanded and collapsed headers; the title is black
        // in both cases.
        if (isExpanded) {
            holder.headerLayout.setBackgroundResource(R.drawable.titlebgopen_new);
            holder.titleText.setTextColor(hotStarActivity.getResources().getColor(R.color.black));
        } else {
            holder.headerLayout.setBackgroundResource(R.drawable.titlebgclose_new);
            holder.titleText.setTextColor(hotStarActivity.getResources().getColor(R.color.black));
        }

        holder.titleText.setText(dates.get(groupPosition));

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    final StrategyHotStarActivity hotStarActivity;
    /**
     * Star lists kept by the constructor, indexed by child group position. Each inner list is in
     * row order, and that order drives the rank badges.
     */
    ArrayList<List<HotStar>> groupedStars;
    /**
     * Context passed to ImageUtils when portraits are loaded.
     */
    Context context;
    /**
     * One header title per map key, taken from the first star of that key's list.
     */
    ArrayList<String> dates;
}
