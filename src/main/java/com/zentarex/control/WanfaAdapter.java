/*
 * Feeds WanfaDialog's item list to its GridView as rows of two or three CheckBoxes, with the count
 * taken from the first item's getColumns(). Each grid position is a row covering the items from
 * position*columns onward. A row whose first item has row type 1 shows that item's text as a
 * heading instead of boxes. Box clicks go to First, Second or ThirdItemClickListener with the
 * row's base index. Those listeners change the shared items' selected flags and call
 * notifyDataSetChanged on the dialog's adapter to redraw.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class WanfaAdapter extends BaseAdapter {
	LayoutInflater inflater;
	final WanfaDialog owner;

	public WanfaAdapter(WanfaDialog dialog, Context context) {
		super();

		owner = dialog;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Rows are the item count divided by the column count, rounded up. For example, 7 items in
		// three columns give 7/3 = 2, plus 1 for the remainder, so 3 rows; 4 items in two columns
		// give 2. The list must not be empty, because item 0 is read.
		int size = owner.getItems().size();
		int itemView = owner.getItems().get(0).getColumns();
		if (itemView == 3) {
			return size % 3 == 0 ? size / 3 : size / 3 + 1;
		}
		return size % 2 == 0 ? size / 2 : size / 2 + 1;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		WanfaViewHolder holder;
		// A recycled view keeps the holder built when it was inflated. The column branch there
		// matches the one below, because both read item 0.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.control_chuanfaitem_3d,
					null);
			holder = new WanfaViewHolder(owner);

			holder.firstBox = (CheckBox) convertView
					.findViewById(R.id.control_chuanfacheckbo1);

			holder.secondBox = (CheckBox) convertView
					.findViewById(R.id.control_chuanfacheckbox2);

			if (this.owner.getItems().get(0).getColumns() == 3) {
				holder.thirdLayout = (LinearLayout) convertView
						.findViewById(R.id.control_chuanfathree);
				holder.thirdLayout.setVisibility(View.VISIBLE);
				holder.thirdBox = (CheckBox) convertView
						.findViewById(R.id.control_chuanfacheckbox3);
			} else {
				holder.thirdLayout = (LinearLayout) convertView
						.findViewById(R.id.control_chuanfathree);
				holder.thirdLayout.setVisibility(View.GONE);
			}

			holder.normalLayout = (LinearLayout) convertView
					.findViewById(R.id.control_chuanfa_lin_normal);
			holder.titleLayout = (LinearLayout) convertView
					.findViewById(R.id.control_chuanfa_lin_title);

			holder.titleText = (TextView) convertView
					.findViewById(R.id.control_chuanfa_tv_title);

			convertView.setTag(holder);
		} else {
			holder = (WanfaViewHolder) convertView.getTag();
		}

		WanfaItem item1, item2,item3;
		if (this.owner.getItems().get(0).getColumns() == 3) {
			item1 = this.owner.getItems().get(position * 3);
			if (position * 3 + 1 < owner.getItems().size()) {
				item2 = this.owner.getItems().get(position * 3 + 1);
			} else {
				// A short last row is padded with a blank placeholder item so the missing boxes
				// can still be bound.
				item2 = new WanfaItem("", false, false,
						null, 0, -1, 2, false);
			}
			
			if (position * 3 + 2 < owner.getItems().size()) {
				item3 = this.owner.getItems().get(position * 3 + 2);
			} else {
				item3 = new WanfaItem("", false, false,
						null, 0, -1, 2, false);
			}

			// Each box gets a new listener carrying the row's base index. For row 2 in three
			// columns the base is 6, so the third box selects item 8.
			holder.firstBox.setOnClickListener(new FirstItemClickListener(this, position*3));
			holder.secondBox.setOnClickListener(new SecondItemClickListener(this, position*3));
			holder.thirdBox.setOnClickListener(new ThirdItemClickListener(this, position*3));
			// Only the first item's row type decides how the row looks; in a title row the other
			// items are not displayed.
			if (item1.getRowType() == 0) {// 选项部件正常显
				holder.normalLayout.setVisibility(View.VISIBLE);
				holder.titleLayout.setVisibility(View.GONE);
				holder.firstBox.setText(item1.getText());
				holder.firstBox.setChecked(item1.selected);
				holder.secondBox.setText(item2.getText());
				holder.secondBox.setChecked(item2.selected);
				holder.thirdBox.setText(item3.getText());
				holder.thirdBox.setChecked(item3.selected);
				// Hidden items use INVISIBLE rather than GONE, so the remaining boxes keep their
				// column positions.
				holder.firstBox.setVisibility(item1.isVisible() ? View.VISIBLE
						: View.INVISIBLE);
				holder.secondBox.setVisibility(item2.isVisible() ? View.VISIBLE
						: View.INVISIBLE);
				holder.thirdBox.setVisibility(item3.isVisible() ? View.VISIBLE
						: View.INVISIBLE);
			} else if (item1.getRowType() == 1) {// 标题栏部件显示
				holder.normalLayout.setVisibility(View.GONE);
				holder.titleLayout.setVisibility(View.VISIBLE);
				holder.titleText.setText(item1.getText());
			}
		} else {
			item1 = this.owner.getItems().get(position * 2);
			if (position * 2 + 1 < owner.getItems().size()) {
				item2 = this.owner.getItems().get(position * 2 + 1);
			} else {
				item2 = new WanfaItem("", false, false,
						null, 0, -1, 2, false);
			}

			holder.firstBox.setOnClickListener(new FirstItemClickListener(this, position*2));
			holder.secondBox.setOnClickListener(new SecondItemClickListener(this, position*2));
			if (item1.getRowType() == 0) {// 选项部件正常显
				holder.normalLayout.setVisibility(View.VISIBLE);
				holder.titleLayout.setVisibility(View.GONE);
				holder.firstBox.setText(item1.getText());
				holder.firstBox.setChecked(item1.selected);
				holder.secondBox.setText(item2.getText());
				holder.secondBox.setChecked(item2.selected);
				holder.firstBox.setVisibility(item1.isVisible() ? View.VISIBLE
						: View.INVISIBLE);
				holder.secondBox.setVisibility(item2.isVisible() ? View.VISIBLE
						: View.INVISIBLE);
			} else if (item1.getRowType() == 1) {// 标题栏部件显示
				holder.normalLayout.setVisibility(View.GONE);
				holder.titleLayout.setVisibility(View.VISIBLE);
				holder.titleText.setText(item1.getText());
			}
		}

		return convertView;

	}
}
