/*
 * Combines several titled adapters into one list, where each section shows a header row followed
 * by its adapter's rows. Each position lookup walks the sections in order, subtracting each
 * section's size (its count plus one header) until the position falls inside one. The subclass
 * draws the headers through getHeaderView.
 */
package com.zentarex.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionAdapter extends BaseAdapter {
	private static int headerType = 0;

	private List<Section> sections = new ArrayList<Section>();

	protected abstract View getHeaderView(String caption, int index,
			View convertView, ViewGroup parent);

	/**
	 * 移除分组
	 * 
	 * @param caption
	 *            组名
	 */
	public void removeSection(String caption) {
		for (int i = 0; i < sections.size(); i++) {
			Section section = sections.get(i);
			if (section.title.equals(caption)) {
				sections.remove(section);
				// Stepping back rechecks the index that the next section shifted into, so every
				// section with that title is removed.
				i--;
			}
		}
	}

	public void addSection(String caption, Adapter adapter) {
		sections.add(new Section(this, caption, adapter));
	}

	public Adapter getSectionAdapter(String title) {
		for (int i = 0; i < sections.size(); i++) {
			Section section = sections.get(i);
			if (section.title.equals(title)) {
				return section.adapter;
			}
		}
		return null;
	}

	public int getCount() {
		int total = 0;
		for (Section section : sections) {
			// Sections of 2 and 3 rows give a total of 3 + 4 = 7.
			total += section.adapter.getCount() + 1; // add one for header
		}
		return total;
	}

	public Object getItem(int position) {
		for (Section section : sections) {
			if (position == 0)
				return section;
			int size = section.adapter.getCount() + 1;
			// With those sizes, position 4 passes the first section (size 3) and becomes 1 in the
			// second, which is that section's row 0.
			if (position < size)
				return section.adapter.getItem(position - 1);
			position -= size;
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getItemViewType(int position) {
		int type = 1;
		for (Section section : sections) {
			if (position == 0)
				return headerType;
			int size = section.adapter.getCount() + 1;
			if (position < size)
				return type + section.adapter.getItemViewType(position - 1);

			// otherwise jump into next section
			position -= size;
			// Each section's types are offset past all earlier ones: if the first section has 2
			// types, its rows use 1 and 2, the second section's types start at 3, and headers keep
			// type 0.
			type += section.adapter.getViewTypeCount();
		}
		return -1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (Section section : sections) {
			if (position == 0)
				return getHeaderView(section.title, sectionnum, convertView,
						parent);
			int size = section.adapter.getCount() + 1;
			if (position < size)
				return section.adapter.getView(position - 1, convertView,
						parent);

			// otherwise jump into next section
			position -= size;
			sectionnum++;
		}
		return null;
	}

	public int getViewTypeCount() {
		int total = 1; // this is for standard View object
		for (Section section : sections) {
			total += section.adapter.getViewTypeCount();
		}
		return total;
	}

	public boolean isEnabled(int position) {
		// Header rows are reported as disabled, so they cannot be selected.
		return (getItemViewType(position) != headerType);
	}
}
