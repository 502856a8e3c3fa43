package com.pridavio.expert.recommend.app.activity;

import android.widget.RadioGroup;

import com.pridavio.expert.recommend.app.R;

/**
 * 玩法选择
 *
 * @description Playtype check listener
 */
class PlayMethodCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ReleaseAthleticsActivity activity;

    PlayMethodCheckListener(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignored until a game is chosen.
        if (activity.curGameInfo != null) {
            if (checkedId == R.id.rbtn_playmethon_one) {
                // A flag other than 1 means this play type is not offered. The group then switches
                // to the other type, if that one is offered, and loads its odds. check() fires this
                // listener again for the new id.
                if (activity.curGameInfo.getSheng_PING_FU() == 1) {
                    activity.setGameResultNum(activity.curGameInfo.getSpf_SP());
                } else if (activity.curGameInfo.getRang_QIU() == 1) {
                    activity.rbtnGrop.check(R.id.rbtn_playmethon_two);
                    activity.setGameResultNum(activity.curGameInfo
                            .getRang_QIU_SP());
                }
            } else if (checkedId == R.id.rbtn_playmethon_two) {
                if (activity.curGameInfo.getRang_QIU() == 1) {
                    activity.setGameResultNum(activity.curGameInfo
                            .getRang_QIU_SP());
                } else if (activity.curGameInfo.getSheng_PING_FU() == 1) {
                    activity.rbtnGrop.check(R.id.rbtn_playmethon_one);
                    activity.setGameResultNum(activity.curGameInfo.getSpf_SP());
                }
            }
            activity.isCanBtnClick();
        }
    }
}
