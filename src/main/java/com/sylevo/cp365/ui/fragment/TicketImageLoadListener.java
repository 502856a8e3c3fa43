package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Load result of the ticket photo: a photo that cannot be loaded takes its panel away again.
 */
class TicketImageLoadListener implements Callback {
    final TicketProofCallback callback;

    TicketImageLoadListener(TicketProofCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.fragment.ticketPhotoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        callback.fragment.ticketPhotoStub.setVisibility(View.GONE);
    }
}
