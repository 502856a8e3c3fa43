/*
 * Text watcher for the bet multiple that clamps the typed value to the range 1 to maxInputAmount
 * and stores it as the activity's multiple. It then refreshes the price and the bonus range scaled
 * by that multiple.
 */
package com.sylevo.cp365.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BetMultipleWatcher implements TextWatcher {
    final JingcaiConfirmActivity activity;

    BetMultipleWatcher(JingcaiConfirmActivity activity){
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text counts as multiple 1; otherwise the value is read back from tv_beitou after
        // clamping, e.g. input 0 becomes 1 and input above maxInputAmount becomes that maximum.
        if(!s.toString().equals("")){
            if(s.toString().equals("0")){
                activity.tv_beitou.setText("1");
            }
            if(Integer.parseInt(s.toString())>activity.maxInputAmount){
                activity.tv_beitou.setText("" + (int) activity.maxInputAmount);
            }
            // The text must be digits, since parseInt above and parseShort here throw
            // NumberFormatException on anything else.
            activity.multiple = Short.parseShort(activity.tv_beitou.getText().toString());
        }else{
            activity.multiple = 1;
        }

        activity.refreshPriceText();

        // Bonus bounds scale linearly, e.g. maxBonus 30.0 with multiple 3 shows 90.0.
        activity.updateBonus(activity.maxBonus * activity.multiple, activity.minBonus * activity.multiple);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
