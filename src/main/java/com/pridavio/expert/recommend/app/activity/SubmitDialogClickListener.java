/*
 * Camera choice in the photo popup: starts the activity's camera flow, then dismisses the popup
 * and clears its layout animation.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class SubmitDialogClickListener implements View.OnClickListener
{
    final ApplyForSpecialist activity;

    SubmitDialogClickListener(ApplyForSpecialist activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openCamera();
        activity.photoPopup.dismiss();
        activity.photoPopLayout.clearAnimation();
    }
}
