/*
 * Switches the owning activity's ViewPager when a radio button in the group is checked: the
 * betting button selects page 0 and the asia button selects page 1. Any other checked id leaves
 * the current page as it is.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;

class AlreadyBettingThreeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final AlreadyBettingThreeActivity activity;

    AlreadyBettingThreeCheckedListener(AlreadyBettingThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.released_betting_three_rb_betting) {
            //用户操作
            //选中后
            activity.viewPager.setCurrentItem(0);
        } else if (checkedId == R.id.released_betting_three_rb_asia) {
            //用户操作
            //选中后
            activity.viewPager.setCurrentItem(1);
        }
    }
}
