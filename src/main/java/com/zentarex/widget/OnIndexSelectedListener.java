/*
 * Declares a single callback that receives the index chosen by a selection.
 */
package com.zentarex.widget;

public interface OnIndexSelectedListener {
    public void onIndexSelected(int index);
}
