/*
 * Switches the single grid between the betting and numbers adapters when the tab changes. Any
 * other checked id leaves the grid's adapter as it is.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;

class MoreAttentionTabListener implements RadioGroup.OnCheckedChangeListener {
    final MoreAttentionActivity activity;

    MoreAttentionTabListener(MoreAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.specialist_customize_rb_betting) {
            // Setting the adapter rebinds every cell, so that adapter's follow marks reappear as
            // stored.
            activity.gridView.setAdapter(activity.bettingAdapter);
        } else if (checkedId == R.id.specialist_customize_rb_numbers) {
            activity.gridView.setAdapter(activity.numbersAdapter);
        }
    }
}
