/*
 * Click handler that dismisses the HongbaoDialog first and then clicks the activity's
 * getBonusButton, so the button's own click handler runs while the dialog is already closing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.control.HongbaoDialog;

/**
 * 关闭红包对话框并触发领取按钮
 */
class AfterRegisterDismissListener implements View.OnClickListener
{
    final AfterRegisterActivity activity;
    
    final HongbaoDialog         dialog;
    
    AfterRegisterDismissListener(AfterRegisterActivity activity,
            HongbaoDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        activity.getBonusButton.performClick();
    }
    
}
