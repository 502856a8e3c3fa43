package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;

/**
 * Introduction of 彩金宝 to a user who has none: a few pages shown one at a time (the page buttons
 * select a page, "next" moves on, past the last page the screen closes), and the common
 * questions.
 */
public class CaiJinBaoNotBuyActivity extends BaseActivity implements View.OnClickListener {
	static final int[] PAGE_IDS = { R.id.caijinbao_page1, R.id.caijinbao_page2, R.id.caijinbao_page3 };
	static final int[] INDICATOR_IDS = { R.id.caijinbao_dot1, R.id.caijinbao_dot2, R.id.caijinbao_dot3 };

	int currentPage = -1;
	int pageCount = PAGE_IDS.length;
	final PageChangeListener pageListener = new PageChangeListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caijinbao_no_buyed_layout);
		setTitle("彩金宝");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		for (int id : INDICATOR_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.caijinbao_next_btn).setOnClickListener(this);
		findViewById(R.id.caijinbao_question_tv).setOnClickListener(new CaiJinBaoNotBuyQuestionListener(this));
		showPage(0);
	}

	/** Shows page index; an index past the last page closes the introduction. */
	void showPage(int index) {
		if (index >= pageCount) {
			finish();
			return;
		}
		for (int i = 0; i < pageCount; i++) {
			findViewById(PAGE_IDS[i]).setVisibility(i == index ? View.VISIBLE : View.GONE);
			((TextView) findViewById(INDICATOR_IDS[i])).setTextColor(i == index ? 0xFFD83A34 : 0xFF888888);
		}
		currentPage = index;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.caijinbao_next_btn) {
			pageListener.onSelected(currentPage + 1);
			return;
		}
		for (int i = 0; i < INDICATOR_IDS.length; i++) {
			if (v.getId() == INDICATOR_IDS[i]) {
				pageListener.onSelected(i);
			}
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
