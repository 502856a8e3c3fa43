/*
 * Backs a list of odds-change rows, putting each PeilvChangeItem's name, odds and time into three
 * TextViews of an inflated row. getView reuses a recycled row through the PeilvChangeViewHolder
 * stored in its tag, so findViewById runs only when a row is first inflated. The list passed in is
 * kept by reference, so edits to it show after notifyDataSetChanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class PeilvChangeAdapter extends BaseAdapter
{
    final BasketballDetailPeilvChangeActivity activity;
    
    ArrayList<PeilvChangeItem> items;
    
    /**
     * The list parameter is a raw ArrayList; getView casts each element to PeilvChangeItem, so any
     * other element type throws ClassCastException when its row is drawn.
     */
    public PeilvChangeAdapter(final BasketballDetailPeilvChangeActivity activity, ArrayList items)
    {
    	this.activity = activity;
        this.items = items;
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int id)
    {
        // The position doubles as the row id.
        return id;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        PeilvChangeViewHolder holder;
        // A null view means no row is available for recycling, so one is inflated and its holder
        // is attached.
        if (view == null) {
        	holder = new PeilvChangeViewHolder(activity);
            view = activity.layoutInflater.inflate(
                    R.layout.basketballdetail_peilvchangeitem_layout, null);
            
            holder.nameView =(TextView) view.findViewById(R.id.basketballdetail_peilvchangeitem_name);
            holder.oddsView =(TextView) view.findViewById(R.id.basketballdetail_peilvchangeitem_peilv);
            holder.timeView =(TextView) view.findViewById(R.id.basketballdetail_peilvchangeitem_time);

            view.setTag(holder);
        } else {
            holder = (PeilvChangeViewHolder) view.getTag();
        }
        PeilvChangeItem myListItem = items.get(position);

        holder.nameView.setText(myListItem.name);
        holder.oddsView.setText(myListItem.odds);
        holder.timeView.setText(myListItem.time);
        return view;
    }
}
