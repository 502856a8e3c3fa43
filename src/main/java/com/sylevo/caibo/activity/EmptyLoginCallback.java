/*
 * Action callback for the login recovery screen; onAction ignores both the action and its data.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class EmptyLoginCallback implements ActionCallback{
    final FindPassWordLogin activity;
    EmptyLoginCallback(FindPassWordLogin activity){
        this.activity = activity;
    }
    @Override
    public void onAction(int nAction, Object... data) {
        
    }

}
