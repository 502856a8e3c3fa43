/*
 * Pages through a list of views with a ViewPager and keeps a radio-group indicator and a sliding
 * cursor image in step with the selected page. onCreate inflates the layout and finds the body and
 * the pager. A subclass then calls addTopView, which puts the indicator header above the pager.
 * MyPagerAdapter serves a fixed list of views, and MyOnPageChangeListener checks the matching
 * radio button and calls moveCursor. cursorOffset, tabWidth and currentIndex are shared between
 * these steps. tabWidth is set only by initCursor, so the cursor cannot move until that has run.
 */
package com.sylevo.caibo.activity;

import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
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

import java.util.List;

public class BaseViewPagerActivity extends BaseActivity {

	LayoutInflater inflater;
	ImageView cursorView;
	LinearLayout bodyLayout;
	RadioGroup indicatorGroup;
	ViewPager viewPager;

	int cursorOffset = 0;// 动画图片偏移量
	/**
	 * Width of one indicator slot in pixels, set by initCursor; it stays 0 before then, and every
	 * cursor move then ends at 0.
	 */
	int tabWidth;

	DisplayMetrics displayMetrics2;
	int currentIndex = 0; // 当前索引

	void moveCursor(int index) {
		// Slides from where the previous move ended to the slot's start. With tabWidth 240, going
		// from index 0 to 2 moves from 0 to 480 pixels, relative to the cursor's centered layout
		// position.
		Animation animation = new TranslateAnimation(cursorOffset, tabWidth * index, 0, 0);
		// Stored so the next animation starts where this one ends; fillAfter only keeps the drawn
		// position and does not move the view's layout.
		cursorOffset = tabWidth * index;
		if (animation != null && cursorView != null) {
			animation.setFillAfter(true);
			animation.setDuration(200);
			cursorView.startAnimation(animation);
		}
	}

	public void addTopView(int layoutId, int radioGrpId, int cursorId) {
		View topView = (View) inflater.inflate(layoutId, null);
		// Index 0 places the header above the pager inside the body.
		bodyLayout.addView(topView, 0);
		indicatorGroup = (RadioGroup) findViewById(radioGrpId);
		// Posted so that widths are read after the header has been laid out; before layout they
		// are 0.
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
		// Needs cursorView set and the indicator measured; a group with no children would divide
		// by zero below.
		int bmpW = cursorView.getWidth();
		LinearLayout.LayoutParams layoutParams = null;
		tabWidth = indicatorGroup.getWidth() / indicatorGroup.getChildCount();
		Matrix matrix = new Matrix();

		// For example, a 720-pixel group with 3 buttons gives tabWidth 240, and a 60-pixel cursor
		// gets (240-60)/2 = 90, which centers it in the first slot.
		int personOffset = (tabWidth - bmpW) / 2;
		matrix.postTranslate(personOffset, 0);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The left margin does the centering in layout, and the matrix shifts the image by the
		// same amount inside the view.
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

	public static class MyPagerAdapter extends PagerAdapter {

		final BaseViewPagerActivity activity;

		public List<View> views;

		public MyPagerAdapter(BaseViewPagerActivity activity, List<View> views) {
			super();
			this.activity = activity;
			this.views = views;
		}

		/**
		 * Pages stay attached when scrolled away, and the parent check in instantiateItem keeps a
		 * view from being added twice.
		 */
		public void destroyItem(View view, int i, Object obj) {
		}

		public void finishUpdate(View view) {
		}

		public int getCount() {
			return views.size();
		}

		public Object instantiateItem(View view, int i) {
			if (views.get(i).getParent() == null) {
				((ViewPager) view).addView(views.get(i), 0);
			}
			return views.get(i);
		}

		public boolean isViewFromObject(View view, Object obj) {
			// Page keys are the views themselves, because instantiateItem returns the view.
			return view == obj;
		}

		public void restoreState(Parcelable parcelable, ClassLoader loader) {
		}

		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View view) {
		}
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final BaseViewPagerActivity activity;

		public MyOnPageChangeListener(BaseViewPagerActivity activity) {
			super();
			this.activity = activity;
		}

		public void onPageScrollStateChanged(int state) {

		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int position) {
			// Needs a radio button at every page position; if there are fewer buttons than pages,
			// getChildAt returns null here.
			activity.indicatorGroup.check(activity.indicatorGroup.getChildAt(position).getId());
			// Reselecting the current page does not restart the cursor animation.
			if (activity.currentIndex != position && activity.cursorView != null) {
				activity.moveCursor(position);
			}
			activity.currentIndex = position;
		}
	}
}
