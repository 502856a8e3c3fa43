/*
 * Rebuilds the bet area. It reads the area's width, clears the area, and adds a forecast row when
 * forecastBean is set, or else the row that matches the play-type code. After the header's next
 * layout pass, it recomputes minTranslation from the tab and header heights.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.DateFormatter;

/**
 * Runs after the bet area is laid out: builds the bet row of the play type at the area's width,
 * then the header range grows by its height.
 */
class ForcastLayoutAdjustRunnable implements Runnable {
    final ForcastActivity activity;

    ForcastLayoutAdjustRunnable(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The width is read before removeAllViews, from the area as already laid out, and is
        // passed to whichever row builder runs.
        int width = activity.touzhuLayout.getWidth();
        activity.touzhuLayout.removeAllViews();
        // forecastBean takes precedence over the selection manager; when neither is set, the area
        // is left empty.
        if (activity.forecastBean != null) {
            activity.addForecastRow(width);
        } else if (activity.ballSelectionManager != null) {
            // Codes are grouped by row kind, so 2 and 9 both build the match row, for example. Any
            // code not listed falls to hideTouzhu.
            switch (DateFormatter.getPlayTypeCode(activity.playType)) {
                case 1:
                case 5:
                case 15:
                    activity.addWinOrLoseRow(width);
                    break;
                case 16:
                    activity.addHuntouRow(width);
                    break;
                case 2:
                case 9:
                    activity.addMatchRow(width);
                    break;
                case 3:
                case 7:
                    activity.addGoalsRow(width);
                    break;
                case 4:
                case 8:
                    activity.addBanQuanChangRow(width);
                    break;
                case 6:
                    activity.addUpDownDoubleRow(width);
                    break;
                case 10:
                case 17:
                    activity.addErXuanYiRow(width);
                    break;
                default:
                    activity.hideTouzhu(width);
                    break;
            }
        }
        // Posted so the header height is read after the new row is laid out. The result is
        // negative: tabs of 40 and a header of 300 give -260.
        activity.headerView.post(new Runnable() {
            @Override
            public void run() {
                activity.minTranslation = activity.tabGroupView.getHeight() - activity.headerView.getHeight();
            }
        });
    }
}
