/*
 * Holds the views of a row with six options, each made of a layout, an icon and a text, plus a few
 * extra texts and tags. getRowLayouts collects the six option layouts into a list, and
 * setRowClickListeners attaches one listener to each of them.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

/**
 * 六行布局视图持有者
 */
class SixRowViewHolder extends ExtendedMatchViewHolder {
    RelativeLayout row1;
    ImageView icon1;
    TextView text1;

    RelativeLayout row2;
    ImageView icon2;
    TextView text2;

    RelativeLayout row3;
    ImageView icon3;
    TextView text3;
    TextView textA;

    RelativeLayout row4;
    ImageView icon4;
    TextView text4;

    RelativeLayout row5;
    ImageView icon5;
    TextView text5;
    TextView textB;

    RelativeLayout row6;
    ImageView icon6;
    TextView text6;
    TextView textC;

    ArrayList<RelativeLayout> rowLayouts;
    TextView titleText;
    TextView text7;
    TextView nonHandicapSingleTag;
    TextView handicapSingleTag;

    final JingcaiZuQiuNewAcitivity parentActivity7;

    public SixRowViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(parent, actionCallback);
        this.parentActivity7 = parent;
    }

    /**
     * Unlike the other holders, this one takes the count from the list itself, which has six
     * entries once built.
     */
    public void setRowClickListeners(View.OnClickListener listener) {
        int count = getRowLayouts().size();
        for (int i = 0; i < count; i++) {
            if (getRowLayouts().get(i) != null) {
                getRowLayouts().get(i).setOnClickListener(listener);
            }
        }
    }

    /**
     * The list is built on the first call from the fields as they are at that moment, and then
     * kept. Rows bound after that first call stay in it as null entries, which
     * setRowClickListeners skips.
     */
    public ArrayList<RelativeLayout> getRowLayouts() {
        if (rowLayouts == null) {
            rowLayouts = new ArrayList<RelativeLayout>();
            rowLayouts.add(row1);
            rowLayouts.add(row2);
            rowLayouts.add(row3);
            rowLayouts.add(row4);
            rowLayouts.add(row5);
            rowLayouts.add(row6);
        }
        return rowLayouts;
    }
}
