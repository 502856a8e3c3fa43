/*
 * Raw-typed WebView value callback that casts each received value to String and hands it to
 * handleValue, which is empty here.
 */
package com.sylevo.cp365.ui.activity;

import android.webkit.ValueCallback;

class CreditValueCallback implements ValueCallback {
    final CreditActivity activity;
    CreditValueCallback(final CreditActivity activity) {this.activity = activity;}

    public void handleValue(String value) {
    }

    @Override
    public void onReceiveValue(Object value) {
        // Any value that is not a String (or null) makes this cast throw ClassCastException.
        handleValue((String) value);
    }
}
