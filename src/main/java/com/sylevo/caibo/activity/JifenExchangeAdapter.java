/*
 * Fills the points-exchange list from exchange.getRaffleItems(). Each item's value is a
 * pipe-separated string; the row shows the first two fields as "充X得Y", along with the points and
 * the exchange count. Each bind attaches a new JifenExchangeItemClickListener to the row's
 * right-hand area.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.protocol.data.JifenExchangeItem;
import com.sylevo.caibowin.R;

class JifenExchangeAdapter extends BaseAdapter {
    final MyJifenExchange exchange;

    JifenExchangeAdapter(MyJifenExchange jifenExchange) {
        exchange = jifenExchange;
    }

    @Override
    public int getCount() {
        // Reads the list from exchange on every call, so the count tracks whatever list exchange
        // currently holds.
        return exchange.getRaffleItems().size();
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
        // Each element must be a JifenExchangeItem, since it is cast without checking.
        JifenExchangeItem jifenExchangeItem = (JifenExchangeItem) exchange.getRaffleItems().get(position);

        JifenItemHolder holder;
        // The holder is created and filled only for a new row and then kept in the tag; recycled
        // rows reuse it.
        if ((convertView == null)) {
            holder = new JifenItemHolder(exchange);
            convertView = exchange.getLayoutInflater().inflate(R.layout.exchangeyhm_item, null);
            holder.moneyView = (TextView) convertView.findViewById(R.id.jifen_item_inmoney_tv);
            holder.jifenNumView = (TextView) convertView.findViewById(R.id.item_jifen_num_tv);
            holder.exchangeNumView = (TextView) convertView.findViewById(R.id.item_jifen_exnum_tv);
            holder.itemRight = (RelativeLayout) convertView.findViewById(R.id.item_right_rl);
            convertView.setTag(holder);
        } else {
            holder = (JifenItemHolder) convertView.getTag();
        }
        // split() takes a regex, so '|' has to be escaped. Java drops trailing empty fields, so
        // "100|120|" gives only two fields and fails this check. If there are not exactly three
        // fields, the money text is cleared.
        if (jifenExchangeItem.getValue().split("\\|").length == 3) {
            // For value "100|120|x" the row shows "充100得120".
            holder.moneyView.setText("充" + jifenExchangeItem.getValue().split("\\|")[0] + "得"
                    + jifenExchangeItem.getValue().split("\\|")[1]);

        } else {
            holder.moneyView.setText("");
        }
        holder.jifenNumView.setText(jifenExchangeItem.getPoints());
        holder.exchangeNumView.setText(jifenExchangeItem.getExchangeCount());
        // A new listener on every bind captures this row's item and position, so a recycled view's
        // click always targets the item it currently shows.
        holder.itemRight.setOnClickListener(new JifenExchangeItemClickListener(this, jifenExchangeItem, position));
        return convertView;
    }
}
