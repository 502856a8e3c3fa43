/*
 * Swaps the AlarmDialog checkbox's button drawable between the selected and normal images whenever
 * its checked state changes. It reaches the box through the dialog's package-private field.
 */
package com.zentarex.control;

import android.widget.CompoundButton;

import com.sylevo.caibowin.R;

class UpdateCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
   final AlarmDialog owner;

    UpdateCheckedListener(AlarmDialog dialog)
    {
        super();
        this.owner = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            owner.updateCheckBox.setButtonDrawable(R.drawable.update_sel);
        } else
        {
            owner.updateCheckBox.setButtonDrawable(R.drawable.update_nor);
        }
    }
}
