package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.db.LeagueRankData;
import com.sylevo.caibowin.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Standings list. Rows show rank, team, wins, losses, winPoor and win rate, and the home and guest
 * teams are highlighted.
 */
public class LeagueRankAdapter extends BaseAdapter
{

    final LeagueRankActivity activity;
    ArrayList<LeagueRankData.LeagueRankItem> items;

    /**
     * Holds the given list directly, and getCount reads its current size.
     */
    public LeagueRankAdapter(LeagueRankActivity leaguerankactivity, ArrayList arraylist)
    {
        activity = leaguerankactivity;
        items = arraylist;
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
        // The position doubles as the row id.
        return (long)i;
    }

    public LeagueRankData.LeagueRankItem getRankItem(int i)
    {
        return items.get(i);
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View rowView;
        LeagueRankViewHolder leaguerankviewholder;
        if(view == null)
        {
            leaguerankviewholder = new LeagueRankViewHolder(activity);
            rowView = activity.layoutInflater.inflate(R.layout.leaguerank_item_layout, null);
            leaguerankviewholder.lostCountView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_lostcount);
            leaguerankviewholder.orderView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_order);
            leaguerankviewholder.teamNameView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_teamname);
            leaguerankviewholder.winCountView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_wincount);
            leaguerankviewholder.winPoorView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_winpoor);
            leaguerankviewholder.winRateView = (TextView)rowView.findViewById(R.id.leaguerank_item_tv_winrate);
            rowView.setTag(leaguerankviewholder);
        } else
        {
            rowView = view;
            leaguerankviewholder = (LeagueRankViewHolder)view.getTag();
        }
        LeagueRankData.LeagueRankItem item = getRankItem(i);
        // Rank is position plus one, and the first three ranks are red.
        leaguerankviewholder.orderView.setText("" + (i + 1));
        if(i < 3)
            leaguerankviewholder.orderView.setTextColor(activity.getResources().getColor(R.color.red));
        else
            leaguerankviewholder.orderView.setTextColor(activity.getResources().getColor(R.color.text_time));
        leaguerankviewholder.teamNameView.setText(item.teamName);
        leaguerankviewholder.winCountView.setText(item.winCount);
        leaguerankviewholder.lostCountView.setText(item.lostCount);
        leaguerankviewholder.winPoorView.setText(item.winPoor);
        String s = item.winRate;
        // a fractional rate is shown as a percentage
        if(s.contains("."))
        {
            try
            {
                // A rate such as "0.625" becomes "62.5". A rate without a dot is shown as given.
                // If parsing fails, the original text is kept. Either way "%" is appended.
                float f = Float.parseFloat(s);
                s = (new DecimalFormat("##0.0")).format(100F * f);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        leaguerankviewholder.winRateView.setText(s + "%");
        // The rows of the home and guest teams get the selected background. teamId must be
        // non-null.
        if(!item.teamId.equals(activity.homeTeamId) && !item.teamId.equals(activity.guestTeamId))
            rowView.setBackgroundResource(R.drawable.leaguerank_normal_itembg);
        else
            rowView.setBackgroundResource(R.drawable.leaguerank_selected_itembg);
        return rowView;
    }
}
