/*
 * Text watcher that recomputes the bet summary in betCountText on every edit from the activity's
 * total bet count; the before and after hooks do nothing.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化时更新注数和金额
 */
class BounsCalInputWatcher implements TextWatcher
{
    final BounsCalActivity activity;
    
    BounsCalInputWatcher(BounsCalActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
        
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
        
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        int zhushu = activity.getTotalBetCount();
        // Integer division drops any remainder, so a total of 7 gives 3.
        int zhuNum = zhushu / 2;
        int moneyNum = zhuNum * 3;
        // For example, a total of 10 shows 5注,10元 for a normal bet and 5注,15元 otherwise, because 5
        // × 3 = 15.
        if (activity.isNormalBet)
            activity.betCountText.setText(zhuNum + "注," + zhushu + "元");
        else
            activity.betCountText.setText(zhuNum + "注," + moneyNum + "元");
    }
    
}
