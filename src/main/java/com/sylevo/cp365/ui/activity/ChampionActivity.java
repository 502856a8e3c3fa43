/*
 * Shows the champion or champion-runner-up options for lottery type "43" or "44", read from the
 * launching intent, and sends the picked entries to a confirmation screen. onCreate chooses the
 * adapter by type and wraps it so that a header holding the league name and deadline views sits
 * above the list. It then starts loading on an IO thread, with results delivered on the main
 * thread. One beans list is shared by the adapter, clear, updateTotals and initComponent. An entry
 * counts as picked when its selected string is non-empty.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.ChampionAdapter;
import com.sylevo.cp365.adapter.ChampionRunnerupAdapter;
import com.sylevo.cp365.adapter.HeaderFooterAdapter;
import com.sylevo.cp365.api.ErrorAction;
import com.sylevo.cp365.caipiaodata.JCBean;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChampionActivity extends BaseActivity {

    RecyclerView.Adapter adapter;
    /**
     * The adapter is given this same list, so changes to its entries show up after
     * notifyDataSetChanged.
     */
    ArrayList<JCBean> beans = new ArrayList();
    @Bind(R.id.jclottery_chuanfa)
    Button btn_chuanfa;
    @Bind(R.id.jclottery_selOK)
    Button btn_selectOk;
    @Bind(R.id.jclottery_clear)
    ImageButton img_clear;
    ChampionTabListener listener = new ChampionIndexListener(this);
    String lotteryType;
    Subscription championSubscription;
    TextView leagueNameView;
    TextView deadlineView;
    @Bind(R.id.jclottery_tv_money)
    TextView tv_money;
    @Bind(R.id.jclottery_tv_zhu)
    TextView tv_zhu;

    /**
     * onCreate reads the "LOTTERYTYPE" extra, so launching this activity without an intent built
     * here leaves it without a type.
     */
    public static Intent createType43Intent(Context context) {
        Intent intent = new Intent(context, ChampionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("LOTTERYTYPE", "43");
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createType44Intent(Context context) {
        Intent intent = new Intent(context, ChampionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("LOTTERYTYPE", "44");
        intent.putExtras(bundle);
        return intent;
    }

    @OnClick({R.id.jclottery_clear})
    void clear() {
        // An empty string is what every TextUtils.isEmpty check in this class treats as
        // unselected.
        Iterator it = this.beans.iterator();
        while (it.hasNext()) {
            ((JCBean) it.next()).selected = "";
        }
        this.adapter.notifyDataSetChanged();
        // Recounting after the reset sets both totals to 0 and disables the confirm button.
        updateTotals();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_champion);
        this.btn_chuanfa.setVisibility(View.GONE);
        // The type must be non-null, because isLotteryType43 and isLotteryType44 call equals on
        // it.
        this.lotteryType = getIntent().getExtras().getString("LOTTERYTYPE");
        // Type 43 maps to code "20106" and anything else to "20107", the same mapping selOk uses.
        setTitle(ChineseNumber.getLotteryName(isLotteryType43() ? "20106" : "20107"));
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isLotteryType43()) {
            this.adapter = new ChampionAdapter(this.beans, this.listener);
        } else if (isLotteryType44()) {
            this.adapter = new ChampionRunnerupAdapter(this.beans, this.listener);
        }
        HeaderFooterAdapter hfAdapter = new HeaderFooterAdapter(this.adapter);
        // The header is inflated against the list for its layout params but is not attached,
        // because the wrapping adapter adds it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.champion_header, this.mRecyclerView, false);
        this.deadlineView = (TextView) ButterKnife.findById(headerView, R.id.champion_header_tv_deadline);
        this.leagueNameView = (TextView) ButterKnife.findById(headerView, R.id.champion_header_tv_leaguename);
        hfAdapter.addHeader(headerView);
        this.mRecyclerView.setAdapter(hfAdapter);
        loadData();
        // The button stays disabled until updateTotals finds at least one picked entry.
        this.btn_selectOk.setEnabled(false);
    }

    /**
     * Returns a new list of the same bean objects whose selection is non-empty, kept in list
     * order; it is empty if nothing is picked.
     */
    public ArrayList<JCBean> initComponent() {
        ArrayList<JCBean> ary = new ArrayList();
        Iterator it = this.beans.iterator();
        while (it.hasNext()) {
            JCBean b = (JCBean) it.next();
            if (!TextUtils.isEmpty(b.selected)) {
                ary.add(b);
            }
        }
        return ary;
    }

    public boolean isLotteryType43() {
        return this.lotteryType.equals("43");
    }

    public boolean isLotteryType44() {
        return this.lotteryType.equals("44");
    }

    @OnClick({R.id.jclottery_selOK})
    void selOk() {
        startActivity(JingcaiConfirmActivity.newIntent(this, initComponent(), isLotteryType43() ? "20106" : "20107", (byte) 0));
    }

    /**
     * For example, 3 picked entries give a count of "3", an amount of "6" and an enabled button,
     * while 0 picked entries disables it.
     */
    public void updateTotals() {
        int zhu = 0;
        Iterator it = this.beans.iterator();
        while (it.hasNext()) {
            if (!TextUtils.isEmpty(((JCBean) it.next()).selected)) {
                zhu++;
            }
        }
        this.tv_zhu.setText(String.valueOf(zhu));
        // two per selected bet
        this.tv_money.setText(String.valueOf(zhu * 2));
        this.btn_selectOk.setEnabled(zhu != 0);
    }

    public void loadData() {
        // The subscription is kept so that onDestroy can cancel a load that is still pending
        // before the activity goes away.
        this.championSubscription = dataManager.getChampionList(this.lotteryType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChampionMatchCallback(this), new ErrorAction(this));
    }

    @Override
    protected void onDestroy() {
        // The field is null if loadData never ran.
        if (this.championSubscription != null) {
            this.championSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
