/*
 * Lists questions of one type, recent (0) or classic (1), read from the "questionType" intent
 * extra. onCreate reads the type before building the title and sending the request, because both
 * depend on it. The reply comes back through getHandler() to ResponseSuccess, which stores the
 * list and hands it to the adapter. Taps on list items are handled by a
 * WeiboQuestionItemClickListener.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.sylevo.caibo.db.WeiboQuestion;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.List;

public class WeiboQuestionActivity extends BaseActivity {

	public final byte pageCode = 23;
	LayoutInflater inflater;
	private ListView listView;
	private List<WeiboQuestion> questions;
	List<WeiboQuestion> cachedQuestions = null;
	WeiboQuestionAdapter adapter;
	// 0: 近期问题, 1: 经典问题
	private int questionType = 1;

	private void initTitle() {
		setTitleLeftImageButton(R.drawable.title_btn_back,imageClickListener);
		setTitleRightButton("首页", titleRightClickListener);
		// Any value other than 0 or 1 leaves the title unset.
		if (questionType == 0) {
			setTitle("近期问题");
		} else if (questionType == 1) {
			setTitle("经典问题");
		}
	}

	private void initList() {

		listView = (ListView) findViewById(R.id.weobo_question_list);
		 adapter = new WeiboQuestionAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WeiboQuestionItemClickListener(this));
	}

	private void requestQuestions() {
		// For any other type no request is sent, so the list stays empty.
		if (questionType == 0) {
			RequestSender.getInstance().sendIntListenerE(0,getHandler());
		} else if (questionType == 1) {
			RequestSender.getInstance().sendIntListenerE(1,getHandler());
		}
	}
	@Override
	public void NeedResend(int reqestCode, Message msg) {

	}

	@Override
	public void ResponseError(int reqestCode, Message msg, boolean r) {

	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void ResponseSuccess(int reqestCode, Message msg) {
		switch (reqestCode) {
		// Only reply code 72 is handled; the same msg.obj list is stored here and given to the
		// adapter, and notifyDataSetChanged redraws the rows.
		case 72:
			setQuestions((List<WeiboQuestion>) msg.obj);
			adapter.setQuestions((List<WeiboQuestion>) msg.obj);
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

	public void readQuestionType() {
		// Defaults to 1 (classic) when the extra is missing.
		questionType = getIntent().getIntExtra("questionType", 1);
	}

	public void setQuestions(List<WeiboQuestion> questions) {
		this.questions = questions;
	}

	public List<WeiboQuestion> getQuestions() {
		return questions;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initTitle and requestQuestions, which both branch on questionType.
		readQuestionType();
		setContentView(R.layout.weiboquestion);
		initTitle();
		initList();
		requestQuestions();
	};

}
