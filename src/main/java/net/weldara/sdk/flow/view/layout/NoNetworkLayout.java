package net.weldara.sdk.flow.view.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The no-network page, built in code: a notice and the retry button (524824).
 */
public class NoNetworkLayout {

    private final LinearLayout root;

    public NoNetworkLayout(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        TextView notice = new TextView(context);
        notice.setText("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        notice.setTextColor(0xff666666);
        root.addView(notice);
        TextView retry = new TextView(context);
        retry.setId(524824);
        retry.setText("\u91cd\u65b0\u52a0\u8f7d");
        retry.setTextColor(Color.WHITE);
        retry.setBackgroundColor(0xff2f8ee8);
        int pad = FlowRechargeLayout.dp(context, 12);
        retry.setPadding(pad * 2, pad, pad * 2, pad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(retry, lp);
    }

    public View getView() {
        return root;
    }
}
