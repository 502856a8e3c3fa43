/*
 * Adapter for past draw results, one row per `LotteryInfo`, showing the short issue number and the
 * drawn numbers. Rows alternate a tinted background. The first row is marked with a split image
 * and a different issue colour. A holder stored in the view tag keeps each row's views for reuse.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

class WangQiKaiJiangAdapter extends BaseAdapter {
    
	final GCShuangseqiuActivity activity;
	/**
	 * Assigned from a raw `ArrayList` without a check, so each element must be a `LotteryInfo` or
	 * `getView` throws `ClassCastException`.
	 */
	ArrayList<LotteryInfo> items;
	LayoutInflater inflater;
	
	public WangQiKaiJiangAdapter(GCShuangseqiuActivity activity, Context context, ArrayList items) {
		
		this.activity = activity;
		this.items = items;
		
		// The field is always null in a new adapter, so the inflater is always built from the
		// given context.
		if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WangQiKaiJiangViewHolder h = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
			h = new WangQiKaiJiangViewHolder(this);
			h.issueNumber = (TextView)convertView.findViewById(R.id.qishu);
			h.openNumber = (TextView)convertView.findViewById(R.id.kaijiangnum);
			h.splitImage = (ImageView)convertView.findViewById(R.id.image_split);
			h.luckyBlueNumber = (TextView)convertView.findViewById(R.id.kaijiangnum_luckyblue);
			convertView.setTag(h);
		}else{
			h = (WangQiKaiJiangViewHolder)convertView.getTag();
		}
		
		// Even positions get the tint. Odd positions pass 0, which removes any background, so a
		// recycled row never keeps a tint it should not have.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.syxu_geyilan);
		} else {
			convertView.setBackgroundResource(0);
		}
		// Only position 0 shows the split image. Other rows use INVISIBLE, which keeps its space
		// so every row stays aligned.
		if(position == 0){
			h.splitImage.setVisibility(View.VISIBLE);
			h.issueNumber.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
		}else{
			h.splitImage.setVisibility(View.INVISIBLE);
			h.issueNumber.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
		}
		
		LotteryInfo info = (LotteryInfo)this.items.get(position);
		h.issueNumber.setText(info.shortBatch());

		// The note text is split on "+" (escaped, since split takes a regex). Part 0 is drawn red
		// and part 1 blue. An optional part 2 goes to luckyBlueNumber. Example: "01 05 12+07+03"
		// gives red "01 05 12", blue "07" and lucky "03". Text with no "+" is shown as is and
		// hides luckyBlueNumber.
		if (info.noteText().contains("+")) {
			// Because split drops trailing empty strings, text ending in "+" such as "01+" yields
			// one part and `notes[1]` throws. Every "+" must therefore be followed by a value.
			String[] notes = info.noteText().split("\\+");
			if (notes.length > 2) {
				h.openNumber.setText(Html.fromHtml("<font color='#ff2424'>" + notes[0] + "</font> <font color='#13a3ff'>" + notes[1]
						+ "</font>"));
				h.luckyBlueNumber.setVisibility(View.VISIBLE);
				h.luckyBlueNumber.setText(notes[2]);
			} else {
				h.openNumber.setText(Html.fromHtml("<font color='#ff2424'>" + notes[0] + "</font> <font color='#13a3ff'>" + notes[1]
						+ "</font>"));
				h.luckyBlueNumber.setVisibility(View.GONE);
			}
		} else {
			h.openNumber.setText(info.noteText());
			h.luckyBlueNumber.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
