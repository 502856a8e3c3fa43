/*
 * Lets a user set a nickname after third-party login. onCreate reads the display name, partner id,
 * login source and union id from the intent, and labels the sync checkbox for sources "1", "2" or
 * "3"; other values keep the layout's text. Pressing OK sends the nickname, device id, app id,
 * version name, sync flag and partner id through dataManager. The result goes to
 * BindSinaFinishCallback and errors to BindSinaFinishErrorHandler. The back key is swallowed, so
 * the screen cannot be left that way.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.zentarex.common.DeviceInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindSinaFinishInformation extends BaseActivity implements
        View.OnClickListener {

    Button okButton;
    CheckBox syncCheckBox;

    EditText nicknameInput;
    String wbName;
    String partnerId;
    String loginSource;
    String unionId;
    TextView switcherText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.bind_sina_finish_information);
        this.setTitle("设置用户名");
        wbName = getIntent().getStringExtra("wb_name");
        partnerId = getIntent().getStringExtra("partenerid");
        loginSource = getIntent().getStringExtra("loginSource");
        unionId = getIntent().getStringExtra("unionId");
        okButton = (Button) this.findViewById(R.id.bind_sina_nickname_ok);
        okButton.setOnClickListener(this);
        nicknameInput = (EditText) this.findViewById(R.id.bind_sina_nickname);
         syncCheckBox=(CheckBox) this.findViewById(R.id.syn_setting_checkbox);
        syncCheckBox.setVisibility(View.VISIBLE);
        switcherText=(TextView) this.findViewById(R.id.switcher_textview);
        switcherText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(loginSource)) {
                switch (loginSource){
                    case "1":
                        switcherText.setText("同步到新浪微博");
                        break;
                    case "2":
                        switcherText.setText("同步到腾讯微博");
                        break;
                    case "3":
                        switcherText.setText("同步到qq空间");
                        break;
                }
        }

            }


    @Override
    public void onClick(View v) {
        // An empty nickname is rejected with a toast for source "3"; any other source falls back
        // to the display name from the intent. The request runs on the io scheduler and reports
        // back on the main thread. The checkbox state is sent as "1" or "0".
        if (okButton.equals(v)) {
            String nickname = nicknameInput.getText().toString();
            if (TextUtils.isEmpty(nickname)) {

                if(loginSource.equals("3")){
                    showToast("对不起，昵称不能为空");
                    return;
                }
                nickname=wbName;
            }
            showLoadingDialog("加载中...");
            // b = subscribeOn, a = observeOn, final a = subscribe (shrunk library members)
            dataManager.setNickNameForUnion(unionId,nickname,loginSource,DeviceInfo.getDeviceId(this),CaiboApp.getInstance().getAppId(),CaiboApp.getInstance().getVersionName(),syncCheckBox.isChecked() ? "1" : "0",partnerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BindSinaFinishCallback(this),new BindSinaFinishErrorHandler(this, this));


            MobclickAgent.onEvent(this, "event_disanfang_denglu_shezhiyonghuming");
        }
    }

    /**
     * Returning true consumes the back key; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
