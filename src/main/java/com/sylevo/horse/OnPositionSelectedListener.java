/*
 * Callback that reports which item position was selected.
 */
package com.sylevo.horse;

public interface OnPositionSelectedListener {
	public void onPositionSelected(
			int position);
}
