/*
 * Click handler for a platform item that does nothing while the activity is loading; otherwise it
 * sets the current platform from the view id and either cancels or starts binding.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShareSettingsItemClickListener implements View.OnClickListener{
    final ShareSettingsActivity activity;

    ShareSettingsItemClickListener(ShareSettingsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(!activity.isLoading()){
            int id = v.getId();
            // the tag holds whether the item is currently bound
            boolean state = v.getTag() == null ? false : Boolean.parseBoolean(v.getTag().toString());
            activity.setCurrentPlatform(activity.getPlatform(id));
            if(state){
                activity.cancelBinding();
            }else {
                activity.startBinding();
            }
        }
    }
}
