package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.sylevo.caibo.activity.GuoGuanTongJiActivity;
import java.util.ArrayList;

import android.os.Message;

public class GuoGuanTongJiActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    BaseAdapter passAdapter;
    String lotteryCode;
    Object selectedUserName;
    Object selectedNickName;
    String currentFilter;
    View footerView;
    View loadingBar;
    TextView loadingText;
    boolean isLoading;
    int pageIndex;
    Object currentMode;
    static Object MODE_RESULT;
    Dialog filterDialog;
    ArrayList<Object> filterItems;
    void resetList() {}
    static void updatePassSelection(GuoGuanTongJiActivity arg0, int arg1) {}
}
