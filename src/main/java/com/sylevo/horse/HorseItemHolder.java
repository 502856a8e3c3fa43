/*
 * Holds the view references of one horse row as package fields; it has no logic of its own.
 */
package com.sylevo.horse;

import android.view.View;
import android.widget.TextView;

class HorseItemHolder {
    View layout3;
    View layout1;
    View layout2;
    android.widget.ImageView picView;
    TextView idText;
    TextView power1Text;
    TextView power2Text;
    TextView power3Text;
}
