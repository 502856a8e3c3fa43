/*
 * Extends the match row holder with five lazily created lists of row layouts, texts, icons, badges
 * and labels, filled by the code that binds the row. setRowClickListeners attaches one shared
 * listener to the first BallSelectionManager.getOptionCount(3) row layouts.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

/**
 * 行列表视图持有者
 */
class RowListViewHolder extends ExtendedMatchViewHolder {
    ArrayList<RelativeLayout> rowLayouts;
    ArrayList<TextView> textViews;
    ArrayList<ImageView> iconViews;
    ArrayList<ImageView> badgeIcons;
    ArrayList<TextView> labelViews;

    final JingcaiZuQiuNewAcitivity parentActivity5;

    public RowListViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(parent, actionCallback);
        this.parentActivity5 = parent;
    }

    /**
     * The row list must hold at least that many entries before this runs, because get(i) past its
     * end throws IndexOutOfBoundsException; null entries are skipped.
     */
    public void setRowClickListeners(View.OnClickListener listener) {
        int count = BallSelectionManager.getOptionCount(3);
        for (int i = 0; i < count; i++) {
            if (getRowLayouts().get(i) != null) {
                getRowLayouts().get(i).setOnClickListener(listener);
            }
        }
    }

    /**
     * Each getter builds its list once on first use and then returns that same instance, so
     * entries added by a caller stay visible to later calls, including setRowClickListeners.
     */
    public ArrayList<RelativeLayout> getRowLayouts() {
        if (rowLayouts == null) {
            rowLayouts = new ArrayList<RelativeLayout>();
        }
        return rowLayouts;
    }

    public ArrayList<TextView> getTextViews() {
        if (textViews == null) {
            textViews = new ArrayList<TextView>();
        }
        return textViews;
    }

    public ArrayList<ImageView> getIconViews() {
        if (iconViews == null) {
            iconViews = new ArrayList<ImageView>();
        }
        return iconViews;
    }

    public ArrayList<ImageView> getBadgeIcons() {
        if (badgeIcons == null) {
            badgeIcons = new ArrayList<ImageView>();
        }
        return badgeIcons;
    }

    public ArrayList<TextView> getLabelViews() {
        if (labelViews == null) {
            labelViews = new ArrayList<TextView>();
        }
        return labelViews;
    }
}
