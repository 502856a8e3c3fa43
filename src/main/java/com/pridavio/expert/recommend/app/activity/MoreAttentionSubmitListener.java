/*
 * Follows every expert on the current tab in one request. It joins the EXPERTS_NAME of each expert
 * in the tab's list with commas, then calls focusExpert with positions 0 through 8.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class MoreAttentionSubmitListener implements View.OnClickListener {
    final MoreAttentionActivity activity;

    MoreAttentionSubmitListener(MoreAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bettingRadio.isChecked()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < activity.bettingExperts.size(); i++) {
                // Commas go only between names. For example, names A, B and C give "A,B,C", one
                // name gives "A", and an empty list gives an empty string.
                if (i != activity.bettingExperts.size() - 1) {
                    sb.append(activity.bettingExperts.get(i).getEXPERTS_NAME()).append(",");
                } else {
                    sb.append(activity.bettingExperts.get(i).getEXPERTS_NAME());
                }
            }
            // The same nine positions are passed no matter how many experts the list holds.
            activity.focusExpert(sb.toString(), new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8});
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < activity.numbersExperts.size(); i++) {
                if (i != activity.numbersExperts.size() - 1) {
                    sb.append(activity.numbersExperts.get(i).getEXPERTS_NAME()).append(",");
                } else {
                    sb.append(activity.numbersExperts.get(i).getEXPERTS_NAME());
                }
            }
            activity.focusExpert(sb.toString(), new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8});
        }
    }
}
