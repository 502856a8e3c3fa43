/*
 * Scrolls a MyHorizontalScrollView in steps of the size passed to execute. The worker loop
 * publishes that step every minStep milliseconds, and each UI-thread progress update moves the
 * view. The loop ends through finished once the view is ready or an edge is reached.
 */
package com.zentarex.widget;

import android.os.AsyncTask;

class AutoScrollTask extends AsyncTask<Integer, Integer, Integer> {
	AutoScrollTask(MyHorizontalScrollView view) {
		this.scrollView = view;
	}

	boolean finished = false;
	boolean completed = false;

	/**
	 * Runs on the worker thread, where sleeping between publishes paces the steps. An interrupt is
	 * only printed, so the loop still runs until updateScroll sets finished.
	 */
	protected Integer runScroll(Integer... params) {

		while (!finished) {
			publishProgress(params[0]);
			try {
				Thread.sleep(scrollView.minStep);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		completed = true;
		return params[0];
	}

	/**
	 * After the loop ends, one more step of the returned size is applied, unless ready reset the
	 * view.
	 */
	protected void scrollStep(Integer result) {
		scrollView.scrollTo(scrollView.getScrollX() + result, 0);
	}

	protected void updateScroll(Integer... values) {
		if (scrollView.ready) {
			scrollView.scrollTo(0, 0);
			finished = true;
			return;
		}

		// update scroll
		scrollView.scrollTo(scrollView.getScrollX() + values[0], 0);

		// stop once either edge is reached
		int currentX = scrollView.getScrollX();
		int edgeX = scrollView.getEdgRightX();
		// Example: with edgeX 1000, a scrollX of 1000 or more after the step ends the loop, and so
		// does 0 or less after a negative step.
		if (currentX <= 0 || currentX >= edgeX) {
			finished = true;
			return;
		}
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return runScroll(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (!scrollView.ready) {
			scrollStep(result);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateScroll(values);
	}

	final MyHorizontalScrollView scrollView;
}
