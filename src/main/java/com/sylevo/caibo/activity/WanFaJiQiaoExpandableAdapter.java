/*
 * An expandable list adapter for WanFaJiQiaoNewActivity, with one group per name in lotteryNames
 * and exactly one child per group. Group rows are inflated fresh on every call and styled by their
 * expansion state. The activity's createGroupView builds each group's single child for that group
 * position. Each built child is recorded in childViewLists, so getChild returns the view last
 * shown for that group.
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
import java.util.List;

public class WanFaJiQiaoExpandableAdapter extends BaseExpandableListAdapter {
	final WanFaJiQiaoNewActivity activity;
	/**
	 * The order of this array fixes the group order; an entry's index is its groupPosition in
	 * every other method.
	 */
	String[] lotteryNames = { "竞彩足球", "足彩", "竞彩篮球","北京单场",
			"11选5", "时时彩","快乐十分","双色球", "大乐透", "福彩3D", "排列三", "排列五",
			"七星彩","七乐彩", "快3" };
	Context context;
	/**
	 * Holds group 0's child views; the constructor adds it as the first entry of childViewLists.
	 */
	List<View> childViews;
	/**
	 * Lists of child views indexed by group position. It starts with one entry and grows on demand
	 * in getChildView.
	 */
	ArrayList<List<View>> childViewLists;

	public WanFaJiQiaoExpandableAdapter(WanFaJiQiaoNewActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
		childViewLists = new ArrayList<List<View>>();
		childViews = new ArrayList<View>();
		childViewLists.add(childViews);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// This is only valid after getChildView has run for that group, since the lists are filled
		// there.
		return this.childViewLists.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new child view is built on every call.
		View childView = activity.createGroupView(groupPosition);
		childView.setBackgroundColor(activity.getColorFromRes(R.color.white));
		// Pads with empty lists up to groupPosition; for example, a first call for group 3 adds
		// lists for groups 1, 2 and 3.
		while (this.childViewLists.size() <= groupPosition) {
			this.childViewLists.add(new ArrayList<View>());
		}
		List<View> groupViews = this.childViewLists.get(groupPosition);
		// Clearing first keeps each group's list at one element, which matches getChildrenCount.
		groupViews.clear();
		groupViews.add(childView);
		return childView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return lotteryNames[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return lotteryNames.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A new row is inflated on every call instead of reusing convertView, so the arrow and
		// background always match isExpanded.
		convertView = LayoutInflater.from(activity).inflate(
				R.layout.wanfajiqiao_groupitem, null);
		TextView title = (TextView) convertView
				.findViewById(R.id.wfjq_group_caizhong);
		ImageView selectedImg = (ImageView) convertView
				.findViewById(R.id.wfjq_group_arrow);
		title.setText(getGroup(groupPosition).toString());
		if (isExpanded) {
			selectedImg.setImageResource(R.drawable.wfjq_right_selected);
			convertView.setBackgroundColor(activity
					.getColorFromRes(R.color.wanfajiqiao_checked));
		} else {
			selectedImg.setImageResource(R.drawable.wfjq_right_normal);
			convertView
					.setBackgroundColor(activity.getColorFromRes(R.color.white));
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
