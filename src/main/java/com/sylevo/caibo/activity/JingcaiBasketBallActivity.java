package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import com.sylevo.caibo.activity.WinLoseItemHolder;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.MatchGroup;
import java.util.ArrayList;

import android.os.Message;

public class JingcaiBasketBallActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    static String maxSelectCount;
    int passIndex;
    Object getPassType() { return null; }
    Object updateSummary() { return null; }
    Object refreshPosition(int arg0) { return null; }
    MatchGroup getMatchGroups() { return null; }
    int getPlayType() { return 0; }
    static Object maxMixMatchCount;
    static String maxMatchCount;
    Object itemHandler;
    Object screenWidth;
    Object getMenuConfig(byte arg0) { return null; }
    void initWinLoseHolder(WinLoseItemHolder arg0, View arg1) {}
    int getSelectedCount() { return 0; }
    View submitButton;
    Object res;
    ArrayList<Object> leftOptions;
    ArrayList<Object> rightOptions;
    Object expandableListView;
    Object getSelectionList() { return null; }
    Object setPlayMode(byte arg0) { return null; }
    void modeChangedWinLose(byte arg0) {}
    void handleBooleanResult(boolean arg0) {}
    static String maxHuntouCount;
    void refreshList(int arg0) {}
    Object getHuntouSelection(int arg0) { return null; }
    int mixedPassCount;
    View confirmButton;
    Dialog morePopup;
    Object guestWinOptions;
    boolean autoRefresh;
    void refreshData() {}
    Object getIndexById(int arg0) { return null; }
    Object homeWinOptions;
    boolean isForeground;
    void setLoading(boolean arg0) {}
    void handleConfirmResponse(Message arg0, int arg1) {}
    void reloadMatches() {}
    static Object currentPassType;
    boolean getSelectedPassTypeCount() { return false; }
    static String maxPassTypeCount;
    BallItem findBallByViewId(int arg0) { return null; }
    void setBallSelection(Button arg0, String arg1, boolean arg2, Object arg3) {}
    boolean canAddMatch() { return false; }
    Object multipleText;
    Object getPassTypeList() { return null; }
    Object getSelectionSummary() { return null; }
    boolean isCopyOrder() { return false; }
    Object getCopyOrderInfo() { return null; }
    int selectedIndex;
    int getBetCount() { return 0; }
    Object reloadData() { return null; }
    Object updateBetInfo() { return null; }
    Object danBaseCount;
    Object matchListView;
    BaseAdapter groupAdapter;
    Object needLogin() { return null; }
    Object onGroupExpanded(int arg0) { return null; }
    ArrayList<Object> loadedGroups;
    Dialog playTypeDialog;
    void refreshPlayTypeDialog() {}
    Object cachedSelection;
    Object matchData;
    Object matchDataExtra;
    Handler refreshHandler;
}
