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

	public BeidanKaijiangAdapter(BeidanKaijiangActivity activity) {
		this.activity = activity;
		matches = activity.getResultList();
	}

	public void setMatches(ArrayList<com.sylevo.core.data.BeidanMatchGroup> matches)
	{
		this.matches = matches;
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
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		int j = 0;
		com.sylevo.core.data.BeidanMatchGroup beidanmatchgroup = matches
				.get(position);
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
			int cellIndex = 0;
			for (; cellIndex < beidanmatchgroup.getItemCount(); cellIndex++) {
				LinearLayout linearlayout = cellholder.childContainer;
				// 0 is View.VISIBLE; only the first getItemCount children are shown, and the
				// layout must have at least that many.
				linearlayout.getChildAt(cellIndex).setVisibility(View.VISIBLE);
				cellholder.cells[cellIndex] = new KaijiangCellHolder();
				View cellView = linearlayout.getChildAt(cellIndex);
				
				cellholder.cells[cellIndex].scoreView = (TextView) cellView.findViewById(R.id.jckjchilditem_tv_bifen);

				cellholder.cells[cellIndex].oddsView = (TextView) cellView.findViewById(R.id.jckjchilditem_lv_peilv);

				cellholder.cells[cellIndex].cellLayout = (LinearLayout) cellView.findViewById(R.id.jckjchilditem_lin);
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
			com.sylevo.lottery.bean.BeidanMatchItem beidanmatchitem = beidanmatchgroup
					.getItems().get(j);
			KaijiangCellHolder kaijiangcellholder = cellholder.cells[j];

			// "@" is removed from the score text before display.
			String scoreText = beidanmatchitem.getScoreText().replace("@", "");

			kaijiangcellholder.scoreView.setText(scoreText);

			kaijiangcellholder.oddsView.setText(beidanmatchitem.getOdds());

			// the selected column is drawn red, the others blue
			LinearLayout cellLayout = kaijiangcellholder.cellLayout;
			// selectedTabIndex is a column index, so the same column turns red in every row.
			if (j == activity.selectedTabIndex)
				cellLayout.setBackgroundResource(R.drawable.beidan_bifen_red);
			else
				cellLayout.setBackgroundResource(R.drawable.beidan_bifen_blue);
			// A new listener is attached on each bind, carrying this cell's column index.
			cellLayout.setOnClickListener(new ScoreClickListener(this, j));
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
