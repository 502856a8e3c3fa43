/*
 * Click listener that starts the activity's openSinaBind flow, then makes otherLoginLayout visible
 * and dismisses the other-login dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class OpenAccountClickListener implements View.OnClickListener {
    final LoginActivity activity;
    OpenAccountClickListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSinaBind();
        activity.otherLoginLayout.setVisibility(View.VISIBLE);
        activity.otherLoginDialog.dismiss();
    }
}
