/*
 * Base callback whose onResult does nothing unless a subclass overrides it.
 */
package com.zentarex.widget;

public class ResultCallback {
    public void onResult(int res, String data) {

    }
}
