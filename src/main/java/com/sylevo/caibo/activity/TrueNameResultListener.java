package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class TrueNameResultListener implements DialogCallback
{
    final TrueNameCheckForExpert expert;

    TrueNameResultListener(TrueNameCheckForExpert expert) {
        this.expert = expert;
    }

    @Override
    public boolean handleAction(int handlerId, Object... params)
    {
        // Handler 0 starts verification with 66 and -1 closes the screen. Both, and any other id, return
        // true.
        if (handlerId == 0)
        {
            expert.startVerification((byte) 66);
        } else if (handlerId == -1)
        {
            expert.finish();
            return true;
        }
        return true;
    }
}
