/*
 * Confirms a three-list dialog whose items map onto option group 2 instead of group 19. When the
 * selection accepts edits, each item's selected flag is copied to consecutive group-2 slots
 * starting at 0. No result string is built and no match limit is checked. The callback then gets
 * code 1 and an empty string, the dialog closes, and the button is enabled only if some match is
 * selected.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.ResultListAdapter;

class ConfirmSelectionClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final BallSelectionManager selection;
    final Dialog dialog;
    final ResultListAdapter listOne;
    final ResultListAdapter listTwo;
    final ResultListAdapter listThree;
    final ActionCallback callback;

    ConfirmSelectionClickListener(JingcaiZuQiuNewAcitivity activity,
                                  BallSelectionManager selection,
                                  Dialog dialog,
                                  ResultListAdapter listOne,
                                  ResultListAdapter listTwo,
                                  ResultListAdapter listThree,
                                  ActionCallback callback) {
        this.activity = activity;
        this.selection = selection;
        this.dialog = dialog;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (!(selection.isSelectable())) {
            dialog.dismiss();
        } else {
            // the three lists map one after another onto the options of group 2
            int m = 0;
            // n carries across all three loops, so if listOne has 3 items, listTwo's first item
            // writes slot 3.
            int n = 0;
            while (m < listOne.getItems().size()) {
                BallItem item1 = (BallItem) listOne.getItems().get(m);
                ((BallItem) selection.getOptions(2).get(n)).setSelected(item1.isSelected());
                m = m + 1;
                n = n + 1;
            }

            m = 0;
            while (m < listTwo.getItems().size()) {
                BallItem item1 = (BallItem) listTwo.getItems().get(m);
                ((BallItem) selection.getOptions(2).get(n)).setSelected(item1.isSelected());
                n = n + 1;
                m = m + 1;
            }

            m = 0;
            while (m < listThree.getItems().size()) {
                BallItem item1 = (BallItem) listThree.getItems().get(m);
                ((BallItem) selection.getOptions(2).get(n)).setSelected(item1.isSelected());
                n = n + 1;
                m = m + 1;
            }

            // The callback runs before the dialog is dismissed and before the button state is
            // recomputed.
            callback.onAction(1, "");
            dialog.dismiss();
            if (activity.getSelectedMatchCount() > 0) {
                activity.kaijiangOneUp.setEnabled(true);
            } else {
                activity.kaijiangOneUp.setEnabled(false);
            }
        }
    }
}
