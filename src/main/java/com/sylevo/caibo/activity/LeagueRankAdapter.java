/*
 * Shows a league standings table with one row per LeagueRankItem: rank, team name, win and loss
 * counts, winPoor, and a win rate shown as a percent. Rows whose team is the activity's home or
 * guest team get a highlighted background. Rows are inflated through the activity's layoutInflater
 * and keep their views in a LeagueRankViewHolder stored as the row tag.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.db.LeagueRankData;
import com.sylevo.caibowin.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LeagueRankAdapter extends BaseAdapter
{

    final LeagueRankActivity activity;
    ArrayList<LeagueRankData.LeagueRankItem> items;

    /**
     * The raw list must hold only LeagueRankItem objects, since binding a row of any other type
     * fails with a ClassCastException.
     */
    public LeagueRankAdapter(LeagueRankActivity leagueRankActivity, ArrayList list)
    {
        activity = leagueRankActivity;
        items = list;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return getRankItem(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public LeagueRankData.LeagueRankItem getRankItem(int i)
    {
        return items.get(i);
    }

    public View getView(int i, View view, ViewGroup parent)
    {
        View rowView;
        LeagueRankViewHolder holder;
        if(view == null)
        {
            holder = new LeagueRankViewHolder(activity);
            rowView = activity.layoutInflater.inflate(R.layout.leaguerank_item_layout, null);
            holder.lostCountView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_lostcount);
            holder.orderView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_order);
            holder.teamNameView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_teamname);
            holder.winCountView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_wincount);
            holder.winPoorView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_winpoor);
            holder.winRateView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_winrate);
            rowView.setTag(holder);
        } else
        {
            rowView = view;
            holder = (LeagueRankViewHolder)view.getTag();
        }
        LeagueRankData.LeagueRankItem item = getRankItem(i);
        // The rank is the 1-based position, so row 0 shows 1, and the first three rows are drawn
        // in red.
        holder.orderView.setText("" + (i + 1));
        if(i < 3)
            holder.orderView.setTextColor(activity.getResources().getColor(R.color.red));
        else
            holder.orderView.setTextColor(activity.getResources().getColor(R.color.text_time));
        holder.teamNameView.setText(item.teamName);
        holder.winCountView.setText(item.winCount);
        holder.lostCountView.setText(item.lostCount);
        holder.winPoorView.setText(item.winPoor);
        String s = item.winRate;
        // a fractional rate is shown as a percentage
        if(s.contains("."))
        {
            // For example, "0.625" becomes 62.5 after scaling by 100 and formatting to one
            // decimal, so the row shows 62.5%. A rate without a dot, or one that fails to parse,
            // keeps its raw text with % appended.
            try
            {
                float f = Float.parseFloat(s);
                s = (new DecimalFormat("##0.0")).format(100F * f);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        holder.winRateView.setText(s + "%");
        // The row is highlighted when its teamId equals either team id. The background is set on
        // every bind because row views are recycled.
        if(!item.teamId.equals(activity.homeTeamId) && !item.teamId.equals(activity.guestTeamId))
            rowView.setBackgroundResource(R.drawable.leaguerank_normal_itembg);
        else
            rowView.setBackgroundResource(R.drawable.leaguerank_selected_itembg);
        return rowView;
    }
}
