/*
 * Forwards row taps on the inner ListView to the controller's callback, passing the controller,
 * the view and the position; when no callback is set the tap is dropped.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final LoadMoreFooterController owner;

    ItemClickListener(LoadMoreFooterController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.listener != null) {
            owner.listener.onItemClick(owner, view, position);
        }
    }

}
