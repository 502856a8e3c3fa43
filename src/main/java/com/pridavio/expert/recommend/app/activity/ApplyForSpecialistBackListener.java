/*
 * Click handler for the apply-for-specialist screen's back control; a tap only finishes the
 * activity passed to the constructor.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class ApplyForSpecialistBackListener implements View.OnClickListener
{
    final ApplyForSpecialist activity;

    ApplyForSpecialistBackListener(ApplyForSpecialist activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
