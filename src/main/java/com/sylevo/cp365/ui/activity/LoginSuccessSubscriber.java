package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.event.LoginEvent;
import com.sylevo.cp365.model.TextHolder;
import com.sylevo.cp365.service.LoginSaveIntentService;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

class LoginSuccessSubscriber implements Action1 {
    final RegisterAcitivity activity;

    LoginSuccessSubscriber(RegisterAcitivity activity1){
        this.activity = activity1;
    }

    public void handleLoginSuccess(LoginSaveData ls) {
        CaiboApp caiboApp = CaiboApp.getInstance();
        caiboApp.saveLoginData(ls);
        AppSettings.setSettingString(activity, "iso2oversion", ls.isO2OVersion);
        AppSettings.setSettingString(activity, "addictSwitch", ls.addictSwitch);
        caiboApp.saveUserPassword(ls.accesstoken);
        if ("0".equals(ls.result))
            EventBus.getDefault().post(new TextHolder(ls.resultMsg));
        EventBus.getDefault().post(new LoginEvent());

        if (ls.hongbaoMsg != null) {
            ls.hongbaoMsg.getShowtype();
            ls.hongbaoMsg.getAwardInfo();
            ls.hongbaoMsg.getButtonInfo();

            if (ls.hongbaoMsg.getFunction() != null)
                ls.hongbaoMsg.getFunction().getReturnType();

            if (ls.hongbaoMsg.getFunction() != null)
                ls.hongbaoMsg.getFunction().getTopicID();

            if (ls.hongbaoMsg.getFunction() != null)
                ls.hongbaoMsg.getFunction().getLotteryID();
        }

        Account account = caiboApp.getCurrentAccount();
        String userName = account.userName;
        String avater = account.mid_image;
        String nickName = account.nickName;
        Intent intent = IndexActivity.createUserIntent(activity, userName,
                avater, nickName);
        activity.startActivity(intent);
        activity.finish();

        Intent service = new Intent(activity, LoginSaveIntentService.class);
        activity.startService(service);

        Intent backgroundService = new Intent(activity, BackgroundService.class);
        activity.startService(backgroundService);
    }

    @Override
    public void call(Object o) {
        handleLoginSuccess((LoginSaveData) o);
    }
}
