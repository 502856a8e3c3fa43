package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.ArrayList;

import android.os.Message;

public class BonusOptimizeActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    void onOptimizeSwitchChanged(boolean arg0) {}
    boolean amountChanged;
    Object baseMultiple;
    View multipleTipView;
    int selectedOption;
    TextView optionText;
    ArrayList<Object> optionNames;
    Object optionType;
    Object optimizeParams;
    ArrayList<Object> optimizeItems;
    Object buildOptimizeParams() { return null; }
    BaseAdapter optimizeAdapter;
    Object updateTotal() { return null; }
    Intent orderFlag;
    void showAddictTip() {}
    Handler refreshHandler;
    Object summaryPanel;
}
