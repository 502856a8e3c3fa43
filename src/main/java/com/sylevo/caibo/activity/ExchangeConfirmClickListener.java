/*
 * Turns a tap on a points-exchange row into an open confirmation dialog. It copies the row's
 * position, value and point cost onto fields of owner.a, then sets up the dialog from
 * owner.a.getCancelDialog(), shows it, and only after show() sets the dialog's text colours, HTML
 * body and title size.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;

import com.sylevo.protocol.data.JifenExchangeItem;
import com.sylevo.caibowin.R;

class ExchangeConfirmClickListener implements View.OnClickListener {
    final JifenExchangeHost owner;
    final int position;
    final JifenExchangeItem item;

    ExchangeConfirmClickListener(JifenExchangeHost host, int itemPosition, JifenExchangeItem exchangeItem) {
        owner = host;
        position = itemPosition;
        item = exchangeItem;
    }

    @Override
    public void onClick(View v) {
        // The selection lives on owner.a, not on this listener, so each click on another row
        // overwrites the previous index, code and cost.
        owner.a.selectedIndex = position;
        owner.a.exchangeCode = item.getValue();
        owner.a.costPoints = item.getPoints();
        owner.a.getCancelDialog().setTitle("兑换确认");
        owner.a.getCancelDialog().setConfirmText("立即兑换");
        owner.a.getCancelDialog().setCancelText("取消");
        owner.a.getCancelDialog().setLayoutType(3);
        owner.a.getCancelDialog().setButtonType(3);
        owner.a.getCancelDialog().show();
        owner.a.getCancelDialog().titleView.setTextColor(owner.a.getResources().getColor(R.color.text));
        owner.a.getCancelDialog().messageView.setTextColor(owner.a.getResources().getColor(R.color.text));
        // Labels are grey through font tags and padded with non-breaking spaces; the item's value
        // and points are added as they are. For value "5" and points "500", the body reads "彩金面值
        // 5元", then the scope line, then "消耗积分    500".
        String content = "<font color='#cbcbcb'>彩金面值&nbsp;&nbsp;&nbsp;&nbsp;</font>" + item.getValue() + "元<br>"
                + "</br><font color='#cbcbcb'>适用范围&nbsp;&nbsp;&nbsp;&nbsp;</font>任何彩种<br>"
                + "</br><font color='#cbcbcb'>消耗积分&nbsp;&nbsp;&nbsp;&nbsp;</font>" + item.getPoints();
        // Html.fromHtml turns the markup into styled text, so the font colours and the <br> line
        // breaks render in messageView.
        owner.a.getCancelDialog().messageView.setText(Html.fromHtml(content));
        owner.a.getCancelDialog().titleView.setTextSize(16);

    }
}
