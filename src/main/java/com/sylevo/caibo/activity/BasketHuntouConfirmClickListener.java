/*
 * Confirms the three-choice dialog for one match. When the selection accepts edits, it copies the
 * dialog's three item states into their slots in option group 19 and rebuilds the comma-joined
 * result string. It then checks the whole selection against the activity's match limit. If the
 * limit is exceeded, this dialog's picks are rolled back and the dialog closes without calling the
 * callback. Otherwise, and also when the selection is not selectable, the dialog closes and the
 * callback receives code 0.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;

class BasketHuntouConfirmClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final BallSelectionManager selection;
    /**
     * Dialog-side copies of the three choices; only their selected flags are read, and only on
     * confirm.
     */
    final BallItem itemSheng;
    final BallItem itemPing;
    final BallItem itemFu;
    final Dialog dialog;
    final ActionCallback callback;

    BasketHuntouConfirmClickListener(JingcaiZuQiuNewAcitivity activity,
                                     BallSelectionManager selection,
                                     BallItem itemSheng,
                                     BallItem itemPing,
                                     BallItem itemFu,
                                     Dialog dialog,
                                     ActionCallback callback) {
        this.activity = activity;
        this.selection = selection;
        this.itemSheng = itemSheng;
        this.itemPing = itemPing;
        this.itemFu = itemFu;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Each dialog item is written to the group-19 slot that getOptionIndex returns for its
        // button id, not to a fixed position.
        if ((selection.isSelectable())) {
            ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_sheng))).setSelected(itemSheng.isSelected());
            ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_ping))).setSelected(itemPing.isSelected());
            ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_fu))).setSelected(itemFu.isSelected());
            // Texts for the three buttons are joined with commas and the trailing comma is trimmed
            // before the string is stored as this match's result.
            StringBuffer s = new StringBuffer();
            StringUtils.appendWithSeparator(s, activity.getOptionText(R.id.jc_basket_huntou_btn_sheng, selection), ",");
            StringUtils.appendWithSeparator(s, activity.getOptionText(R.id.jc_basket_huntou_btn_ping, selection), ",");
            StringUtils.appendWithSeparator(s, activity.getOptionText(R.id.jc_basket_huntou_btn_fu, selection), ",");
            StringUtils.trimEnd(s, ",");
            selection.setSpfResult(s.toString());
            // All five result strings empty means this match has no pick left, so the button state
            // depends only on whether any other match is still selected.
            if (selection.getSpfResult().length() <= 0 &&
                    selection.getRangSpfResult().length() <= 0 &&
                    selection.getTotalGoals().length() <= 0 &&
                    selection.getScore().length() <= 0 &&
                    selection.getHalfFull().length() <= 0) {
                if (activity.getSelectedMatchCount() > 0) {
                    activity.kaijiangOneUp.setEnabled(true);
                } else {
                    activity.kaijiangOneUp.setEnabled(false);
                }
            } else if (!activity.isWithinMatchLimit()) {
                // The rollback touches only this dialog's result string and its three slots; other
                // play results for the match keep their values.
                activity.showToast("最多只能选择4场比赛");
                selection.setSpfResult("");
                ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_sheng))).setSelected(false);
                ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_ping))).setSelected(false);
                ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_fu))).setSelected(false);
                dialog.dismiss();
                return;
            } else {
                activity.kaijiangOneUp.setEnabled(true);
            }
            // Reached both when the match was emptied and when it is within the limit, so the
            // summary always reflects the new picks.
            activity.betCount = 0;
            selection.setSummary(activity.buildSummary(selection));
        }
        // Runs even when the selection is not selectable, so the callback still fires with code 0
        // in that case.
        dialog.dismiss();
        callback.onAction(0, "0");
    }
}
