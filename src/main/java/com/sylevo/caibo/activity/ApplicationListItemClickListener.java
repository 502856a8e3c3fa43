/*
 * Routes a tap on the application list. A user who is not logged in goes to the login screen, and
 * an account lacking a bound mobile or authentication goes to verification instead. Otherwise the
 * last row loads more entries and any other row opens that app's detail screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.App;
import com.sylevo.cp365.ui.activity.LoginActivity;

class ApplicationListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ApplicationListActivity activity;

    ApplicationListItemClickListener(ApplicationListActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        boolean flag = activity.isLogin();
        if(!flag)
        {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }
        // j and byte0 serve as flags, where 1 means the matching account check failed.
        int j;
        byte byte0;
        if(!CaiboApp.getInstance().getCurrentAccount().isBindMobile())
            j = 1;
        else
            j = 0;
        if(!CaiboApp.getInstance().getCurrentAccount().isAuthentication())
            byte0 = 1;
        else
            byte0 = 0;
        if(j != 0 || byte0 != 0)
        {
            activity.startVerification((byte) 51);
            return;
        }
        App app = (App)activity.appList.get(position);
        // The last entry is the load-more row, so with 10 entries position 9 loads more while
        // positions 0 to 8 open details.
        if(position != -1 + activity.appList.size())
        {
            Intent intent = new Intent(activity, AppDetailActivity.class);
            intent.putExtra("appId", app.mAppInfoId);
            activity.startActivity(intent);
        } else
        {
            if(activity.loadMoreView != null && !activity.loadMoreView.isShown())
                activity.loadMoreView.setVisibility(View.VISIBLE);
            activity.loadMore();
        }
    }
}
