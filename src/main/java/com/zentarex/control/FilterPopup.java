package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

/**
 * Choice dialog over groups of ControlItems, each group a header and its items as check boxes,
 * columns to a row. A tap changes the items at once, by the tapped item's type: 2 is a single
 * choice within its group; 1 ("全部") checks every type-3 item and unchecks type 4; 4
 * ("仅五大联赛") checks just the type-3 items of value 2 and unchecks type 1; 3 toggles and
 * unchecks types 1 and 4; other types toggle. The item check listener then gets (type, value,
 * checked). Confirm closes the dialog and calls the callback with (0, groups).
 */
public class FilterPopup extends MessageDialog {

	private final ArrayList<ControlGroup> groups;
	private final int columns;
	private final LinearLayout groupsLayout;
	private final ArrayList<ArrayList<CheckBox>> boxes = new ArrayList<ArrayList<CheckBox>>();
	private ActionCallback itemCheckListener;

	public FilterPopup(Context context, ArrayList<ControlGroup> groups, String title, DialogCallback callback) {
		this(context, groups, title, callback, 3);
	}

	public FilterPopup(Context context, ArrayList<ControlGroup> groups, String title, DialogCallback callback,
			int columns) {
		super(context, 2, callback, title, null);
		this.groups = groups;
		this.columns = columns;
		groupsLayout = new LinearLayout(context);
		groupsLayout.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(context);
		scroll.addView(groupsLayout);
		contentLayout.addView(scroll);
	}

	public void setItemCheckListener(ActionCallback listener) {
		this.itemCheckListener = listener;
	}

	/** Shows the check state of the group's items again. */
	public void refreshGroup(int index) {
		if (index < boxes.size()) {
			ArrayList<ControlItem> items = groups.get(index).getItems();
			for (int i = 0; i < boxes.get(index).size() && i < items.size(); i++) {
				boxes.get(index).get(i).setChecked(items.get(i).isChecked());
			}
		}
	}

	/** The groups are laid out anew on each show, as their items change between shows. */
	@Override
	public void show() {
		groupsLayout.removeAllViews();
		boxes.clear();
		for (int g = 0; g < groups.size(); g++) {
			ControlGroup group = groups.get(g);
			TextView header = new TextView(getContext());
			header.setText(group.getName());
			header.setTextColor(0xff333333);
			groupsLayout.addView(header);
			ArrayList<CheckBox> groupBoxes = new ArrayList<CheckBox>();
			LinearLayout row = null;
			for (int i = 0; i < group.getItems().size(); i++) {
				if (i % columns == 0) {
					row = new LinearLayout(getContext());
					groupsLayout.addView(row);
				}
				CheckBox box = new CheckBox(getContext());
				box.setText(group.getItems().get(i).getName());
				box.setTextColor(0xff333333);
				box.setChecked(group.getItems().get(i).isChecked());
				box.setOnClickListener(new ItemClick(g, i));
				row.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				groupBoxes.add(box);
			}
			// Fills the last row so its boxes keep the column width.
			for (int i = group.getItems().size(); row != null && i % columns != 0; i++) {
				row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 0, 1));
			}
			boxes.add(groupBoxes);
		}
		super.show();
	}

	void onItemClicked(int g, int index, boolean checked) {
		ArrayList<ControlItem> items = groups.get(g).getItems();
		ControlItem item = items.get(index);
		int type = item.getType();
		for (int i = 0; i < items.size(); i++) {
			ControlItem other = items.get(i);
			if (type == 2 && other.getType() == 2) {
				other.setChecked(i == index);
			} else if ((type == 1 || type == 4) && checked && other.getType() == 3) {
				other.setChecked(type == 1 || other.getValue() == 2);
			} else if ((type == 1 || type == 3 || type == 4) && other.getType() != type
					&& (other.getType() == 1 || other.getType() == 4)) {
				if (type == 3 || checked) {
					other.setChecked(false);
				}
			}
		}
		if (type != 2) {
			item.setChecked(checked);
		}
		refreshGroup(g);
		if (itemCheckListener != null) {
			itemCheckListener.onAction(type, item.getValue(), item.isChecked());
		}
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			dismiss();
			if (callback != null) {
				callback.handleAction(0, groups);
			}
		} else {
			super.onClick(v);
		}
	}

	private class ItemClick implements View.OnClickListener {
		private final int group;
		private final int index;

		ItemClick(int group, int index) {
			this.group = group;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			onItemClicked(group, index, ((CheckBox) v).isChecked());
		}
	}
}
