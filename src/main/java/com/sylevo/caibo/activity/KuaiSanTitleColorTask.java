/*
 * A Runnable that, when run, sets the given view's background to the mission_k3_titleline color
 * from the activity's resources.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

class KuaiSanTitleColorTask implements Runnable
{
    final KuaiSanActivity activity;
    final View view;
    
    KuaiSanTitleColorTask(KuaiSanActivity activity, View view){
        this.activity = activity;
        this.view = view;
    }
        
    @Override
    public void run() {
        view.setBackgroundColor(activity.getResources().getColor(R.color.mission_k3_titleline));
    }
   
}
