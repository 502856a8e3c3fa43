package com.sylevo.caibo.activity;

import com.sylevo.caibo.activity.BlogDetailsActivity;
import com.sylevo.cp365.ui.activity.HomeActivity;

import android.os.Message;

public class MainTabActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    static Object newIntent(BlogDetailsActivity arg0, byte arg1) { return null; }
    static Object newIntent(HomeActivity arg0, byte arg1) { return null; }
}
