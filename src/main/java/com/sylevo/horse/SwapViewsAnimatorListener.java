package com.sylevo.horse;

import android.view.View;

import com.a.a.a_2;
import com.a.a.c_2;
import com.a.a.d_2;

final class SwapViewsAnimatorListener extends c_2 {
	final View fromView;

	final View toView;

	final d_2 set;

	SwapViewsAnimatorListener(View view1,
			View view2,
			d_2 set1) {
		super();
		fromView = view1;
		toView = view2;
		set = set1;
	}

	/**
	 * Hides fromView and shows toView before calling set.a(), so the views swap before the
	 * follow-up set.
	 */
	@Override
	public void b(
			a_2 animation) {
		super.b(animation);
		fromView.setVisibility(View.INVISIBLE);
		toView.setVisibility(View.VISIBLE);
		set.a();
	}
}
