package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;
import com.sylevo.caibo.activity.EightRowViewHolder;
import com.sylevo.caibo.activity.ExpertBetActivity;
import com.sylevo.caibo.activity.JingcaiZuQiuNewAcitivity;
import com.sylevo.caibo.activity.OddsRowViewHolder;
import com.sylevo.caibo.activity.RowListViewHolder;
import com.sylevo.caibo.activity.SpfRowViewHolder;
import java.util.ArrayList;

import android.os.Message;

public class JingcaiZuQiuNewAcitivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    int getPlayType() { return 0; }
    boolean canMarkMatch() { return false; }
    Object updateSelectionSummary() { return null; }
    static void updateItem(JingcaiZuQiuNewAcitivity arg0, int arg1, boolean arg2) {}
    Object getMatchGroups() { return null; }
    Object itemScrollListener;
    Object initItemMenu(View arg0, EightRowViewHolder arg1) { return null; }
    Object itemContentWidth;
    Object getPlayCode(byte arg0) { return null; }
    Object initItemMenu(View arg0, RowListViewHolder arg1) { return null; }
    Object initItemMenu(View arg0, MatchViewHolder2 arg1) { return null; }
    Object bindErxuanyiOptions(OddsRowViewHolder arg0, int arg1) { return null; }
    Object initItemMenu(View arg0, SpfRowViewHolder arg1) { return null; }
    int getSelectedCount() { return 0; }
    View confirmButton;
    Object expandableListView;
    Object selectedHolder;
    ArrayList<Object> controlGroups;
    Object controlPanel;
    Object getOptionIndex(int arg0) { return null; }
    int getSelectedMatchCount() { return 0; }
    View kaijiangOneUp;
    boolean isWithinMatchLimit() { return false; }
    int betCount;
    void loadMatches() {}
    int selectionRound;
    Object cachedData;
    Object loadedGroups;
    Object loadedMatches;
    void resetPassType(int arg0) {}
    int getSelectedPassCount() { return 0; }
    Object refreshTotals() { return null; }
    Object updateRow(int arg0) { return null; }
    Object onSwitchChanged(boolean arg0) { return null; }
    Object reloadItems(ArrayList arg0, boolean arg1) { return null; }
    boolean refreshing;
    Object context;
    boolean isActive;
    Object danTotal;
    boolean passDialogShowing;
    void refreshPassOptions() {}
    ArrayList<Object> optionGroups;
    boolean passOptionChecked;
    Object allowsExtraMatches() { return null; }
    int subscribed;
    void refreshItem(int arg0) {}
    boolean canSelectMore() { return false; }
    void refreshSelectionCount() {}
    boolean isCopyOrder() { return false; }
    Dialog playTypeDialog;
    void updatePlayTypeDialog() {}
    void onActionClick() {}
    static Object createIntent(ExpertBetActivity arg0, boolean arg1, String arg2, boolean arg3, boolean arg4) { return null; }
    Object refresh(int arg0) { return null; }
    int selectState;
    Object getCurrentIssue() { return null; }
    Object isSecondMode;
    Object setSelectedType(int arg0) { return null; }
    boolean pendingRefresh;
    Object reloadData() { return null; }
    boolean firstResponse;
    boolean lastResultTv;
    Object setLoading(boolean arg0) { return null; }
    Object expandableList;
    Object matchGroups;
    boolean hasLoadedGroups() { return false; }
    Object loadGroupData(int arg0) { return null; }
    ArrayList<Object> expandedGroups;
    Object validateSelection() { return null; }
}
