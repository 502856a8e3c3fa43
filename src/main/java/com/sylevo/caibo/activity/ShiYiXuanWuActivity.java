package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ScrollView;
import com.sylevo.caibo.activity.ShiYiXuanWuCountdownTask;
import java.util.Timer;

import android.os.Message;

public class ShiYiXuanWuActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    int remainingSeconds;
    int timeoutTicks;
    boolean nextIssueRequested;
    String currentIssue;
    boolean countdownEnded;
    Object requestQueue;
    Object lotteryId;
    Object issueData;
    Object advanceSeconds;
    Handler issueRefreshHandler;
    Object reloadIssue() { return null; }
    Handler countdownDisplayHandler;
    static Timer countdownTimer;
    ShiYiXuanWuCountdownTask countdownTask;
    View missionContent;
    ScrollView missionScroll;
    View titleBar;
    boolean isRenXuan;
    Object renMissionView;
    Object renMissionTable;
    Object getRenMissionData() { return null; }
    Object daXiaoMissionView;
    Object daXiaoMissionTable;
    Object getDaXiaoMissionData() { return null; }
    Object jiOuMissionView;
    Object jiOuMissionTable;
    Object getJiOuMissionData() { return null; }
    Object zhiHeMissionView;
    Object zhiHeMissionTable;
    Object getZhiHeMissionData() { return null; }
    Object qian1MissionView;
    Object qian1MissionTable;
    Object getQian1MissionData() { return null; }
    Object qian2MissionView;
    Object qian2MissionTable;
    Object getQian2MissionData() { return null; }
    Object qian3MissionView;
    Object qian3MissionTable;
    Object getQian3MissionData() { return null; }
    boolean refreshStopped;
    Timer refreshTimer;
    void requestIssueInfo(int arg0, int arg1) {}
    Object missionPager;
    boolean useWideDots;
    View dotOneA;
    View dotTwoA;
    View dotThreeA;
    View dotFourA;
    View dotOneB;
    View dotTwoB;
    View dotThreeB;
    Object countdownHeight;
    View countdownLayout;
    View tableLayout;
    View tableContainer;
    Handler layoutHandler;
    static Intent createIntent(Activity arg0, String arg1, boolean arg2, String arg3, String arg4) { return null; }
    Object getResultType(int arg0) { return null; }
    void setDrawState(int arg0) {}
    BaseAdapter listAdapter;
    boolean showMissing;
    BaseAdapter missingAdapter;
    Object getMissingData() { return null; }
    Object getRowItems(int arg0) { return null; }
    int getPlayType() { return 0; }
    boolean danTuoMode;
    BaseAdapter firstRowAdapter;
    boolean isDanCountAllowed(int arg0) { return false; }
    Object getFirstRowData() { return null; }
    BaseAdapter secondRowAdapter;
    Object getSecondRowData() { return null; }
    void updateBetInfo() {}
    String countdownText;
    void refreshCountdownView() {}
    void prepareRefresh() {}
    void refreshIssue(int arg0, int arg1) {}
    static Timer sharedTimer;
    void selectTab(int arg0) {}
    BaseAdapter thirdRowAdapter;
}
