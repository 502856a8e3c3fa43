/*
 * List adapter that reads the activity's item list for the current gameType on every call.
 * Switching gameType and then notifying the adapter therefore shows the other list without
 * creating a new adapter. Row views are built by the activity's createItemView.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylevo.core.list.HallListItem;

import java.util.List;

class HallLotteryAdapter extends BaseAdapter{
	
	public HallLotteryAdapter(GCNewHallActivity activity, Context context, List topPicItems) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		
		// Constructing the adapter also loads the lotteryHome_4 and lotteryHome_5 names into the
		// activity, so activity.appContext must already be set.
		activity.lottery4Name = AppSettings.getOptionalString(activity.appContext, "lotteryHome_4");
		activity.lottery5Name = AppSettings.getOptionalString(activity.appContext, "lotteryHome_5");
	}
	
	final GCNewHallActivity activity;
	LayoutInflater inflater;

	@Override
	public int getCount() {
		return activity.getItems((int) activity.gameType).size();
	}

	@Override
	public Object getItem(int position) {
		return activity.getItems((int) activity.gameType).get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id is not tied to an item once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HallListItem data = (HallListItem)activity.getItems((int) activity.gameType).get(position);
		// Each item is given the current gameType before its row is built.
		data.setGameType(activity.gameType);
		
		return activity.createItemView(convertView, data, position, parent);
	}

}
