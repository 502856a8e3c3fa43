/*
 * Translates the selected apply-type radio button into an expert class code stored on the
 * activity, then refreshes the submit state.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;

class ApplyTypeChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final ApplyForSpecialist activity;

    ApplyTypeChangeListener(ApplyForSpecialist activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // The betting option maps to "001" and the numbers option to "002"; any other id, such as
        // -1 when the group is cleared, changes nothing and skips the refresh.
        if(checkedId == R.id.apply_for_rb_betting)
        {
            activity.expertClassCode = "001";
            activity.refreshSubmitState();
        } else
        if(checkedId == R.id.apply_for_rb_numbers)
        {
            activity.expertClassCode = "002";
            activity.refreshSubmitState();
        }
    }
}
