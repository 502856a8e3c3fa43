/*
 * Fills a list of bet rows where each match takes two lines, one per side, from an ArrayList of
 * BetInfo held by reference. getView inflates the row layout from the dialog's inflater only when
 * no view is passed in. It caches the row's buttons in a BetInfoViewHolder stored as the view tag,
 * then rewrites every field on each call so a recycled view shows no stale text. The pick string
 * is split on ':' into a home part and a guest part, and each part fills the 0, 1, 2 and 3+ cells
 * by substring search.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sylevo.caibo.db.BetInfo;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * Bet rows with two lines per match: picks 0, 1, 2 and 3+ for each side.
 */
public class BetInfo4cAdapter extends BaseAdapter {
	ArrayList<BetInfo> betInfos;
	Context context;
	final BetInfoDialog dialog;

	public BetInfo4cAdapter(BetInfoDialog betInfoDialog, Context context, ArrayList data) {
		this.dialog = betInfoDialog;
		this.betInfos = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return betInfos.size();
	}

	@Override
	public Object getItem(int idx) {
		return betInfos.get(idx);
	}

	@Override
	public long getItemId(int idx) {
		return idx;
	}

	@Override
	public View getView(int idx, View view, ViewGroup root) {
		BetInfoViewHolder holder;
		if (view == null) {
			view = dialog.inflater.inflate(
					R.layout.betinfo_4clayout_item,
					null);
			holder = new BetInfoViewHolder(dialog);
			holder.no = (Button) view.findViewById(R.id.betinfo_4c_no_line1);
			holder.noLine2 = (Button) view.findViewById(R.id.betinfo_4c_no_line2);
			holder.matchName = (Button) view.findViewById(R.id.betinfo_4c_matchname);
			holder.versus = (Button) view.findViewById(R.id.betinfo_4c_versus_line1);
			holder.versusLine2 = (Button) view.findViewById(R.id.betinfo_4c_versus_line2);
			holder.zero = (Button) view.findViewById(R.id.betinfo_4c_zero_line1);
			holder.zeroLine2 = (Button) view.findViewById(R.id.betinfo_4c_zero_line2);
			holder.one = (Button) view.findViewById(R.id.betinfo_4c_one_line1);
			holder.oneLine2 = (Button) view.findViewById(R.id.betinfo_4c_one_line2);
			holder.two = (Button) view.findViewById(R.id.betinfo_4c_two_line1);
			holder.twoLine2 = (Button) view.findViewById(R.id.betinfo_4c_two_line2);
			holder.three = (Button) view.findViewById(R.id.betinfo_4c_three_line1);
			holder.threeLine2 = (Button) view.findViewById(R.id.betinfo_4c_three_line2);
			view.setTag(holder);
		} else {
			holder = (BetInfoViewHolder) view.getTag();
		}
		
		// Even positions get white and odd positions the blue tint; this is set on every call
		// because a recycled view keeps its last background.
		if (idx % 2 == 0) {
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.betinfobluebg);
		}
		
		BetInfo betInfo = betInfos.get(idx);
		// Each match uses two consecutive numbers: mNo "3" shows 5 on the first line and 6 on the
		// second. A non-numeric mNo makes Integer.valueOf throw NumberFormatException.
		int no = Integer.valueOf(betInfo.mNo);
		holder.no.setText( "" + (no * 2 - 1));
		holder.noLine2.setText("" + no * 2);
		holder.matchName.setText(betInfo.mLeagueName);
		
		// Splitting "A VS B" gives "A " and " B", so the spaces around VS are kept. A value
		// without "VS" makes the [1] lookup throw ArrayIndexOutOfBoundsException.
		String homeTeam = betInfo.mChangCi.split("VS")[0];
		String guestTeam = betInfo.mChangCi.split("VS")[1];
		
		holder.versus.setText(homeTeam);
		holder.versusLine2.setText(guestTeam);

		// picks of the two sides are separated by ':'
		String home = betInfo.mTouZhu.split(":")[0];
		// Cells are matched by containment, so a home part of "02" shows 0 and 2 and clears 1 and
		// 3+. The else branches are needed to wipe text left in a recycled row.
		if (home.contains("0")) {
			holder.zero.setText("0");
		} else {
			holder.zero.setText("");
		}

		if (home.contains("1")) {
			holder.one.setText("1");
		} else {
			holder.one.setText("");
		}
		if (home.contains("2")) {
			holder.two.setText("2");
		} else {
			holder.two.setText("");
		}

		if (home.contains("3")) {
			holder.three.setText("3+");
		} else {
			holder.three.setText("");
		}

		// mTouZhu needs a ':'; without one, this index throws ArrayIndexOutOfBoundsException.
		String guest = betInfo.mTouZhu.split(":")[1];
		if (guest.contains("0")) {
			holder.zeroLine2.setText("0");
		} else {
			holder.zeroLine2.setText("");
		}

		if (guest.contains("1")) {
			holder.oneLine2.setText("1");
		} else {
			holder.oneLine2.setText("");
		}
		if (guest.contains("2")) {
			holder.twoLine2.setText("2");
		} else {
			holder.twoLine2.setText("");
		}

		if (guest.contains("3")) {
			holder.threeLine2.setText("3+");
		} else {
			holder.threeLine2.setText("");
		}
		return view;
	}
}
