/*
 * Lists the activity's comments, one row each with nickname, comment text and creation time, and
 * reads the list on every call, so the count and rows follow it directly.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.db.NewCommentBean;
import com.sylevo.caibowin.R;

class TextRowAdapter extends BaseAdapter {
	
	final AllCommentActivity activity;

	TextRowAdapter(AllCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		TextHolder holder;
		// A new row inflates newcommentitem_layout and keeps its three text views in a TextHolder
		// tag; a recycled row reuses that tag.
		if (v == null) {
			holder = new TextHolder(this);
			v = LayoutInflater.from(activity).inflate(R.layout.newcommentitem_layout, parent, false);
			holder.firstView = (TextView) v.findViewById(R.id.nickname);
			holder.secondView = (TextView) v.findViewById(R.id.comment);
			holder.thirdView = (TextView) v.findViewById(R.id.time);
			v.setTag(holder);
		} else
			holder = (TextHolder) v.getTag();

		// Position must be below comments.size(), the count getCount reported.
		NewCommentBean item = activity.comments.get(position);

		holder.firstView.setText(item.getNickName());
		holder.secondView.setText(item.getEvaluation());
		holder.thirdView.setText(item.getCreateTime());

		return v;
	}

}
