/*
 * Holds the child row's icon and four text views, found once by id when a child view is inflated
 * and then reused through that view's tag. It also keeps the adapter that created it.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

class SalesChildHolder {
    // All UI elements contained in this child item
    ImageView asiaSaleIcon;
    TextView typeView;
    TextView dateView;
    TextView priceView;
    TextView totalView;

    final SalesExpandableAdapter parent;

    public SalesChildHolder(SalesExpandableAdapter parent, View convertView) {
        this.parent = parent;
        // The adapter switches this between VISIBLE and GONE on every bind of a "001" or "002"
        // entry.
        asiaSaleIcon = (ImageView)convertView.findViewById(R.id.iv_asia_sale);
        typeView = (TextView) convertView
                .findViewById(R.id.tv_type);
        dateView = (TextView) convertView
                .findViewById(R.id.tv_date);
        priceView = (TextView) convertView
                .findViewById(R.id.tv_sales_price);
        totalView = (TextView) convertView
                .findViewById(R.id.tv_sales_total);
    }

}
