/*
 * Rx success callback for the nickname request made after a third-party account binding. It hides
 * the loading dialog on the owning screen. On code "0" it saves the returned account, records it
 * as the current account with the login type, starts the login-save and push-sync services and
 * opens the home screen; any other code shows the server message as a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.NickNameForUnionData;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.PushSyncIntentService;

import rx.functions.Action1;

class BindSinaFinishCallback implements Action1 {

  final BindSinaFinishInformation information;

  BindSinaFinishCallback(BindSinaFinishInformation information) {
    this.information = information;
  }

  public void onNickNameResult(NickNameForUnionData data) {
    information.dismissLoadingDialog();
    if (data.code.equals("0")) {
            /*成功返回data*/
      Account account = new Account();
      account.mid_image = data.mid_image;
      account.userId = data.userId;
      account.nickName = data.nick_name;
      account.userName = data.user_name;
      account.mid_image = data.mid_image;
      information.apiService.saveAccount(account);
      AppSettings.setSettingString(information, "current_account", account.userId);
      AppSettings.setSettingString(information, "logintype", information.loginSource);
      Intent realIntent = new Intent(information, LoginSaveIntentService.class);
      information.startService(realIntent);
      information.startService(new Intent(information, PushSyncIntentService.class));
      Intent intent = new Intent(information, HomeActivity.class);
      information.startActivity(intent);
    } else {
      information.showToast(data.msg);
    }
  }

  /**
   * Rx passes an untyped Object here, so any value that is not a NickNameForUnionData raises
   * ClassCastException.
   */
  @Override public void call(Object o) {
    onNickNameResult((NickNameForUnionData) o);
  }
}
