/*
 * Shows FAQ items as an expandable list. Each group is an item's title and has exactly one child,
 * which holds its answer text. Group rows switch their arrow icon and background colour with the
 * expanded state. The child row turns escaped newlines into real ones. Views are inflated fresh on
 * every call rather than recycled.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class FaqExpandableAdapter extends BaseExpandableListAdapter {
    final FAQHelpActivity activity;
    Context context;
    /**
     * Filled from a raw ArrayList, so an element that is not a FaqItem fails only when it is read.
     */
    ArrayList<FaqItem> items;

    public FaqExpandableAdapter(FAQHelpActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // have only one child
        return items.get(groupPosition).getContent();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids reuse the group position, which stays unique because each group has a single
        // child.
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflates with the application context, while group views inflate with the activity.
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(activity
                .getApplicationContext());
        View view = inflater.inflate(R.layout.faq_item_child_mbp, null);
        TextView contentView = (TextView) view.findViewById(R.id.faq_content);
        // Replaces each literal backslash-n pair in the stored text with a line break. A null content
        // throws here.
        String content = items.get(groupPosition).getContent().replace(
                "\\n", "\n");
        contentView.setText(content);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // have one child
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition).getTitle();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.faq_item_mbp, null);

        TextView titleView = (TextView) view.findViewById(R.id.faq_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.wfjq_group_arrow);
        titleView.setText(getGroup(groupPosition).toString());
        // Expanded groups get the selected arrow and the checked colour; collapsed ones get the
        // normal arrow on white.
        if (isExpanded) {
            imageView.setImageResource(R.drawable.wfjq_right_selected);
            view.setBackgroundColor(activity
                    .getColorFromRes(R.color.wanfajiqiao_checked));
        } else {
            imageView.setImageResource(R.drawable.wfjq_up_normal);
            view.setBackgroundColor(activity
                    .getColorFromRes(R.color.white));
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they shift whenever items changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
