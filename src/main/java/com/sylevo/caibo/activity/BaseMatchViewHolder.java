/*
 * Holds references to the views of one match row, split into a left panel, a right panel and extra
 * labels and icons, and keeps the owning screen for the subclasses that extend it. The constructor
 * assigns none of the view fields, so each stays null until the code that inflates a row binds it.
 * Click listeners that read these fields must be attached only after that binding.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.holder.BaseHolder;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.MyHorizontalScrollView;

/**
 * 基础比赛行视图持有者
 */
class BaseMatchViewHolder extends BaseHolder {
    /**
     * Listeners call scrollPrevious() on this, so it must be bound before any of them can fire.
     */
    public MyHorizontalScrollView scrollView;

    public LinearLayout leftPanel;
    ImageView iconA;
    TextView titleLabel;
    TextView subtitleText;
    LinearLayout rowLayout;
    TextView hostText;
    TextView guestText;
    LinearLayout rowLayout2;
    TextView drawText;
    TextView noteText;
    TextView timeText;

    public LinearLayout rightPanel;
    ImageView iconB;
    TextView homeOddsText;
    ImageView iconC;
    TextView drawOddsText;
    ImageView iconD;
    TextView awayOddsText;
    ImageView iconE;
    TextView extraOddsText;
    ImageView iconF;
    ImageView iconG;
    ImageView iconH;
    TextView statusText;
    TextView resultText;
    TextView detailText;
    TextView footerText;

    TextView extraText;
    TextView deadlineText;
    ImageView iconHandicap;
    /** The 析 menu button (same view as footerText). */
    TextView actionButton;
    TextView singleTag;
    ImageView extraIconLeft;
    ImageView extraIconMiddle;
    ImageView extraIconRight;

    /**
     * Set once in the constructor to the screen passed in; each subclass stores this same object
     * again in its own field.
     */
    final JingcaiZuQiuNewAcitivity parentActivity;

    public BaseMatchViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(actionCallback);
        this.parentActivity = parent;
    }
}
