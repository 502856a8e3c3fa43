/*
 * Fills one-line win/draw/lose bet rows from an ArrayList of BetInfo held by reference, reusing
 * row views through a BetInfoViewHolder stored as the view tag. Each pick string is searched for
 * 3, 1 and 0 to fill the three cells. A pick of exactly "4" turns the row gray and fills it with
 * dashes.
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
 * 胜负彩adapter
 */
public class ZcSfcAdapter extends BaseAdapter {
	ArrayList<BetInfo> betInfos;
	Context context;
	final BetInfoDialog dialog;
	
	public ZcSfcAdapter(BetInfoDialog betInfoDialog, Context context, 
			ArrayList data) {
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
					R.layout.betinfo_zcsfclayout_item,
					null);
			holder = new BetInfoViewHolder(dialog);
			holder.no = (Button) view.findViewById(R.id.betinfo_zcsfc_no);
			holder.matchName = (Button) view.findViewById(R.id.betinfo_zcsfc_matchname);
			holder.versus = (Button) view.findViewById(R.id.betinfo_zcsfc_versus);
			holder.win = (Button) view.findViewById(R.id.betinfo_zcsfc_win);
			holder.draw = (Button) view.findViewById(R.id.betinfo_zcsfc_draw);
			holder.lose = (Button) view.findViewById(R.id.betinfo_zcsfc_lose);
			view.setTag(holder);
		} else {
			holder = (BetInfoViewHolder) view.getTag();
		}
		
		// Backgrounds alternate between white and blue by parity and are set on every call, so a
		// row once grayed for a "4" pick does not stay gray when it is recycled.
		if (idx % 2 == 0) {
			view.setBackgroundResource(R.color.white);
		} else {
			view.setBackgroundResource(R.color.betinfobluebg);
		}
		
		BetInfo uiModel = betInfos.get(idx);

		holder.no.setText(uiModel.mNo);
		holder.matchName.setText(uiModel.mLeagueName);
		
		holder.versus.setText(uiModel.mChangCi);
		
		// set spf tag
		// 主胜
		String touZhu = uiModel.mTouZhu;
		
		// This is a containment test: a pick of "31" fills win and draw and clears lose.
		if (touZhu.contains("3")) {
			holder.win.setText("3");
		} else {
			holder.win.setText("");
		}
		if (touZhu.contains("1")) {
			holder.draw.setText("1");
		} else {
			holder.draw.setText("");
		}
		if (touZhu.contains("0")) {
			holder.lose.setText("0");
		} else {
			holder.lose.setText("");
		}
		
		// This check runs after the digit checks so that it overrides them: a trimmed pick of "4"
		// turns the row gray and puts "-" in all three cells.
		if(touZhu.trim().equals("4")){
			view.setBackgroundResource(R.color.gray);
			holder.win.setText("-");
			holder.draw.setText("-");
			holder.lose.setText("-");
		}

		return view;
	}
}
