package com.sylevo.caibo.activity;

import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

public class BaseViewPagerActivity extends BaseActivity {

	LayoutInflater inflater;
	ImageView cursorView;
	LinearLayout bodyLayout;
	RadioGroup indicatorGroup;
	ViewPager viewPager;

	int cursorOffset = 0;// 动画图片偏移量
	int tabWidth;

	DisplayMetrics displayMetrics2;
	int currentIndex = 0; // 当前索引

	void moveCursor(int index) {
		// Slides from the last cursor position to the selected tab, e.g. tabWidth 240 and index 2:
		// from 0 to 480. Storing the new offset makes the next move start there.
		Animation animation = new TranslateAnimation(cursorOffset, tabWidth * index, 0, 0);
		cursorOffset = tabWidth * index;
		if (animation != null && cursorView != null) {
			// A TranslateAnimation does not move the view, so fill-after keeps the cursor drawn at
			// its end position.
			animation.setFillAfter(true);
			animation.setDuration(200);
			cursorView.startAnimation(animation);
		}
	}

	public void addTopView(int layoutId, int radioGrpId, int cursorId) {
		View topView = (View) inflater.inflate(layoutId, null);
		// Index 0 puts the top view above the pager body.
		bodyLayout.addView(topView, 0);
		indicatorGroup = (RadioGroup) findViewById(radioGrpId);
		// Posted so the group has its measured width when the cursor is set up.
		indicatorGroup.post(new IndicatorLayoutRunnable(this, cursorId));
	}

	private void initViews() {
		bodyLayout = (LinearLayout) findViewById(R.id.baseviewpager_ll_body);
		viewPager = (ViewPager) findViewById(R.id.baseviewPager);
	}

	protected void initData() {
	}

	/**
	 * 手机兼容 初始化光标的位置
	 */
	void initCursor() {
		int bmpW = cursorView.getWidth();
		LinearLayout.LayoutParams layoutParams = null;
		// Each tab gets an equal share, e.g. 720 / 3 = 240. This needs at least one child.
		tabWidth = indicatorGroup.getWidth() / indicatorGroup.getChildCount();
		Matrix matrix = new Matrix();

		// Centres the cursor under the first tab, e.g. (240 - 80) / 2 = 80.
		int personOffset = (tabWidth - bmpW) / 2;
		matrix.postTranslate(personOffset, 0);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(personOffset, 0, 0, 0);
		cursorView.setLayoutParams(layoutParams);
		cursorView.setVisibility(View.VISIBLE);
		cursorView.setImageMatrix(matrix);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		displayMetrics2 = getResources().getDisplayMetrics();
		setContentView(R.layout.baseviewpagerlayout);
		// Must follow setContentView, or findViewById finds nothing.
		initViews();
	}

	@Override
	public void ResponseSuccess(final int requestCode, final Message msg) {
	}

	@Override
	public void ResponseError(final int requestCode, final Message msg, final boolean isUserClose) {
	}

	@Override
	public void NeedResend(int requestCode, Message msg) {

	}
}
