/*
 * Click handler that closes the given MoreAttentionActivity by calling finish on it.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class BackClickListener  implements View.OnClickListener {

    final MoreAttentionActivity activity;

    BackClickListener(MoreAttentionActivity actv) {
        activity = actv;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
