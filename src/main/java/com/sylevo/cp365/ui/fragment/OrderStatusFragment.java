/*
 * Shows an order's status list in the base fragment's RecyclerView and loads it from the API.
 * Arguments carry the order id, an origin tag and a member name. The host must implement
 * ShareCallback. Loading runs on resume when the origin tag is "HAVEORDERID", and again on every
 * FlagHolder event. One subscription is kept at a time, and it is cancelled in onDestroy.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.OrderDetailsData;
import com.sylevo.cp365.model.FlagHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderStatusFragment extends BaseFragment {
    OrderStatusAdapter orderAdapter;
    /**
     * Created empty here and passed to the adapter in onViewCreated.
     */
    List<OrderDetailsData.OrderDetail> orderDetails = new ArrayList<>();
    String orderId;
    String fromActivity;
    String memberName;
    ShareCallback callback;
    Subscription orderSubscription;

    public static OrderStatusFragment newInstance(String orderId, String fromActivity, String userName) {
        Bundle args = new Bundle();
        args.putString("ORDERID", orderId);
        args.putString("FROMACTIVITY", fromActivity);
        args.putString("MUSERNAME", userName);
        OrderStatusFragment fragment = new OrderStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orderstatus, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain include_recyclerview, because the base class binds it as
        // optional and it is used here without a null check.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderStatusAdapter(orderDetails, memberName);
        mRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a ShareCallback fails as soon as it attaches, with a
            // ClassCastException.
            callback = (ShareCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "should implement BetRecordInfoCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default values keep these fields non-null when an argument is missing, so the equals
        // call in onResume cannot throw.
        orderId = getArguments().getString("ORDERID", "");
        fromActivity = getArguments().getString("FROMACTIVITY", "");
        memberName = getArguments().getString("MUSERNAME", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any other origin tag shows the empty list until a FlagHolder event triggers a load.
        if (fromActivity.equals("HAVEORDERID"))
            loadOrderStatus(orderId);
    }


    private void loadOrderStatus(String orderId) {
        showLoading();
        // Cancelling the previous request keeps a slower earlier response from arriving after a
        // newer one.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        // The request runs on the io scheduler, and results and errors are delivered on the main
        // thread to the load action and the error subscriber.
        orderSubscription = dataService.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderStatusLoadAction(this), new OrderStatusErrorSubscriber(this,
                        getActivity()));
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops results from reaching a fragment that is
        // being destroyed.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
            orderSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * The reload happens regardless of the origin tag, since it calls loadOrderStatus directly.
     */
    public void onEvent(FlagHolder holder) {
        loadOrderStatus(orderId);
    }
}
