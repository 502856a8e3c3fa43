/*
 * Shows the eight play ways as rows built from parallel arrays indexed by position, and highlights
 * the way last stored in settings for the current lottery. Lottery ids 013 and 019 each use their
 * own settings keys, and the others use a shared one. Binding the highlighted row also writes that
 * way's name back to settings.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class KuaiSanPlayWayAdapter extends BaseAdapter {
	LayoutInflater inflater;
	Context context;
	final KuaiSanActivity activity;
	/**
	 * These are the row labels. This array and the three below must each keep eight entries in the
	 * same order, because getCount returns 8.
	 */
	String[] wayNames= {"和值","三同号单选","三同号通选","二同号单选","二同号复选","三连号通选","三不同号","二不同号"}; 
	String[] prizeTexts= {"奖金9-240元","奖金240元","奖金40元","奖金80元","奖金15元","奖金10元","奖金40元","奖金8元"};
	int[] iconOne = {R.drawable.kuaisan_wanfa1,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa6,R.drawable.kuaisan_wanfa1,R.drawable.kuaisan_wanfa3,
	        R.drawable.kuaisan_wanfa1,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa3};
	int[] iconTwo = {R.drawable.kuaisan_wanfa2,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa6,R.drawable.kuaisan_wanfa1
	        ,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa2,R.drawable.kuaisan_wanfa6,R.drawable.kuaisan_wanfa6};
   /**
    * A 0 here means the row has no third image, and getView hides it.
    */
   int[] iconThree = {R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa6,R.drawable.kuaisan_wanfa3,
           0,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa5,0};

	public KuaiSanPlayWayAdapter(KuaiSanActivity activity,Context context) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
	    // Fixed at eight; raising it without growing every array makes getView index past their
	    // ends.
	    int length = 8;
	    
	    return length;
	}

	@Override
	public Object getItem(int position) {
		// Items are just their positions; the data lives in the arrays.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KuaiSanPlayWayViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kuaisan_wanfa_item, null);
			holder = new KuaiSanPlayWayViewHolder(KuaiSanPlayWayAdapter.this);
		    holder.container = (LinearLayout) convertView.findViewById(R.id.kuai3twothree_second_ll_parent);
            holder.nameView = (TextView) convertView.findViewById(R.id.wanfa_title);
			holder.prizeView = (TextView) convertView.findViewById(R.id.wanfa_jiangjin);
			holder.symbolOne = (TextView) convertView.findViewById(R.id.fuhao_tv_one);
			holder.symbolTwo = (TextView) convertView.findViewById(R.id.fuhao_tv_two);
			holder.imageOne = (ImageView) convertView.findViewById(R.id.wanfa_img_one);
			holder.imageTwo = (ImageView) convertView.findViewById(R.id.wanfa_img_two);
			holder.imageThree = (ImageView) convertView.findViewById(R.id.wanfa_img_three);
			
			convertView.setTag(holder);
		} else {
			holder = (KuaiSanPlayWayViewHolder) convertView.getTag();
		}
		
		// Only the first row, 和值, shows the two symbol views. All other rows hide them so recycled
		// rows stay correct.
		if(position != 0){
		    holder.symbolOne.setVisibility(View.GONE);
		    holder.symbolTwo.setVisibility(View.GONE);
		}else{
		    holder.symbolOne.setVisibility(View.VISIBLE);
            holder.symbolTwo.setVisibility(View.VISIBLE);
		}
		if(iconThree[position] == 0){
		    holder.imageThree.setVisibility(View.GONE);
		}else{
		    holder.imageThree.setVisibility(View.VISIBLE);
		    holder.imageThree.setImageResource(iconThree[position]);
		}
		
		holder.nameView.setText(wayNames[position]);
		holder.prizeView.setText(prizeTexts[position]);
		holder.imageOne.setImageResource(iconOne[position]);
		holder.imageTwo.setImageResource(iconTwo[position]);
		// The stored index defaults to 0 when absent, so the first way is highlighted.
		int wayId = AppSettings.getSettingIntWithDefault(activity, "kuaisanlastplaywayint", 0);
		if(activity.lotteryId.equals("013")){
			wayId = AppSettings.getSettingIntWithDefault(activity, "jskuaisanlastplaywayint", 0);
		}
		
		
		if(activity.lotteryId.equals("019")){
			wayId = AppSettings.getSettingIntWithDefault(activity, "hbkuaisanlastplaywayint", 0);
		}
		
		// Indexes of 8 and above belong to the two-different list, so no row here is pressed.
		if(wayId<8){
		    if(wayId == position){
		        holder.container.setPressed(true);
		        if(activity.lotteryId.equals("013")){
	                // Each bind of the selected row writes the name from getPlayWayNames at the
	                // same position under the key matching the lottery. Example: lottery 019 with
	                // stored index 3 presses row 3 and stores entry 3 under hbkuaisanlastplayway.
	                AppSettings.setSettingString(activity, "jskuaisanlastplayway", (String) activity.getPlayWayNames().get(position));
	            }else if(activity.lotteryId.equals("019")){
	                AppSettings.setSettingString(activity, "hbkuaisanlastplayway", (String) activity.getPlayWayNames().get(position));
	            }else{
	                AppSettings.setSettingString(activity, "kuaisanlastplayway", (String) activity.getPlayWayNames().get(position));
	            }
		    }else{
		        holder.container.setPressed(false);
		    }
		}else{
		    holder.container.setPressed(false);
		}
		
		return convertView;

	}

}
