/*
 * Holds the round title and arrow views of one group row so a recycled row can be reused.
 */
package com.sylevo.cp365.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class GroupViewHolder {
    TextView title;
    ImageView arrowIcon;
}
