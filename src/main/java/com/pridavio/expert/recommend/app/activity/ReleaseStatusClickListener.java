/*
 * Gates the release action on the already-released screen by the user's expert status. Depending
 * on the status it either shows a toast explaining why release is blocked or opens the number
 * release screen, passing along the owner's numberCode.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.View;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.ToastUtils;

 class  ReleaseStatusClickListener implements View.OnClickListener {
    final com.pridavio.expert.recommend.app.activity.AlreadyReleasedFigrue owner;

    ReleaseStatusClickListener(com.pridavio.expert.recommend.app.activity.AlreadyReleasedFigrue parent) {
        owner = parent;
    }

    @Override
    public void onClick(View v) {
        // This is a string switch over "0", "1" and "2", so any other status gives no feedback at
        // all, and a null status throws NullPointerException.
        switch (owner.userInfo.getExpertsStatus()) {

            case "0":
                ToastUtils.show(owner.mContext, R.string.str_fr_mine_checking);
                break;
            case "1":
                // A true canRelease shows the no-lottery toast instead of navigating; only a false
                // flag starts ReleaseNumberFirActivity.
                if (owner.canRelease) {
                    ToastUtils.show(owner.mContext, R.string.str_number_lottery_no);
                } else {
                    // The intent is kept in the owner's intent field before it is started.
                    owner.intent = new Intent(owner.mContext, com.pridavio.expert.recommend.app.activity.ReleaseNumberFirActivity.class);
                    owner.intent.putExtra("numberCode", owner.numberCode);
                    owner.startActivity(owner.intent);
                }
                break;
            case "2":
                ToastUtils.show(owner.mContext, R.string.str_fr_mine_release_cant_project);
                break;
        }


    }
}
