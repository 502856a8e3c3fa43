/*
 * Holds the child views of one ServerFaqAdapter row, filled once on inflation and reused when the
 * row is recycled; the activity reference is only stored here.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ServerFaqViewHolder {
    final ServerFAQActivity activity;

    ServerFaqViewHolder(ServerFAQActivity activity) {
        this.activity = activity;
    }

    LinearLayout myLayout;
    LinearLayout serverLayout;
    LinearLayout picLayout;
    TextView myContent;
    TextView myPicTime;
    TextView myTime;
    TextView serverContent;
    TextView serverTime;
    ImageView picView;
}
