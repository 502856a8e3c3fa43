/*
 * Makes a wrapped PagerAdapter appear endless. getCount reports Integer.MAX_VALUE whenever the
 * wrapped adapter has pages. Page creation and removal fold the position with modulo, and every
 * other call passes straight through.
 */
package com.zentarex.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/**
 * Wraps a PagerAdapter so its pages repeat without end: positions run up to Integer.MAX_VALUE and
 * position % count is passed to the wrapped adapter. An empty adapter stays empty.
 */
public class InfinitePagerAdapter extends PagerAdapter {

	private final PagerAdapter adapter;

	public InfinitePagerAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getCount() {
		// An empty wrapped adapter reports 0, so the pager stays empty.
		return adapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With 3 pages, position 7 becomes page 1 and position 9 becomes page 0.
		return adapter.instantiateItem(container, position % adapter.getCount());
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		adapter.destroyItem(container, position % adapter.getCount(), object);
	}

	@Override
	public boolean isViewFromObject(android.view.View view, Object object) {
		// The objects come from the wrapped adapter, so it can match them unchanged.
		return adapter.isViewFromObject(view, object);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		adapter.startUpdate(container);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		adapter.finishUpdate(container);
	}

	@Override
	public Parcelable saveState() {
		return adapter.saveState();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		adapter.restoreState(state, loader);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Observers are registered on the wrapped adapter, so its own notifyDataSetChanged reaches
		// the pager.
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}
}
