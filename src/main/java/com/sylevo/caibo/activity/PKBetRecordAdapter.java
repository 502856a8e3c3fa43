/*
 * Lists bet-record rows from a PKData list in one of two modes chosen at construction. The default
 * mode shows each record's nickname. The isMine mode uses another row layout, shows the record
 * time in place of the name, and marks the first row's tip image as pressed. Both modes show the
 * bet count, award, right-bet count and right-match count. Display metrics and a StyledText helper
 * are loaded once in the constructor and are used to build the two-size time markup.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.db.PKData;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StyledText;

import java.util.ArrayList;

public class PKBetRecordAdapter extends BaseAdapter
{
	ArrayList<PKData> data;
	Context context;
	LayoutInflater inflater;

	/**
	 * Builds and parses the colored, sized markup for the two-line time label.
	 */
	StyledText imageHelper;
	DisplayMetrics displayMetrics;

	/**
	 * Fixed at construction; it picks both the row layout and the binding, and only the isMine
	 * layout holds a tip image.
	 */
	boolean isMine;

	public PKBetRecordAdapter(ArrayList<PKData> list, Context context) {
		data = list;
		this.context = context;
		inflater = LayoutInflater.from(context);

		initMetrics();
	}

	public PKBetRecordAdapter(ArrayList<PKData> list, boolean isMine, Context context) {
		data = list;
		this.context = context;
		this.isMine = isMine;
		inflater = LayoutInflater.from(context);

		initMetrics();
	}

	private void initMetrics() {
		displayMetrics = context.getResources().getDisplayMetrics();
		imageHelper = new StyledText();
	}

	/**
	 * Converts an sp size to pixels by the screen's scaledDensity and truncates the result; for
	 * example, 12 at a scaledDensity of 2.0 gives 24.
	 */
	protected int scaleSp(int fontsize) {
		return (int) (fontsize * displayMetrics.scaledDensity);
	}

	/**
	 * Replaces only the list reference; the list redraws once notifyDataSetChanged is called.
	 */
	public void setData(ArrayList<PKData> list) {
		data = list;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int i) {

		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {

		PKBetRecordViewHolder holder;

		if (view == null) {

			if (isMine) {
				view = inflater.inflate(R.layout.pkmybetrecordlist_item, null);
			} else {
				view = inflater.inflate(R.layout.pkbetrecordlist_item, null);
			}
			holder = new PKBetRecordViewHolder(this);

			holder.username = ((TextView) view.findViewById(R.id.pk_tablewithoutdate_list_item_username));
			holder.award = ((TextView) view.findViewById(R.id.pk_tablewithoutdate_list_item_award));
			holder.betCount = ((TextView) view.findViewById(R.id.pk_tablewithoutdate_list_item_betcount));
			holder.rightBetCount = ((TextView) view
					.findViewById(R.id.pk_tablewithoutdate_list_item_rightbetcount));
			holder.rightMatchCount = ((TextView) view
					.findViewById(R.id.pk_tablewithoutdate_list_item_rightmatch));
			// The tip image is looked up only in isMine mode, because only that layout has it.
			if (isMine) {
				holder.tipImage = (ImageView) view.findViewById(R.id.pkmybet_tipimg);
			}
			view.setTag(holder);
		} else {
			holder = (PKBetRecordViewHolder) view.getTag();
		}
		PKData pkData = data.get(i);
		if (isMine) {
			// The time is shown in two lines only when it splits on spaces into exactly two parts.
			// Otherwise it is shown as it is.
			holder.username.setText(pkData.mTimeFormat);
			if (pkData.mTimeFormat != null && pkData.mTimeFormat.contains(" ")) {
				String[] strings = pkData.mTimeFormat.split(" ");
				if (strings.length == 2) {
					// For a time of the form Y-M-D h:m:s, the first line keeps the text after the
					// first dash, M-D, at 12sp. The second line keeps the text before the last
					// colon, h:m, at 9sp.
					holder.username
							.setText(imageHelper.parse(imageHelper.buildMarkup("#080808", scaleSp(12),
									strings[0].substring(strings[0].indexOf("-") + 1))
									+ "\n"
									+ imageHelper.buildMarkup("#080808", scaleSp(9),
											strings[1].substring(0, strings[1].lastIndexOf(":")))));
				}

			}
			// Position 0 gets the pressed drawable and every other row the normal one; this is
			// reset on each bind because rows are recycled.
			holder.tipImage.setBackgroundResource(i == 0 ? R.drawable.pkmybet_yellow_press
					: R.drawable.pkmybet_yellow_normal);
		} else {
			holder.username.setText(pkData.mNickName);
		}

		holder.betCount.setText((new StringBuilder()).append(pkData.mBetCount).toString());
		// A null award shows as empty text, since appending null to a StringBuilder would give the
		// string null.
		holder.award.setText(pkData.mAwardMoney == null ? "" : (new StringBuilder()).append(
				pkData.mAwardMoney).toString());
		holder.rightBetCount.setText((new StringBuilder()).append(pkData.mRightBetCount).toString());
		holder.rightMatchCount.setText((new StringBuilder()).append(pkData.mRightMatchCount).toString());
		pkData.mBetNumber.replaceAll("<em>", "<font color='red'>").replaceAll("</em>", "</font>");
		return view;
	}
}
