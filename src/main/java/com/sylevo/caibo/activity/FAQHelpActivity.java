/*
 * Shows a help screen of expandable question groups built from the faq_title and faq_content
 * string arrays. Two buttons open SendLetterActivity, one for a product question and one for a
 * complaint. The starting intent gives the group index and whether to select and expand that
 * group. Group clicks are handled by FaqGroupClickListener and the call dialog's choice by
 * FaqCallDialogListener, both given this activity.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class FAQHelpActivity extends BaseActivity implements View.OnClickListener {

	Button complaintButton;

	ExpandableListView helpListView;

	Button phoneButton;

	Button productButton;

	int groupIndex = 0;
	boolean expandFirst = true;
	int selectedIndex = -1;

	FaqExpandableAdapter faqAdapter;

	public static Intent createIntent(Context from, int groupIndex) {
		Intent intent = new Intent(from, FAQHelpActivity.class);

		Bundle data = new Bundle();
		data.putInt("index", groupIndex);

		intent.putExtras(data);
		return intent;
	}

	/**
	 * Unlike createIntent, which omits "isexpand" and so defaults to expanding, this lets the
	 * caller turn expansion off.
	 */
	public static Intent createExpandIntent(Context from, int groupIndex,
			boolean first) {
		Intent intent = new Intent(from, FAQHelpActivity.class);

		Bundle data = new Bundle();
		data.putInt("index", groupIndex);
		data.putBoolean("isexpand", first);

		intent.putExtras(data);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faq_help_dialog_mbp);
		// getExtras() must be non-null. Both factories put "index", and getInt gives 0 when it is
		// absent.
		groupIndex = getIntent().getExtras().getInt("index");
		expandFirst = getIntent().getExtras().getBoolean("isexpand", true);
		setTitle("常见问题");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		initViews();
	}

	@Override
	public void NeedResend(int serviceId, Message msg) {
	}

	@Override
	public void ResponseError(int nWhat, Message msg, boolean bIsNetError) {
	}

	@Override
	public void ResponseSuccess(int nWhat, Message msg) {
	}

	String productId;
	String complaintId;

	public void initViews() {
		productButton = (Button) findViewById(R.id.chanping_tv);
		complaintButton = (Button) findViewById(R.id.tousu_tv);

		productButton.setOnClickListener(this);
		complaintButton.setOnClickListener(this);
		// Fixed ids handed to SendLetterActivity.createIntent, each with an empty string and 2.
		productId = "522537";
		complaintId = "433535";
		ArrayList<FaqItem> parentItems = new ArrayList<FaqItem>();
		String[] titles = getResources().getStringArray(R.array.faq_title);
		String[] contents = getResources().getStringArray(R.array.faq_content);
		// The two arrays are paired by index, so faq_content must be at least as long as faq_title
		// or contents[i] throws.
		for (int i = 0; i < titles.length; i++) {
			FaqItem item = new FaqItem(this);
			item.setTitle(titles[i]);
			item.setContent(contents[i]);
			parentItems.add(item);
		}

		faqAdapter = new FaqExpandableAdapter(this, getApplicationContext(),
				parentItems);
		helpListView = (ExpandableListView) findViewById(R.id.serverdialog_lv_helpexplist);
		helpListView.setAdapter(faqAdapter);
		// groupIndex must name an existing group when expansion is on.
		if (expandFirst) {
			helpListView.setSelectedGroup(groupIndex);
			helpListView.expandGroup(groupIndex);// 选中并展开指定分组
		}
		helpListView
				.setOnGroupClickListener(new FaqGroupClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.equals(phoneButton)) {
			showServiceCallDialog();
		}else if (v.equals(complaintButton)) {
			Intent intent = SendLetterActivity.createIntent(appContext, complaintId, "",
					2);
			appContext.startActivity(intent);
		} else if (v.equals(productButton)) {
			Intent intent = SendLetterActivity.createIntent(appContext, productId, "",
					2);
			appContext.startActivity(intent);
		}
	}

	/**
	 * Holds the same digits as the number shown in the dialog, without hyphens.
	 */
	String serviceNumber = "4005550100";

	private void showServiceCallDialog() {
		String[] items = { "400-555-0100", "取消" };

		// The dialog offers the number and a cancel item; what a choice does is left to
		// FaqCallDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
		builder.setTitle("是否要拨打Acme客服电话：");
		builder.setItems(items, new FaqCallDialogListener(this));
		builder.show();
	}

}
