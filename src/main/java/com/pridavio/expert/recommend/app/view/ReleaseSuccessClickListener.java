/*
 * Button handler for ReleaseSuccessDialog in which the later button returns to IndexActivity. The
 * again button either runs the sports publish-count check or, in numeric lottery mode, posts
 * refreshChoose on EventBus and opens ReleaseNumberFirActivity. Both paths finish the dialog's
 * activity, and the sports path does so only after the check succeeds.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Intent;
import android.view.View;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.pridavio.expert.recommend.app.activity.ReleaseNumberFirActivity;
import de.greenrobot.event.EventBus;

/**
 * 发布成功弹框的按钮点击事件
 */
class ReleaseSuccessClickListener implements View.OnClickListener {

    final ReleaseSuccessDialog dialog;

    ReleaseSuccessClickListener(ReleaseSuccessDialog releaseSuccessDialog) {
        this.dialog = releaseSuccessDialog;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == dialog.laterButton.getId()) { //稍后再发  直接回首页

            dialog.cancel();

            Intent intent = new Intent(dialog.activity, IndexActivity.class);

            dialog.activity.startActivity(intent);
            dialog.activity.finish();

        } else if (v.getId() == dialog.againButton.getId()){ // 再发一篇

            // cancel clears the static singleton, but this listener still holds the dialog, so its
            // activity and fields stay usable below.
            dialog.cancel();

            if(dialog.releaseMode == 0) {

                dialog.checkPublishInfo();
            } else {
                Intent intent = new Intent(dialog.activity, ReleaseNumberFirActivity.class);
                EventBus.getDefault().post("refreshChoose");
                dialog.activity.startActivity(intent);
                dialog.activity.finish();
            }
        }
    }
}
