/*
 * Callback for a selection, delivered as a string named index plus an int type.
 */
package com.pridavio.expert.recommend.app.view;

public interface IndexedValueListener {
    void onValueSelected(String index, int type);
}
