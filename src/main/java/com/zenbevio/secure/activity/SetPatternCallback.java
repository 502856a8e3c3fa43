/*
 * On a successful request, tells the user the pattern was set, returns RESULT_OK to whatever
 * started the PatternLock activity and closes it.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.request.BaseRequestCallback;

import org.json.JSONObject;

class SetPatternCallback extends BaseRequestCallback {

	final PatternLock lock;

	SetPatternCallback(final PatternLock ctx, final Context context, final AuthSession session, final int flag) {
		super(context, session, flag);

		lock = ctx;
	}

	@Override
	public void onSuccess(final JSONObject jsonResp) {
		Toast.makeText(lock, R.string.ll_setpattern_success_msg, Toast.LENGTH_SHORT).show();
		// Set before finish so the caller receives RESULT_OK instead of the default cancelled
		// result.
		lock.setResult(Activity.RESULT_OK);
		lock.finish();
	}
}
