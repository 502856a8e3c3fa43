/*
 * Swaps the agreement checkbox's button drawable to match its checked state, then has the activity
 * re-evaluate whether submission is allowed.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.CompoundButton;

import com.pridavio.expert.recommend.app.R;

class AgreementCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final ApplyForSpecialist activity;

    AgreementCheckListener(ApplyForSpecialist activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(isChecked)
            activity.agreementCheck.setButtonDrawable(R.drawable.apply_for_agreement_check);
        else
            activity.agreementCheck.setButtonDrawable(R.drawable.apply_for_agreement);
        // This runs on both the checked and unchecked paths, so the submit state is recomputed on
        // every toggle.
        activity.refreshSubmitState();
    }
}
