/*
 * Caches one exchange row's views in the row's tag, along with the exchange it belongs to.
 */
package com.sylevo.caibo.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

class JifenItemHolder {
    TextView moneyView;
    TextView jifenNumView;
    TextView exchangeNumView;
    RelativeLayout itemRight;
    final MyJifenExchange exchange;

    JifenItemHolder(MyJifenExchange jifenExchange) {
        exchange = jifenExchange;
    }
}
