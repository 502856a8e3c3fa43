/*
 * Finishes the ServiceAgreement activity it was given whenever the clicked view fires, closing
 * that screen with one tap.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class ServiceAgreementCloseListener implements View.OnClickListener{

    final ServiceAgreement agreement;

    ServiceAgreementCloseListener(ServiceAgreement agreement){
        this.agreement = agreement;

    }


    @Override
    public void onClick(View v) {
        agreement.finish();
    }
}
