/*
 * Recharge screen that lists payment methods in a recycler view with a tip view below them and
 * opens a signed web page for the chosen method. onCreate builds the list and the home link once.
 * onResume fires three independent requests each time the screen returns, with results and errors
 * handled by subscriber classes that hold this activity. buildRechargeUrl signs parameters from
 * the current account, the session id and rechargeFlag, starts CustomWebActivity and returns the
 * URL. A result with request code 2 and RESULT_OK closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import rx.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.betting.crypto.ParamEncoder;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.HeaderFooterAdapter;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caibodata.RechargeWay;
import com.sylevo.cp365.customview.OnItemClickListener;
import com.zentarex.common.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 充值页面
 *
 */
public class RechargeActivity extends BaseActivity {

    @Bind(R.id.toolbar_tv_homepage)
    TextView toolbar_tv_homepage;

    @Bind(R.id.recharge_username)
    TextView musername;
    @Bind(R.id.recharge_usermoney)
    TextView musermoney;

    @Bind(R.id.recharge_rv_list)
    RecyclerView mRecyclerView;

    RechargeWayAdapter rechargeWayAdapter;
    /**
     * headerAdapter wraps rechargeWayAdapter, and it is the one set on the list.
     */
    HeaderFooterAdapter headerAdapter;

    TextView otpTitleText, otpText;
    View tipHeaderView;

    List<RechargeWay> rechargeWays = new ArrayList<>();

    /**
     * Given to RechargeWayAdapter, so taps on a method reach PaymentWayClickListener.
     */
    OnItemClickListener wayClickListener = new PaymentWayClickListener(this);

    /**
     * Encoded into both the signed string and the URL in buildRechargeUrl.
     */
    public String rechargeFlag;

    /**
     * 构造带签名的充值URL并打开充值页面
     */
    String buildRechargeUrl(String chargeMode) {
        // The signed string and the URL share username, flag, sid and jsessionid in the same
        // order. The signed string ends with signKey, while the URL carries sign and then
        // chargeMode, so chargeMode is not part of the signed text.
        StringBuilder paramBuilder = new StringBuilder();
        String username = CaiboApp.getInstance().getCurrentAccount().userName;
        String url = null;
        try {
            // One encoder keyed by the app id encodes the values. Any exception from here on is
            // printed and the method returns null; if it happens before startActivity, no page
            // opens.
            ParamEncoder pe = new ParamEncoder(CaiboApp.getInstance().getAppId());

            String usernameEnc = pe.encode(username);
            String flagEnc = pe.encode(rechargeFlag);

            paramBuilder.append("username=").append(usernameEnc);
            paramBuilder.append("&flag=").append(flagEnc);
            paramBuilder.append("&sid=").append(CaiboApp.getInstance().getAppId());
            paramBuilder.append("&jsessionid=").append(pe.encode(CaiboApp.getSessionId()));
            paramBuilder.append("&signKey=").append("SIGN_KEY_PLACEHOLDER");
            // The whole parameter string is digested, lowercased and then encoded to give sign.
            String sign = pe.encode(DateFormatter.digest(paramBuilder.toString()).toLowerCase());

            StringBuilder rechargeUrlBuilder = new StringBuilder(com.sylevo.caibo.ServerConfig.host("https://m.recharge.example/wap/app/charge/phone/index2.jsp?"));

            rechargeUrlBuilder.append("username=").append(usernameEnc);
            rechargeUrlBuilder.append("&flag=").append(flagEnc);
            rechargeUrlBuilder.append("&sid=").append(CaiboApp.getInstance().getAppId());
            rechargeUrlBuilder.append("&jsessionid=").append(pe.encode(CaiboApp.getSessionId()));
            rechargeUrlBuilder.append("&sign=").append(sign);
            rechargeUrlBuilder.append("&chargeMode=").append(chargeMode);

            // The page is opened here as a side effect; callers only get the URL string back.
            startActivity(CustomWebActivity.createIntent(this, rechargeUrlBuilder.toString()));

            url = rechargeUrlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    private void initComponent() {
        toolbar_tv_homepage.setOnClickListener(new RechargeHomeClickListener(this));
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        rechargeWayAdapter = new RechargeWayAdapter(this, rechargeWays, wayClickListener);
        headerAdapter = new HeaderFooterAdapter(rechargeWayAdapter);

        // Inflated against the list to get layout params but not attached, because the header
        // adapter places the view itself.
        tipHeaderView = LayoutInflater.from(this).inflate(R.layout.recharge_o2otip, mRecyclerView, false);
        otpTitleText = (TextView) tipHeaderView.findViewById(R.id.recharge_o2otip_title);
        otpText = (TextView) tipHeaderView.findViewById(R.id.recharge_o2otip_tv);

        // Added as a footer, so the tip shows after the methods.
        headerAdapter.addFooter(tipHeaderView);

        mRecyclerView.setAdapter(headerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        setTitle("账户充值");
        setupRecyclerView();
        initComponent();
    }

    @Override
    protected void onIdentityResult(GetAuthenticationData getAuthenticationData) {
        super.onIdentityResult(getAuthenticationData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the data reloads when the user returns from the web page or any
        // other screen.
        loadRechargeWays();
        loadAccountInfo();
        loadPayConfig();
    }

    private void loadAccountInfo() {
        // This is the only one of the three requests that shows the loading dialog.
        showLoadingDialog("正在联网...请稍等");
        // Fetches the recharge way list for the current user with an empty second argument. Work
        // is subscribed on io and delivered on the main thread, whatever the written order of
        // observeOn and subscribeOn.
        dataManager.getRechargeWayList(CaiboApp.getInstance().getCurrentAccount().userName, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RechargeWayListSubscriber(this), new RechargeErrorSubscriber(this, this));
    }

    private void loadRechargeWays() {
        // Requests account info for the current user; AccountInfoSubscriber receives the result.
        dataManager.getAccountInfo(CaiboApp.getInstance().getCurrentAccount().userName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AccountInfoSubscriber(this), new RechargeSubscriber(this, this));
    }

    private void loadPayConfig() {
        // Fetches the recharge reminder; no user name is passed.
        dataManager.getRechargeRemind()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RechargeRemindSubscriber(this), new RechargeFailSubscriber(this, this));
    }

    /**
     * 完善个人信息提示框
     */
    final void showPerfectInfoDialog() {
        AlertDialog.Builder perferctInfoDialog = new AlertDialog.Builder(this);
        perferctInfoDialog.setTitle("提示");
        perferctInfoDialog.setMessage("为了更好的保护您的购彩信息，请先完善您的个人信息");
        // Confirm goes to RechargeRetryClickListener and cancel goes to
        // RechargeDialogDismissListener.
        perferctInfoDialog.setPositiveButton("确定", new RechargeRetryClickListener(this));
        perferctInfoDialog.setNegativeButton("取消", new RechargeDialogDismissListener(this));
        perferctInfoDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK closes the screen; super is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
