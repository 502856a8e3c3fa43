/*
 * Splits a flat schedule list into days and shows it as an expandable list. Each group header
 * shows the month and day parsed from the group's first entry. Each child shows one program's
 * time, content and a live marker. Row views are recycled through holder tags. getChild, getGroup
 * and the id methods return null or 0, so callers cannot fetch items through them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.ShiPinInfo;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ProgramExpandableAdapter extends BaseExpandableListAdapter {
	Context context;
	final Cp365BiSaiZhiBo activity;
	/**
	 * One list per day, in input order; each inner list starts with its dated entry.
	 */
	ArrayList<List<ShiPinInfo>> groups;
	List<ShiPinInfo> lis;

	public ProgramExpandableAdapter(Cp365BiSaiZhiBo activity, Context context,
			ArrayList<ShiPinInfo> alldata) {
		this.activity = activity;
		this.context = context;
		groups = new ArrayList<List<ShiPinInfo>>();
		// an entry carrying a date starts a new group
		for (int i = 0; i < alldata.size(); i++) {
			if (alldata.get(i).date != null) {
				lis = new ArrayList<ShiPinInfo>();
				groups.add(lis);
			}
			// Example: entries A(dated), B, C(dated), D give the groups [A, B] and [C, D]; an
			// undated entry joins the latest group.
			lis.add(alldata.get(i));
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ProgramViewHolder holder = null;
		// Only new rows inflate a layout and tag a holder; recycled rows reuse the tagged holder.
		// Every field set below is therefore set on both sides of each condition, so no old value
		// is left behind.
		if (convertView == null) {
			holder = new ProgramViewHolder(activity);
			convertView = activity.layoutInflater.inflate(R.layout.jiemuliebiaoneirong,
			                                       null);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.linearLayout1);
			holder.titleTv = (TextView) convertView
					.findViewById(R.id.jiemushijian);
			holder.timeTv = (TextView) convertView
					.findViewById(R.id.jiemuneirong);
			holder.statusTv = (TextView) convertView
					.findViewById(R.id.shifouzhibo);
			convertView.setTag(holder);
		} else {
			holder = (ProgramViewHolder) convertView.getTag();
		}
		holder.titleTv.setText(groups.get(groupPosition).get(childPosition).time);
		holder.timeTv.setText(groups.get(groupPosition).get(childPosition).content);
		Logger.log("info.islive", "info.islive"
				+ groups.get(groupPosition).get(childPosition).islive);
		// Only islive equal to 1 shows the live label; any other value hides it.
		if (groups.get(groupPosition).get(childPosition).islive == 1) {
			holder.statusTv.setVisibility(View.VISIBLE);
		} else {
			holder.statusTv.setVisibility(View.GONE);
		}
		// The first child of each group, the dated entry, hides the container layout; later
		// children show it.
		if (childPosition == 0) {
			holder.container.setVisibility(View.GONE);
		} else {
			holder.container.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		SectionViewHolder holder = null;
		if (convertView == null) {
			holder = new SectionViewHolder(activity);
			convertView = activity.layoutInflater.inflate(R.layout.zhibojiebiaotitle,
			                                       null);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.jiemujiebiaotitlename);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.rl_header);
			convertView.setTag(holder);
		} else {
			holder = (SectionViewHolder) convertView.getTag();
		}
		// Expanded headers use the open background with white text; collapsed ones use the closed
		// background with black text.
		if(isExpanded){
			holder.layout.setBackgroundResource(R.drawable.titlebgopen);
			holder.nameTv.setTextColor(activity.getResources().getColor(R.color.white));
		}else{
			holder.layout.setBackgroundResource(R.drawable.titlebgclose);
			holder.nameTv.setTextColor(activity.getResources().getColor(R.color.black));
		}
		// date must have three dash-separated parts with a numeric month and day. The year part is
		// not shown, and parsing drops leading zeros, so month "03" and day "07" give 3月7日节目单.
		String dateinfo = groups.get(groupPosition).get(0).date;
		String[] temp = dateinfo.split("-");
		String year = temp[0];
		String month = temp[1];
		String day = temp[2];
		int m = Integer.parseInt(month);
		int d = Integer.parseInt(day);
		holder.nameTv.setText(String.valueOf(m) + "月" + String.valueOf(d)
				+ "日节目单");
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
