/*
 * List adapter for odds-change entries. Each row shows an entry's name, its odds parsed as HTML,
 * and a time cut down to month, day, hour and minute. Rows are inflated with the owner's
 * layoutInflater and reused through a holder stored as the row's tag.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * 
 * <p>
 * <b>欧赔和亚盘变化分析的适配器类<b>
 * </p>
 *
 */
public class ForcastPeilvChangeAdapter extends BaseAdapter {
    final BasketballForcastPeilvChange owner;
    ArrayList<ForcastPeilvChangeItem> items;
    
    /**
     * The raw list must hold ForcastPeilvChangeItem objects; getItem and getView use them as such.
     */
    public ForcastPeilvChangeAdapter(BasketballForcastPeilvChange owner, ArrayList items) {
        this.owner = owner;
        // The list is kept by reference, not copied, so the adapter shows whatever the caller's
        // list holds.
        this.items = items;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForcastPeilvChangeViewHolder holder;
        // convertView is null only when no row is recycled. Only then are the three text views
        // found, and they are kept in the holder for later reuse.
        if(convertView == null){
            holder = new ForcastPeilvChangeViewHolder(owner);
           
            // Rows are inflated once and reused through the tag; only the texts change per
            // position.
            convertView = owner.layoutInflater.inflate(R.layout.basketballforcast_peilvchangeitem_layout, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.basketballforcast_peilvchangeitem_name); 
            holder.oddsView = (TextView)convertView.findViewById(R.id.basketballforcast_peilvchangeitem_peilv);
            holder.timeView = (TextView)convertView.findViewById(R.id.basketballforcast_peilvchangeitem_time);
            
            convertView.setTag(holder);
        }else{
            holder = (ForcastPeilvChangeViewHolder)convertView.getTag();
        }
        
        ForcastPeilvChangeItem item = items.get(position);
        
        //比分名称、赔率、时间
        holder.nameView.setText(item.name);
        
        //赔率以HTML格式显示
        holder.oddsView.setText(Html.fromHtml(item.odds));
        
        // A time that lacks either a dash or a colon is shown unchanged.
        String timeStr = item.time;
        //时间从2011-11-01 14:43:05 转换成11-01 14:43
        if(timeStr.contains("-") && timeStr.contains(":"))
        {
            // Keeps the text from after the first dash up to the last colon. For 2011-11-01
            // 14:43:05, begin is 5 and end is 16, giving 11-01 14:43.
            int begin = timeStr.indexOf("-")+1;
            int end = timeStr.lastIndexOf(":");
            
            timeStr = timeStr.substring(begin, end);
        }

        holder.timeView.setText(timeStr);

        
        return convertView;
    }
   
}
