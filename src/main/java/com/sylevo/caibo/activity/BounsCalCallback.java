/*
 * Dialog callback for BounsCalActivity whose handleAction ignores both the action code and the
 * results and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * 奖金计算器对话框回调，始终返回true
 */
class BounsCalCallback implements DialogCallback
{
    final BounsCalActivity activity;

    BounsCalCallback(BounsCalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int action, Object... result)
    {
        return true;
    }
}
