/*
 * Frame layout holding a single TextView created in the constructor; the setters pass a string
 * resource id or a color straight to it. The only constructor is protected and takes just a
 * Context, so instances come from code in this package or from subclasses, not from layout
 * inflation.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleView extends FrameLayout {
    private TextView titleView;

    public void setTitleName(int textId){
        titleView.setText(textId);
    }

    public void setTitleTextColor(int color){
        titleView.setTextColor(color);
    }

    protected TitleView(Context context) {
        super(context);
        addView(titleView = new TextView(context));
    }
}
