package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.event.AppExitEvent;

import de.greenrobot.event.EventBus;

/**
 * Like QuitConfirmListener, but it creates the shortcut before clearing isfirstquit and handing a
 * QuitEvent to EventBus.
 */
class QuitExitListener implements DialogInterface.OnClickListener {

    private final HomeActivity activity;

    QuitExitListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.createShortcut();
        AppSettings.setSettingBoolean(activity, "isfirstquit", false);
        EventBus.getDefault().post(new AppExitEvent());
    }
}
