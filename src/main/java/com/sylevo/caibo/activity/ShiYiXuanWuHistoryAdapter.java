/*
 * List adapter for the recent draw history. The constructor's list is kept as a reference, not
 * copied, so setItems also changes the caller's list. getView inflates a row or reuses one through
 * HistoryViewHolder. It stripes even rows, gives row 0 the split image and its own issue color,
 * and fills the issue, note, bonus and tag texts from each LotteryInfo.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

class ShiYiXuanWuHistoryAdapter extends BaseAdapter{
		
		public ShiYiXuanWuHistoryAdapter(ShiYiXuanWuActivity activity, Context context, ArrayList datas) {
			this.activity = activity;
			this.items = datas;
			if (inflater == null) {
				inflater = LayoutInflater.from(context);
			}
		}

		/**
		 * Replaces the items only when the list is non-null with at most five entries. A null or
		 * longer list leaves the current items as they were. notifyDataSetChanged is not called
		 * here, so callers must do it.
		 */
		public void setItems(ArrayList<LotteryInfo> list) {
			if (list != null && list.size() <= 5) {
				items.clear();
				for (int i = 0; i < 5 && i < list.size(); i++) {
					items.add(list.get(i));
				}
			}
		}
		
		LayoutInflater inflater;
		final ShiYiXuanWuActivity activity;
		
		ArrayList<LotteryInfo> items;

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
			HistoryViewHolder viewHolder = null;
			// Only a new row is inflated and searched for child views. A recycled row gets its
			// holder back from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.gaopin_menu_wangqikaijiang_item, null);
				viewHolder = new HistoryViewHolder(this);
				//历史列表
				viewHolder.issueView = (TextView) convertView.findViewById(R.id.qishu);
				viewHolder.kaijiangNumView = (TextView) convertView.findViewById(R.id.kaijiangnum);
				viewHolder.bigSmallView = (TextView) convertView.findViewById(R.id.daxiaobi);
				viewHolder.oddEvenView = (TextView) convertView.findViewById(R.id.jioubi);
				viewHolder.splitImage = (ImageView) convertView.findViewById(R.id.image_split);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (HistoryViewHolder) convertView.getTag();
			}
			
			// Even positions (0, 2, 4) get the striped color. Odd rows are set to 0, which removes
			// any background a recycled row carried.
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.color.syxu_geyilan);
			} else {
				convertView.setBackgroundResource(0);
			}
			
			// Both branches set every color and the split image visibility, because a recycled row
			// keeps whatever state it had at another position.
			if (position == 0) {
				viewHolder.splitImage.setVisibility(ImageView.VISIBLE);
				viewHolder.issueView.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
				viewHolder.kaijiangNumView.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
				viewHolder.bigSmallView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
				viewHolder.oddEvenView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
			} else {
				viewHolder.splitImage.setVisibility(ImageView.GONE);
				viewHolder.issueView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
				viewHolder.kaijiangNumView.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
				viewHolder.bigSmallView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
				viewHolder.oddEvenView.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
			}
			
			LotteryInfo lotteryInfo = (LotteryInfo) items.get(position);
			viewHolder.issueView.setText(lotteryInfo.shortIssue());
			String kaijiangHaoStr = lotteryInfo.noteText();
			// Only one leading space is dropped, for example " 01 02" becomes "01 02".
			if (kaijiangHaoStr.startsWith(" ")) {
				kaijiangHaoStr = kaijiangHaoStr.substring(1);
			}
			viewHolder.kaijiangNumView.setText(kaijiangHaoStr);
			viewHolder.bigSmallView.setText(lotteryInfo.bonusText());
			viewHolder.oddEvenView.setText(lotteryInfo.tagText());

			return convertView;
		}
	}
