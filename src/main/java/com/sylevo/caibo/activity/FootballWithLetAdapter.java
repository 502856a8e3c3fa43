/*
 * Fills match rows for handicap football bets from an ArrayList of BetInfo held by reference.
 * getView inflates the row layout only for a null view and keeps its buttons in a
 * BetInfoViewHolder set as the view tag. On every call it rewrites the number, league, teams,
 * times, handicap, picks and dan mark, so recycled rows carry nothing over.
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
 * 让球的adapter
 */
public class FootballWithLetAdapter extends BaseAdapter {
	ArrayList<BetInfo> betInfos;
	Context context;
	final BetInfoDialog dialog;

	public FootballWithLetAdapter(BetInfoDialog betInfoDialog, ArrayList data,
			Context context) {
		this.dialog = betInfoDialog;
		this.betInfos = data;
		this.context = context;
	}

	public int getCount() {
		return betInfos.size();
	}

	public Object getItem(int idx) {
		return betInfos.get(idx);
	}

	public long getItemId(int idx) {
		return idx;
	}

	public View getView(int idx, View view, ViewGroup root) {
		BetInfoViewHolder holder;
		if (view == null) {
			view = dialog.inflater.inflate(
					R.layout.betinfo_footballwithletballlayout_item, null);
			holder = new BetInfoViewHolder(dialog);
			holder.no = (Button) view.findViewById(R.id.betinfo_footballwithlet_no);
			holder.matchName = (Button) view.findViewById(R.id.betinfo_footballwithlet_legguename);
			holder.versus = (Button) view.findViewById(R.id.betinfo_footballwithlet_versus);
			holder.startTime = (Button) view.findViewById(R.id.betinfo_footballwithlet_starttime);
			holder.endTime = (Button) view.findViewById(R.id.betinfo_footballwithlet_endtime);
			holder.dan = (Button) view.findViewById(R.id.betinfo_footballwithlet_dan);
			holder.letBall = (Button) view.findViewById(R.id.betinfo_footballwithlet_let);
			holder.touZhu = (Button) view.findViewById(R.id.betinfo_footballwithlet_touzhu);
			holder.startText = (Button) view.findViewById(R.id.betinfo_footballwithlet_starttext);
			holder.endText = (Button) view.findViewById(R.id.betinfo_footballwithlet_endtext);
			view.setTag(holder);
		} else {
			holder = (BetInfoViewHolder) view.getTag();
		}
		
		// Rows alternate between white and blue by parity; the background is set on every call
		// because a recycled view keeps the old one.
		if(idx % 2 == 0) {
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.betinfobluebg);
		}
		
		// Only the first row shows the start and end header labels; setting GONE on the other rows
		// also removes the space those labels take.
		if(idx == 0) {
			holder.startText.setVisibility(View.VISIBLE);
			holder.endText.setVisibility(View.VISIBLE);
		} else {
			holder.startText.setVisibility(View.GONE);
			holder.endText.setVisibility(View.GONE);
		}
		
		BetInfo uid = betInfos.get(idx);
		// Codes longer than two characters get a space after the second character, so "AB123"
		// becomes "AB 123"; shorter codes are shown unchanged.
		if(uid.mMatchNumber.length() > 2) {
			String matchNumber = uid.mMatchNumber.substring(0, 2) + " " + uid.mMatchNumber.substring(2, uid.mMatchNumber.length());
			holder.no.setText(matchNumber);
		} else {
			holder.no.setText(uid.mMatchNumber);
		}
		
		holder.matchName.setText(uid.mLeagueName);
		
		holder.versus.setText(uid.mChangCi);
		
		// Drops the first five characters. The length guard keeps substring from throwing on short
		// values, which clear the field.
		if(uid.mMatchStartTime.length() > 6) {
			holder.startTime.setText(uid.mMatchStartTime.substring(5));
		} else {
			holder.startTime.setText("");
		}
		
		// Keeps characters 5 to 15, eleven in all; a value shorter than 16 clears the field
		// instead of making substring throw.
		if(uid.mEndTime.length() >= 16) {
			holder.endTime.setText(uid.mEndTime.substring(5, 16));
		} else {
			holder.endTime.setText("");
		}
		
		holder.letBall.setText(uid.mLetBall);
		
		holder.touZhu.setText(uid.mTouZhu);
		
		// Only the exact string "0" shows "-"; any other value shows a check mark.
		if (uid.mDan.equals("0")) {
			holder.dan.setText("-");
		} else {
			holder.dan.setText("√");
		}
		
		return view;
	}
}
