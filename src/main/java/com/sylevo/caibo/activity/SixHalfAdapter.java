/*
 * Fills bet rows where each match spans two lines of win, draw and lose cells, from an ArrayList
 * of BetInfo held by reference. getView inflates the layout only for a null view, caches the
 * buttons in a BetInfoViewHolder kept as the view tag, and rewrites every cell on each call. The
 * pick string is split on ':' into a first-line part and a second-line part, and each part is
 * searched for the digits 3, 1 and 0.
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
 * Bet rows with two lines of win/draw/lose picks per match.
 */
public class SixHalfAdapter extends BaseAdapter {
	ArrayList<BetInfo> betInfos;
	Context context;
	final BetInfoDialog dialog;
	
	public SixHalfAdapter(BetInfoDialog betInfoDialog, Context context, ArrayList data) {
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
					R.layout.betinfo_sixhalfclayout_item,
					null);
			holder = new BetInfoViewHolder(dialog);
			holder.no = (Button) view.findViewById(R.id.betinfo_sixhalf_no_line1);
			holder.noLine2 = (Button) view.findViewById(R.id.betinfo_sixhalf_no_line2);
			holder.matchName = (Button) view.findViewById(R.id.betinfo_sixhalf_matchname);
			holder.versus = (Button) view.findViewById(R.id.betinfo_sixhalf_versus);
			holder.win = (Button) view.findViewById(R.id.betinfo_sixhalf_win_line1);
			holder.winLine2 = (Button) view.findViewById(R.id.betinfo_sixhalf_win_line2);
			holder.draw = (Button) view.findViewById(R.id.betinfo_sixhalf_draw_line1);
			holder.drawLine2 = (Button) view.findViewById(R.id.betinfo_sixhalf_draw_line2);
			holder.lose = (Button) view.findViewById(R.id.betinfo_sixhalf_lose_line1);
			holder.loseLine2 = (Button) view.findViewById(R.id.betinfo_sixhalf_lose_line2);
			view.setTag(holder);
		} else {
			holder = (BetInfoViewHolder) view.getTag();
		}
		
		// Parity decides the background: white for even rows and the blue tint for odd ones, reset
		// on each call for recycled views.
		if (idx % 2 == 0) {
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.betinfobluebg);
		}
		
		BetInfo uid = betInfos.get(idx);

		// The two lines are numbered 2n-1 and 2n, so an mNo of "4" gives 7 and 8. mNo must parse
		// as an integer, or Integer.valueOf throws NumberFormatException.
		int no = Integer.valueOf(uid.mNo);
		holder.no.setText("" + (no * 2 - 1));
		holder.noLine2.setText("" + no * 2);
		holder.matchName.setText(uid.mLeagueName);
		
		holder.versus.setText(uid.mChangCi);
		
		String home = uid.mTouZhu.split(":")[0];
		// Digits map to cells by containment: a first part of "31" fills win and draw and clears
		// lose. The clearing matters when a recycled row held earlier marks.
		if (home.contains("3")) {
			holder.win.setText("3");
		} else {
			holder.win.setText("");
		}

		if (home.contains("1")) {
			holder.draw.setText("1");
		} else {
			holder.draw.setText("");
		}
		if (home.contains("0")) {
			holder.lose.setText("0");
		} else {
			holder.lose.setText("");
		}

		// Without a ':' in mTouZhu, this index throws ArrayIndexOutOfBoundsException.
		String guest = uid.mTouZhu.split(":")[1];
		if (guest.contains("3")) {
			holder.winLine2.setText("3");
		} else {
			holder.winLine2.setText("");
		}

		if (guest.contains("1")) {
			holder.drawLine2.setText("1");
		} else {
			holder.drawLine2.setText("");
		}
		if (guest.contains("0")) {
			holder.loseLine2.setText("0");
		} else {
			holder.loseLine2.setText("");
		}

		return view;
	}
}
