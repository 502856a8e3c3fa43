package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.caibodata.ActiveWindowData;

import rx.functions.Action1;

class ActiveWindowCallback implements Action1<ActiveWindowData> {

    private final HomeActivity activity;

    ActiveWindowCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(ActiveWindowData data) {
        showActiveWindow(data);
    }

    public void showActiveWindow(final ActiveWindowData data) {
        // The stored upload time marks the last pop-up already shown. A pop-up is offered only
        // when code is 1 and its upload time differs from the stored one, so the same pop-up is
        // not repeated. A null stored value lets it through.
        String lastUnloadTime = AppSettings.getOptionalString(activity, "key_last_unloadtime");
        int code = data.getCode();
        if (code == 1) {
            int linkType = data.getLinkType();
            final String linkDate = data.getUploadTime();
            final String picUrl = data.getImageUrl();
            final String linkUrl = data.getLinkUrl();
            if (lastUnloadTime == null
                    || !lastUnloadTime.equals(linkDate)) {

                // Pop-ups of link type 2 are skipped for users who are not logged in.
                if (linkType == 2) {
                    if (activity.isLoggedIn() == false)
                        return;
                }

                activity.showInAppDialog(linkType, picUrl, linkUrl, linkDate);
            }
        }
    }
}
