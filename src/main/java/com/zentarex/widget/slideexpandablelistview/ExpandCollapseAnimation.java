package com.zentarex.widget.slideexpandablelistview;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view open (type 0) or shut (type 1) by animating its bottom margin from minus its
 * height to 0, or back; a shut view ends GONE. Its layout params must be margin params.
 */
public class ExpandCollapseAnimation extends Animation {

	private final View view;
	private final int type;
	private final int height;
	private final ViewGroup.MarginLayoutParams params;

	public ExpandCollapseAnimation(View view, int type) {
		this.view = view;
		this.type = type;
		if (view.getMeasuredHeight() == 0 && view.getParent() instanceof View) {
			view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		}
		height = view.getMeasuredHeight();
		params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		params.bottomMargin = type == 0 ? -height : 0;
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		if (interpolatedTime < 1.0f) {
			params.bottomMargin = type == 0 ? -height + (int) (height * interpolatedTime) : -(int) (height * interpolatedTime);
		} else if (type == 0) {
			params.bottomMargin = 0;
		} else {
			params.bottomMargin = -height;
			view.setVisibility(View.GONE);
		}
		view.requestLayout();
	}
}
