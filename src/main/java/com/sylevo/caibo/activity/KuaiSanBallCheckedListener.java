package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.caibowin.R;

/**
 * On every checked change of a number ball, recomputes the bet through the ball's activity and
 * sets the clear button's drawable from the resulting amount.
 */
class KuaiSanBallCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final KuaiSanNumberBall numberBall;
    final KuaiSanActivity activity;

    KuaiSanBallCheckedListener(KuaiSanNumberBall numberBall, KuaiSanActivity activity) {
        this.numberBall = numberBall;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        numberBall.activity.updateBetAmount(numberBall.activity.getBetAmount(),
        numberBall.activity.getPlayWayType(), true);
        // The amount is read again after the update, so a bet of zero shows the inactive button
        // and any other amount the active one.
        if(numberBall.activity.getBetAmount()==0){
        	numberBall.activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        }else{
        	numberBall.activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        }

    }

}
