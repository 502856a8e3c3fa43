/*
 * Lists history strings, one row each with the text and a delete icon, reusing rows through
 * HistoryViewHolder. Taps on the row or the icon go through HistoryClickListener and
 * HistoryDeleteListener to the optional HistoryListener, which receives the entry's text.
 */
package com.sylevo.caibo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter{

	ArrayList<String> items;
	HistoryListener listener;
	
	public HistoryAdapter(ArrayList<String> items){
		this.items=items;
	}
	
	public ArrayList<String> getItems() {
		return items;
	}

	public void setListener(HistoryListener listener) {
		this.listener = listener;
	}



	/**
	 * Replaces the list without notifying; the rows change only after notifyDataSetChanged.
	 */
	public void setItems(ArrayList<String> items) {
		this.items = items;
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
		HistoryViewHolder holder=null;
		if(convertView==null){
			holder=new HistoryViewHolder();
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.search_betting_shop_history_item, null);
			holder.contentText=(TextView) convertView.findViewById(R.id.historyitem_tv_content);
			holder.deleteButton=(ImageView) convertView.findViewById(R.id.historyitem_img_delete);
			convertView.setTag(holder);
		}else{
			holder=(HistoryViewHolder) convertView.getTag();
		}
		
		holder.contentText.setText(items.get(position));
		// Listeners are rebuilt on every bind so a recycled row reports its current position. They
		// read the entry from items at click time.
		convertView.setOnClickListener(new HistoryClickListener(this, position));
		holder.deleteButton.setOnClickListener(new HistoryDeleteListener(this, position));
		return convertView;
	}

}
