/*
 * Shows two extra play-way rows and presses the one matching the stored play-way index, which for
 * this list runs from 8 upward. The settings key follows the lottery id as in the eight-way list,
 * but this adapter only reads it.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class KuaiSanTwoDifferentAdapter extends BaseAdapter{
	LayoutInflater inflater;
	Context context;
	final KuaiSanActivity activity;
	/**
	 * These are the row labels; getCount is fixed at 2 to match.
	 */
	String[] options = { "三不同号", "二不同号"};
	
	public KuaiSanTwoDifferentAdapter(KuaiSanActivity activity,Context context) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
	    return 2;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KuaiSanTwoDifferentViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kuaisan_wanfa_itemtwo, null);
			holder = new KuaiSanTwoDifferentViewHolder(KuaiSanTwoDifferentAdapter.this);
			holder.container = (LinearLayout) convertView.findViewById(R.id.kuai3twothree_second_ll_parent);
			holder.titleView = (TextView) convertView.findViewById(R.id.wanfatwo_title);
			convertView.setTag(holder);
		} else {
			holder = (KuaiSanTwoDifferentViewHolder) convertView.getTag();
		}
		holder.titleView.setText(options[position]);
		// Read with no default, unlike the eight-way list. For lotteries 013 and 019 the stored
		// index under their own key replaces the shared one.
		int wayId = AppSettings.getSettingInt(activity, "kuaisanlastplaywayint");
		if(activity.lotteryId.equals("013")){
			wayId = AppSettings.getSettingInt(activity, "jskuaisanlastplaywayint");
		}
		
		if(activity.lotteryId.equals("019")){
			wayId = AppSettings.getSettingInt(activity, "hbkuaisanlastplaywayint");
		}
		
		// ways from 8 on belong to this list
		if(wayId>=8){
			// Shifts the index to this list's positions: index 9 becomes 1 and presses the 二不同号
			// row.
			wayId -= 8;
			if(wayId == position){
				holder.container.setPressed(true);
			}else{
				holder.container.setPressed(false);
			}
		}else{
			// Indexes below 8 belong to the eight-way list, so nothing is pressed here; recycled
			// rows are reset either way.
			holder.container.setPressed(false);
		}
		return convertView;
	    
	}

}
