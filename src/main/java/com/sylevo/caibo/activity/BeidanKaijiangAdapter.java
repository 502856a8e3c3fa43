/*
 * Binds each match group to one row in the Beidan results list. The row shows a header (serial
 * number, league, deadline, home and guest team, handicap, score) and one cell per item in the
 * group with that item's score text and odds. The list starts as the activity's result list, and
 * setMatches swaps it. Each cell's background depends on the activity's selectedTabIndex. Each
 * cell also gets a ScoreClickListener that writes its column index back into that field and asks
 * the activity to recolour, so the activity and this adapter share the selected column.
 */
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

class BeidanKaijiangAdapter extends BaseAdapter {
	final BeidanKaijiangActivity activity;
	ArrayList<com.sylevo.core.data.BeidanMatchGroup> matches;

	public BeidanKaijiangAdapter(BeidanKaijiangActivity activity) {
		this.activity = activity;
		// setMatches only replaces this reference and does nothing to redraw the list.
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
		com.sylevo.core.data.BeidanMatchGroup matchGroup = matches
				.get(position);
		CellHolder cellHolder;
		// A new row is inflated when there is no recycled view, or when the recycled view's holder
		// was built for a different item count. For example, a row cached with 3 cells that is
		// bound to a 5-item group is rebuilt, so the loop below never indexes past cells.length.
		if (view == null || ((CellHolder) view.getTag()).cells.length != matchGroup.getItemCount()) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater
					.inflate(R.layout.beidankaijiangchilditem, null);
			cellHolder = new CellHolder();
			// The cells array is sized from the group bound when this view is first inflated, so
			// a recycled view is only reused for a group with the same number of items.
			cellHolder.cells = new com.sylevo.lottery.bean.KaijiangCellHolder[matchGroup
					.getItemCount()];
			cellHolder.childContainer = (LinearLayout) view
					.findViewById(R.id.jckaijiang_lin_childitem);
			int cellIndex = 0;
			for (; cellIndex < matchGroup.getItemCount(); cellIndex++) {
				LinearLayout childContainer = cellHolder.childContainer;
				// The inflated layout must already hold at least getItemCount() child cells. Only
				// the first getItemCount() children are made visible here, and any later children
				// keep the visibility the layout gives them.
				childContainer.getChildAt(cellIndex).setVisibility(View.VISIBLE);
				cellHolder.cells[cellIndex] = new KaijiangCellHolder();
				View cellView = childContainer.getChildAt(cellIndex);
				
				cellHolder.cells[cellIndex].scoreView = (TextView) cellView.findViewById(R.id.jckjchilditem_tv_bifen);

				cellHolder.cells[cellIndex].oddsView = (TextView) cellView.findViewById(R.id.jckjchilditem_lv_peilv);

				cellHolder.cells[cellIndex].cellLayout = (LinearLayout) cellView.findViewById(R.id.jckjchilditem_lin);
			}
			cellHolder.serialView = (TextView) view.findViewById(R.id.jckjchilditem_tv_xuhao);
			cellHolder.leagueView = (TextView) view.findViewById(R.id.jckjchilditem_tv_saishi);
			cellHolder.deadlineView = (TextView) view.findViewById(R.id.jckjchilditem_tv_jiezhi);
			cellHolder.homeTeamView = (TextView) view.findViewById(R.id.jckjchilditem_tv_zhudui);
			cellHolder.handicapView = (TextView) view.findViewById(R.id.jckjchilditem_tv_rangqiu);
			cellHolder.guestTeamView = (TextView) view.findViewById(R.id.jckjchilditem_tv_kedui);
			cellHolder.scoreView = (TextView) view.findViewById(R.id.jckjchilditem_tv_bifen);
			view.setTag(cellHolder);
		} else {
			cellHolder = (CellHolder) view.getTag();
		}
	
		// j starts at 0 from its declaration. Every cell is rebound on each call, fresh or
		// recycled, so its text, colour and click index always match the current group.
		for (; j < matchGroup.getItemCount(); j++) {
			com.sylevo.lottery.bean.BeidanMatchItem matchItem = matchGroup
					.getItems().get(j);
			KaijiangCellHolder kaijiangCellHolder = cellHolder.cells[j];

			// Every "@" in the score text is removed; for example "@2:1" is shown as "2:1".
			String scoreText = matchItem.getScoreText().replace("@", "");

			kaijiangCellHolder.scoreView.setText(scoreText);

			kaijiangCellHolder.oddsView.setText(matchItem.getOdds());

			// the selected column is drawn red, the others blue
			LinearLayout cellLayout = kaijiangCellHolder.cellLayout;
			if (j == activity.selectedTabIndex)
				cellLayout.setBackgroundResource(R.drawable.beidan_bifen_red);
			else
				cellLayout.setBackgroundResource(R.drawable.beidan_bifen_blue);
			// A new listener is attached on each bind and captures this cell's column j.
			cellLayout.setOnClickListener(new ScoreClickListener(this, j));
		}
		cellHolder.serialView.setText(matchGroup.getSerialNo());
		cellHolder.leagueView.setText(matchGroup.getLeague());
		cellHolder.deadlineView.setText(matchGroup.getDeadline());
		cellHolder.homeTeamView.setText(matchGroup.getHomeTeam());
		// The handicap is wrapped in parentheses; for example a handicap of -1 is shown as "(-1)".
		cellHolder.handicapView.setText((new StringBuilder("(")).append(
				matchGroup.getHandicap()).append(")").toString());

		cellHolder.guestTeamView.setText(matchGroup.getGuestTeam());

		cellHolder.scoreView.setText(matchGroup.getScore());
		return view;
	}
}
