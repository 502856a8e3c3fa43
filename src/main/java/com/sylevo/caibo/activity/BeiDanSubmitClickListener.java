/*
 * In copy mode a click only shows a toast. Otherwise it applies the current play type again, shows
 * the progress dialog, and only then calls submitOrder.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BeiDanSubmitClickListener implements View.OnClickListener {
    
    final BeiDanActivity activity;
    
    BeiDanSubmitClickListener(BeiDanActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if(activity.isCopyMode()){
            activity.showToast("抄单不可选择期次");
        }else{
            BeiDanActivity.setPlayType(activity, activity.getPlayType());
            
            activity.progressDialog.show();
            
            activity.submitOrder();
        }
    }
}
