/*
 * Handles the choices of the AboutUs call dialog. Choice 0 starts an ACTION_CALL intent for the
 * activity's servicePhone, and every choice then closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 
 * <p>
 * <b>AboutUs中拨打电话对话框的事件监听<b>
 * </p>
 * 
 * @see com.sylevo.caibo.activity.AboutUsActivity
 * 
 */
class CallPhoneDialogListener implements android.content.DialogInterface.OnClickListener {

    final AboutUsActivity activity;
    
    CallPhoneDialogListener(AboutUsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // 如果点击拨号
        if (which == 0) {
            // ACTION_CALL places the call directly instead of opening the dialer, which on Android
            // needs the CALL_PHONE permission.
            Intent intent = new Intent();
            // 设置intent的动作为拨打电话
            intent.setAction(Intent.ACTION_CALL);
            // 设置intent的数据为电话号码
            intent.setData(Uri.parse("tel:" + activity.servicePhone));
            // 启动动作
            activity.startActivity(intent);

        }
        // This runs for every which value, including the one that just started the call.
        dialog.dismiss();
    }

}
