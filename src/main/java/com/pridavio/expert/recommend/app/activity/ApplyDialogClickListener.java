/*
 * Handles the confirm tap: cancels the dialog first, then posts the plain string "applyForSpe" on
 * the default EventBus for any subscriber.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import de.greenrobot.event.EventBus;

class ApplyDialogClickListener implements View.OnClickListener
{
    final AppliedSpecialistDialog dialog;

    ApplyDialogClickListener(AppliedSpecialistDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.cancel();
        EventBus.getDefault().post("applyForSpe");
    }
}
