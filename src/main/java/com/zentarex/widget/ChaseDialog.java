/*
 * Shows a dialog for choosing a period count and a chase flag, and reports them through a
 * DialogCallback: action 11 with both values on OK, action 12 on Cancel. The plus and minus
 * buttons and a number-input helper edit the period text. PeriodTextWatcher keeps that text within
 * 0..maxPeriods and copies it into periods, which is the value sent. Tapping the period row, or
 * the helper's callback, slides the bottom panel down or up by panelHeight. PanelAnimationListener
 * then applies the same shift as a real top margin and clears the animating flag that blocks
 * repeated taps.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.DialogCallback;

public class ChaseDialog extends BaseDialog implements View.OnClickListener {
    DialogCallback listener;
    TextView periodText;
    LinearLayout periodRow;
    LinearLayout bottomPanel;
    LinearLayout inputPanel;
    Button okButton;
    Button cancelButton;
    Button addButton;
    Button minusButton;
    /**
     * True while the bottom panel is shifted down to reveal the input panel; it is flipped before
     * each slide, so it holds the target state.
     */
    boolean expanded;
    /**
     * Height of inputPanel in pixels, set after layout by PanelHeightRunnable; until then it is 0,
     * so a slide started earlier moves nothing.
     */
    int panelHeight;
    int maxPeriods = 0;
    int periods = 0;
    LoadingDialog numberInput;
    boolean chaseEnabled;
    CheckBox zhuitingCheck;
    /**
     * Raised by PanelAnimationListener for the length of a slide; onClick ignores period-row taps
     * while it is true, so two slides never overlap.
     */
    boolean animating;

    public ChaseDialog(Context context, DialogCallback callback,
                       int maxCount, int periods, boolean chaseEnabled) {
        super(context);
        listener = callback;
        maxPeriods = maxCount;
        this.periods = periods;
        this.chaseEnabled = chaseEnabled;
        // The fields are set before initViews because it reads periods, chaseEnabled and
        // maxPeriods to fill the views.
        initViews();
    }

    private void initViews() {
        setCanceledOnTouchOutside(false);
        setContentLayout(R.layout.zhuihaodialog_layout);
        setContentView(getContentRoot());
        setTitle("追号设置");
        bottomPanel = (LinearLayout) findViewById(R.id.zhuihaodialog_ll_bottom);
        inputPanel = (LinearLayout) findViewById(R.id.include_ll_inputnum);
        periodRow = (LinearLayout) findViewById(R.id.zhuihaodialog_ll_qishu);
        periodRow.setOnClickListener(this);
        periodText = (TextView) findViewById(R.id.zhuihaodialog_tv_qishu);
        periodText.setText("" + periods);
        addButton = (Button) findViewById(R.id.zhuihaodialog_btn_qishuadd);
        minusButton = (Button) findViewById(R.id.zhuihaodialog_btn_qishuminus);
        okButton = (Button) findViewById(R.id.control_secrecydialog_ok);
        cancelButton = (Button) findViewById(R.id.control_secrecydialog_cancel);
        zhuitingCheck = (CheckBox) findViewById(R.id.zhuihaodialog_cb_zhuiting);
        // The box is checked before its listener is attached, so this initial value does not pass
        // through ChaseCheckListener.
        zhuitingCheck.setChecked(chaseEnabled);
        zhuitingCheck.setOnCheckedChangeListener(new ChaseCheckListener(this));
        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Posted so that it runs after layout, when inputPanel has a real height; calling
        // getHeight directly here would return 0.
        inputPanel.post(new PanelHeightRunnable(this));
        numberInput = new LoadingDialog(periodText, inputPanel, maxPeriods, new PanelToggleCallback(this));
        // The watcher is added after the starting text is set, so the starting periods value is
        // not clamped until the first edit.
        periodText.addTextChangedListener(new PeriodTextWatcher(this));
    }

    /**
     * Moves a view by adding offset to its top margin; the view's parent must be a FrameLayout,
     * because the params are cast to FrameLayout.LayoutParams.
     */
    public void shiftTopMargin(View s, int offset) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) s.getLayoutParams();
        lp.topMargin = lp.topMargin + offset;
        s.setLayoutParams(lp);
    }

    /**
     * Plays a 200 ms vertical slide of bottomPanel by panelHeight, down when show is true and up
     * otherwise. fillAfter holds the moved image until the listener clears it and applies the same
     * offset as a margin, so the drawn position and the real position agree.
     */
    void animatePanel(boolean show) {
        TranslateAnimation ta = null;
        if (show) {
            numberInput.setShowing(true);
            ta = new TranslateAnimation(0, 0, 0, panelHeight);
        } else {
            ta = new TranslateAnimation(0, 0, 0, -panelHeight);
        }
        ta.setDuration(200);
        ta.setFillAfter(true);
        ta.setAnimationListener(new PanelAnimationListener(this, show));
        bottomPanel.startAnimation(ta);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(periodRow)) {
            if (animating)
                return;
            expanded = expanded == true ? false : true;
            animatePanel(expanded);
        } else if (v.equals(okButton)) {
            // Sends the clamped periods value as text, together with the chase flag, and then
            // closes the dialog.
            listener.handleAction(11, "" + periods, chaseEnabled);
            dismiss();
        } else if (v.equals(cancelButton)) {
            listener.handleAction(12);
            dismiss();
        } else if (v.equals(addButton)) {
            String input = periodText.getText().toString();
            // Empty text becomes "0" instead of being parsed; otherwise, for example, "5" becomes
            // "6", and a value above maxPeriods is pulled back by PeriodTextWatcher.
            if (input.equals("")) {
                periodText.setText("0");
            } else {
                int current = Integer.valueOf(input) + 1;
                periodText.setText("" + current);
            }
        } else if (v.equals(minusButton)) {
            String input = periodText.getText().toString();
            if (input.equals("")) {
                periodText.setText("0");
            } else {
                // For "0" this writes "-1", which PeriodTextWatcher at once resets to "0".
                int current = Integer.valueOf(input) - 1;
                periodText.setText("" + current);
            }
        }
    }

}
