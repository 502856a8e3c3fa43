package com.sylevo.caibo.activity;

class LianLianTongPaySuccessCallback implements com.zentarex.control.DialogCallback {
    final LianLianTongPayHandler payHandler;

    LianLianTongPaySuccessCallback(LianLianTongPayHandler lianlianToapayhandler) {
		this.payHandler = lianlianToapayhandler;
	}

	@Override
	public boolean handleAction(int what, Object... args) {
		if (what == 0) {
			payHandler.lianLianTongActivity.setResult(-1);
			payHandler.lianLianTongActivity.finish();
		}
		return true;
    }
}
