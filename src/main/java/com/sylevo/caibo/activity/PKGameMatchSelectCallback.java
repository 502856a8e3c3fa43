/*
 * Dialog callback: action 1 selects pass type 0. Action 3 shows a toast and returns false when
 * more than four pass types are counted. Every other case returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKGameMatchSelectCallback implements DialogCallback
{
	final PKGameMatch match;

	PKGameMatchSelectCallback(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}

	public boolean handleAction(int i, Object... aobj) {
		if (i == 1)
			match.selectPassType(0);
		else if (i == 3 && match.getPassTypeCount() > 4) {
			match.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e94\u4e2a\u4e32\u6cd5");
			return false;
		}
		return true;
	}
}
