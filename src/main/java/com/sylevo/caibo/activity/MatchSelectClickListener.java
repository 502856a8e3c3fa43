/*
 * Handles a tap on one of the six options of a match row. The tap is ignored when the match cannot
 * be chosen. Otherwise the option is toggled tentatively and the toggle is undone if the screen
 * refuses more matches. When the screen accepts, the match's single flag is set from its play
 * options, the selection is committed and the row, the summary and the list item are refreshed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.caibowin.R;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

/**
 * 比赛选项点击监听器
 */
class MatchSelectClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter owner;
    final BallSelectionManager match;
    final SixRowViewHolder holder;
    final int position;

    MatchSelectClickListener(JingcaiZuQiuExpandableAdapter adapter, BallSelectionManager matchItem,
                             SixRowViewHolder viewHolder, int itemPosition) {
        this.owner = adapter;
        this.match = matchItem;
        this.holder = viewHolder;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // 选项文本过短（无赔率）时不可选
        if (!match.isSelectable()
                || !match.getMatch_statue("playvs")
                || (v.getId() == R.id.jczq_huntou_rela_sheng && holder.text1.getText().length() <= 1)
                || (v.getId() == R.id.jczq_huntou_rela_ping && holder.text2.getText().length() <= 1)
                || (v.getId() == R.id.jczq_huntou_rela_fu && holder.text3.getText().length() <= 1)
                || (v.getId() == R.id.jczq_huntou_rela_rangsheng && holder.text4.getText().length() <= 1)
                || (v.getId() == R.id.jczq_huntou_rela_rangping && holder.text5.getText().length() <= 1)
                || (v.getId() == R.id.jczq_huntou_rela_rangfu && holder.text6.getText().length() <= 1)) {
            return;
        }

        // The toggle with true runs first, so the limit check below sees the selection as it would
        // be after the tap.
        JingcaiZuQiuNewAcitivity.toggleSixRowOption(owner.activity, v.getId(), holder, match, true);

        if (BetTypes.hasSelection(match, (int) DateFormatter.toNumber(owner.activity.getPlayType()))
                && !owner.activity.allowsExtraMatches()) {
            owner.activity.showToast("最多只能选择8场比赛");
            // Both sides are rolled back: revertSelection is called on the match, and the row
            // toggle is repeated with false.
            match.revertSelection();
            JingcaiZuQiuNewAcitivity.toggleSixRowOption(owner.activity, v.getId(), holder, match, false);
            return;
        }

        owner.activity.subscribed = 0;

        if (BetTypes.hasSelection(match, (int) DateFormatter.toNumber(owner.activity.getPlayType()))
                && match.getPlayOptions() != null) {
            // The first key that fails its check decides the single flag. Key 0 mapped to 0 sets
            // it true. Otherwise, key 1 not mapped to 1 takes isFirstPlaySingle. Otherwise, key 15
            // not mapped to 15 takes isSecondPlaySingle. If none of these applies, the flag is
            // left as it was.
            if (match.getPlayOptions().get("0").equals("0")) {
                match.setSingle(true);
            } else if (!match.getPlayOptions().get("1").equals("1")) {
                if (match.isFirstPlaySingle()) {
                    match.setSingle(true);
                } else {
                    match.setSingle(false);
                }
            } else if (!match.getPlayOptions().get("15").equals("15")) {
                if (match.isSecondPlaySingle()) {
                    match.setSingle(true);
                } else {
                    match.setSingle(false);
                }
            }
        }

        match.commitSelection();
        JingcaiZuQiuNewAcitivity.updateRowState(owner.activity, holder, match);
        owner.activity.updateSelectionSummary();
        owner.activity.refreshItem(position);
    }
}
