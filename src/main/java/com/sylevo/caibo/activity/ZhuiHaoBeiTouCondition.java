/*
 * A dialog callback that accepts every action by returning true and does nothing else.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ZhuiHaoBeiTouCondition implements DialogCallback {
	final ZhuiHaoBeiTouActivity activity;

	ZhuiHaoBeiTouCondition(ZhuiHaoBeiTouActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		return true;
	}
}
