/*
 * Prompts the user to set up a sign code and walks them through it before opening the plugin
 * screen. show builds the message dialog once, registering this object for results 1 and 5. An OK
 * result for request 1 starts the pattern screen in SET mode with request 5. An OK result for
 * request 5 starts Plugin and finishes the current activity, so the two steps run in that order.
 */
package com.zenbevio.secure.dialog;

import android.app.Activity;
import android.content.Intent;

import com.zenbevio.secure.R;
import com.zenbevio.secure.activity.ActivityResultListener;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.activity.PatternLock;
import com.zenbevio.secure.activity.Plugin;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.util.CardUtils;

public class SignCodeFlow implements ActivityResultListener {
    private LLDialog dialog;
    AuthSession payOrder;
    BaseActivity activity;

    public SignCodeFlow(BaseActivity ctx, AuthSession order) {
        activity = ctx;
        this.payOrder = order;
    }

    private void initDialog() {
        activity.addResultListener(1, this);
        activity.addResultListener(5, this);
        dialog = MessageDialog.showDialog(activity, activity.getString(R.string.ll_signcode_msg),
                null, 0, new SignCodeConfirmListener(this), R.string.ll_setting);
        dialog.setOnCancelListener(new SignCodeCancelListener(this));
    }

    private void openPlugin() {
        Intent intent = new Intent(activity, Plugin.class);
        activity.startActivity(intent);
        // Finishing the hosting activity closes the current screen once the plugin screen has been
        // started.
        activity.finish();
    }

    public void show() {
        if (dialog == null) {
            initDialog();
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than OK for either request ends the flow without opening further screens.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Intent intent = new Intent(activity, PatternLock.class);
                intent.putExtra("SIGNCODE_EXTRA_ACTION",
                        "SET");
                activity.startActivityForResult(intent,
                        5);
            } else if (requestCode == 5) {
                openPlugin();
            }
        }
    }

    public void release() {
        CardUtils.dismiss(dialog);
    }
}
