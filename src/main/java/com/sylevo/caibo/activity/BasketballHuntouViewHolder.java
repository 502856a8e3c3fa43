/*
 * Holds the widgets of one match row for a match list adapter. The fields have package access and
 * no setters, so the binding code assigns and reads them directly. Construction only passes the
 * parent activity and callback up to ExtendedMatchViewHolder and keeps its own typed copy of the
 * parent.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

/**
 * 比赛行视图持有者2
 */
class BasketballHuntouViewHolder extends ExtendedMatchViewHolder {
    ImageView iconE;
    TextView dateText;
    TextView timeText2;
    ImageView arrowIcon;
    TextView homeNameText;
    ImageView iconD;
    TextView awayNameText;

    /**
     * The LinearLayout fields mark the start of each row group; the views declared after each one
     * belong to that row.
     */
    LinearLayout rowHome;
    ImageView iconC;
    TextView scoreText;
    TextView oddsHomeText;
    TextView betHomeText;

    LinearLayout rowDraw;
    TextView halfScoreText;
    TextView oddsDrawText;
    TextView betDrawText;

    LinearLayout rowAway;
    ImageView iconB;
    TextView leagueText;
    TextView oddsAwayText;
    TextView betAwayText;
    TextView roundText;

    LinearLayout rowHandicap;
    ImageView iconA;
    TextView titleText;
    TextView statusText3;
    TextView bet2Text;
    TextView bet3Text;

    LinearLayout rowTotal;
    TextView bet4Text;
    TextView bet5Text;
    TextView bet6Text;
    TextView winLoseTip;
    TextView winLoseMore;
    TextView letWinLoseTip;
    TextView letWinLoseMore;
    TextView scrollTip;
    TextView goalsMore;
    TextView fenchaTip;
    TextView matchMore;
    TextView halfAllText;
    TextView halfAllTip;
    TextView halfAllMore;

    /**
     * Same activity object as the references kept by the superclasses.
     */
    final JingcaiZuQiuNewAcitivity parentActivity4;

    /**
     * The views are grouped under five row containers. They are all null until the caller binds
     * them after construction.
     */
    public BasketballHuntouViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(parent, actionCallback);
        // Stored after super() so the subclass can use the parent without casting it from the
        // superclass fields.
        this.parentActivity4 = parent;
    }
}
