/*
 * Opens SearchActivity from CompetitionSchemeActivity when the search view is clicked, using the
 * activity's mActivity as the intent's context.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.View;

class CompetitionSchemeSearchListener implements View.OnClickListener {

    final CompetitionSchemeActivity activity;

    CompetitionSchemeSearchListener(CompetitionSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /* 跳转至赛事搜索*/
        Intent intent = new Intent(activity.mActivity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
