/*
 * Shows short toasts through one reused static Toast. Later calls change its text and show it
 * again instead of stacking new toasts.
 */
package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Created with the context of the first call and kept for the life of the process.
     */
    private static Toast toast = null;

    public static void show(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            // Reusing the toast replaces the message in place, so rapid calls show only the latest
            // text.
            toast.setText(resId);
        }
        toast.show();

    }

    public static void show(Context context, String str) {
        if (toast == null) {
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }
        toast.show();
    }
}
