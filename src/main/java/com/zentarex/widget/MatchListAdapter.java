/*
 * Binds a list of BallItem entries to selectable cells, styled by a green or blue theme and by
 * whether selection is enabled. getView paints each cell from the item's selected flag and
 * attaches a MatchItemClickListener, which flips that flag and repaints the same cell.
 * joinSelected later reads those flags back into a comma-separated string. The shown count and the
 * offset decide which items are visited, so together they must stay within the item list.
 */
package com.zentarex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallItem;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class MatchListAdapter extends BaseAdapter {

	public MatchListAdapter(ArrayList<BallItem> items, Context context,
			int betType, boolean enabledMode, boolean greenTheme) {
		this.enabledMode = enabledMode;
		inflater = LayoutInflater.from(context);
		this.items = items;
		// count starts at the full list size; setCount can change how many items getCount and
		// joinSelected visit.
		setCount(this.items.size());
		this.greenTheme = greenTheme;
		// Within a theme every betType leads to the same selected drawable, so only greenTheme
		// changes selectedBg.
		if (greenTheme) {
			if (betType == 1) {
				selectedBg = R.drawable.jcbetbtn_lightgreensolid;
			} else if (betType == 2) {
				selectedBg = R.drawable.jcbetbtn_lightgreensolid;
			} else {
				selectedBg = R.drawable.jcbetbtn_lightgreensolid;
			}
		} else {
			if (betType == 1) {
				selectedBg = R.drawable.jcbetbtn_bluesolid;
			} else if (betType == 2) {
				selectedBg = R.drawable.jcbetbtn_bluesolid;
			} else {
				selectedBg = R.drawable.jcbetbtn_bluesolid;
			}
		}

		this.betType = betType;
		resources = context.getResources();
	}

	/**
	 * Walks the same count items from offset and, for each selected one, appends the prefix, the
	 * title and a comma, then cuts the last comma. With prefix "x" and selected titles "1" and "3"
	 * the result is "x1,x3"; with nothing selected it is an empty string.
	 */
	public String joinSelected(String prefix) {
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < getCount(); i++) {
			BallItem item = items.get(offset + i);
			if (item.isSelected()) {
				buff.append(prefix + item.getTitle() + ",");
			}
		}
		return buff.toString().equals("") ? "" : buff.toString().substring(0,
				buff.length() - 1);
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return this.count;
	}

	/**
	 * Items are reached through items and offset, not through getItem, which always returns null.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MatchItemViewHolder holder = null;
		if (convertView == null) {
			holder = new MatchItemViewHolder(MatchListAdapter.this);
			convertView = inflater.inflate(R.layout.zucaimatchitem, null);

			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.zucaimatchitem_linear);
			holder.title = (TextView) convertView
					.findViewById(R.id.zucaimatchitem_tv_title);
			holder.score = (TextView) convertView
					.findViewById(R.id.zucaimatchitem_tv_score);
			holder.winIcon = (ImageView) convertView
					.findViewById(R.id.zucaimatchitem_im_win);
			convertView.setTag(holder);
		} else {
			holder = (MatchItemViewHolder) convertView.getTag();
		}
		final BallItem item = items.get(offset + position);
		// Types 4 and 5 put fixed text before the title and shrink it to 11sp.
		if (betType == 4) {
			holder.title.setText("主胜" + item.getTitle());
			holder.title.setTextSize(11);
		} else if (betType == 5) {
			holder.title.setText("客胜" + item.getTitle());
			holder.title.setTextSize(11);
		} else {
			holder.title.setText(item.getTitle());
		}

		holder.score.setText(item.getScore());
		// color

		if (greenTheme) {
			// When selection is disabled every cell gets the gray background, whatever its
			// selected flag.
			if (!enabledMode)
				holder.layout.setBackgroundResource(R.drawable.jcbet_btn_gray);
			else {
				holder.layout
						.setBackgroundResource(item.isSelected() ? selectedBg
								: R.drawable.jcbetbtn_lightgreenstroke);
			}
		} else {
			if (!enabledMode)
				holder.layout.setBackgroundResource(R.drawable.jcbet_btn_gray);
			else {
				holder.layout
						.setBackgroundResource(item.isSelected() ? selectedBg
								: R.drawable.zucaimatchitem_drawbg);
			}
		}

		// A "-" score marks a cell that cannot be chosen: black text, no win icon and a disabled
		// layout, which also keeps its click listener from firing.
		if (item.getScore().trim().equals("-")) {
			holder.title.setTextColor(Color.BLACK);
			holder.score.setTextColor(Color.BLACK);
			holder.winIcon.setVisibility(View.GONE);
			holder.layout.setEnabled(false);
		} else {
			// text color
			if (enabledMode) {
				holder.title.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
				holder.score.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
			} else {
				// In read-only mode the selected flag shows as a win icon with red text instead of
				// a highlighted background.
				holder.winIcon.setVisibility(item.isSelected() ? View.VISIBLE
						: View.GONE);
				holder.title.setTextColor(item.isSelected() ? Color.RED : Color.GRAY);
				holder.score.setTextColor(item.isSelected() ? Color.RED : Color.GRAY);
			}
			// Enabling the layout only in enabled mode keeps read-only cells from toggling on
			// click.
			holder.layout.setEnabled(enabledMode);
		}
		// A new listener on each bind ties the recycled holder to the item now shown.
		holder.layout.setOnClickListener(new MatchItemClickListener(this, item,
				holder));
		return convertView;
	}

	ArrayList<BallItem> items;
	int selectedBg;
	LayoutInflater inflater;
	int betType;
	int count = 0;
	boolean enabledMode = true;
	boolean greenTheme = true;
	Resources resources;
	/**
	 * Always 0 in this class; it is added to every position when indexing items.
	 */
	int offset = 0;
}
