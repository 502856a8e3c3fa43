/*
 * Collects a new gesture pattern in two drawings, with firstPattern holding the state between
 * them. Each completed drawing is encoded with PatternCodec. The first drawing is kept only if it
 * has at least MIN_POINTS points, and the second must encode to the same string, after which it is
 * saved as the user's gesture password and RESULT_OK is returned. A mismatch or the reset button
 * discards the first drawing.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zenbevio.secure.widget.LockPatternView;
import com.zenbevio.secure.widget.PatternCodec;
import com.zenbevio.secure.widget.PatternListener;

import java.util.List;

/**
 * Sets the gesture password: the pattern (at least four points) is drawn twice; when both match it
 * becomes the current user's gesture password.
 */
public class GestureLockCreateStup1Activity extends BaseActivity implements PatternListener, View.OnClickListener {
	/**
	 * Only the first drawing is checked against this limit. With 4, a three-point first drawing is
	 * rejected and has to be redrawn, while a second drawing is only compared.
	 */
	static final int MIN_POINTS = 4;

	LockPatternView patternView;
	TextView tipView;
	/** The first drawing, or null while it is awaited. */
	String firstPattern;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturelock_create_stup1);
		setTitle("设置手势密码");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		tipView = (TextView) findViewById(R.id.gesturelock_tip_tv);
		patternView = (LockPatternView) findViewById(R.id.gesturelock_pattern);
		patternView.setOnPatternListener(this);
		findViewById(R.id.gesturelock_reset_btn).setOnClickListener(this);
		tipView.setText("请绘制手势密码");
	}

	@Override
	public void onPatternComplete(List pattern) {
		// Encoding comes before the checks so that the same string form is both kept and compared.
		// The untyped List from the listener is cast to integers for the codec.
		String code = PatternCodec.encode((List<Integer>) pattern);
		if (firstPattern == null) {
			if (pattern.size() < MIN_POINTS) {
				tipView.setText("至少连接" + MIN_POINTS + "个点，请重新绘制");
			} else {
				firstPattern = code;
				tipView.setText("请再次绘制手势密码");
			}
		} else if (firstPattern.equals(code)) {
			// Equal codes mean both drawings agree. The return skips clearPattern below because
			// the activity is finishing.
			settingUserGesturePassword(code);
			showToast("手势密码设置成功");
			setResult(RESULT_OK);
			finish();
			return;
		} else {
			// A mismatch goes back to the first drawing instead of allowing another try at the
			// second.
			firstPattern = null;
			tipView.setText("两次绘制不一致，请重新绘制");
		}
		// This is reached on every path except success, so the view is empty for the next drawing.
		patternView.clearPattern();
	}

	@Override
	public void onClick(View v) {
		// Reset forgets the first drawing and shows the opening prompt, whichever step the user
		// was on.
		firstPattern = null;
		tipView.setText("请绘制手势密码");
		patternView.clearPattern();
	}

	@Override
	public void onPatternStart(List pattern) {
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternCancelled() {
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
