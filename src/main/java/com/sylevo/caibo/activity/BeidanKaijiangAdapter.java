package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.model.entity.CellHolder;
import com.sylevo.lottery.bean.KaijiangCellHolder;

import java.util.ArrayList;

/**
 * One row per match group, with one score cell per item in the group.
 */
class BeidanKaijiangAdapter extends BaseAdapter {
	final BeidanKaijiangActivity activity;
	ArrayList<com.sylevo.core.data.BeidanMatchGroup> matches;

	public BeidanKaijiangAdapter(BeidanKaijiangActivity activity1) {
		activity = activity1;
		matches = activity1.getResultList();
	}

	public void setMatches(ArrayList<com.sylevo.core.data.BeidanMatchGroup> arraylist)
	{
		matches = arraylist;
	}

	@Override
	public int getCount() {
		return matches.size();
	}

	/**
	 * getItem always returns null and getItemId always 0, so callers cannot look rows up through
	 * them.
	 */
	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		int j = 0;
		com.sylevo.core.data.BeidanMatchGroup beidanmatchgroup = matches
				.get(i);
		CellHolder cellholder;
		if (view == null || ((CellHolder) view.getTag()).cells.length != beidanmatchgroup.getItemCount()) {
			LayoutInflater layoutinflater = activity.getLayoutInflater();
			view = layoutinflater
					.inflate(R.layout.beidankaijiangchilditem, null);
			cellholder = new CellHolder();
			// The cells array is sized from the group bound when this view is first inflated, so
			// a recycled view is only reused for a group with the same number of items.
			cellholder.cells = new com.sylevo.lottery.bean.KaijiangCellHolder[beidanmatchgroup
					.getItemCount()];
			cellholder.childContainer = (LinearLayout) view
					.findViewById(R.id.jckaijiang_lin_childitem);
			int j2 = 0;
			for (; j2 < beidanmatchgroup.getItemCount(); j2++) {
				LinearLayout linearlayout = cellholder.childContainer;
				// 0 is View.VISIBLE; only the first getItemCount children are shown, and the
				// layout must have at least that many.
				linearlayout.getChildAt(j2).setVisibility(0);
				cellholder.cells[j2] = new KaijiangCellHolder();
				View view1 = linearlayout.getChildAt(j2);
				
				cellholder.cells[j2].scoreView = (TextView) view1.findViewById(R.id.jckjchilditem_tv_bifen);

				cellholder.cells[j2].oddsView = (TextView) view1.findViewById(R.id.jckjchilditem_lv_peilv);

				cellholder.cells[j2].cellLayout = (LinearLayout) view1.findViewById(R.id.jckjchilditem_lin);
			}
			cellholder.serialView = (TextView) view.findViewById(R.id.jckjchilditem_tv_xuhao);
			cellholder.leagueView = (TextView) view.findViewById(R.id.jckjchilditem_tv_saishi);
			cellholder.deadlineView = (TextView) view.findViewById(R.id.jckjchilditem_tv_jiezhi);
			cellholder.homeTeamView = (TextView) view.findViewById(R.id.jckjchilditem_tv_zhudui);
			cellholder.handicapView = (TextView) view.findViewById(R.id.jckjchilditem_tv_rangqiu);
			cellholder.guestTeamView = (TextView) view.findViewById(R.id.jckjchilditem_tv_kedui);
			cellholder.scoreView = (TextView) view.findViewById(R.id.jckjchilditem_tv_bifen);
			view.setTag(cellholder);
		} else {
			cellholder = (CellHolder) view.getTag();
		}
	
		for (; j < beidanmatchgroup.getItemCount(); j++) {
			com.sylevo.lottery.bean.BeidanMatchItem beidanmatchitem = (com.sylevo.lottery.bean.BeidanMatchItem) beidanmatchgroup
					.getItems().get(j);
			KaijiangCellHolder kaijiangcellholder = cellholder.cells[j];

			// "@" is removed from the score text before display.
			String sp1 = beidanmatchitem.getScoreText().replace("@", "");

			kaijiangcellholder.scoreView.setText(sp1);

			kaijiangcellholder.oddsView.setText(beidanmatchitem.getOdds());

			// the selected column is drawn red, the others blue
			LinearLayout linearlayout1 = kaijiangcellholder.cellLayout;
			// selectedTabIndex is a column index, so the same column turns red in every row.
			if (j == activity.selectedTabIndex)
				linearlayout1.setBackgroundResource(R.drawable.beidan_bifen_red);
			else
				linearlayout1.setBackgroundResource(R.drawable.beidan_bifen_blue);
			// A new listener is attached on each bind, carrying this cell's column index.
			linearlayout1.setOnClickListener(new ScoreClickListener(this, j));
		}
		cellholder.serialView.setText(beidanmatchgroup.getSerialNo());
		cellholder.leagueView.setText(beidanmatchgroup.getLeague());
		cellholder.deadlineView.setText(beidanmatchgroup.getDeadline());
		cellholder.homeTeamView.setText(beidanmatchgroup.getHomeTeam());
		// The handicap is wrapped in parentheses, e.g. -1 shows as "(-1)".
		cellholder.handicapView.setText((new StringBuilder("(")).append(
				beidanmatchgroup.getHandicap()).append(")").toString());

		cellholder.guestTeamView.setText(beidanmatchgroup.getGuestTeam());

		cellholder.scoreView.setText(beidanmatchgroup.getScore());
		return view;
	}
}
