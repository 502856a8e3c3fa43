/*
 * Backs a list view with ActiveMsg records, one row each. A row layout is inflated only when no
 * recycled view is offered, and its five TextViews are cached in an ActiveMsgHolder kept as the
 * view's tag. getView then fills username, deal type and money directly, and splits the deal time
 * into separate date and time fields.
 */
package com.sylevo.cp365.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caipiaodata.ActiveMsgData;

import java.util.ArrayList;

public class ActiveMsgAdapter extends BaseAdapter
{
    /**
     * Held by reference as passed in, so getCount and getView read this same list.
     */
    ArrayList <ActiveMsgData.ActiveMsg> items;

    public ActiveMsgAdapter(ArrayList<ActiveMsgData.ActiveMsg> items)
    {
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
        // The position doubles as the id, so ids are stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ActiveMsgHolder msgHolder;

        // A null convertView means nothing can be recycled; otherwise the holder stored in its tag
        // skips the five findViewById lookups.
        if (convertView == null) {
            msgHolder = new ActiveMsgHolder();

            convertView = LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.activemsg_item_layout, parent, false);
            msgHolder.date = (TextView) convertView.findViewById(R.id.activemsgitem_tv_date);
            msgHolder.dealType = (TextView) convertView.findViewById(R.id.activemsgitem_tv_control);
            msgHolder.money = (TextView) convertView.findViewById(R.id.activemsgitem_tv_money);
            msgHolder.time = (TextView) convertView.findViewById(R.id.activemsgitem_tv_time);
            msgHolder.username = (TextView) convertView.findViewById(R.id.activemsgitem_tv_username);
            convertView.setTag(msgHolder);
        } else {
            msgHolder = (ActiveMsgHolder) convertView.getTag();
        }
        // The cast is safe because getItem returns the element of items at this position.
        ActiveMsgData.ActiveMsg curItem = (ActiveMsgData.ActiveMsg) getItem(position);
        msgHolder.username.setText(curItem.username);
        msgHolder.dealType.setText(curItem.dealtype);
        msgHolder.money.setText(curItem.money);

        // dealtime is "date time"; show the two parts separately
        String dateString[] = curItem.dealtime.split(" ");
        // Precondition: dealtime must contain at least one space, since index 1 is read; for "A B"
        // the date field shows "-A" and the time field shows "B".
        msgHolder.date.setText("-" + dateString[0]);
        msgHolder.time.setText(dateString[1]);

        return convertView;
    }
}
