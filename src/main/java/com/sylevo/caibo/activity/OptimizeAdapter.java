/*
 * Shows each entry of the activity's optimizeItems as a row with its 1-based number, bet count,
 * bonus labels and one sub-view per team. Rows are recycled, so each new row is built with
 * columnCount team sub-views, and every bind hides them all and then shows only as many as the
 * item has. Each bind also attaches a fresh input dialog and plus/minus listeners tied to the row
 * position; those listeners edit the item, call notifyDataSetChanged and update the total.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.data.info.TeamBetInfo;
import com.zentarex.widget.LoadingDialog;

class OptimizeAdapter extends BaseAdapter {
	final BonusOptimizeActivity activity;
	int columnCount;
	OptimizeAdapter(BonusOptimizeActivity a){
	activity=a;
	// columnCount is computed once, from the items present now, and is not recomputed later.
	columnCount = computeMaxTeams();}
	
	/**
	 * Returns the largest teams.size(); the starting 5 is returned only for an empty list. For
	 * example, sizes 2, 4 and 3 give 4.
	 */
	private int computeMaxTeams() {
		int max=5;
		for (int i = 0; i < activity.optimizeItems.size(); i++) {
			OptimizeItem item = activity.optimizeItems.get(i);
			if (i==0) max = item.teams.size();
			else max=max<item.teams.size()?
					item.teams.size()
					:
					max;
		}
		return max;
	}
	
	@Override
	public int getCount() {
		return activity.optimizeItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.optimizeItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BonusOptimizeViewHolder holder;

		if (convertView == null){
			
			holder = new BonusOptimizeViewHolder(activity);
			convertView = activity.layoutInflater.inflate(R.layout.bonusopt_optitem_layout, null);
			
			holder.confirmButton = (Button) convertView.findViewById(R.id.bonusopt_optitem_btn_beitouadd);
			holder.clearButton = (Button) convertView.findViewById(R.id.bonusopt_optitem_btn_beitouminus);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.bonusopt_optitem_tv_betcount);
			holder.hintView = (TextView) convertView.findViewById(R.id.bonusopt_optitem_tv_theorybonus);
			holder.titleView = (TextView) convertView.findViewById(R.id.bonusopt_optitem_tv_no);
			holder.totalView = (TextView) convertView.findViewById(R.id.bonusopt_optitem_tv_singlebonus);
			
			holder.topLayout = (LinearLayout) convertView.findViewById(R.id.bonusopt_optitem_ll_teaminfo);
			holder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.expandable_toggle_button);
			
			
			View teamInfoView;
			// Every new row gets columnCount team sub-views, so a recycled row can show any item
			// with up to that many teams.
			for (int i = 0; i < columnCount; i++) {
				teamInfoView = activity.layoutInflater.inflate(R.layout.bonusopt_optitem_teaminfo_layout, null);
				
				TeamInfoHolder teamInfo = new TeamInfoHolder(activity);
				
				
				teamInfo.resultView = (TextView) teamInfoView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_betresult);
				teamInfo.guestView = (TextView) teamInfoView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_guest);
				teamInfo.hostView = (TextView) teamInfoView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_host);
				teamInfo.numberView = (TextView) teamInfoView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_no);
		     
		        holder.topLayout.addView(teamInfoView);
				holder.items.add(teamInfo);	
				
			}
			
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.expandable);
			
			convertView.setTag(holder);
		} else {
			holder = (BonusOptimizeViewHolder) convertView.getTag();
		}

		OptimizeItem item = activity.optimizeItems.get(position);
		// Position is 0-based, so it is shown plus one.
		holder.titleView.setText(position + 1 + "");
		holder.subtitleView.setText(item.betCount + "");
		
		// Rounding before display keeps the label to at most two decimals.
		item.roundTheoryBonus();
		
		// Values are wrapped in red markup sized by getDensityBySP(14), and htmlHelper parses the
		// result into styled text.
		holder.hintView.setText(activity.htmlHelper.parse("理论奖金  " + activity.htmlHelper.buildMarkup("#ff0000", activity.getDensityBySP(14), item.theoryBonus+"") + "  元"));
		
		holder.totalView.setText(activity.htmlHelper.parse("单注奖金  " + activity.htmlHelper.buildMarkup("#ff0000", activity.getDensityBySP(14), item.singleBonus+"") + "  元"));
			
		//由于convertView是重用的，所以必须先隐藏所有的item
		for(int t = 0;t<holder.topLayout.getChildCount();t++) {
			holder.topLayout.getChildAt(t).setVisibility(ViewGroup.GONE);
		}
		// Shows the first teams.size() sub-views, which requires teams.size() to be no larger than
		// columnCount.
		for (int j = 0; j < item.teams.size(); j++) {
			holder.topLayout.getChildAt(j).setVisibility(ViewGroup.VISIBLE);
			TeamInfoHolder itm = holder.items.get(j);
			TeamBetInfo team = item.teams.get(j);
			
			itm.resultView.setText(team.betResult);
			itm.guestView.setText(team.guest);
			// Only the host text goes through Html.fromHtml, so markup in it is rendered.
			itm.hostView.setText(Html.fromHtml(team.host));
			itm.numberView.setText(team.number);
		}
			
		
		// A new dialog replaces the item's previous one on each bind. It gets the bet count view,
		// the expandable area and the row position, and OptimizeInputListener expects the entered
		// text and a row index as its parameters.
		item.dropdown = new LoadingDialog(holder.subtitleView, holder.bottomLayout, -1, new OptimizeInputListener(this), position);
	
		// Position is captured again on each bind, because recycled views move between rows.
		holder.confirmButton.setOnClickListener(new PlusClickListener(this,position));

		holder.clearButton.setOnClickListener(new MinusClickListener(this,position));
	
		
		return convertView;
	}

	
	
}
