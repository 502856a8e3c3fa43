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
        // Opens the album, then dismisses the popup and clears its layout animation.
        activity.openAlbum();
        activity.photoPopup.dismiss();
        activity.photoPopLayout.clearAnimation();
    }
}
