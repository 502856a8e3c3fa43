/*
 * List adapter for basketball draw results, with one row per match group and one cell per match in
 * the group. On first inflate it builds a row holder whose cell array spans every child of the
 * cell container. On each bind it shows only as many cells as the group has matches. It then fills
 * each cell's score and odds and gives the cell a click listener bound to that group, index and
 * cell. The cell whose index equals the activity's selectedTab is drawn with the red background,
 * and the others with the blue one.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.core.data.BeidanMatchGroup;
import com.sylevo.lottery.bean.BeidanMatchItem;
import com.sylevo.lottery.bean.KaijiangCellHolder;
import com.sylevo.core.data.KaijiangRowHolder;

import java.util.ArrayList;

class KaijiangChildAdapter extends BaseAdapter{
	
	ArrayList<BeidanMatchGroup> items;
	final JingcaiBasketBallKaijiangActivity activity;
	
	public KaijiangChildAdapter(JingcaiBasketBallKaijiangActivity activity) {
		super();
		this.activity = activity;
		// The initial rows come from the activity's match list; setItems swaps in a different
		// list.
		this.items = activity.getMatches();
	}
	
	/**
	 * Only replaces the reference; it does not notify the list view, so callers must do that for
	 * the change to show.
	 */
	public void setItems(final ArrayList<BeidanMatchGroup> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Rows are reached through the items list, not through getItem, which always returns null.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The group is looked up before inflating, because cell visibility on first inflate
		// already depends on its match count.
		final BeidanMatchGroup match = items.get(position);
		KaijiangRowHolder holder = null;
		if(convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.lancaikaijiangchilditem, null);
			holder = new KaijiangRowHolder();
			// The cell array covers every child of the container and is kept on reuse, so a
			// recycled row fits any group the layout can hold.
			holder.childContainer = (LinearLayout) convertView.findViewById(R.id.jckaijiang_lin_childitem);
			holder.cells = new KaijiangCellHolder[holder.childContainer.getChildCount()];
			for(int j = 0; j < holder.cells.length; j++) {
				// Only the first getMatchCount children are made visible; the rest are hidden.
				holder.childContainer.getChildAt(j).setVisibility(j < match.getMatchCount() ? View.VISIBLE : View.GONE);
				holder.cells[j] = new KaijiangCellHolder();
				View cellView = holder.childContainer.getChildAt(j);
				holder.cells[j].scoreText = (TextView) cellView.findViewById(R.id.jckjchilditem_tv_bifen);
				holder.cells[j].oddsText = (TextView) cellView.findViewById(R.id.jckjchilditem_lv_peilv);
				holder.cells[j].moreImage = (ImageView) cellView.findViewById(R.id.jckjchilditem_img_more);
				holder.cells[j].container = (LinearLayout) cellView.findViewById(R.id.jckjchilditem_lin);
			}
			holder.weekText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_week);
			holder.orderText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_xuhao);
			holder.leagueText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_saishi);
			holder.deadlineText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_jiezhi);
			holder.homeText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_zhudui);
			holder.handicapText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_rangqiu);
			holder.awayText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_kedui);
			holder.scoreText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_bifen);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its old cell visibility, so it is set again here for the new
			// group's match count.
			holder = (KaijiangRowHolder) convertView.getTag();
			for(int j = 0; j < holder.cells.length; j++) {
				holder.childContainer.getChildAt(j).setVisibility(j < match.getMatchCount() ? View.VISIBLE : View.GONE);
			}
		}
		// Each group must hold no more matches than the layout has cells, since cells[i] is
		// indexed directly.
		for(int i = 0; i < match.getMatchCount(); i++) {
			BeidanMatchItem item = (BeidanMatchItem) match.getMatches().get(i);
			KaijiangCellHolder cell = holder.cells[i];
			// The "more" marker is shown only when a match has two or more score options.
			if(item.getOptionCount() > 1) {
				cell.moreImage.setVisibility(View.VISIBLE);
			} else {
				cell.moreImage.setVisibility(View.GONE);
			}
			// Every '@' is removed from the score before display, so "a@b" is shown as "ab".
			cell.scoreText.setText(item.getScore().replace("@",""));
			cell.oddsText.setText(item.getOdds());
			int bgID = R.drawable.beidan_bifen_blue;
			// The highlight follows the activity's selectedTab, so when that value changes, the
			// rows must be rebound to recolor.
			if(i == activity.selectedTab) {
				bgID = R.drawable.beidan_bifen_red;
			}
			cell.container.setBackgroundResource(bgID);
			// A new listener is made on every bind, so a recycled cell never keeps the previous
			// group's index.
			cell.container.setOnClickListener(new KaijiangChildItemClickListener(this, match, i, cell));
		}
		
		holder.weekText.setText(match.getWeek());
		holder.orderText.setText(match.getXuhao());
		holder.leagueText.setText(match.getLeague() );
		holder.deadlineText.setText(match.getDeadline());
		holder.homeText.setText(match.getHomeTeam());
		// The handicap field is always cleared on this screen.
		holder.handicapText.setText("");
		holder.awayText.setText(match.getAwayTeam());
		holder.scoreText.setText(match.getScore());
		return convertView;
	}
	
}
