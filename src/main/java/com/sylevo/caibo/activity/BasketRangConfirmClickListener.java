/*
 * Confirms the three-choice dialog for one match's second result type and mirrors the listener for
 * the first type, except that it writes to the three button slots with the rang ids. When the
 * selection accepts edits, the dialog's states are copied into group 19 and joined into the rang
 * result string. The whole selection is then checked against the match limit. Over the limit, the
 * picks, the result string and the rang-selected flag are cleared and the dialog closes with no
 * callback. Otherwise the summary is rebuilt, the dialog closes and the callback gets code 0.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;

class BasketRangConfirmClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final BallSelectionManager selection;
    /**
     * Dialog-side items whose selected flags are copied into the selection on confirm.
     */
    final BallItem itemRangSheng;
    final BallItem itemRangPing;
    final BallItem itemRangFu;
    final Dialog dialog;
    final ActionCallback callback;

    BasketRangConfirmClickListener(JingcaiZuQiuNewAcitivity activity,
                                   BallSelectionManager selection,
                                   BallItem itemRangSheng,
                                   BallItem itemRangPing,
                                   BallItem itemRangFu,
                                   Dialog dialog,
                                   ActionCallback callback) {
        this.activity = activity;
        this.selection = selection;
        this.itemRangSheng = itemRangSheng;
        this.itemRangPing = itemRangPing;
        this.itemRangFu = itemRangFu;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if ((selection.isSelectable())) {
            // The local copies shadow the fields with the same values; each one feeds exactly one
            // slot write.
            BallItem itemRangSheng = this.itemRangSheng;
            ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_rangsheng))).setSelected(itemRangSheng.isSelected());
            BallItem itemRangPing = this.itemRangPing;
            ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_rangping))).setSelected(itemRangPing.isSelected());
            BallItem itemRangFu = this.itemRangFu;
            ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_rangfu))).setSelected(itemRangFu.isSelected());
            // Texts of the selected rang buttons are comma-joined, the trailing comma is trimmed,
            // and the result replaces the stored rang result string.
            StringBuffer s = new StringBuffer();
            StringUtils.appendWithSeparator(s, activity.getOptionText(R.id.jc_basket_huntou_btn_rangsheng, selection), ",");
            StringUtils.appendWithSeparator(s, activity.getOptionText(R.id.jc_basket_huntou_btn_rangping, selection), ",");
            StringUtils.appendWithSeparator(s, activity.getOptionText(R.id.jc_basket_huntou_btn_rangfu, selection), ",");
            StringUtils.trimEnd(s, ",");
            selection.setRangSpfResult(s.toString());
            // With every result string empty the match counts as unpicked, and the button is
            // enabled only if other matches remain selected.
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
                activity.showToast("最多只能选择4场比赛");
                selection.setRangSpfResult("");
                // Besides clearing the string and slots, the rang-selected flag is reset, which
                // the first-type listener does not do.
                selection.setRangSelected(false);
                ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_rangsheng))).setSelected(false);
                ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_rangping))).setSelected(false);
                ((BallItem) selection.getOptions(19).get(activity.getOptionIndex(R.id.jc_basket_huntou_btn_rangfu))).setSelected(false);
                dialog.dismiss();
                return;
            } else {
                activity.kaijiangOneUp.setEnabled(true);
            }
            // The bet count is zeroed and the summary is rebuilt only on the success and emptied
            // paths, since the limit path has already returned.
            activity.betCount = 0;
            selection.setSummary(activity.buildSummary(selection));
        }
        // A non-selectable selection skips all updates but still closes the dialog and notifies
        // the callback with code 0.
        dialog.dismiss();
        callback.onAction(0, "0");
    }
}
