/*
 * List adapter over the BaiduMapActivity's poiList that shows each entry's name and address in an
 * inflated row. It reads the list from the activity on every call, so the rows follow whatever
 * poiList holds when the list asks again.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class BaiduPoiAdapter extends BaseAdapter{
    
    BaiduPoiAdapter ( BaiduMapActivity activity )
    {
        this.activity = activity;
    }
    
    final BaiduMapActivity activity;

    @Override
    public int getCount() {
        // A null poiList counts as empty, so the list shows no rows before any results are set.
        return activity.poiList == null ? 0 :  activity.poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. Passing attachToRoot as
            // false leaves it to the ListView to attach the row itself.
            convertView = activity.getLayoutInflater().inflate(R.layout.arrayadapter_item_one,
                    parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.poi_name);
        tv.setText( activity.poiList.get(position).name);
        TextView tvv = (TextView) convertView.findViewById(R.id.poi_address);
        tvv.setText(activity.poiList.get(position).address );
        return convertView;
    }

}
