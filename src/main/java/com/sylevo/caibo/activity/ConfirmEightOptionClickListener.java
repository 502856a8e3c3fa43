/*
 * Confirms an eight-item result dialog for one match. It copies each list item's selected flag
 * into option group 19 and stores the values of the picked options as the total-goals string. The
 * whole selection is then checked against the match limit. Over the limit, the string and the
 * eight slots are cleared and the dialog closes without a callback. Otherwise the summary is
 * rebuilt and the callback gets code 0. A non-selectable selection just closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.ResultListAdapter;

class ConfirmEightOptionClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final BallSelectionManager selection;
    final Dialog dialog;
    final ResultListAdapter list;
    final ActionCallback callback;

    ConfirmEightOptionClickListener(JingcaiZuQiuNewAcitivity activity,
                                    BallSelectionManager selection,
                                    Dialog dialog,
                                    ResultListAdapter list,
                                    ActionCallback callback) {
        this.activity = activity;
        this.selection = selection;
        this.dialog = dialog;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (!(selection.isSelectable())) {
            dialog.dismiss();
        } else {
            // these options occupy indices 6..13 of the mixed-play options
            StringBuffer s = new StringBuffer();
            // n and m advance together, so list item m always maps to option m+6; the list needs
            // at least eight items or get throws.
            int n = 0;
            int m = 0;
            while (m < 8) {
                BallItem item1 = (BallItem) list.getItems().get(m);
                ((BallItem) selection.getOptions(19).get(n + 6)).setSelected(item1.isSelected());
                // Only picked items contribute: choosing list items 0 and 2 stores the values of
                // options 6 and 8, separated by a comma.
                if (item1.isSelected()) {
                    s.append(((BallItem) selection.getOptions(19).get(n + 6)).getValue()).append(",");
                }
                m = m + 1;
                n = n + 1;
            }

            StringUtils.trimEnd(s, ",");
            selection.setTotalGoals(s.toString());
            // If every result string is now empty, the match no longer counts, and the button is
            // enabled only while other matches remain selected.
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
                // The rollback clears just the total-goals string and slots 6 to 13, so the
                // match's other picks survive, and no callback is made.
                activity.showToast("最多只能选择4场比赛");
                selection.setTotalGoals("");
                m = 6;
                while (m < 14) {
                    ((BallItem) selection.getOptions(19).get(m)).setSelected(false);
                    m = m + 1;
                }
                dialog.dismiss();
                return;
            } else {
                activity.kaijiangOneUp.setEnabled(true);
            }
            // Reached on both the emptied and the within-limit paths; the summary text is
            // recomputed from the updated selection.
            activity.betCount = 0;
            selection.setSummary(activity.buildSummary(selection));
            dialog.dismiss();
            callback.onAction(0, "0");
        }
    }
}
