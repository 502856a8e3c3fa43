/*
 * Receives the Boolean that ApatchDownloadFunc returns, delivered on the main thread. Only when it
 * is true does it ask the app to initialise patches, and any exception from that call is printed
 * rather than passed on.
 */
package com.sylevo.cp365.service;

import com.sylevo.caibo.CaiboApp;

import rx.functions.Action1;

class ApatchCompleteAction implements Action1<Boolean> {
    final ApatchIntentService service;

    ApatchCompleteAction(ApatchIntentService service) {
        this.service = service;
    }

    @Override
    public void call(Boolean aBoolean) {
        if (aBoolean) {
            try {
                CaiboApp.getInstance().initPatch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
