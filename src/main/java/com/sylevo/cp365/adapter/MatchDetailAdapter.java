/*
 * Feeds an expandable list where each group is a round and its children are that round's matches.
 * Child rows come from a sparse array keyed by group position. The group count is set separately
 * through setGroupCount, so the two must agree, because getChild and getChildrenCount read the
 * list for a group without a null check. Row views are inflated once and recycled, with their
 * holder kept in the view's tag. Each child row shows date, time, teams, a score or a placeholder,
 * an icon chosen by the fsl code and three odds, with the odds that match the result marked in
 * red.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Schedule;
import com.sylevo.cp365.util.DisplayUtil;
import com.zentarex.common.util.StringUtils;
import com.zentarex.common.util.StyledText;

import java.util.List;

public class MatchDetailAdapter extends BaseExpandableListAdapter {

    /**
     * Keyed by group position, and each value lists that round's matches in display order.
     */
    private SparseArray<List<Schedule.LunEntity>> childData;
    /**
     * Kept apart from childData and starts at 0, so the list shows no groups until setGroupCount
     * is called.
     */
    private int groupCount = 0;
    private Context context;
    /**
     * Builds the red markup for the matching odds and parses markup into displayable text.
     */
    StyledText textHelper;

    public MatchDetailAdapter(SparseArray<List<Schedule.LunEntity>> childData, Context context) {
        this.childData = childData;
        this.context = context;
        textHelper = new StyledText();
    }

    /**
     * Every position below this count needs a list in childData, because getChildrenCount calls
     * size() on it directly.
     */
    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    /**
     * Only swaps the reference; the list refreshes only when the caller notifies the adapter.
     */
    public void setChildData(SparseArray<List<Schedule.LunEntity>> childData) {
        this.childData = childData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only the index within the group, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        // A new row is inflated and its views looked up once, while a recycled row brings its
        // holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.childitem_expand_matchdetail, parent, false);

            childViewHolder = new ChildViewHolder();
            childViewHolder.matchDate = (TextView) convertView.findViewById(R.id.luncichild_tv_date);
            childViewHolder.matchTime = (TextView) convertView.findViewById(R.id.luncichild_tv_dates);
            childViewHolder.hostName = (TextView) convertView.findViewById(R.id.luncichild_tv_host);
            childViewHolder.guestName = (TextView) convertView.findViewById(R.id.luncichild_tv_guest);
            childViewHolder.oddsLabel = (TextView) convertView.findViewById(R.id.luncichild_tv_peilvname);
            childViewHolder.odds = (TextView) convertView.findViewById(R.id.luncichild_tv_peilv);
            childViewHolder.odds2 = (TextView) convertView.findViewById(R.id.luncichild_tv_peilv2);
            childViewHolder.odds3 = (TextView) convertView.findViewById(R.id.luncichild_tv_peilv3);
            childViewHolder.score = (TextView) convertView.findViewById(R.id.luncichild_tv_score);
            childViewHolder.resultIcon = (ImageView) convertView.findViewById(R.id.luncichild_img_shoucimo);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // If a group has no list, the row is returned without rebinding any of its views.
        if (childData.get(groupPosition) != null) {
            Schedule.LunEntity lunData = childData.get(groupPosition).get(childPosition);

            String matchDateAll = lunData.getMatch_date();
            StringBuilder matchDate = new StringBuilder();
            StringBuilder matchTime = new StringBuilder();
            // The value is split on the space into a date part and a time part. The date part is
            // split on '-' and its 2nd and 3rd pieces become "MM.DD". The time part is split on
            // ':' and its first two pieces become "hh.mm" only if it has three pieces, so a time
            // without seconds leaves the time field blank.
            String[] dataTime = matchDateAll.split(" ");
            if (dataTime.length > 1) {
                String[] date = dataTime[0].split("-");
                if (date.length > 2) {
                    matchDate.append(date[1]).append(".").append(date[2]);
                }

                String[] time = dataTime[1].split(":");
                if (time.length > 2) {
                    matchTime.append(time[0]).append(".").append(time[1]);
                }
            }

            childViewHolder.matchDate.setText(matchDate.toString());
            childViewHolder.matchTime.setText(matchTime.toString());
            childViewHolder.hostName.setText(lunData.getHost_name());
            childViewHolder.guestName.setText(lunData.getGuest_name());
            // This colon form is always replaced below: with a result it becomes host-guest with a
            // dash, and without one it is cleared.
            childViewHolder.score.setText(lunData.getHost_goal() + ":" + lunData.getGuest_goal());

            // fsl codes 1, 2 and 3 each pick an icon, and any other value clears the icon so a
            // recycled row keeps no old one. fsl must be non-null here, since equals is called on
            // it.
            if (lunData.getFsl().equals("1")) {
                childViewHolder.resultIcon.setImageResource(R.drawable.forcast_icon_shou_new);
            } else if (lunData.getFsl().equals("2")) {
                childViewHolder.resultIcon.setImageResource(R.drawable.forcast_icon_cis);
            } else if (lunData.getFsl().equals("3")) {
                childViewHolder.resultIcon.setImageResource(R.drawable.forcast_icon_mos);
            } else {
                childViewHolder.resultIcon.setImageBitmap(null);
            }

            // Plain odds are the default, and only the one that matches the result is swapped for
            // red 12sp markup.
            String win = lunData.getWin();
            String same = lunData.getSame();
            String lost = lunData.getLost();

            // A non-empty result shows the score with a dash, removes its background and marks one
            // odds value red.
            if (!StringUtils.isEmpty(lunData.getResult())) {
                childViewHolder.score.setText(lunData.getHost_goal() + "-" + lunData.getGuest_goal());
                childViewHolder.score.setBackgroundDrawable(null);

                // 胜, 平 and 负 select the win, same and lost odds respectively. Any other result
                // leaves all three plain.
                if (lunData.getResult().equals("胜")) {
                    win = textHelper.buildMarkup("#ff0000", DisplayUtil.spToPx(12), lunData.getWin());
                } else if (lunData.getResult().equals("平")) {
                    same = textHelper.buildMarkup("#ff0000", DisplayUtil.spToPx(12), lunData.getSame());
                } else if (lunData.getResult().equals("负")) {
                    lost = textHelper.buildMarkup("#ff0000", DisplayUtil.spToPx(12), lunData.getLost());
                }

                // The odds are blanked only when all three are empty strings. String concatenation
                // turns a null part into the text "null", which counts as non-empty.
                if (!StringUtils.isEmpty(lunData.getWin() + lunData.getSame() + lunData.getLost())) {
                    childViewHolder.odds.setText(textHelper.parse(win));
                    childViewHolder.odds2.setText(textHelper.parse(same));
                    childViewHolder.odds3.setText(textHelper.parse(lost));
                } else {
                    childViewHolder.odds.setText("");
                    childViewHolder.odds2.setText("");
                    childViewHolder.odds3.setText("");
                }
            } else {
                if (!StringUtils.isEmpty(lunData.getWin() + lunData.getSame() + lunData.getLost())) {
                    childViewHolder.odds.setText(textHelper.parse(win));
                    childViewHolder.odds2.setText(textHelper.parse(same));
                    childViewHolder.odds3.setText(textHelper.parse(lost));
                } else {
                    childViewHolder.odds.setText("");
                    childViewHolder.odds2.setText("");
                    childViewHolder.odds3.setText("");
                }

                // With no result, no score is shown and the matchvs background takes its place.
                childViewHolder.score.setText("");
                childViewHolder.score.setBackgroundResource(R.drawable.matchvs);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object is just its position, and getGroupView builds the title from that
        // position.
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groupCount;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_matchdetail_expand, parent, false);

            groupViewHolder = new GroupViewHolder();
            groupViewHolder.title = (TextView) convertView.findViewById(R.id.matchdetail_tv_groupitem);
            groupViewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.matchdetail_img_groupitem);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Rounds are numbered from 1, so position 0 shows "1轮".
        groupViewHolder.title.setText(groupPosition + 1 + "轮");
        // The arrow drawable follows the expansion state: titlebgclose_news when the group is open
        // and titlebgopen_news when it is closed.
        groupViewHolder.arrowIcon.setBackgroundResource(isExpanded ? R.drawable.titlebgclose_news : R.drawable.titlebgopen_news);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions rather than keys taken from the data.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
