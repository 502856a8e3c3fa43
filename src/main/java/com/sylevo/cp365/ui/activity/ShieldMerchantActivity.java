/*
 * Lists the merchants that getShieldMerchantList returns for the logged-in account, in pages of
 * 20. onCreate binds the adapter and LoadMoreHelper to the shared merchants list, adds a divider,
 * shows the loading view and calls pagingListener.onRetry; a RefreshListEvent calls onRetry too.
 */
package com.sylevo.cp365.ui.activity;

import rx.android.schedulers.AndroidSchedulers;
import android.os.Bundle;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.adapter.ShieldMerchantAdapter;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;
import com.sylevo.cp365.customview.LoadMoreHelper;
import com.sylevo.cp365.customview.OnLoadMoreListener;
import com.sylevo.cp365.model.RefreshListEvent;
import com.sylevo.cp365.decoration.ListDividerDecoration;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public class ShieldMerchantActivity extends BaseActivity {
    ArrayList<ShieldMerchantListData.MerchantData> merchants = new ArrayList<>();
    ShieldMerchantAdapter merchantAdapter;
    LoadMoreHelper recyclerPager;
    /**
     * Page index sent with each request; it is read here but never changed within this class.
     */
    int pageNumber = 0;
    OnLoadMoreListener pagingListener = new ShieldLoadMoreListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shieldmerchant);
        merchantAdapter = new ShieldMerchantAdapter(merchants);
        recyclerPager = new LoadMoreHelper(pagingListener, mRecyclerView, merchantAdapter);
        ListDividerDecoration divider = new ListDividerDecoration(this, 0);
        divider.setDividerColor(R.color.addcard_divider);
        mRecyclerView.addItemDecoration(divider);
        showLoadingView();
        pagingListener.onRetry();
    }

    /**
     * Requests page pageNumber with size 20 for the current account's userName on the io
     * scheduler, and passes replace to both the result and the error handler.
     */
    public void loadMerchants(boolean replace) {
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        dataManager.getShieldMerchantList(userName, 20, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ShieldListResultCallback(this, replace),
                        new ShieldListErrorSubscriber(this, this, replace)
                );
    }

    public void onEvent(RefreshListEvent event) {
        pagingListener.onRetry();
    }
}
