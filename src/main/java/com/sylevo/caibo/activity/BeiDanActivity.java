package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import com.sylevo.caibo.activity.BeiDanActivity;
import com.sylevo.data.model.MatchGroup;
import java.util.ArrayList;

import android.os.Message;

public class BeiDanActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    boolean isCopyMode() { return false; }
    int getPlayType() { return 0; }
    void submitOrder() {}
    Object handleButtonClick() { return null; }
    static void updateSelection(BeiDanActivity arg0, int arg1) {}
    int getPassTypeCount() { return 0; }
    Object baseTotal;
    boolean isBetting() { return false; }
    Object currentIssue;
    Object getCacheData() { return null; }
    void onSelectionChanged() {}
    ArrayList<Object> selectGroups;
    void setPlayMode(byte arg0) {}
    View actionButton;
    void setCopyEnabled(boolean arg0) {}
    int getCartCount() { return 0; }
    static void setPlayType(BeiDanActivity arg0, int arg1) {}
    Object onNotConfirmed() { return null; }
    boolean refreshEnabled;
    void refreshData() {}
    MatchGroup getMatchGroups() { return null; }
    int getLotteryType() { return 0; }
    boolean ignoresMatchLimit() { return false; }
    void refreshBetInfo() {}
    void updateGroupItemCount(int arg0) {}
    Object holderContext;
    int screenWidth;
    Object getMenuValues(byte arg0) { return null; }
    boolean isBettingOpen() { return false; }
    Object context;
    BaseAdapter listAdapter;
    void handleResult(boolean arg0) {}
    static Object showPage(BeiDanActivity arg0, int arg1) { return null; }
    boolean refreshDisabled;
    static Intent newIntent(Activity arg0, boolean arg1, boolean arg2, boolean arg3) { return null; }
    Object selectedCount;
    Handler delayHandler;
}
