package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibowin.R;

/**
 * Match rows. The holder field names do not follow the content: priceView shows the league,
 * timeView the host, statusView the guest, and winView, oddsView and resultView show the win, draw
 * and loss odds.
 */
class PKGameMatchAdapter extends BaseAdapter
{
	final PKGameMatch match;

	PKGameMatchAdapter(PKGameMatch pkgamematch) {
		super();
		match = pkgamematch;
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

	public View getView(int i, View view, ViewGroup viewgroup) {
		SchemeHeaderHolder schemeheaderholder;
		if (view == null) {
			schemeheaderholder = new SchemeHeaderHolder(null);
			view = match.layoutInflater.inflate(R.layout.mpkmatch_listitem, null);
			schemeheaderholder.priceView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_leaguename);
			schemeheaderholder.countView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_jiezhitime);
			// The text size is set only at inflation. Recycled views keep it.
			schemeheaderholder.countView.setTextSize(8F);
			schemeheaderholder.timeView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_zhudui);
			schemeheaderholder.statusView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_kedui);
			schemeheaderholder.headerRow1 = (LinearLayout) view
					.findViewById(R.id.mpk_winloseitem_btnwin);
			schemeheaderholder.headerRow2 = (LinearLayout) view
					.findViewById(R.id.mpk_winloseitem_btndraw);
			schemeheaderholder.headerRow3 = (LinearLayout) view
					.findViewById(R.id.mpk_winloseitem_btnlose);
			schemeheaderholder.winView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_winsp);
			schemeheaderholder.oddsView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_drawsp);
			schemeheaderholder.resultView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_tv_losesp);
			schemeheaderholder.nameView = (TextView) view
					.findViewById(R.id.mpk_winloseitem_item_tvid);
			schemeheaderholder.iconView = (ImageView) view
					.findViewById(R.id.mpk_newhelp_first_ping);
			view.setTag(schemeheaderholder);
		} else {
			schemeheaderholder = (SchemeHeaderHolder) view.getTag();
		}
		PKMatchInfo pkmatchinfo = match.matchList.get(i);
		// The row number is "00" followed by position + 1, so the first row reads "001".
		schemeheaderholder.nameView.setText((new StringBuilder()).append("00").append(i + 1)
				.toString());
		schemeheaderholder.priceView.setText(pkmatchinfo.mLeagueName);
		// mGameStartDate must contain a space followed by a time with a ':'. Otherwise the
		// indexing or substring throws. The time is cut at its last ':', so "hh:mm:ss" shows as
		// "hh:mm".
		String as[] = pkmatchinfo.mGameStartDate.split(" ");
		schemeheaderholder.countView.setText((new StringBuilder()).append(
				as[1].substring(0, as[1].lastIndexOf(":"))).append("\u622a\u6b62").toString());
		schemeheaderholder.statusView.setText(pkmatchinfo.mGuestName);
		schemeheaderholder.timeView.setText(pkmatchinfo.mHostName);
		schemeheaderholder.winView.setText((new StringBuilder()).append("\u80dc")
				.append(pkmatchinfo.mEurWin).toString());
		schemeheaderholder.oddsView.setText((new StringBuilder()).append("\u5e73")
				.append(pkmatchinfo.mEurDraw).toString());
		schemeheaderholder.resultView.setText((new StringBuilder()).append("\u8d1f")
				.append(pkmatchinfo.mEurLost).toString());
		// Selectability is checked on every bind, so rows redraw correctly when the mode changes
		// and the list is refreshed.
		if (match.isSelectable())
			match.bindSelectableItem(schemeheaderholder, pkmatchinfo);
		else
			match.bindItem(schemeheaderholder, pkmatchinfo);
		// The listener is replaced on every bind so it refers to this row's match, not the one the
		// recycled view showed before.
		schemeheaderholder.setHeaderClickListener(new PKGameMatchItemClickListener(this,
				schemeheaderholder, pkmatchinfo));
		return view;
	}
}
