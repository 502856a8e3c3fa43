/*
 * Callback that receives the position of the item just selected.
 */
package com.sylevo.caibo.activity;

public abstract interface OnSelectedListener {
	public abstract void onSelected(int position);
}
