package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.event.AppExitEvent;

import de.greenrobot.event.EventBus;

/**
 * Records that the first quit has happened, then hands a QuitEvent to EventBus.
 */
class QuitConfirmListener implements DialogInterface.OnClickListener {

    private final HomeActivity activity;

    QuitConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings.setSettingBoolean(activity, "isfirstquit", false);
        EventBus.getDefault().post(new AppExitEvent());
    }
}
