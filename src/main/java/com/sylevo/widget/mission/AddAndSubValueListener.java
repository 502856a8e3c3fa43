/*
 * Callback fired with the add/subtract view and its new value.
 */
package com.sylevo.widget.mission;

import android.view.View;

public interface AddAndSubValueListener {
	void onValueChanged(View view, int value);
}
