/*
 * Opens the search editor for a logged-in user and logs click event 146. Otherwise it only shows
 * the short nologintoast message and does not open a login screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibowin.R;
import com.zentarex.common.ClickEventUtil;

class SearchClickListener implements View.OnClickListener
{
    final TimeLineHomeActivity activity;

    SearchClickListener(TimeLineHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.isLogin())
        {
            Intent intent = SearchEditActivity.createIntent(activity.appContext);
            activity.startActivity(intent);
            activity.doMobClick(ClickEventUtil.buildEvent(146, ""));
        }
        else
        {
            Toast.makeText(activity.appContext, R.string.nologintoast, Toast.LENGTH_SHORT).show();
        }
    }
}
