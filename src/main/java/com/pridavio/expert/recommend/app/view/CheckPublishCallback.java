/*
 * Handles the result of the publish-count check that ReleaseSuccessDialog's again button requests
 * in sports mode. On success it writes the new daily count into the cached user info and copies
 * the sports-betting and Asian-handicap counts into the dialog. It then opens
 * ReleaseAthleticsActivity with those counts plus the dialog's releaseAgain flag, and finishes the
 * dialog's activity.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Intent;
import android.text.TextUtils;

import com.pridavio.expert.recommend.app.activity.ReleaseAthleticsActivity;
import com.pridavio.expert.recommend.app.model.IsReleaseSchemeInfo;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.UserSession;

/**
 * 发布成功弹框 - 再发一篇 - 检测竞彩、亚盘发布次数后的回调
 */
class CheckPublishCallback implements DataCallback<IsReleaseSchemeInfo> {

    final ReleaseSuccessDialog dialog;

    CheckPublishCallback(ReleaseSuccessDialog releaseSuccessDialog) {
        this.dialog = releaseSuccessDialog;
    }

    @Override
    public void onSuccess(IsReleaseSchemeInfo data) {
        handleResult((IsReleaseSchemeInfo)data);
    }

    public void handleResult(IsReleaseSchemeInfo result) {
        // A null result does nothing, so there is no navigation and the current activity stays
        // open.
        if(result != null){
            IsReleaseSchemeInfo.IsReleaseInfo task = result.getResult();

            UserBaseInfo.UserInfo userInfo = UserSession.getUserInfo(dialog.activity);

            userInfo.setToday_release_num(task.getToday_PublishNum());

            //更新缓存中的发布次数
            dialog.cacheManager.put("user_info", userInfo);

            // An empty count string becomes 0; otherwise the string is parsed, so "2" gives 2.
            if(TextUtils.isEmpty(task.getToday_PublishNum_JcSingle())) {
                dialog.bettingNum = 0;
            }else {
                dialog.bettingNum =Integer.valueOf(task.getToday_PublishNum_JcSingle());  //竞彩发布次数
            }

            if(TextUtils.isEmpty(task.getToday_PublishNum_Asian())) {
                dialog.asiaNum = 0;
            }else {
                dialog.asiaNum = Integer.valueOf(task.getToday_PublishNum_Asian());	//亚盘发布次数
            }

            // 跳转到发布亚盘/竞彩
            Intent intent = new Intent(dialog.activity, ReleaseAthleticsActivity.class);
            intent.putExtra("bettingNum", dialog.bettingNum);
            intent.putExtra("asiaNum", dialog.asiaNum);
            intent.putExtra("releaseAgain", dialog.releaseAgain);
            dialog.activity.startActivity(intent);
            dialog.activity.finish();
        }
    }

    /**
     * A failed request leaves the dialog's counts unchanged and navigates nowhere.
     */
    @Override
    public void onFailed() {
    }
}
