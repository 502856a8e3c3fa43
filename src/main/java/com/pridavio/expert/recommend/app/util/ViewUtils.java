/*
 * Groups small view helpers. Most of them ignore a null view, and the resource-id setters also
 * skip the id -1.
 */
package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;

public class ViewUtils {

    public static String getString(Resources resources, int resId) {
        return resources.getString(resId);
    }

    /**
     * Glide loads the URL into the view, cropped to a circle, with a placeholder while loading and
     * full disk caching.
     */
    public static void loadAvatar(Context context, String url, ImageView avatarView) {
        com.bumptech.glide.Glide.with(context).load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)})
                .placeholder(R.drawable.user_img_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(avatarView);
    }

    public static void setVisible(View v, int visibility) {
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    public static void scrollToTop(ScrollView sv) {
        sv.smoothScrollTo(0, 0);
    }

    public static void strikeThrough(TextView tv) {
        // setFlags replaces the paint's whole flag set with only the strike-through flag rather
        // than adding it to existing flags.
        if (tv != null)
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setTextOrIgnore(TextView tv, int resId) {
        if (tv == null) {
            return;
        }

        // -1 means no text to set, and the view keeps its current text.
        if (resId == -1) {
            return;
        }

        tv.setText(resId);
    }

    /**
     * Unlike the resource-id variants, any string including null is passed through.
     */
    public static void setText(TextView tv, String message) {
        if (tv == null) {
            return;
        }

        tv.setText(message);
    }

    /**
     * Uses the same null-view and -1 rules as setTextOrIgnore, but sets the hint.
     */
    public static void setHintOrIgnore(TextView tv, int resId) {
        if (tv == null) {
            return;
        }

        if (resId == -1) {
            return;
        }

        tv.setHint(resId);
    }
}
