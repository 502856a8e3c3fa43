/*
 * List adapter over the PK helper activity's match data. Each row shows one PKMatchInfo with a row
 * number, league, cutoff time, the two teams and the win, draw and loss odds. Rows keep a
 * SchemeHeaderHolder in their tag, so findViewById runs only when a row is first inflated. The bet
 * state of a row is filled by the activity: fillBetHolder when betting is enabled, fillHolder
 * otherwise. Each bind also attaches a new click listener that sends header taps back to the
 * activity.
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

class PKGameNewHelperMatchAdapter extends BaseAdapter {
    final PKGameNewHelperActivity activity;

    PKGameNewHelperMatchAdapter(PKGameNewHelperActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count, the item lookup and getView all read activity.matchData.items directly, so a
        // change to that list shows at the next adapter refresh.
        return activity.matchData.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.matchData.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PKMatchInfo matchInfo = activity.matchData.items.get(position);
        SchemeHeaderHolder holder;
        if (convertView == null) {
            holder = new SchemeHeaderHolder(null);
            convertView = activity.layoutInflater.inflate(R.layout.mpkmatch_listitem, null);
            holder.priceView = (TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_leaguename);
            holder.countView = (TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_jiezhitime);
            // The small text size is set only at inflation, and recycled rows keep it.
            holder.countView.setTextSize(8);
            holder.timeView = (TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_zhudui);
            holder.statusView = (TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_kedui);

            holder.headerRow1 = (LinearLayout) convertView.findViewById(R.id.mpk_winloseitem_btnwin);
            holder.headerRow2 = (LinearLayout) convertView.findViewById(R.id.mpk_winloseitem_btndraw);
            holder.headerRow3 = (LinearLayout) convertView.findViewById(R.id.mpk_winloseitem_btnlose);
            holder.winView = (TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_winsp);
            holder.oddsView = (TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_drawsp);
            holder.resultView = (TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_losesp);
            holder.nameView = (TextView) convertView.findViewById(R.id.mpk_winloseitem_item_tvid);
            holder.iconView = (ImageView) convertView.findViewById(R.id.mpk_newhelp_first_ping);

            convertView.setTag(holder);
        } else {
            holder = (SchemeHeaderHolder) convertView.getTag();
        }
        // The label is "00" joined to the 1-based position, not padded to a fixed width. Position
        // 0 gives "001" and position 11 gives "0012".
        holder.nameView.setText("00" + (position + 1));
        holder.priceView.setText(matchInfo.mLeagueName);
        // mGameStartDate must contain a space, and the part after it must contain a colon. That
        // part is cut at its last colon, so a value ending in " 20:30:00" shows "20:30截止".
        String[] str = matchInfo.mGameStartDate.split(" ");
        holder.countView.setText(str[1].substring(0, str[1].lastIndexOf(":")) + "截止");
        holder.statusView.setText(matchInfo.mGuestName);
        holder.timeView.setText(matchInfo.mHostName);
        holder.winView.setText("胜" + matchInfo.mEurWin);
        holder.oddsView.setText("平" + matchInfo.mEurDraw);
        holder.resultView.setText("负" + matchInfo.mEurLost);
        if (activity.isBetEnabled()) {
            activity.fillBetHolder(holder, matchInfo);
        } else {
            activity.fillHolder(holder, matchInfo); 
        }

        // A new listener is set on every bind, so a recycled row's buttons always act on the
        // holder and match of its current position.
        holder.setHeaderClickListener(new PKGameNewHelperMatchClickListener(this, holder, matchInfo));

        return convertView;
    }
}
