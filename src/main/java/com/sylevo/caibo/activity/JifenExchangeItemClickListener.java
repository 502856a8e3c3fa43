/*
 * Handles a tap on a coupon exchange row. It splits the item value into three fields and stores
 * them, with the points cost, on adapter.exchange. It works out the face value as the second field
 * minus the first, then sets up the confirm dialog, shows it, and fills in its colours and HTML
 * body. A value without exactly three fields makes the click do nothing.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;

import com.sylevo.protocol.data.JifenExchangeItem;
import com.sylevo.caibowin.R;

class JifenExchangeItemClickListener implements View.OnClickListener {
    final JifenExchangeAdapter adapter;
    final JifenExchangeItem item;
    final int position;

    JifenExchangeItemClickListener(JifenExchangeAdapter exchangeAdapter, JifenExchangeItem exchangeItem, int itemPosition) {
        adapter = exchangeAdapter;
        item = exchangeItem;
        position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // value is "recharge|total|note"
        if (item.getValue().split("\\|").length == 3) {
            // Written onto shared state on adapter.exchange, so the last row clicked wins.
            adapter.exchange.selectedIndex = position;
            adapter.exchange.exchangeCode = item.getValue().split("\\|")[0];
            adapter.exchange.exchangeName = item.getValue().split("\\|")[1];
            adapter.exchange.exchangeNote = item.getValue().split("\\|")[2];
            adapter.exchange.costPoints = item.getPoints();


            // Both fields must be integers, or parseInt throws after the fields above are already
            // stored. For "100|120|x" the face value is 120 - 100 = 20.
            int pricee = Integer.parseInt(adapter.exchange.exchangeName)
                    - Integer.parseInt(adapter.exchange.exchangeCode);
            adapter.exchange.getConfirmDialog().setTitle("兑换确认");
            adapter.exchange.getConfirmDialog().setConfirmText("立即兑换");
            adapter.exchange.getConfirmDialog().setCancelText("取消");
            adapter.exchange.getConfirmDialog().setLayoutType(3);
            adapter.exchange.getConfirmDialog().setButtonType(3);
            // The padding is set before show(); colours and body text follow after it.
            adapter.exchange.getConfirmDialog().contentLayout.setPadding(20, 15, 10, 30);
            adapter.exchange.getConfirmDialog().show();
            adapter.exchange.getConfirmDialog().messageView.setTextColor(adapter.exchange.getResources().getColor(R.color.text));
            adapter.exchange.getConfirmDialog().titleView.setTextColor(adapter.exchange.getResources().getColor(R.color.text));
            // For "100|120|x" costing 500 points, the body reads a face value of 20元, a condition
            // of 充值100元以上可用, and 消耗积分 500.
            String content = "<font color='#cbcbcb'>优惠码面值&nbsp;&nbsp;</font>" + pricee + "元" + "<br>" +
                    "</br><font color='#cbcbcb'>使用条件&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>充值" + adapter.exchange.exchangeCode + "元以上可用" + "<br>" +
                    "</br><font color='#cbcbcb'>消耗积分&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + adapter.exchange.costPoints;


            adapter.exchange.getConfirmDialog().messageView.setText(Html.fromHtml(content));
            adapter.exchange.getConfirmDialog().titleView.setTextSize(16);
        }
    }
}
