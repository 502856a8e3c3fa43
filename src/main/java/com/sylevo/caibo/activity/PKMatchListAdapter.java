/*
 * ListView adapter over PKBetActivity.matchList. Each row shows a match's league, start time, host
 * and guest names, and three odds buttons for win, draw and lose. getView reuses a row's
 * SchemeHeaderHolder through the view tag, fills the texts, styles each button pressed or normal
 * from the match's winbtn1, drawbtn1 and losebtn1 flags, and attaches fresh click listeners. Those
 * listeners flip the flags in matchList and restyle the row in place. That keeps the model and the
 * visible row in step until the next bind redraws the row from the model.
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

class PKMatchListAdapter extends BaseAdapter {
    final PKBetActivity activity;

    PKMatchListAdapter(PKBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.matchList.size();
    }

    @Override
    public Object getItem(int item) {
        return activity.matchList.get(item);
    }

    @Override
    public long getItemId(int itemId) {
        // The position is used as the id, so ids follow list order rather than match identity.
        return itemId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SchemeHeaderHolder holder;
        if (convertView == null) {
            // New rows inflate the layout and look up their views once; the holder is stored as
            // the tag so recycled rows skip the lookups.
            holder = new SchemeHeaderHolder(null);
            convertView = activity.layoutInflater.inflate(R.layout.mpkmatch_listitem, null);
            holder.priceView = ((TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_leaguename));
            holder.countView = ((TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_jiezhitime));
            // Set only when a row is inflated; recycled rows keep this size.
            holder.countView.setTextSize(8.0f);
            holder.timeView = ((TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_zhudui));
            holder.statusView = ((TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_kedui));
            holder.headerRow1 = ((LinearLayout) convertView.findViewById(R.id.mpk_winloseitem_btnwin));
            holder.headerRow2 = ((LinearLayout) convertView.findViewById(R.id.mpk_winloseitem_btndraw));
            holder.headerRow3 = ((LinearLayout) convertView.findViewById(R.id.mpk_winloseitem_btnlose));
            holder.winView = ((TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_winsp));
            holder.oddsView = ((TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_drawsp));
            holder.resultView = ((TextView) convertView.findViewById(R.id.mpk_winloseitem_tv_losesp));
            holder.nameView = ((TextView) convertView.findViewById(R.id.mpk_winloseitem_item_tvid));
            holder.iconView = ((ImageView) convertView.findViewById(R.id.mpk_newhelp_first_ping));
            convertView.setTag(holder);
        } else {
            holder = (SchemeHeaderHolder) convertView.getTag();
        }


        PKMatchInfo matchInfo = activity.matchList.get(position);
        // The row number is position + 1 with two zeros in front: position 0 gives 001 and
        // position 9 gives 0010.
        holder.nameView.setText("00" + (position + 1));
        // Runs before the texts and colours below are set, so wherever it touches the same views,
        // the settings below win.
        activity.refreshItem(holder, matchInfo);
        holder.priceView.setText(matchInfo.mLeagueName);
        // mGameStartDate must hold a date and a time separated by a space, and the time must
        // contain a colon, or the indexing or substring throws. The date keeps what follows its
        // first dash and the time drops its part after the last colon, so A-B-C D:E:F is shown as
        // B-C D:E.
        String[] datas = matchInfo.mGameStartDate.split(" ");
        String data = datas[0].substring(datas[0].indexOf("-") + 1);
        String time = datas[1].substring(0, datas[1].lastIndexOf(":"));
        holder.countView.setText(data + " " + time);
        holder.statusView.setText(matchInfo.mGuestName);
        holder.timeView.setText(matchInfo.mHostName);
        holder.winView.setText(matchInfo.mEurWin);
        holder.oddsView.setText(matchInfo.mEurDraw);
        holder.resultView.setText(matchInfo.mEurLost);

        // Win also recolours the host name and lose recolours the guest name; selected parts turn
        // white on the pressed background and the others stay black.
        holder.winView.setTextColor(matchInfo.winbtn1.selected ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.pkgame_black));
        holder.timeView.setTextColor(matchInfo.winbtn1.selected ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.pkgame_black));
        holder.resultView.setTextColor(matchInfo.losebtn1.selected ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.pkgame_black));
        holder.statusView.setTextColor(matchInfo.losebtn1.selected ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.pkgame_black));
        holder.countView.setTextColor(activity.getColorFromRes(R.color.pkgame_black));

        holder.oddsView.setTextColor(matchInfo.drawbtn1.selected ? activity.getColorFromRes(R.color.white) : activity.getColorFromRes(R.color.pkgame_black));
        holder.headerRow1.setBackgroundResource(matchInfo.winbtn1.selected ? R.drawable.mpk_newhelper_dkpress : R.drawable.mpk_newhelper_dknormal);
        holder.headerRow2.setBackgroundResource(matchInfo.drawbtn1.selected ? R.drawable.mpk_newhelper_dkpress : R.drawable.mpk_newhelper_dknormal);
        holder.headerRow3.setBackgroundResource(matchInfo.losebtn1.selected ? R.drawable.mpk_newhelper_dkpress : R.drawable.mpk_newhelper_dknormal);

        holder.iconView.setImageDrawable(activity.matchList.get(position).drawbtn1.selected ? activity.getResources().getDrawable(R.drawable.mpk_match_drawimg_press) : activity.getResources().getDrawable(R.drawable.mpk_match_drawimg_normal));

        // Listeners are replaced on every bind so a recycled row's buttons act on the match now at
        // this position.
        holder.headerRow1.setOnClickListener(new WinButtonClickListener(PKMatchListAdapter.this, position, holder));
        holder.headerRow2.setOnClickListener(new DrawButtonClickListener(PKMatchListAdapter.this, position, matchInfo, holder));
        holder.headerRow3.setOnClickListener(new LoseButtonClickListener(PKMatchListAdapter.this, position, matchInfo, holder));
        return convertView;
    }
}
