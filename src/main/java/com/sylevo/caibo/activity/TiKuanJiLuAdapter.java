/*
 * Feeds TiKuanRecord items to a ListView, one row per record showing money, time, type and status.
 * A row is inflated only when no recycled view is offered. Its four text views are cached in a
 * TiKuanJiLuViewHolder stored as the view's tag, and later calls read them back from that tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.model.TiKuanRecord;
import com.sylevo.caibowin.R;

import java.util.List;

class TiKuanJiLuAdapter extends BaseAdapter {
	Context context;

	/**
	 * The list reference is kept as given, so changes the owner makes to it show up here after
	 * notifyDataSetChanged.
	 */
	List<TiKuanRecord> items;
	LayoutInflater inflater;

	final TiKuanJiLuActivity activity;

	/** 构建 */
	public TiKuanJiLuAdapter(TiKuanJiLuActivity activity, List items,
			Context ctx) {
		this.activity = activity;
		this.items = items;
		this.context = ctx;
		// The inflater is built from the activity's appContext, not from ctx.
		inflater = LayoutInflater.from(activity.appContext);
	}

	/** 获取条目个数 */
	@Override
	public int getCount() {
		return items.size();
	}

	/** 获取条目 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/** 获取条目ID */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever rows are inserted or removed.
		return position;
	}

	/** 获取视图 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TiKuanJiLuViewHolder holder;
		if (convertView == null) {

			holder = new TiKuanJiLuViewHolder();

			// It is inflated with a null parent, so no parent layout params are applied to the row
			// root.
			convertView = inflater.inflate(R.layout.tikuanlistitem, null);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.tikuan_textview_money);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tikuan_textview_shijian);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.tikuan_textview_type);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tikuan_textview_zhuangtai);

			convertView.setTag(holder);
		} else {

			holder = (TiKuanJiLuViewHolder) convertView.getTag();
		}
		String moneyString = items.get(position).money;
		// The money is wrapped in a red font tag and parsed by Html.fromHtml, so any markup inside
		// the value is also interpreted.
		holder.moneyView.setText(Html.fromHtml("<font color='red'>"
				+ moneyString + "</font>"));
		holder.timeView.setText(items.get(position).time);
		holder.typeView.setText(items.get(position).type);
		holder.statusView.setText(items.get(position).status);
		return convertView;
	}
}
