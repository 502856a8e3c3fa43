/*
 * List adapter for the MatchraffleActivity's prize list that draws one winner row per PrizeItem,
 * with name, prize kind, award and a date marker. Each row compares its win date with the previous
 * row's, so the month and day appear only where the date changes between neighbouring rows. The
 * views found in a row are cached in a MatchraffleViewHolder that is kept as the row's tag.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class MatchraffleAdapter extends BaseAdapter {

    MatchraffleAdapter ( MatchraffleActivity activity )
    {
    	this.activity = activity;
    }
    
    final MatchraffleActivity activity;

    @Override
    public int getCount() {
        // The count is read from the activity's list on each call, so it follows whatever
        // getPrizeList currently returns.
        return activity.getPrizeList().size();
    }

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
        // The list holds PrizeItem objects; any other element type makes this cast throw.
        com.sylevo.api.model.PrizeItem prize = (com.sylevo.api.model.PrizeItem) activity.getPrizeList().get(position);

        MatchraffleViewHolder holder;

        if (convertView == null) {
        	
            // A newly inflated row has its holder filled once here. Later reuses of the same view
            // take that holder from the tag instead of searching the layout again.
            holder = new MatchraffleViewHolder ( this.activity );
            
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.matchraffle_winlottery_item, null);
            
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.matchraffle_item_tv_name);
            holder.awardView = (TextView) convertView
                    .findViewById(R.id.matchraffle_item_tv_award);
            holder.monthView = (TextView) convertView
                    .findViewById(R.id.matchraffle_item_tv_date_month);
            holder.dayView = (TextView) convertView
                    .findViewById(R.id.matchraffle_item_tv_date_day);

            holder.parentLayout = (LinearLayout) convertView
                    .findViewById(R.id.matchraffle_item_lin_parent);
            
            holder.kindsView = (TextView) convertView
                    .findViewById(R.id.good_kinds);
            holder.headLineView = (TextView) convertView
                    .findViewById(R.id.head_line);
            
            convertView.setTag(holder);
            
        } else {
        	
            holder = (MatchraffleViewHolder) convertView.getTag();
        }

        // Both dates are formatted as yyyy-MM-dd. This lets them be handed to isDifferentTail and
        // split into three parts on '-'.
        String time = prize.gettime("yyyy-MM-dd", prize.getWinTime());
        // previousTime stays empty for the first row, which has no previous row to compare with.
        String previousTime = "";
        
        if (position != 0) {
        	
            com.sylevo.api.model.PrizeItem previousPrize = (com.sylevo.api.model.PrizeItem) activity.getPrizeList().get(position - 1);
            previousTime = previousPrize.gettime("yyyy-MM-dd", previousPrize.getWinTime());
        }
        
        String kinds = "";
        String award = "";
        
        // Prize info is expected as space-separated words. For "Gold 500", kinds becomes "Gold"
        // and award becomes "500". With fewer than two words both stay empty, and any words after
        // the second are dropped.
        if (prize.getPrizeInfo().split(" ").length >= 2) {
        	
            kinds = prize.getPrizeInfo().split(" ")[0];
            award = prize.getPrizeInfo().split(" ")[1];
        }
        
        holder.nameView.setText(prize.getName());
        holder.awardView.setText(award);
        holder.kindsView.setText(kinds);
        
        // Every branch below sets the visibility of the headline and date views, so a recycled row
        // does not keep the visibility of the row it last showed.
        if (position != 0) {
        	
            holder.headLineView.setVisibility(View.VISIBLE);
            
            // Later rows show the month and day only when activity.isDifferentTail returns true
            // for this row's date and the previous row's date; otherwise both date views are
            // hidden.
            if (this.activity.isDifferentTail(time, previousTime)) {
                holder.dayView.setVisibility(View.VISIBLE);
                holder.monthView.setVisibility(View.VISIBLE);
                
                if (time.split("-").length >= 3) {
                    // The middle part of the date is the month, shown with a 月 suffix, and the
                    // last part is the day.
                    holder.monthView.setText(time.split("-")[1] + "月");
                    holder.dayView.setText(time.split("-")[2]);
                }
            } else {
                holder.dayView.setVisibility(View.GONE);
                holder.monthView.setVisibility(View.GONE);
            }
        } else {
        	
            // The first row has no headline above it and always shows its date.
            holder.headLineView.setVisibility(View.GONE);
            holder.dayView.setVisibility(View.VISIBLE);
            holder.monthView.setVisibility(View.VISIBLE);
            
            if (time.split("-").length >= 3) {
                holder.monthView.setText(time.split("-")[1] + "月");
                holder.dayView.setText(time.split("-")[2]);
            }
        }

        return convertView;
    }

}
