/*
 * List adapter for the popup's rows: each item's title is shown with its image as a left drawable,
 * and rows are recycled through an ItemViewHolder kept in the view's tag; item ids are simply
 * positions.
 */
package com.zentarex.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class ImgTextAdapter extends BaseAdapter {
	ArrayList<ImgAndText> items;
	final ImgTextPopup owner;

	public ImgTextAdapter(ImgTextPopup p, ArrayList container) {
		owner = p;
		items = container;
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
		// position as Id;
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		// A new row is inflated and its title view looked up only once; a recycled row reuses the
		// holder stored in its tag and skips findViewById.
		if (convertView == null) {
			holder = new ItemViewHolder(this.owner);
			convertView = owner.inflater.inflate(R.layout.chaodan_iten_layout,
					null);
			holder.titleView = (TextView) 
					convertView.findViewById(R.id.chaodan_item_tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Binding data;
		ImgAndText item = items.get(position);
		holder.titleView.setText(item.title);
		// Passing zero for the other three sides leaves them without a drawable.
		holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
				item.imgId, 0, 0, 0);
		return convertView;
	}

}
