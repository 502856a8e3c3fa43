/*
 * Plain holder for four TextView slots plus the owning BasketBallMatchDetailsActivity; whoever
 * creates it fills the fields.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class BasketballMatchDetailsViewHolder
{
    final BasketBallMatchDetailsActivity activity;

    TextView firstTextView;
    TextView secondTextView;
    TextView thirdTextView;
    TextView fourthTextView;
    
	BasketballMatchDetailsViewHolder(final BasketBallMatchDetailsActivity activity)
	{
		this.activity = activity;
	}
}
