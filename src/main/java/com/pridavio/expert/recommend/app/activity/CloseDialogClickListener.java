/*
 * Close action for the photo popup: dismisses the popup, then clears any animation still attached
 * to its layout.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener
{
    final ApplyForSpecialist activity;

    CloseDialogClickListener(ApplyForSpecialist activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.photoPopup.dismiss();
        activity.photoPopLayout.clearAnimation();
    }
}
