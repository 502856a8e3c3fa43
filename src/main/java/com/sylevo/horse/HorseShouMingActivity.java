/*
 * Static screen that shows the horse game's rules layout with a back button and no right button.
 * It sends no requests, so the three reply callbacks the base activity requires are left empty.
 */
package com.sylevo.horse;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibowin.R;

/**
 * 赛马场玩法说明
 */
public class HorseShouMingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horse_shuoming);
        setTitle("玩法说明");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setRighttButtonVisiable(false);
    }

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
}
