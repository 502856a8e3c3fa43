/*
 * Holds the views of a scheme header, including three clickable header rows. getHeaderViews lazily
 * builds a list of the three row fields on its first call and reuses it afterwards.
 * setHeaderClickListener walks that list and attaches one listener to every row that is not null.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.holder.BaseHolder;
import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

class SchemeHeaderHolder extends BaseHolder {
    TextView priceView;
    TextView nameView;
    TextView statusView;
    TextView timeView;
    TextView countView;

    LinearLayout headerRow1;
    LinearLayout headerRow2;
    LinearLayout headerRow3;

    TextView winView;
    TextView oddsView;
    TextView resultView;

    ImageView iconView;

    ArrayList<View> headerViews;

    public SchemeHeaderHolder(ActionCallback callback) {
        super(callback);
    }

    public ArrayList<View> getHeaderViews() {
        // The list captures the row fields only at its first call. The rows must therefore be
        // assigned before anything calls getHeaderViews, or null entries stay in the list.
        if (this.headerViews == null) {
            this.headerViews = new ArrayList<>();
            this.headerViews.add(headerRow1);
            this.headerViews.add(headerRow2);
            this.headerViews.add(this.headerRow3);
        }
        return this.headerViews;
    }

    public void setHeaderClickListener(android.view.View.OnClickListener onClickListener) {
        int count = 0;
        int num = getHeaderViews().size();
        for (count = 0; count < num; count++) {
            // Null rows are skipped, so a layout lacking a row still gets the listener on the rows
            // it has.
            if (this.getHeaderViews().get(count) != null) {
                this.getHeaderViews().get(count).setOnClickListener(onClickListener);
            }
        }

    }
}
