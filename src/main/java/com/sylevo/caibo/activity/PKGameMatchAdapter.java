/*
 * Lists the matches held by the owning PKGameMatch, reading its matchList live on each call. Each
 * row's views are cached once in a SchemeHeaderHolder stored as the view's tag. Every bind sets
 * the serial number, league, cutoff time, host and guest names and the three odds labels. It then
 * lets the match bind the row as either selectable or plain. A fresh click listener carrying the
 * holder and the match is attached on every bind, so a recycled row always acts on the match it
 * now shows.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibowin.R;

class PKGameMatchAdapter extends BaseAdapter
{
	final PKGameMatch match;

	PKGameMatchAdapter(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}

	public int getCount() {
		return match.matchList.size();
	}

	public Object getItem(int i) {
		return match.matchList.get(i);
	}

	public long getItemId(int i) {
		return (long) i;
	}

	public View getView(int i, View view, ViewGroup parent) {
		SchemeHeaderHolder holder;
		if (view == null) {
			// The holder's fields are reused for other content; for example, the league goes into
			// priceView and the host name into timeView.
			holder = new SchemeHeaderHolder(null);
			view = match.layoutInflater.inflate(R.layout.mpkmatch_listitem, null);
			holder.priceView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_leaguename);
			holder.countView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_jiezhitime);
			// The cutoff label is set to 8 sp once, at inflation, and keeps that size when the row
			// is reused.
			holder.countView.setTextSize(8F);
			holder.timeView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_zhudui);
			holder.statusView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_kedui);
			holder.headerRow1 = (LinearLayout) view
					.findViewById(R.id.mpk_winloseitem_btnwin);
			holder.headerRow2 = (LinearLayout) view
					.findViewById(R.id.mpk_winloseitem_btndraw);
			holder.headerRow3 = (LinearLayout) view
					.findViewById(R.id.mpk_winloseitem_btnlose);
			holder.winView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_winsp);
			holder.oddsView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_drawsp);
			holder.resultView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_losesp);
			holder.nameView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_item_tvid);
			holder.iconView = (ImageView) view
					.findViewById(R.id.mpk_newhelp_first_ping);
			view.setTag(holder);
		} else {
			holder = (SchemeHeaderHolder) view.getTag();
		}
		PKMatchInfo matchInfo = match.matchList.get(i);
		// Prefixes 00 to the one-based position, so position 0 shows 001.
		holder.nameView.setText((new StringBuilder()).append("00").append(i + 1)
				.toString());
		holder.priceView.setText(matchInfo.mLeagueName);
		// The text after the first space, cut before its last colon, is shown with a fixed suffix;
		// for h:m:s this keeps h:m.
		String as[] = matchInfo.mGameStartDate.split(" ");
		holder.countView.setText((new StringBuilder()).append(
				as[1].substring(0, as[1].lastIndexOf(":"))).append("\u622a\u6b62").toString());
		holder.statusView.setText(matchInfo.mGuestName);
		holder.timeView.setText(matchInfo.mHostName);
		holder.winView.setText((new StringBuilder()).append("\u80dc")
				.append(matchInfo.mEurWin).toString());
		holder.oddsView.setText((new StringBuilder()).append("\u5e73")
				.append(matchInfo.mEurDraw).toString());
		holder.resultView.setText((new StringBuilder()).append("\u8d1f")
				.append(matchInfo.mEurLost).toString());
		// Selectable mode is checked on each bind, so a mode change shows up at the next redraw.
		if (match.isSelectable())
			match.bindSelectableItem(holder, matchInfo);
		else
			match.bindItem(holder, matchInfo);
		holder.setHeaderClickListener(new PKGameMatchItemClickListener(this,
				holder, matchInfo));
		return view;
	}
}
