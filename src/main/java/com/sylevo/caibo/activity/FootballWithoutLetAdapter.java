/*
 * Fills match rows for non-handicap football bets from an ArrayList of BetInfo held by reference.
 * getView inflates the row layout only for a null view and keeps its buttons in a
 * BetInfoViewHolder set as the view tag. It rewrites every shown field on each call. The holder's
 * letBall is not bound here, so no handicap appears.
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

public class FootballWithoutLetAdapter extends BaseAdapter {
	ArrayList<BetInfo> betInfos;
	Context context;
	final BetInfoDialog dialog;

	public FootballWithoutLetAdapter(BetInfoDialog betInfoDialog, ArrayList data, Context context) {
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
					R.layout.betinfo_footballwithoutletballlayout_item, null);
			holder = new BetInfoViewHolder(dialog);
			holder.no = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_no);
			holder.matchName = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_legguename);
			holder.versus = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_versus);
			holder.startTime = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_starttime);
			holder.endTime = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_endtime);
			holder.dan = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_dan);
			holder.touZhu = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_touzhu);
			holder.startText = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_starttext);
			holder.endText = (Button) view.findViewById(R.id.betinfo_footballwithoutlet_endtext);
			view.setTag(holder);
		} else {
			holder = (BetInfoViewHolder) view.getTag();
		}
		// White for even positions and the blue tint for odd ones, reapplied on each call because
		// a recycled view keeps its previous background.
		if(idx % 2 == 0) {
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.betinfobluebg);
		}
		
		// The header labels for the time columns appear on row 0 only.
		if(idx == 0) {
			holder.startText.setVisibility(View.VISIBLE);
			holder.endText.setVisibility(View.VISIBLE);
		} else {
			holder.startText.setVisibility(View.GONE);
			holder.endText.setVisibility(View.GONE);
		}
		
		// mMatchStartTime, mEndTime and mDan are dereferenced directly, so a null in any of them
		// throws NullPointerException.
		BetInfo uid = betInfos.get(idx);
		
		// The match number is shown unchanged, with no space inserted.
		holder.no.setText(uid.mMatchNumber);
		
		holder.matchName.setText(uid.mLeagueName);
		
		holder.versus.setText(uid.mChangCi);
		
		// Drops the first five characters. Values of six characters or fewer clear the field.
		if(uid.mMatchStartTime.length() > 6) {
			holder.startTime.setText(uid.mMatchStartTime.substring(5));
		} else {
			holder.startTime.setText("");
		}
		
		// Shows characters 5 through 15 of the end time; values under 16 characters clear the
		// field so that substring cannot throw.
		if(uid.mEndTime.length() >= 16) {
			holder.endTime.setText(uid.mEndTime.substring(5, 16));
		} else {
			holder.endTime.setText("");
		}
		
		holder.touZhu.setText(uid.mTouZhu);
		
		// Exactly "0" shows "-"; every other value shows a check mark.
		if (uid.mDan.equals("0")) {
			holder.dan.setText("-");
		} else {
			holder.dan.setText("√");
		}
		
		return view;
	}
}
