package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigInteger;

/**
 * Recomputes the project's multiple whenever the watched text changes, then refreshes the multiple
 * view, the total and the views, in that order.
 */
class KuaiSanNumberTextWatcher implements TextWatcher {

    final KuaiSanLoadProject project;

    KuaiSanNumberTextWatcher(KuaiSanLoadProject project) {
        this.project = project;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals("")) {
            if (s.toString().equals("-1")) {
                project.setQuantity(1);
            }
            // BigInteger avoids overflow on long input. Anything above 120, e.g. 500, sets the
            // quantity to 121 before computeMultiple runs. Non-numeric text throws
            // NumberFormatException.
            if (new BigInteger(s.toString()).compareTo(BigInteger.valueOf(120)) > 0) {
                project.setQuantity(121);
            }
            project.multiple = project.computeMultiple();
        }else {
            // Empty text resets the multiple to 1 without touching the quantity.
            project.multiple = 1;
        }
        project.updateMultipleView();
        project.updateTotal();
        project.refreshViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
