package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import java.util.ArrayList;

import android.os.Message;

public class ShuzicaiConfirmActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    void reloadBetInfo() {}
    void refreshTotal() {}
    Object issueNumber;
    Object lotteryId;
    Object issueSuffix;
    ArrayList<Object> betList;
    Dialog betListDialog;
    Object refreshBetList() { return null; }
    int openIndex;
    TextView openTypeView;
    ArrayList<Object> openOptions;
    Object settingsContext;
    Object openType;
    int pricePerBet;
    TextView appendBetCheck;
    void updateTotal() {}
    void onRefresh(boolean arg0) {}
    Object displayMode;
    View popupLayout;
    View popupMask;
    boolean isAnimating;
    boolean isSaving;
    Object chaseFlag;
    Object recordExtra;
    void showAntiAddictionDialog() {}
    TextView multipleEdit;
    TextView jointBuyText;
    TextView submitText;
    int chasePeriods;
    CheckBox jointBuyCheck;
    Object popupHeight;
    TextView chaseButton;
    Object stopOnWin;
    int getBetCount() { return 0; }
    int getTotalAmount() { return 0; }
    void appendBetDetail(StringBuilder arg0) {}
    Object requestQueue;
    Object betMultiple;
    Object getPlayMode() { return null; }
    View detailLayout;
    View confirmButton;
    View chaseLayout;
    View multipleLayout;
    Object refreshState(byte arg0) { return null; }
    int multiple;
    Object onSetupResult(int arg0) { return null; }
    Object getIssueSuffix() { return null; }
}
