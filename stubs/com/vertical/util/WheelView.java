/*
 * Stand-in for the unserved wheel widget of com.vertical.util (android-wheel shape): a view holding
 * a current index that tells its OnWheelChangedListeners when the index changes.
 */
package com.vertical.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
    private int currentItem;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            for (OnWheelChangedListener l : listeners) {
                l.onWheelChanged(this, old, index);
            }
        }
    }
}
