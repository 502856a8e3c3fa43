/*
 * Click listener that finishes the AlreadyReleasedFigrue activity it was built with, whichever
 * view it is attached to.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class AlreadyReleasedCloseListener implements View.OnClickListener {
    final AlreadyReleasedFigrue owner;

    AlreadyReleasedCloseListener(AlreadyReleasedFigrue owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
