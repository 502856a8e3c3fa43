/*
 * Turns a tap on the list footer into a loadMore call on the controller, which ignores taps while
 * a load is running.
 */
package com.zentarex.widget;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

    final LoadMoreFooterController owner;

    FooterClickListener(LoadMoreFooterController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadMore();
    }

}
