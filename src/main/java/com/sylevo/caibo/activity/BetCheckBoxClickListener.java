/*
 * Reacts to a tap on a bet-number CheckBox. It copies the checked state into the box's BetItemTag
 * and recolours the text. For play modes 4 and 3 it checks the pick against the activity's rule,
 * and a valid pick is placed as a bet before the submit view is refreshed.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

class BetCheckBoxClickListener implements View.OnClickListener {

    final ChongQingShiShiCaiActivity activity;

    BetCheckBoxClickListener(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View clickedView) {
        CheckBox cb = (CheckBox) clickedView;

        BetItemTag tag = (BetItemTag) clickedView.getTag();

        // The tag is updated first, so the checks below receive it already in its new state.
        tag.setSelected(cb.isChecked());

        if(cb.isChecked())
        {
            cb.setTextColor(0xffffffff);
        }
        else
        {
            cb.setTextColor(activity.appContext.getResources().getColor(R.color.titletextcolor));
        }


        if(activity.getPlayMode() == 4)
        {
            if(!activity.isFourBetValid(tag))
            {
                // A rejected pick is deselected and the bet view redrawn, and no bet is placed.
                activity.deselectItem(tag);
                activity.updateBetView();
                return;
            }
        }
        else if(activity.getPlayMode() == 3)
        {
            if(!activity.isThreeBetValid(tag))
            {
                activity.deselectItem(tag);
                activity.updateBetView();
                return;
            }
        }

        activity.placeBet(2, (byte)activity.getPlayMode());
        activity.updateSubmitView();
    }
}
