/*
 * Expandable list adapter over HelpFaqItem entries. Each group view shows the item's title with an
 * arrow image and background that change with the expanded state, and its one child view shows the
 * content text. Both kinds of view are inflated fresh on every call instead of reusing
 * convertView. Group and child ids both equal the group position.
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

/**
 * Each HelpFaqItem is a group whose only child is its content.
 */
public class HelpFaqExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Used to inflate group views and to read colours through getColorFromRes.
	 */
	final HelpActivity activity;
	
	/**
	 * Taken as a raw list. Every element must be a HelpFaqItem, or getChild and getGroup throw
	 * ClassCastException.
	 */
	public HelpFaqExpandableAdapter( HelpActivity activity, Context context , ArrayList items ) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	Context context;
	ArrayList<HelpFaqItem> items;

	@Override
	public Object getChild( int groupPosition , int childPosition ) {
		// The child position is ignored, since each group has exactly one child.
		return items.get( groupPosition ).getContent();
	}

	@Override
	public long getChildId( int groupPosition , int childPosition ) {
		// A child's id reuses its group position, so group 3's child has id 3, the same as the
		// group.
		return groupPosition;
	}

	@Override
	public View getChildView( int groupPosition , int childPosition , boolean isLastChild , View convertView , ViewGroup parent ) {

		// The view is inflated from the application context with no parent, and convertView is
		// never reused.
		View v = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.faq_item_child_mbp, null);
        TextView qcTextView = (TextView) v.findViewById(R.id.faq_content);
        // Replaces the two-character sequence backslash-n, not a real newline, with a line break.
        // Example: "a\nb" as typed text becomes two lines.
        String text = items.get(groupPosition).getContent().replace("\\n", "\n");
        qcTextView.setText(text);
		return v;
	}

	@Override
	public int getChildrenCount( int groupPosition ) {
		return 1;
	}

	@Override
	public Object getGroup( int groupPosition ) {
		return items.get( groupPosition ).getTitle();
	}

	@Override
	public int getGroupCount() {

		return items.size();
	}

	@Override
	public long getGroupId( int groupPosition ) {
		return groupPosition;
	}

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        // A new group view is inflated from the activity on every call, and convertView is
        // ignored.
        View v =LayoutInflater.from(activity).inflate(R.layout.faq_item_mbp, null);
        TextView qcTextView = (TextView) v
                .findViewById(R.id.faq_title);
        ImageView iv = (ImageView) v
                .findViewById(R.id.wfjq_group_arrow);
        // getGroup returns the item's title, so a title that was never set makes toString throw
        // NullPointerException.
        qcTextView.setText(getGroup(groupPosition).toString());

        // Expanded groups get the wfjq_right_selected arrow and the wanfajiqiao_checked
        // background; collapsed ones get wfjq_up_normal and white.
        if (isExpanded) {
            iv.setImageResource(R.drawable.wfjq_right_selected);
            v.setBackgroundColor(activity.getColorFromRes(R.color.wanfajiqiao_checked));
        }else {
            iv.setImageResource(R.drawable.wfjq_up_normal);
            v.setBackgroundColor(activity.getColorFromRes(R.color.white));
        }
        return v;

    }

	@Override
	public boolean hasStableIds() {

		// Ids follow positions, not items, so an id refers to a different item after the list is
		// reordered.
		return false;
	}

	@Override
	public boolean isChildSelectable( int groupPosition , int childPosition ) {

		return true;
	}

}
