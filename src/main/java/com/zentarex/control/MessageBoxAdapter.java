/*
 * Feeds the list form of MessageBoxDialog, which is used for six or more items, drawing each item
 * of the dialog's model as one text row.
 */
package com.zentarex.control;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class MessageBoxAdapter extends BaseAdapter {
	final MessageBoxDialog dialog;

	MessageBoxAdapter(MessageBoxDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public int getCount() {
		return dialog.data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled: a row is inflated only when convertView is null, and its TextView is
		// kept in a ViewHolder tag so reused rows need no lookup.
		if (convertView == null) {
			convertView = dialog.inflater.inflate(
					R.layout.control_message_listview_item, null);
			holder = new ViewHolder(dialog);
			holder.textView = (TextView) convertView
					.findViewById(R.id.messagebox_listview_item_textview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Items are stored as String or Spanned, and isTextItem picks the matching cast.
		if (dialog.isTextItem(dialog.data, position)) {
			holder.textView.setText((String) dialog.data.getItems()
					.get(position));
		} else {
			holder.textView.setText((Spanned) dialog.data.getItems().get(
					position));
		}
		return convertView;
	}
}
