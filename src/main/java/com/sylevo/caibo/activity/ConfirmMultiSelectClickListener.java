/*
 * Confirms a three-list result dialog for one match. It walks the lists in order and copies each
 * item's selected flag into consecutive slots of group 19, starting at 14. The values of the
 * picked slots are joined into the score string. The whole selection is then checked against the
 * match limit. Over the limit, the string and slots 14 to 44 are cleared and the dialog closes
 * with no callback. Otherwise the summary is rebuilt and the callback gets code 1 before the
 * dialog closes.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.ResultListAdapter;

class ConfirmMultiSelectClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final BallSelectionManager selection;
    final Dialog dialog;
    final ResultListAdapter listOne;
    final ResultListAdapter listTwo;
    final ResultListAdapter listThree;
    final ActionCallback callback;

    ConfirmMultiSelectClickListener(JingcaiZuQiuNewAcitivity activity,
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
            // these options occupy indices 14..44 of the mixed-play options
            StringBuffer s = new StringBuffer();
            // n is the running slot offset shared by all three loops, while m restarts for each
            // list.
            int n = 0;
            int m = 0;
            while (m < listOne.getItems().size()) {
                BallItem item1 = (BallItem) listOne.getItems().get(m);
                ((BallItem) selection.getOptions(19).get(n + 14)).setSelected(item1.isSelected());
                if (item1.isSelected()) {
                    s.append(((BallItem) selection.getOptions(19).get(n + 14)).getValue()).append(",");
                }
                m = m + 1;
                n = n + 1;
            }

            // Because n is not reset, listTwo continues where listOne stopped: if listOne held 13
            // items, listTwo's first item maps to slot 27.
            m = 0;
            while (m < listTwo.getItems().size()) {
                BallItem item1 = (BallItem) listTwo.getItems().get(m);
                ((BallItem) selection.getOptions(19).get(n + 14)).setSelected(item1.isSelected());
                if (item1.isSelected()) {
                    s.append(((BallItem) selection.getOptions(19).get(n + 14)).getValue()).append(",");
                }
                n = n + 1;
                m = m + 1;
            }

            // The last list continues from the combined size of the first two; all three together
            // must fit inside group 19 or get throws.
            m = 0;
            while (m < listThree.getItems().size()) {
                BallItem item1 = (BallItem) listThree.getItems().get(m);
                ((BallItem) selection.getOptions(19).get(n + 14)).setSelected(item1.isSelected());
                if (item1.isSelected()) {
                    s.append(((BallItem) selection.getOptions(19).get(n + 14)).getValue()).append(",");
                }
                n = n + 1;
                m = m + 1;
            }

            // The trailing comma is trimmed, so a single pick stores just that slot's value, and
            // no picks store an empty string.
            StringUtils.trimEnd(s, ",");
            selection.setScore(s.toString());
            // Empty results across all five strings mean the match drops out, and the button
            // depends only on other selected matches.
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
                // The dialog is dismissed before slots 14 to 44 are cleared; that reset covers 31
                // slots whatever sizes the lists have.
                activity.showToast("最多只能选择4场比赛");
                selection.setScore("");
                dialog.dismiss();
                m = 14;
                while (m < 45) {
                    ((BallItem) selection.getOptions(19).get(m)).setSelected(false);
                    m = m + 1;
                }
                return;
            } else {
                activity.kaijiangOneUp.setEnabled(true);
            }
            activity.betCount = 0;
            selection.setSummary(activity.buildSummary(selection));
            // Unlike the single-list dialogs, the callback receives code 1 with an empty string,
            // and it runs before the dialog closes.
            callback.onAction(1, "");
            dialog.dismiss();
        }
    }
}
