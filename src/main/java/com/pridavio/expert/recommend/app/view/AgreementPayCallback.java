/*
 * Callback pair that AgreementPayDialog's confirm and cancel listeners invoke.
 */
package com.pridavio.expert.recommend.app.view;

public interface AgreementPayCallback {
    void onConfirm();

    void onCancel();
}
