/*
 * Keeps the bought-scheme screen's view pager in step with its radio tabs by mapping each of the
 * three tab ids to a fixed page index.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;

class BoughtSchemeTabListener implements RadioGroup.OnCheckedChangeListener {
    final BoughtSchemeThreeActivity activity;

    BoughtSchemeTabListener(BoughtSchemeThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Betting selects page 0, asia page 1 and number page 2; an unrecognised id leaves the
        // current page unchanged.
        if (checkedId == R.id.bought_scheme_three_rb_betting)
            activity.viewPager.setCurrentItem(0);
        else if (checkedId == R.id.bought_scheme_three_rb_asia)
            activity.viewPager.setCurrentItem(1);
        else if (checkedId == R.id.bought_scheme_three_rb_number)
            activity.viewPager.setCurrentItem(2);
    }
}
