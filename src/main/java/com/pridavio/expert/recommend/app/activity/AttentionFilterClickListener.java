/*
 * Click handler for MoreAttentionActivity that moves the visible expert list to its next page and
 * loads that page.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class AttentionFilterClickListener  implements View.OnClickListener {

    final MoreAttentionActivity activity;

    AttentionFilterClickListener(MoreAttentionActivity actv) {
        activity = actv;
    }

    @Override
    public void onClick(View v) {
        // The betting radio picks the list. Its page counter is incremented before the load, so a
        // click on page 3 requests "4". That adapter's checked marks are cleared afterwards.
        if (activity.bettingRadio.isChecked()) {

            activity.bettingPage++;
            activity.loadBettingExperts(String.valueOf(activity.bettingPage));
            activity.bettingAdapter.clearChecked();
        } else {
            activity.numbersPage++;
            activity.loadNumbersExperts(String.valueOf(activity.numbersPage));
            activity.numbersAdapter.clearChecked();
        }
    }
}
