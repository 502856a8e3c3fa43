package com.sylevo.caibo.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ShiYiXuanWuActivity$MissionPagerAdapter extends PagerAdapter {
	final ShiYiXuanWuActivity activity;
	ArrayList<View> views;

	public ShiYiXuanWuActivity$MissionPagerAdapter(ShiYiXuanWuActivity shiYiXuanWuActivity,
			ArrayList<View> viewList) {
		super();
		activity = shiYiXuanWuActivity;
		views = viewList;
	}

	/**
	 * Views are never removed here, so a page stays attached once it has been added.
	 */
	public void destroyItem(View container, int position, Object object) {
	}

	public int getCount() {
		return views.size();
	}

	public Object instantiateItem(View container, int position) {
		// The view is added only when it has no parent. Because destroyItem keeps pages attached,
		// adding it again would fail.
		if (views.get(position).getParent() == null) {
			((ViewPager) container).addView(views.get(position), 0);
		}
		return views.get(position);
	}

	/**
	 * Pages are the views themselves, so identity is enough.
	 */
	public boolean isViewFromObject(View view, Object object) {
		if (view == object) {
			return true;
		} else {
			return false;
		}
	}
}
