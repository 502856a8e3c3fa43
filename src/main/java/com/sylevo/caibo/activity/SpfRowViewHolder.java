/*
 * Holds a row of options on top of the extended match row views, with lazily created lists for
 * layouts, texts, icons, badges and labels. It also converts between option codes and positions in
 * those lists. codeToIndex and indexToCode are inverse on five pairs: codes 0, 13, 18, 2 and 14
 * map to indices 0 to 4 in that order.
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
 * 选项行视图持有者（代码与索引互转）
 */
class SpfRowViewHolder extends ExtendedMatchViewHolder {
    ArrayList<RelativeLayout> rowLayouts;
    ArrayList<TextView> textViews;
    ArrayList<ImageView> iconViews;
    ArrayList<ImageView> badgeIcons;
    ArrayList<TextView> labelViews;

    TextView titleText;

    final JingcaiZuQiuNewAcitivity parentActivity8;

    public SpfRowViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(parent, actionCallback);
        this.parentActivity8 = parent;
    }

    /**
     * Any code outside the five known ones gives -1; for example, codeToIndex(18) is 2 and
     * codeToIndex(5) is -1.
     */
    public int codeToIndex(int code) {
        int index;
        if (code == 0) {
            index = 0;
        } else if (code == 13) {
            index = 1;
        } else if (code == 18) {
            index = 2;
        } else if (code == 2) {
            index = 3;
        } else if (code == 14) {
            index = 4;
        } else {
            index = -1;
        }
        return index;
    }

    /**
     * The row list must already hold BallSelectionManager.getOptionCount(2) entries, since get(i)
     * past its end throws; null entries get no listener.
     */
    public void setRowClickListeners(View.OnClickListener listener) {
        int count = BallSelectionManager.getOptionCount(2);
        for (int i = 0; i < count; i++) {
            if (getRowLayouts().get(i) != null) {
                getRowLayouts().get(i).setOnClickListener(listener);
            }
        }
    }

    /**
     * Reverse of codeToIndex: indexToCode(2) is 18, and any index outside 0 to 4, including -1,
     * gives -1, so an unknown value stays -1 through a round trip.
     */
    public int indexToCode(int index) {
        int code;
        if (index == 0) {
            code = 0;
        } else if (index == 1) {
            code = 13;
        } else if (index == 2) {
            code = 18;
        } else if (index == 3) {
            code = 2;
        } else if (index == 4) {
            code = 14;
        } else {
            code = -1;
        }
        return code;
    }

    /**
     * Created on the first call and reused afterwards, so entries a caller adds are seen by later
     * calls.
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
