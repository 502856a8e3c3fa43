/* Stand-in for the unserved wheel widget library com.vertical.util (android-wheel shape): wheel change callback. */
package com.vertical.util;

public interface OnWheelChangedListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
