/*
 * Writes an "LV n" label onto a TextView, then styles it by level band with a text color and
 * background drawable from resources.
 */
package com.pridavio.expert.recommend.app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class LevelLabelStyler {
    /**
     * setBackground needs API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void apply(TextView label, Context ctx, int lv) {
        int lu = lv;
        label.setText("LV " + lu);

        // Bands include their upper bound: 0 or any negative level gets the first style, 6 the
        // second, 20 the fourth. Above 25 no branch matches, so only the text changes and the
        // earlier color and background stay.
        if (lu <= 5) {
            label.setTextColor(ctx.getResources().getColor(R.color.color_tv_lv0_5));
            label.setBackground(ctx.getResources().getDrawable(R.drawable.lv_one_five));
        } else if (lu <= 10) {
            label.setTextColor(ctx.getResources().getColor(R.color.color_tv_lv6_10));
            label.setBackground(ctx.getResources().getDrawable(R.drawable.lv_six_ten));
        } else if (lu <= 15) {
            label.setTextColor(ctx.getResources().getColor(R.color.color_tv_lv11_15));
            label.setBackground(ctx.getResources().getDrawable(R.drawable.lv_eleven_fifteen));
        } else if (lu <= 20) {
            label.setTextColor(ctx.getResources().getColor(R.color.white));
            label.setBackground(ctx.getResources().getDrawable(R.drawable.lv_sixteen_twenty));
        } else if (lu <= 25) {
            // Levels 16 through 25 share white text; only the background differs.
            label.setTextColor(ctx.getResources().getColor(R.color.white));
            label.setBackground(ctx.getResources().getDrawable(R.drawable.lv_twentyone));
        }

    }
}
