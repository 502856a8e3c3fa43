/*
 * Feeds the confirmation list with one row per match in the owning activity's betMatchList. It
 * reads that list live on every call, so the count, the items and the rows follow its current
 * contents. getView inflates a row layout once and caches its four text views in a holder stored
 * as the view's tag. On reuse it only rebinds the text: league, host and guest names, plus the bet
 * content the activity builds for that match.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.db.PKMatchInfo;
import com.sylevo.caibowin.R;

class PKBetConfirmAdapter extends BaseAdapter {
    final PKBetConfirmActivity activity;

    PKBetConfirmAdapter(PKBetConfirmActivity confirmActivity) {
        super();
        this.activity = confirmActivity;
    }

    public int getCount() {
        return this.activity.betMatchList.size();
    }

    public Object getItem(int position) {
        return this.activity.betMatchList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PKBetConfirmViewHolder holder;
        // A null convertView means a new row; otherwise the cached holder is taken from the tag,
        // so the lookups run once per row view.
        if (convertView == null) {
            holder = new PKBetConfirmViewHolder(this.activity);
            convertView = this.activity.layoutInflater.inflate(R.layout.control_oldpk_confirm_listitem, null);
            holder.leagueNameView = (TextView)convertView.findViewById(R.id.pk_confirm_leaguename);
            holder.hostNameView = (TextView)convertView.findViewById(R.id.pk_confirm_hostname);
            holder.guestNameView = (TextView)convertView.findViewById(R.id.pk_confirm_guestname);
            holder.contentView = (TextView)convertView.findViewById(R.id.pk_confirm_touzhucontent);
            convertView.setTag(holder);
        } else {
            holder = (PKBetConfirmViewHolder)convertView.getTag();
        }

        PKMatchInfo info = this.activity.betMatchList.get(position);
        holder.leagueNameView.setText(info.mLeagueName);
        String[] dateParts = info.mGameStartDate.split(" ");
        dateParts[0].substring(dateParts[0].indexOf("-") + 1);
        dateParts[1].substring(0, dateParts[1].lastIndexOf(":"));
        holder.guestNameView.setText(info.mGuestName);
        holder.hostNameView.setText(info.mHostName);
        // The content text is built by the activity from the match at this position.
        holder.contentView.setText(this.activity.getBetContent(this.activity.betMatchList.get(position)).toString());
        return convertView;
    }
}
