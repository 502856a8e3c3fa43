package net.weldara.sdk.flow.view.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The recharge page, built in code: a title bar with the close button (524805), the order web
 * page (524803), the message panel (524546 with its text 524802), and the frame for the loading
 * and no-network fragments (524560) over them.
 */
public class FlowRechargeLayout {

    private final LinearLayout root;

    public FlowRechargeLayout(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout title = new LinearLayout(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setBackgroundColor(0xff2f8ee8);
        ImageView close = new ImageView(context);
        close.setId(524805);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        title.addView(close, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
        TextView titleText = new TextView(context);
        titleText.setText("\u6d41\u91cf\u5145\u503c");
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(18);
        title.addView(titleText);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        FrameLayout body = new FrameLayout(context);
        WebView web = new WebView(context);
        web.setId(524803);
        body.addView(web, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout panel = new RelativeLayout(context);
        panel.setId(524546);
        panel.setVisibility(View.GONE);
        TextView message = new TextView(context);
        message.setId(524802);
        message.setTextColor(0xff333333);
        message.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 16));
        RelativeLayout.LayoutParams mp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mp.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.addView(message, mp);
        body.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout fragments = new FrameLayout(context);
        fragments.setId(524560);
        body.addView(fragments, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public View getView() {
        return root;
    }
}
