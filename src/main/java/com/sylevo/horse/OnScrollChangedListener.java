/*
 * Callback that receives a view's new and previous horizontal and vertical scroll origins.
 */
package com.sylevo.horse;

public interface OnScrollChangedListener {
	public void onScrolled(int horizontalOrigin,
			int verticalOrigin, int oldHorizontalOrigin,
			int oldVerticalOrigin);
}
