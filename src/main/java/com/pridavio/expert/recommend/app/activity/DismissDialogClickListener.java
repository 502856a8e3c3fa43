package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener
{
    final ApplyForSpecialist activity;

    DismissDialogClickListener(ApplyForSpecialist activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Like the close button: dismiss the popup, then clear the layout animation.
        activity.photoPopup.dismiss();
        activity.photoPopLayout.clearAnimation();
    }
}
