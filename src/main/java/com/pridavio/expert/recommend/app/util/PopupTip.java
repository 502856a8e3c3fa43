/*
 * Shows a single shared text popup near an anchor view. getInstance lazily creates the one
 * instance, and init builds its PopupWindow for an activity; show does nothing until init has run.
 * init also watches the content view's first layout: PopupLayoutListener posts the measured width
 * through PopupHandler, which sets measuredWidth. BaseActivity.onDestroy calls release, which
 * drops the instance only if it was initialised with that activity.
 */
package com.pridavio.expert.recommend.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class PopupTip {

    /**
     * Replaced when release drops it, so a later getInstance builds a fresh, uninitialised
     * instance.
     */
    private static PopupTip instance = null;
    PopupWindow popupWindow = null;
    private View contentView = null;
    private Context context;
    private TextView tipView;
    /**
     * Stays -1 until the first layout of the content view has been reported through layoutHandler.
     */
    int measuredWidth = -1;


    private View.OnClickListener dismissListener = new PopupClickListener(this);
    /**
     * Built when the PopupTip is constructed, so it delivers on that thread's looper.
     */
    Handler layoutHandler = new PopupHandler(this);

    public static PopupTip getInstance() {
        if (instance == null) {
            instance = new PopupTip();
        }
        return instance;
    }


    /**
     * Each call rebuilds the window and view for the given activity, which release later compares
     * against.
     */
    public void init(Activity act) {
        this.context = act;
        contentView = LayoutInflater.from(act).inflate(R.layout.pop_show_tv, null);
        tipView = (TextView) contentView.findViewById(R.id.tv_pop_show);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with the two flags below, lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        tipView.setOnClickListener(dismissListener);
        // Measures the content view rather than the anchor, so measuredWidth is the popup's own
        // width.
        observeLayout(contentView);
    }

    /**
     * Drops the shared popup when the activity it was made for is destroyed.
     */
    public static void release(Activity act) {
        // Compares identity with the activity passed to init, so other activities being destroyed
        // leave the popup alone.
        if (instance != null && instance.context == act) {
            instance.dismiss();
            instance = null;
        }
    }

    public void show(View anchor) {
        if (popupWindow != null) {
            int location[] = new int[2];
            anchor.getLocationOnScreen(location); //获取在屏幕上的绝对坐标
            // The popup is shifted left of the anchor by a dimension resource and kept at the
            // anchor's top. An anchor at screen x=600 with the dimension at 250 px gives xOff =
            // 350.
            int xOff = location[0] - (int) context.getResources().getDimension(R.dimen.dimen_spacing_250);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, location[1]);
        }
    }


    public void dismiss() {
        if (popupWindow != null) {
            // Dismisses only a showing window, so it is harmless before show or after a user
            // dismissal.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void observeLayout(final View anchor) {
        final int size[] = new int[2];
        // The array is shared with the listener, which fills it at the first layout.
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this, anchor, size));
    }

}
