/*
 * Requests the status history of one order (1557) as soon as the screen opens and shows it in a
 * RecyclerView. The reply replaces orderList and notifies the adapter. The adapter is given only
 * the activity, not the list. A resend request repeats the stored packet.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sylevo.app.model.OrderStatusResult;
import com.sylevo.caibo.db.MyOrder;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.message.Text3PacketE;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;

import java.util.ArrayList;

/**
 * The progress of one order as a timeline: submitted, taken by the station, ticket out, prize...
 * (request 1557).
 */
public class OrderStatusActivity extends BaseActivity {
	/**
	 * Filled only by a 1557 reply; stays empty if the request fails.
	 */
	ArrayList<MyOrder> orderList = new ArrayList<MyOrder>();
	OrderStatusAdapter adapter;
	String orderId;

	public static Intent newIntent(Context context, String orderId) {
		Intent intent = new Intent(context, OrderStatusActivity.class);
		intent.putExtra("orderId", orderId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderstatuslist);
		orderId = getIntent().getStringExtra("orderId");
		setTitle("订单状态");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		RecyclerView listView = (RecyclerView) findViewById(R.id.orderstatus_recyclerview);
		listView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new OrderStatusAdapter(this);
		listView.setAdapter(adapter);
		// The request is sent first, and the progress dialog is shown after it.
		requestSender.send(getClassName(), PacketFactory.buildPacket1557(getHandler(), getClientInfo(), getUserName(), orderId, ""));
		showDialog(this, null);
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		if (requestId == 1557) {
			// Cleared before adding, so a repeated reply does not duplicate the timeline.
			orderList.clear();
			orderList.addAll(((OrderStatusResult) message.obj).orders);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Resends the stored packet only for 1557 and only while its bean is still kept.
		RequestBean bean = getRequestBean(requestId);
		if (requestId == 1557 && bean != null) {
			requestSender.send(getClassName(), (Text3PacketE) bean);
		}
	}
}
