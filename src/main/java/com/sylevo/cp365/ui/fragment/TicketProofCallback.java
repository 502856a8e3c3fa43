/*
 * Fills the fragment's ticket status area from the ticket proof reply. An empty ticket status
 * hides the view. Otherwise the status, parsed as an integer, and the score go to
 * updateTicketStatus. When a ticket image URL is also present, the photo stub is shown and the
 * image is loaded into the photo view, with a default icon as placeholder.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.TicketProofData;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;

import rx.functions.Action1;

class TicketProofCallback implements Action1<TicketProofData> {
    final BetRecordInfoFragment fragment;

    TicketProofCallback(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onTicketProof(TicketProofData cashProofData) {
        if (StringUtils.isEmpty(cashProofData.getTicketstatus())) {
            this.fragment.ticketStatusView.setVisibility(View.GONE);
            return;
        }
        // A non-numeric status makes Integer.valueOf throw NumberFormatException.
        this.fragment.updateTicketStatus(Integer.valueOf(cashProofData.getTicketstatus()), cashProofData.getScore());
        if (StringUtils.isEmpty(cashProofData.getTicketUrl())) {
            return;
        }
        this.fragment.ticketPhotoStub.setVisibility(View.VISIBLE);
        ImageUtils.loadImage(this.fragment.getActivity(), cashProofData.getTicketUrl(), this.fragment.ticketPhotoView, R.drawable.icon_default, -1, null, new TicketImageLoadListener(this));
    }

    @Override
    public void call(TicketProofData ticketProofData) {
        onTicketProof(ticketProofData);
    }
}
