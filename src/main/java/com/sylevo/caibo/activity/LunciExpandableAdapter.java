/*
 * Backs the round-by-round match list: each group is a round, and its children are that round's
 * ForcastLunciData entries from groups. Group headers show the round number, with a background
 * that follows the expanded state. Child rows show the match time, teams, a rank icon, the odds
 * and the score. Once a result is known, the winning odd is marked in red. Rows are recycled
 * through view holders kept as view tags.
 */
package com.sylevo.caibo.activity;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.db.ForcastLunciData;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

public class LunciExpandableAdapter extends BaseExpandableListAdapter
{
    final ForcastLunciActivity activity;
    /**
     * Keyed by group position. getGroupCount uses size() but lookups use the position as the key,
     * so keys must run from 0 to size-1 without gaps, or SparseArray.get returns null and the
     * calls below throw.
     */
    SparseArray<ArrayList<ForcastLunciData>> groups;
    
    public LunciExpandableAdapter(final ForcastLunciActivity activity, final SparseArray groups) {
        this.activity = activity;
        this.groups = groups;
    }
    
    /**
     * Replaces the data without notifying the list; call notifyDataSetChanged afterwards.
     */
    public void setGroups(final SparseArray<ArrayList<ForcastLunciData>> groups) {
        this.groups = groups;
    }
    
    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return this.groups.get(groupPosition).get(childPosition);
    }
    
    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Positions serve as IDs, which is why hasStableIds returns false.
        return childPosition;
    }
    
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        LunciChildViewHolder holder;
        // A new row is inflated only when there is none to recycle; its views are looked up once
        // and kept in a LunciChildViewHolder tag.
        if (convertView == null) {
            holder = new LunciChildViewHolder(this.activity);
            convertView = this.activity.layoutInflater.inflate(R.layout.lunci_child, null);
            holder.shoucimoImage = (ImageView)convertView.findViewById(R.id.luncichild_img_shoucimo);
            holder.date = (TextView)convertView.findViewById(R.id.luncichild_tv_date);
            holder.guest = (TextView)convertView.findViewById(R.id.luncichild_tv_guest);
            holder.host = (TextView)convertView.findViewById(R.id.luncichild_tv_host);
            holder.odds = (TextView)convertView.findViewById(R.id.luncichild_tv_peilv);
            holder.score = (TextView)convertView.findViewById(R.id.luncichild_tv_score);
            holder.shoucimoImage = (ImageView)convertView.findViewById(R.id.luncichild_img_shoucimo);
            convertView.setTag(holder);
        }
        else {
            holder = (LunciChildViewHolder)convertView.getTag();
        }
        final ForcastLunciData forcastLunciData = this.groups.get(groupPosition).get(childPosition);
        // A matchDate of the form "yyyy-MM-dd HH:mm:ss" is shown as "MM-dd", a newline, then
        // "HH:mm". Any other shape is shown as it is.
        final String[] split = forcastLunciData.matchDate.split(" ");
        // The checks keep the substrings in range. The date part loses everything up to its first
        // "-", dropping the year, and cutting the time at its last ":" turns 19:30:00 into 19:30.
        if (split.length == 2 && split[0].indexOf("-") != -1 && split[1].lastIndexOf(":") != -1) {
            holder.date.setText(split[0].substring(split[0].indexOf("-") + 1) + "\n" + split[1].substring(0, split[1].lastIndexOf(":")));
        }
        else {
            holder.date.setText(forcastLunciData.matchDate);
        }
        holder.guest.setText(forcastLunciData.guestName);
        holder.host.setText(forcastLunciData.hostName);
        // Codes "1", "2" and "3" each pick one of three icons. Any other value clears the image,
        // so a recycled row doesn't keep the previous row's icon.
        if (forcastLunciData.shoucimo.equals("1")) {
            holder.shoucimoImage.setImageResource(R.drawable.forcast_icon_shou);
        }
        else if (forcastLunciData.shoucimo.equals("2")) {
            holder.shoucimoImage.setImageResource(R.drawable.forcast_icon_ci);
        }
        else if (forcastLunciData.shoucimo.equals("3")) {
            holder.shoucimoImage.setImageResource(R.drawable.forcast_icon_mo);
        }
        else {
            holder.shoucimoImage.setImageBitmap(null);
        }
        // Win, draw and loss odds separated by eight spaces. Used as it is when there is no
        // result, or when the result is none of the three known values.
        String s = forcastLunciData.winpeilv + "        " + forcastLunciData.drawpeilv + "        " + forcastLunciData.losepeilv;
        // A non-empty result means the score is shown as host goals then guest goals, for example
        // 2-1.
        if (!StringUtils.isEmpty(forcastLunciData.result)) {
            holder.score.setText(forcastLunciData.hostGoal + "-" + forcastLunciData.guestGoal);
            // Clearing the background undoes the matchvs image that an unplayed row may have set
            // before it was recycled.
            holder.score.setBackgroundDrawable(null);
            // Highlight the odds of the actual result in red
            if (forcastLunciData.result.equals("胜")) {
                // 胜, 平 and 负 are win, draw and loss. The matching odd is wrapped by buildMarkup in
                // #ff0000 at getDensityBySP(13), and the gaps shrink to six spaces.
                s = this.activity.htmlHelper.buildMarkup("#ff0000", this.activity.getDensityBySP(13), forcastLunciData.winpeilv) + "      " + forcastLunciData.drawpeilv + "      " + forcastLunciData.losepeilv;
            }
            else if (forcastLunciData.result.equals("平")) {
                s = forcastLunciData.winpeilv + "      " + this.activity.htmlHelper.buildMarkup("#ff0000", this.activity.getDensityBySP(13), forcastLunciData.drawpeilv) + "      " + forcastLunciData.losepeilv;
            }
            else if (forcastLunciData.result.equals("负")) {
                s = forcastLunciData.winpeilv + "      " + forcastLunciData.drawpeilv + "      " + this.activity.htmlHelper.buildMarkup("#ff0000", this.activity.getDensityBySP(13), forcastLunciData.losepeilv);
            }
            // The three odds are joined only to test whether any is non-empty; when all three are
            // empty, "" + "" + "" gives "" and the odds text is blanked.
            if (!StringUtils.isEmpty(forcastLunciData.winpeilv + forcastLunciData.drawpeilv + forcastLunciData.losepeilv)) {
                // The text goes through htmlHelper.parse because it may hold the markup from
                // buildMarkup.
                holder.odds.setText(this.activity.htmlHelper.parse(s));
            }
            else {
                holder.odds.setText("");
            }
        }
        else {
            if (!StringUtils.isEmpty(forcastLunciData.winpeilv + forcastLunciData.drawpeilv + forcastLunciData.losepeilv)) {
                holder.odds.setText(s);
            }
            else {
                holder.odds.setText("");
            }
            holder.score.setText("");
            // An unplayed match shows the matchvs image in place of a score.
            holder.score.setBackgroundResource(R.drawable.matchvs);
        }
        return convertView;
    }
    
    @Override
    public int getChildrenCount(final int groupPosition) {
        return this.groups.get(groupPosition).size();
    }
    
    @Override
    public Object getGroup(final int groupPosition) {
        // The group object is just its position.
        return groupPosition;
    }
    
    @Override
    public int getGroupCount() {
        return this.groups.size();
    }
    
    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }
    
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        LunciHeaderViewHolder holder;
        // Header rows are recycled the same way, with a LunciHeaderViewHolder tag.
        if (convertView == null) {
            holder = new LunciHeaderViewHolder(this.activity);
            convertView = this.activity.layoutInflater.inflate(R.layout.lunci_header, null);
            holder.titleText = (TextView)convertView.findViewById(R.id.lunci_header_tv_lunci);
            convertView.setTag(holder);
        }
        else {
            holder = (LunciHeaderViewHolder)convertView.getTag();
        }
        // Titles are 1-based: position 0 shows "1轮".
        holder.titleText.setText(groupPosition + 1 + "轮");
        // Set on every bind, not only on inflation, so a recycled header follows its current
        // expanded state.
        convertView.setBackgroundResource(isExpanded ? R.drawable.titlebgclose_new : R.drawable.titlebgopen_new);
        return convertView;
    }
    
    @Override
    public boolean hasStableIds() {
        return false;
    }
    
    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Returning false keeps match rows from taking clicks or selection.
        return false;
    }
}
