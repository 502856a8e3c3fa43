/*
 * RxJava callback that saves the unlogin id through CaiboApp only when the response code is "1",
 * and ignores any other code. call casts its argument, so the stream must emit UnLoginData.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.UnLoginData;

import rx.functions.Action1;

class UnLoginAction implements Action1 {
    public void onUnLoginData(UnLoginData unLoginData) {
        if (unLoginData.code.equals("1"))
            CaiboApp.getInstance().saveUnloginId(unLoginData.unloginid);
    }

    public void call(Object obj) {
        onUnLoginData((UnLoginData)obj);
    }

    final HomeActivity activity;
    UnLoginAction(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
