/*
 * Caches the title text and header layout of one date header row, so recycled headers skip view
 * lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

class HotStarGroupHolder {
    TextView     titleText;
    RelativeLayout headerLayout;

    HotStarGroupHolder(StrategyHotStarActivity activity) {
        hotStarActivity = activity;
    }

    final StrategyHotStarActivity hotStarActivity;
}
