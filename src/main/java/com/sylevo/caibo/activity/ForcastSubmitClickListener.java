/*
 * Confirms a ball-selection dialog for ForcastActivity. When the activity's isCurrent flag is set,
 * it copies each ball's selected state from the red, blue and extra lists into list 9 of
 * BallSelectionManager. It then fires the submit callback and closes the dialog. Otherwise it only
 * closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.ResultListAdapter;

class ForcastSubmitClickListener implements View.OnClickListener
{
    final ForcastActivity activity;
    final Dialog dialog;
    final ResultListAdapter redBalls;
    final BallSelectionManager selectionManager;
    final ResultListAdapter blueBalls;
    final ResultListAdapter extraBalls;
    final ActionCallback submitCallback;
    
    ForcastSubmitClickListener(final ForcastActivity activity, final Dialog dialog, final ResultListAdapter redBalls, final BallSelectionManager selectionManager, final ResultListAdapter blueBalls, final ResultListAdapter extraBalls, final ActionCallback submitCallback) {
        this.activity = activity;
        this.dialog = dialog;
        this.redBalls = redBalls;
        this.selectionManager = selectionManager;
        this.blueBalls = blueBalls;
        this.extraBalls = extraBalls;
        this.submitCallback = submitCallback;
    }
    
    @Override
    public void onClick(final View v) {
        if (!this.activity.isCurrent) {
            this.dialog.dismiss();
        }
        else {
            // Copy the states of the three lists, in order, into the manager's list 9
            int n = 0;
            // n carries on across all three loops, so list 9 must hold at least as many balls as
            // the three lists together: with 3 red, 2 blue and 1 extra, red fills 0-2, blue fills
            // 3-4 and extra fills 5.
            for (int i = 0; i < this.redBalls.getItems().size(); ++i) {
                final BallItem ballItem = (BallItem)this.redBalls.getItems().get(i);
                ((BallItem)this.selectionManager.getBalls(9).get(n)).setSelected(ballItem.isSelected());
                ++n;
            }
            for (int j = 0; j < this.blueBalls.getItems().size(); ++j) {
                final BallItem ballItem2 = (BallItem)this.blueBalls.getItems().get(j);
                ((BallItem)this.selectionManager.getBalls(9).get(n)).setSelected(ballItem2.isSelected());
                ++n;
            }
            for (int k = 0; k < this.extraBalls.getItems().size(); ++k) {
                final BallItem ballItem3 = (BallItem)this.extraBalls.getItems().get(k);
                ((BallItem)this.selectionManager.getBalls(9).get(n)).setSelected(ballItem3.isSelected());
                ++n;
            }
            // The callback runs after the copy, so it sees the new selection, and before the
            // dialog is dismissed.
            this.submitCallback.onAction(1, "");
            this.dialog.dismiss();
        }
    }
}
