package com.zentarex.control;

import android.widget.CompoundButton;

import com.sylevo.caibowin.R;

/**
 * Swaps the checkbox image between update_sel and update_nor to match its checked state. It
 * changes no setting itself.
 */
class UpdateCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
   final AlarmDialog owner;

    UpdateCheckedListener(AlarmDialog alarmdialog)
    {
        super();
        this.owner = alarmdialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if (flag)
        {
            owner.updateCheckBox.setButtonDrawable(R.drawable.update_sel);
        } else
        {
            owner.updateCheckBox.setButtonDrawable(R.drawable.update_nor);
        }
    }
}
