package com.sylevo.caibo.activity;

import java.util.ArrayList;
import java.util.Vector;

import android.os.Message;

public class KaiJiangActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    void refresh() {}
    Object listController;
    ArrayList<Object> lotteryResults;
    void fillResults(Vector arg0) {}
    Object pullListView;
}
