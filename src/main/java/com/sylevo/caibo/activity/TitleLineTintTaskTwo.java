/*
 * When run, tints the view given at construction with the mission_k3_titleline color, looking the
 * color up through the activity's resources each time.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

final class TitleLineTintTaskTwo implements Runnable {

	final KuaiSanActivity activity;
	final View view;
	

    TitleLineTintTaskTwo(KuaiSanActivity activity, View view)
    {
    	super();
        this.activity = activity;
        this.view = view;
    }

	@Override
	public void run() {
		view.setBackgroundColor(activity.getResources().getColor(R.color.mission_k3_titleline));
	}
	
	
}
