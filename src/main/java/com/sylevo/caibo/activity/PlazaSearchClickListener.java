/*
 * Opens the search editor for a logged-in user and logs click event 146 with an empty value. A
 * user who is not logged in is sent to LoginActivity instead, and no event is logged.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.ClickEventUtil;

class PlazaSearchClickListener implements View.OnClickListener
{
    final TimeLinePlazaActivity activity;

    PlazaSearchClickListener(TimeLinePlazaActivity activity) {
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
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
