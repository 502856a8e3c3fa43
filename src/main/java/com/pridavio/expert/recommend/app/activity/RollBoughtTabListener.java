/*
 * Keeps a RollBoughtActivity's pager in step with its radio-button tabs by turning the checked
 * button's id into a page index.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;

class RollBoughtTabListener implements RadioGroup.OnCheckedChangeListener {

    final RollBoughtActivity activity;

    RollBoughtTabListener(RollBoughtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three ids map to pages 0, 1 and 2. Any other id leaves the pager where it is, so a
        // new tab needs its own branch.
        if (checkedId == R.id.roll_bought_rb_ing) {
            activity.viewPager.setCurrentItem(0);
        } else if (checkedId == R.id.roll_bought_rb_before) {
            activity.viewPager.setCurrentItem(1);
        } else if (checkedId == R.id.roll_bought_rb_finish) {
            activity.viewPager.setCurrentItem(2);
        }
    }
}
