/*
 * Flips the happy button between two play types. A selected state is cleared, with the normal
 * drawable, title-colored text and play type 0. Otherwise the state is set, with the pressed
 * drawable, white text and play type 2. Both paths redraw the balls with refreshBallViews(true,
 * false).
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

class TypeToggleClickListener implements View.OnClickListener {
    final HappyTenActivity activity;

    TypeToggleClickListener(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // == compares Boolean references, so this matches only when getSelectState returns the
        // cached Boolean.TRUE. A null state falls through to the select branch.
        if (this.activity.getSelectState() == Boolean.valueOf(true)) {
            this.activity.setSelectState(Boolean.valueOf(false));
            this.activity.happyButton.setBackgroundResource(R.drawable.happy10_normal);
            this.activity.textView1.setTextColor(this.activity.getResources().getColor(
                    R.color.titletextcolor));
            this.activity.textView2.setTextColor(this.activity.getResources().getColor(
                    R.color.titletextcolor));
            this.activity.setPlayType(0);
            this.activity.refreshBallViews(true, false);
            return;
        }
        this.activity.setSelectState(Boolean.valueOf(true));
        this.activity.happyButton.setBackgroundResource(R.drawable.happy10_press);
        this.activity.textView1.setTextColor(this.activity.getResources().getColor(R.color.white1));
        this.activity.textView2.setTextColor(this.activity.getResources().getColor(R.color.white1));
        this.activity.setPlayType(2);
        this.activity.refreshBallViews(true, false);
    }
}
