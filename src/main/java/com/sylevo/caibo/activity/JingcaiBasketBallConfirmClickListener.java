/*
 * Handles the confirm button of a basketball selection dialog. When the BallSelectionManager holds
 * a selection, it builds a win code from the guest-win and home-win adapters and joins the four
 * code parts into one underscore-separated full code. It also stores the bet content built by the
 * activity. It then always closes the dialog, reports action 0 through the callback, and enables
 * the confirm button only when the bet count is positive.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.MatchListAdapter;

class JingcaiBasketBallConfirmClickListener implements View.OnClickListener {
    final JingcaiBasketBallActivity activity;
    final BallSelectionManager ballManager;
    final MatchListAdapter guestWinAdapter;
    final MatchListAdapter homeWinAdapter;
    final Dialog dialog;
    final ActionCallback callback;
    JingcaiBasketBallConfirmClickListener(JingcaiBasketBallActivity activity,
            BallSelectionManager ballManager,
            MatchListAdapter guestWinAdapter,
            MatchListAdapter homeWinAdapter,
            Dialog dialog,
            ActionCallback callback) {
        this.activity = activity;
        this.ballManager = ballManager;
        this.guestWinAdapter = guestWinAdapter;
        this.homeWinAdapter = homeWinAdapter;
        this.dialog = dialog;
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        // Codes are rebuilt only when something is selected; otherwise the manager keeps its
        // previous codes.
        if (ballManager.hasSelection()) {
            StringBuffer sbf = new StringBuffer();
            // Either adapter may be null, and a null adapter adds nothing to the win code.
            if (guestWinAdapter != null) {
                StringUtils.append(sbf, guestWinAdapter.joinSelected("客胜"), ",");
            }
            if (homeWinAdapter != null) {
                StringUtils.append(sbf, homeWinAdapter.joinSelected("主胜"), ",");
            }

            StringUtils.append(sbf, ",");
            ballManager.setWinCode(sbf.toString());
            sbf = new StringBuffer();
            // Null or empty parts still get their separator, so the full code always contains
            // exactly three underscores. For example, parts "a", null, "c", "d" give "a__c_d".
            if (ballManager.getPartOne() != null && ballManager.getPartOne().length() > 0) {
                sbf.append(ballManager.getPartOne());
            }
            sbf.append("_");
            if (ballManager.getPartTwo() != null && ballManager.getPartTwo().length() > 0) {
                sbf.append(ballManager.getPartTwo());
            }
            sbf.append("_");
            if (ballManager.getPartThree() != null && ballManager.getPartThree().length() > 0) {
                sbf.append(ballManager.getPartThree());
            }
            sbf.append("_");
            if (ballManager.getPartFour() != null && ballManager.getPartFour().length() > 0) {
                sbf.append(ballManager.getPartFour());
            }
            ballManager.setFullCode(sbf.toString());

            activity.selectedIndex = 0;
            ballManager.setBetContent(activity.buildBetContent(ballManager));
        }
        // Dismissal, the callback and the button update run even when nothing was selected.
        dialog.dismiss();

        callback.onAction(0, "0");
        
        int betCount = activity.getBetCount();
        // For example, a count of 0 disables the confirm button and a count of 3 enables it.
        if (betCount <= 0) {
            activity.confirmButton.setEnabled(false);
        } else {
            activity.confirmButton.setEnabled(true);
        }
    }
}
