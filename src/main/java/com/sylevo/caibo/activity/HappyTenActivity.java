package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ScrollView;
import android.widget.TextView;
import com.sylevo.caibo.activity.CountdownTask5;
import java.util.Timer;

import android.os.Message;

public class HappyTenActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object lotteryType;
    Object getSlotList3() { return null; }
    Object getSelectedBalls() { return null; }
    BaseAdapter adapterSlot3;
    Object getSlotList2() { return null; }
    BaseAdapter adapterSlot2;
    Object isDanMode;
    BaseAdapter adapterSlot1;
    Object getSelectedList2() { return null; }
    Dialog popupWindow;
    Object popupLayout;
    View footerView;
    Object getMissionBallTypes() { return null; }
    View contentLayout;
    boolean hasMissionData;
    Timer missionTimer;
    Object updateMissionState(int arg0, int arg1) { return null; }
    int remainingSeconds;
    static Timer countdownTimer;
    CountdownTask5 countdownTask;
    Object getSlotList4() { return null; }
    BaseAdapter adapterSlot4;
    TextView lastResultTv;
    Object requestMissionData() { return null; }
    ScrollView scrollView;
    Object getSelectState() { return null; }
    Object setSelectState(Boolean arg0) { return null; }
    View happyButton;
    TextView textView1;
    TextView textView2;
    Object setPlayType(int arg0) { return null; }
    Object refreshBallViews(boolean arg0, boolean arg1) { return null; }
    static Intent createIntent(Activity arg0, String arg1, boolean arg2) { return null; }
    String countdownText;
    Object refreshCountdownView() { return null; }
    Object lotteryId;
    Object getMissionCounts0() { return null; }
    Object getMissionCounts5() { return null; }
    Object getMissionCounts6() { return null; }
    Object getMissionCounts2() { return null; }
    Object getWeiCounts1() { return null; }
    Object getWeiCounts2() { return null; }
    Object getWeiCounts3() { return null; }
    Object getMissionCounts3() { return null; }
    Object getMissionCounts4() { return null; }
    TextView missionCountTv;
    Object refreshMissionViews() { return null; }
    Object getMissionCounts() { return null; }
    Object updateMissionLayout() { return null; }
    Object headerHeight;
    View headerView;
    View minHeightLayout;
    Handler heightHandler;
    Object getSlotList7() { return null; }
    BaseAdapter adapterSlot7;
    int getPlayType() { return 0; }
    boolean hasDuplicateSelection() { return false; }
    String playTypeName;
    boolean isDanSelectionValid() { return false; }
    Object getSelectedList1() { return null; }
    Object updateSubmitState() { return null; }
    Object getSlotList6() { return null; }
    BaseAdapter adapterSlot6;
    Object getSlotList1() { return null; }
    Object elapsedTicks;
    boolean requestSent;
    String currentIssue;
    boolean loadingFlag;
    Object lastHistoryKey;
    Object timeOffset;
    Handler updateHandler;
    Object refreshIssue() { return null; }
    Handler countdownHandler;
    Object getSlotList5() { return null; }
    BaseAdapter adapterSlot5;
}
