package com.sylevo.caibo.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class BaseViewPagerActivity$MyPagerAdapter extends PagerAdapter {

	final BaseViewPagerActivity activity;

	public List<View> views;

	public BaseViewPagerActivity$MyPagerAdapter(BaseViewPagerActivity activity, List<View> views) {
		super();
		this.activity = activity;
		this.views = views;
	}

	/**
	 * Pages are left attached to the pager; instantiateItem depends on this.
	 */
	public void destroyItem(View view, int i, Object obj) {
	}

	public void finishUpdate(View view) {
	}

	public int getCount() {
		return views.size();
	}

	public Object instantiateItem(View view, int i) {
		// A page may already be attached from an earlier call. Adding a view that has a parent
		// throws, so it is added only once.
		if (views.get(i).getParent() == null) {
			((ViewPager) view).addView(views.get(i), 0);
		}
		return views.get(i);
	}

	public boolean isViewFromObject(View view, Object obj) {
		// Each page's key object is its own view.
		return view == obj;
	}

	public void restoreState(Parcelable parcelable, ClassLoader classloader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View view) {
	}
}
