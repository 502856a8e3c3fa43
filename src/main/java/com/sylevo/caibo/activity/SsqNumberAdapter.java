/*
 * List adapter over WanfaItem entries that draws each one as a CheckBox from the
 * choose_num_ssqblue layout, checked with a white label when the entry is selected and black
 * otherwise. The item-click listeners change the selected flags and then call
 * notifyDataSetChanged, which makes getView redraw from those flags; the adapter only reads them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;
import com.zentarex.control.WanfaItem;

import java.util.ArrayList;

/**
 * 号码选择列表适配器（蓝球样式）
 */
public class SsqNumberAdapter extends BaseAdapter
{
    Context context;
    
    LayoutInflater inflater;
    
    ArrayList<WanfaItem> items;
    
    final BounsCalActivity activity;
    
    /**
     * The raw choices list is kept by reference, so the listeners' flag changes show after
     * notifyDataSetChanged.
     */
    public SsqNumberAdapter(BounsCalActivity qda, Context context,
            ArrayList choices)
    {
        this.activity = qda;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setItems(choices);
    }
    
    /**
     * A null list is replaced by an empty one, so getCount returns 0 instead of failing.
     */
    public ArrayList<WanfaItem> getItems()
    {
        if (items == null)
        {
            items = new ArrayList<WanfaItem>();
        }
        return items;
    }
    
    public void setItems(ArrayList<WanfaItem> itemlist)
    {
        items = itemlist;
    }
    
    @Override
    public int getCount()
    {
        return getItems().size();
    }
    
    /**
     * Returns null for every position, as getItemId returns 0; row data is read through getItems
     * instead.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SsqNumberViewHolder holder;
        // A recycled row brings its holder in its tag; a new row is inflated without a parent and
        // tagged with a new holder.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.choose_num_ssqblue, null);
            holder = new SsqNumberViewHolder(this);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.numcheckbox);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SsqNumberViewHolder) convertView.getTag();
        }
        WanfaItem item = getItems().get(position);
        holder.checkBox.setText(item.getLabel());
        holder.checkBox.setChecked(item.selected);
        // Colour is set in both branches because a recycled row keeps the colour its previous item
        // set.
        if (item.selected)
        {
            holder.checkBox.setTextColor(Color.WHITE);
        }
        else
        {
            holder.checkBox.setTextColor(Color.BLACK);
        }
        return convertView;
    }
    
}
