package com.sylevo.horse;

import android.os.Message;

public class HorseShouMingActivity extends com.sylevo.caibo.activity.BaseActivity {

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
