/*
 * Drives the WebView page of a third-party account bind or login. Every page start shows a loading
 * dialog and every finish hides it. When a finished URL contains the callback address, its query
 * parameters are copied into BindSinaActivity fields, and some of them are also written to
 * AppSettings. With fromShare set, resultCode picks an error toast or, on 0, reports the bind back
 * to the caller with RESULT_OK. Otherwise loginFlag chooses between completing a login (0),
 * opening BindSinaFinishInformation to finish binding (1) and showing an error (2).
 */
package com.sylevo.cp365.ui.activity;

import com.umeng.analytics.MobclickAgent;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pridavio.expert.recommend.app.activity.IndexActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.event.LoginEvent;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.PushSyncIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.UrlUtil;

import de.greenrobot.event.EventBus;

class BindSinaWebViewClient extends WebViewClient {

  final BindSinaActivity activity;

  BindSinaWebViewClient(BindSinaActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageFinished(WebView view, String url) {
    Logger.e(BindSinaActivity.TAG, "RETURN url = " + url);

    // 页面加载完成之后，把html源码交给本地js对象
    view.loadUrl(
            "javascript:window.local_obj.showSource('<head>'+"
                    + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    // The dialog shown in onPageStarted is closed for every finished page, not only for the
    // callback.
    activity.dismissLoadingDialog();
    // Only the configured callback address triggers parsing; the intermediate pages of the flow
    // load without further action.
    if (url.contains(activity.getResources().getString(R.string.callback_address))) {

      // 解析回调地址中的参数
      String temp[] = url.split("\\?|&");
      // Splitting on ? or & gives the address first and then one name=value piece per parameter;
      // e.g. "cb?type=1&code=0" gives ["cb", "type=1", "code=0"]. Pieces are matched by prefix, so
      // a later duplicate name overwrites an earlier one.
      if (temp != null && temp.length > 1) {
        for (int i = 0; temp.length > i; i++) {
          if (temp[i].startsWith("type=")) {
            // Integer.valueOf throws NumberFormatException for a non-numeric type, which aborts
            // the rest of onPageFinished.
            activity.loginFlag =
                    Integer.valueOf(temp[i].substring("type=".length()));
          } else if (temp[i].startsWith("digest=")) {
            AppSettings.setSettingString(activity, "bindSinaDigest",
                    temp[i].substring("digest=".length()));
            activity.digest = temp[i].substring("digest=".length());
          } else if (temp[i].startsWith("ran=")) {
            AppSettings.setSettingString(activity, "bindSinaRandomNumber",
                    temp[i].substring("ran=".length()));
            activity.randomNumber = temp[i].substring("ran=".length());
          } else if (temp[i].startsWith("unionId=")) {
            // unionId and userId are stored raw, while most other text values go through
            // UrlUtil.decode.
            activity.unionId = temp[i].substring("unionId=".length());
          } else if (temp[i].startsWith("userId=")) {
            activity.userId = temp[i].substring("userId=".length());
          } else if (temp[i].startsWith("mid_image=")) {
            // The decoded head image URL is saved under headUrl in AppSettings as well as in
            // midImage.
            AppSettings.setSettingString(activity, "headUrl",
                    UrlUtil.decode(temp[i].substring("mid_image=".length())));
            activity.midImage =
                    UrlUtil.decode(temp[i].substring("mid_image=".length()));
          } else if (temp[i].startsWith("nick_name=")) {
            activity.nickName =
                    UrlUtil.decode(temp[i].substring("nick_name=".length()));
          } else if (temp[i].startsWith("wb_name=")) {
            activity.wbName =
                    UrlUtil.decode(temp[i].substring("wb_name=".length()));
          } else if (temp[i].startsWith("partnerid=")) {
            activity.partnerId =
                    UrlUtil.decode(temp[i].substring("partnerid=".length()));
          } else if (temp[i].startsWith("untion_status=")) {
            activity.unionStatus =
                    UrlUtil.decode(temp[i].substring("untion_status=".length()));
          } else if (temp[i].startsWith("user_name=")) {
            activity.userName =
                    UrlUtil.decode(temp[i].substring("user_name=".length()));
          } else if (temp[i].startsWith("code=")) {
            // code becomes resultCode, which the fromShare branch tests; a non-numeric value
            // throws here as well.
            activity.resultCode =
                    Integer.valueOf(temp[i].substring("code=".length()));
          } else if (temp[i].startsWith("isbindmobile=")) {
            activity.isBindMobile =
                    UrlUtil.decode(temp[i].substring("isbindmobile=".length()));
          } else if (temp[i].startsWith("errinfo")) {
            activity.errInfo =
                    UrlUtil.decode(temp[i].substring("errinfo=".length()));
          } else if (temp[i].startsWith("error_code=")) {
            activity.code =
                    UrlUtil.decode(temp[i].substring("error_code=".length()));
          } else if (temp[i].startsWith("msg=")) {
            activity.msg =
                    UrlUtil.decode(temp[i].substring("msg=".length()));
          } else if (temp[i].startsWith("accesstoken=")) {
            // The access token is kept undecoded and handed to CaiboApp at once, before any result
            // branch runs.
            activity.accessToken = temp[i].substring("accesstoken=".length());
            CaiboApp.getInstance().saveAccessToken(activity.accessToken);
          }
        }
      }

      // Both branches read activity fields, so a parameter missing from this URL leaves whatever
      // value the field held before.
      if (activity.fromShare) {
        if (activity.resultCode == 0) {
          Toast.makeText(activity, R.string.bind_successful, Toast.LENGTH_LONG).show();
          // The bind is reported three ways: an account update, a LoginEvent for subscribers, and
          // the RESULT_OK intent carrying the login source under key_binded.
          CaiboApp.getInstance().updateAccount(new String[]{"unionStatus,1"});
          EventBus.getDefault().post(new LoginEvent());
          Intent mIntent = activity.getIntent();
          mIntent.putExtra("key_binded", activity.loginSource);
          activity.setResult(Activity.RESULT_OK, mIntent);
          activity.finish();
          // finish() only schedules the end of the activity, so the analytics call after it still
          // uses a live reference.
          activity.umengEvent(ClickEventUtil.buildEvent(151, activity.loginSource));
        } else if (activity.resultCode == 2) {
          // Codes 2, 3 and 4 map to server-connection, account-missing and already-bound messages;
          // any other non-zero code gets a generic connection error, and the screen stays open.
          activity.showToast("连接服务器异常");
        } else if (activity.resultCode == 3) {
          activity.showToast("账户不存在");
        } else if (activity.resultCode == 4) {
          activity.showToast("该账户已被绑定,请更换绑定账户");
        } else {
          activity.showToast("连接异常");
        }
      } else {
        switch (activity.loginFlag) {
          case 0:
            // Case 0 is a completed login: the account is built from the parsed fields, saved, and
            // recorded as current along with its login type.
            Account account = new Account();
            account.userId = activity.userId;
            account.nickName = activity.nickName;
            account.unionStatus = activity.unionStatus;
            account.userName = activity.userName;
            account.isBindMobile = activity.isBindMobile;
            AppSettings.setSettingString(activity, "logintype", activity.loginSource);
            AppSettings.setSettingString(activity, "current_account", activity.userId);
            activity.apiService.saveAccount(account);


            Intent intent = new Intent(activity, SessionIdIntentService.class);
            activity.startService(intent);

            Toast.makeText(activity, R.string.login_succeed, Toast.LENGTH_LONG).show();
            EventBus.getDefault().post(new LoginEvent());
            // The user intent reads the account back through CaiboApp, after current_account was
            // set above, instead of using the parsed fields.
            Account account1 = CaiboApp.getInstance().getCurrentAccount();
            String userName = account1.userName;
            String mid_image = account1.mid_image;
            String nickName = account1.nickName;
            Intent realIntent1 = IndexActivity.createUserIntent(activity, userName, mid_image, nickName);
            activity.startActivity(realIntent1);
            Intent realIntent = new Intent(activity, LoginSaveIntentService.class);
            activity.startService(realIntent);
            activity.startService(new Intent(activity, PushSyncIntentService.class));
            activity.finish();
            MobclickAgent.onEvent(activity, "event_disanfang_denglu_chenggong");
            break;
          case 1:

            // Case 1 needs more input: the parsed name, partner id, login source and union id go
            // to the bind-finish screen under the extra keys wb_name, partenerid, loginSource and
            // unionId, and this screen is not finished.
            Intent bindIntent = new Intent(activity, BindSinaFinishInformation.class);
            bindIntent.putExtra("wb_name", activity.wbName);
            bindIntent.putExtra("partenerid", activity.partnerId);
            bindIntent.putExtra("loginSource", activity.loginSource);
            bindIntent.putExtra("unionId", activity.unionId);

            Toast.makeText(activity, R.string.login_succeed, Toast.LENGTH_LONG).show();
            activity.startActivity(bindIntent);
            break;

          case 2:
            // Case 2 is an error: code "21330" shows the message and closes the screen; otherwise
            // the message, if any, is followed by a fixed SEND_ERROR toast and the page stays.
            if (activity.code.equals("21330")) {
              activity.showToast(activity.msg);
              activity.finish();
              break;
            }
            if (activity.msg != null && !activity.msg.equals("")) {
              activity.showToast(activity.msg);
            }
            activity.showToast("SEND_ERROR");
            break;

          // Any other loginFlag value does nothing.
          default:
            break;
        }
      }
    }
  }

  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    // Every navigation, including redirects inside the flow, shows the loading dialog again.
    activity.showLoadingDialog("加载中");
    Logger.e(BindSinaActivity.TAG, "url = " + url);
  }

  @Override public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
    // A load error only shows a toast built from the WebView's description.
    activity.showToast("Oh no! " + description);
  }

  @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Any SSL certificate error cancels the load, so that page is not shown.
    handler.cancel();
  }
}
