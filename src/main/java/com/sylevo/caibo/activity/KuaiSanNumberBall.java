/*
 * Binds one number ball of the activity's layout. The constructor looks up its checkbox, value and
 * title views by id, styles the checkbox with the ball's number and wires its listeners. setValue
 * later fills the value line under the ball.
 */
package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibowin.R;
import com.zentarex.widget.BallDrawable;

public class KuaiSanNumberBall {

    final KuaiSanActivity activity;

    /** ball background */
    ShapeDrawable background;

    /** check box */
    CheckBox checkBox;

    /** text view of value */
    TextView valueView;

    /** text view of title */
    TextView titleView;

    /** ball number */
    int ballNumber;

    /** title text */
    String title;

    /** value shown under the ball */
    String value;

    /**
     * The three ids must resolve in the activity's current content view; a missing title view
     * makes the setText call below throw.
     */
    public KuaiSanNumberBall(KuaiSanActivity activity, byte ballType, int ballNumber,
            String title, int checkBoxId, int valueViewId,
            int titleViewId) {
        this.activity = activity;
        this.background = new BallDrawable(ballType);
        this.ballNumber = ballNumber;
        this.title = title;

        this.checkBox = (CheckBox) activity.findViewById(checkBoxId);
        this.valueView = (TextView) activity.findViewById(valueViewId);
        this.titleView = (TextView) activity.findViewById(titleViewId);
        
        titleView.setText(this.title);
        
        checkBox.setTextSize(21);
        // The asset font is loaded again for every ball built.
        Typeface typeFace = Typeface.createFromAsset(activity.appContext.getAssets(), "fonts/newnum.ttf");
        checkBox.setTypeface(typeFace);
        checkBox.getPaint().setFakeBoldText(true);
        checkBox.setText(ChineseNumber.format(this.ballNumber));
        // The checked listener recalculates the bet, and the click listener clears the quick
        // checks.
        checkBox.setOnCheckedChangeListener(new KuaiSanBallCheckedListener(this, activity));
        checkBox.setOnClickListener(new KuaiSanBallClickListener(this, activity));
        
        // The value line shows unless the key_is_showmission setting is false; an absent setting
        // counts as shown.
        boolean isShowMission = AppSettings.getSettingBooleanWithDefault(activity.appContext, "key_is_showmission", true);
        valueView.setVisibility(isShowMission?View.VISIBLE:View.GONE);

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // Null or empty shows "-" on screen, but the field keeps the raw value, so getValue may
        // return null or empty.
        if (value == null || "".equals(value)) {
            valueView.setText("-");
        } else {
            valueView.setText(value);
        }
        valueView.setTextColor(activity.getResources().getColor(R.color.kuaisan_lou)); 
        
        this.value = value;
    }

}
