/*
 * Lists the activity's betList, reading it live so the count and items follow that list. Each row
 * is a BetContentItemView kept in the view's tag, so recycled rows are rebound with bind using the
 * bet, its position and the activity's displayMode.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentarex.widget.BetContentItemView;

class ShuzicaiBetListAdapter extends BaseAdapter{
	final ShuzicaiConfirmActivity activity;
	
	 ShuzicaiBetListAdapter(ShuzicaiConfirmActivity activity){
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return activity.betList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.betList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BetContentItemView item;
		if (convertView == null) {
			item = new BetContentItemView(activity,activity);
			convertView = item.getItemView();
			convertView.setTag(item);
		} else {
			item = (BetContentItemView) convertView.getTag();
		}

		item.bind(activity.betList.get(position), position, activity.displayMode);
		return convertView;
	}

}
