/*
 * Passes the first selection value, cast to String, to the activity's handleSelection.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class BaseKaijiangMessageListener implements SelectionListener {
		BaseKaijiangMessageListener(BaseKaijiangActivity activity){
			this.activity = activity;
		}
		final BaseKaijiangActivity activity;
		
		@Override
		public void onSelectionChanged(Object... values) {
			// At least one value is required, and it must be a String or the cast fails.
			String msg = (String) values[0];
			activity.handleSelection(msg);
		}
	}
