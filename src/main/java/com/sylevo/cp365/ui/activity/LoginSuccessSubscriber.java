/*
 * Completes a successful login by storing the login data, the token and two settings, then posting
 * events on the default EventBus. It opens the user's index screen and then the after-register
 * screen, finishes the register activity, and starts three background services. The after-register
 * intent carries the red-packet fields from the login data when they are present.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AfterRegisterActivity;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.event.LoginEvent;
import com.sylevo.cp365.model.TextHolder;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.PushSyncIntentService;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

class LoginSuccessSubscriber implements Action1 {
    final RegisterAcitivity activity;

    LoginSuccessSubscriber(RegisterAcitivity activity){
        this.activity = activity;
    }

    public void handleLoginSuccess(LoginSaveData ls) {
        CaiboApp caiboApp = CaiboApp.getInstance();
        caiboApp.saveLoginData(ls);
        AppSettings.setSettingString(activity, "iso2oversion", ls.isO2OVersion);
        AppSettings.setSettingString(activity, "addictSwitch", ls.addictSwitch);
        caiboApp.saveUserPassword(ls.accesstoken);
        // A result of "0" also posts the result message as a TextHolder; the LoginEvent below is
        // posted for every result.
        if ("0".equals(ls.result))
            EventBus.getDefault().post(new TextHolder(ls.resultMsg));
        EventBus.getDefault().post(new LoginEvent());

        // 注册成功 reads its extras through getExtras(), so they are a Bundle even with no red packet
        Intent afterRegister = new Intent(activity, AfterRegisterActivity.class).putExtras(new Bundle());
        // With no red packet, the intent carries only the empty bundle; each function-derived
        // extra is added only when the function object is non-null.
        if (ls.hongbaoMsg != null) {
            afterRegister.putExtra("showtype", ls.hongbaoMsg.getShowtype());
            afterRegister.putExtra("awardinfo", ls.hongbaoMsg.getAwardInfo());
            afterRegister.putExtra("buttoninfo", ls.hongbaoMsg.getButtonInfo());

            if (ls.hongbaoMsg.getFunction() != null)
                afterRegister.putExtra("returntype", ls.hongbaoMsg.getFunction().getReturnType());

            if (ls.hongbaoMsg.getFunction() != null)
                afterRegister.putExtra("topicid", ls.hongbaoMsg.getFunction().getTopicID());

            if (ls.hongbaoMsg.getFunction() != null)
                afterRegister.putExtra("lotteryid", ls.hongbaoMsg.getFunction().getLotteryID());
        }

        // The user name, avatar image and nickname for the index-screen intent are read from the
        // current account only after saveLoginData has run.
        Account account = caiboApp.getCurrentAccount();
        String userName = account.userName;
        String avater = account.mid_image;
        String nickName = account.nickName;
        Intent intent = IndexActivity.createUserIntent(activity, userName,
                avater, nickName);
        // Both activities are started before finish(), and the after-register screen is started
        // last, so it sits above the index screen in the task.
        activity.startActivity(intent);
        activity.startActivity(afterRegister);
        activity.finish();

        // The services are started after finish(); the activity is still a usable Context at this
        // point because finish() does not destroy it at once.
        Intent service = new Intent(activity, LoginSaveIntentService.class);
        activity.startService(service);
        activity.startService(new Intent(activity, PushSyncIntentService.class));

        Intent backgroundService = new Intent(activity, BackgroundService.class);
        activity.startService(backgroundService);
    }

    @Override
    public void call(Object o) {
        handleLoginSuccess((LoginSaveData) o);
    }
}
