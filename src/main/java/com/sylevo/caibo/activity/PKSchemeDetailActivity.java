/*
 * Shows the scheme details of the user whose id arrives in the "userid" extra. onCreate sets up
 * the list and the adapter, then requestSchemeDetail sends the request with responseListener as
 * its handler rather than this activity's handler. onDestroy cancels that request while its id is
 * still stored.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.sylevo.caibo.db.PKSchemeDetail;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * 方案详情
 */
public class PKSchemeDetailActivity extends BaseActivity implements
		View.OnClickListener {
	String userId;
	ListView schemeList;
	LayoutInflater inflater;

	private void initTitle() {
		setTitle(R.string.schemedetail);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
	}

	@Override
	public void onClick(View v) {

	}

	short requestId = -1;
	/**
	 * Built in an instance initializer, so it exists before onCreate sends the request.
	 */
	MessageHandler responseListener;
	{
		responseListener = new SchemeDetailHandler(this);
	}

	@Override
	public void NeedResend(int taskId, Message msg) {

	}

	@Override
	public void ResponseError(int taskId, Message msg, boolean isRespError) {

	}

	@Override
	public void ResponseSuccess(int taskId, Message msg) {
	}

	/**
	 * Keeps the returned id so that onDestroy can cancel the request.
	 */
	public void requestSchemeDetail() {
		requestId = RequestSender.getInstance().sendKeyedTextI(
				responseListener, userId);
	}

	SchemeDetailAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = getIntent().getStringExtra("userid");// 被查看的用戶id
		initTitle();
		setContentView(R.layout.pk_scheme_detail_layout);
		// schemes starts empty here, and the adapter is built from the activity itself, not from
		// this list.
		schemes = new ArrayList<PKSchemeDetail>();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		schemeList = (ListView) findViewById(R.id.pkscheme_list);
		adapter = new SchemeDetailAdapter(this);
		schemeList.setAdapter(adapter);
		requestSchemeDetail();
		initLogoWaitDialog(true);
	}

	ArrayList<PKSchemeDetail> schemes;

	@Override
	protected void onDestroy() {
		// Cancels only when a request id was stored.
		if (requestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(requestId);
		}
		super.onDestroy();
	}
}
