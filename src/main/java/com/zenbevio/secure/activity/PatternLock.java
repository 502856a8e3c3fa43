/*
 * Draws and checks a gesture pattern with a LockPatternView. In "VERIFY" mode a completed pattern
 * is encoded and sent to VerifyPatternTask. In any other mode setting takes two passes: step and
 * firstPattern remember the first drawing until a matching second one is sent, with the card's
 * identity number, to SetPatternCallback. The mode comes from the SIGNCODE_EXTRA_ACTION intent
 * extra. The bottom tip starts PayAuthIdCard and then PayAuthSms, after which the screen switches
 * to setting a new pattern.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.R;
import com.zenbevio.secure.util.SessionManager;
import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternView;
import com.zenbevio.secure.widget.PatternCodec;
import com.zenbevio.secure.widget.PatternDisplayMode;
import com.zenbevio.secure.widget.PatternListener;

import java.util.List;

public class PatternLock extends BaseActivity implements View.OnClickListener,
		PatternListener {

	LockPatternView patternView;

    private String mode;

    private LockIndicator indicator;

    /**
     * 0 while waiting for the first drawing, 1 while waiting for the confirmation; reset to 0 when
     * the two do not match.
     */
    private int step = 0;

    String signCode;

	private String firstPattern;


    private TextView tipView;

    private TextView bottomTipView;

	private AuthSession session;

	/**
	 * Clears the indicator and the drawn pattern, then shows the verify layout for "VERIFY" and
	 * the set-pattern layout (indicator visible, bottom tip hidden) for anything else.
	 */
	private void setMode(String mode) {
		indicator.reset();
		patternView.clearPattern();
		this.mode = mode;
		if (this.mode.equals("VERIFY")) {
			indicator.setVisibility(View.GONE);
			tipView.setText(R.string.ll_pattern_authPattern);
			bottomTipView.setVisibility(View.VISIBLE);
			this.setTitle(R.string.ll_title);
			this.setHeaderIcon(R.drawable.ll_title_logo);
		} else {
			indicator.setVisibility(View.VISIBLE);
			tipView.setText(R.string.ll_pattern_setPattern);
			bottomTipView.setVisibility(View.GONE);
			this.setTitle(R.string.ll_patternlock_title);
			this.setHeaderIcon(0);
		}
	}

	@Override
	public void onPatternStart(List pattern) {

	}

	@Override
	public void onPatternComplete(List pattern) {
        // Patterns touching fewer than four dots are rejected without changing step, so the user
        // redraws the same pass.
        if (pattern.size() < 4) {
			android.widget.Toast.makeText(this,
					R.string.ll_patternlock_short_desc,
					android.widget.Toast.LENGTH_SHORT).show();
			patternView.clearPattern();
		} else if (!"VERIFY".equals(mode)) {
			// setting a pattern takes two passes: draw, then confirm
			if (step == 0) {
				handleFirstPattern(pattern);
				step++;
			} else {
				confirmPattern(pattern);
			}
		} else {
			verifyPattern(pattern);
		}
	}

	private void handleFirstPattern(List<Integer> pattern) {
		firstPattern = PatternCodec.encode(pattern);
        tipView.setText(R.string.ll_pattern_confirmPattern);
		// The encoded first pattern is decoded back into the indicator so the user sees what to
		// repeat.
		indicator.setPattern(PatternCodec.decode(firstPattern));
		indicator.setDisplayMode(PatternDisplayMode.Animate);
		patternView.clearPattern();
	}

	private void confirmPattern(List<Integer> pattern) {
		String secondPattern = PatternCodec.encode(pattern);
		// Comparison is on the encoded strings, so both drawings must give the same code.
		if (!firstPattern.equals(secondPattern)) {
            android.widget.Toast.makeText(this,
					R.string.ll_pattern_confirmPattern_incorrect,
					android.widget.Toast.LENGTH_SHORT).show();
            step = 0;
            indicator.reset();
            patternView.clearPattern();
		} else {
			patternView.clearPattern();
			// Stays empty when the session, its auth info or its card is missing.
			String idNo = "";
			if (session != null) {
				AuthInfo info = session.getAuthInfo();
				if (info != null) {
					BankCard card = info.card;
					if (card != null) {
						idNo = card.identityNo;
					}
				}
			}
			new SetPatternCallback(this, this, session, R.string.ll_setpattern_msg).execute(firstPattern, idNo);
		}
	}

	private void verifyPattern(List<Integer> pattern) {
		String code = PatternCodec.encode(pattern);
		new VerifyPatternTask(this, this, session, R.string.ll_verifypattern_msg, code).execute(code);
	}

	@Override
	public void onPatternCleared() {

	}

	@Override
	public void onPatternCancelled() {

	}

	private void initViews() {
		patternView = (LockPatternView) this.findViewById(R.id.ll_lockView);
		patternView.setOnPatternListener(this);
		indicator = (LockIndicator) this.findViewById(R.id.ll_lockindocator);
		tipView = (TextView) this.findViewById(R.id.ll_tip);
		bottomTipView = (TextView) findViewById(R.id.ll_bottom_tip);
		setMode(signCode);
		bottomTipView.setOnClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ll_patternlock);
		session = SessionManager.getSession(context);
		signCode = this.getIntent().getStringExtra("SIGNCODE_EXTRA_ACTION");
		initViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_bottom_tip) {
			startActivityForResult(new Intent(this, PayAuthIdCard.class), 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2: id card verified, 3: sms verified
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 2) {
			startActivityForResult(new Intent(this, PayAuthSms.class), 3);
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == 3) {
			// After both checks succeed the screen leaves verify mode, so the next completed
			// pattern goes through the two-pass set flow.
			setMode("FOUND");
		}
	}
}
