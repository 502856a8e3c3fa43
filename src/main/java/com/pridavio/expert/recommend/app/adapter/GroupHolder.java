/*
 * Caches the group row's title view, found once by id, so a recycled group view is filled without
 * looking it up again.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

/**
 * 分组标题的ViewHolder
 */
public class GroupHolder {

    TextView titleView;

    public GroupHolder(View convertView) {

        titleView = (TextView) convertView.findViewById(R.id.tv_parent);

    }

}
