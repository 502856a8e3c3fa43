/*
 * Bridges payment-request callbacks to the owning Plugin. When auth info arrives, it is stored in
 * the plugin's pay context, the order info is re-read and shown. Any error becomes one of two
 * fixed PayResult replies passed to the pay context's onPayResult.
 */
package com.zenbevio.secure.activity;

import android.content.Context;

import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.BaseCallback;

import org.json.JSONObject;

class PayCallback extends BaseCallback {

	final Plugin plugin;

	PayCallback(final Plugin ctx, final Context context, final PayOrder order, final int requestSmsToken) {
		super(context, order, requestSmsToken);

		plugin = ctx;
	}

	@Override
	public void onAuthInfo(final AuthInfo authInfo) {
		super.onAuthInfo(authInfo);

		plugin.payContext.setAuthInfo(authInfo);
		// Read after setAuthInfo, so showPayInfo displays order info taken from a context that
		// already holds the new auth data.
		plugin.payInfo = plugin.payContext.getOrderInfo();
		plugin.showPayInfo();
	}

	@Override
	public void onError(final JSONObject jsonResp, final String retCode, final String retMsg) {
		// Only the exact code 600103 maps to result 1001; every other code becomes 9999. retCode
		// must be non-null or equals throws.
		if (retCode.equals("600103")) {
			plugin.payContext.onPayResult(new PayResult(
					"{'ret_code':'1001','ret_msg':'商户请求签名错误'}"));
		} else {
			plugin.payContext.onPayResult(new PayResult(
					"{'ret_code':'9999','ret_msg':'交易异常，请联系客服'}"));
		}
	}
}
