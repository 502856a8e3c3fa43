/* Stand-in for the unserved com.anim.view helper: ViewHelper-style translation on the platform View. */
package com.anim.view;

import android.view.View;

public final class ViewTranslator {
    public static void setTranslationX(View view, float x) {
        view.setTranslationX(x);
    }
}
