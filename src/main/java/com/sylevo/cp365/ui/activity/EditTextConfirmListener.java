package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class EditTextConfirmListener implements android.content.DialogInterface.OnClickListener {

    private final BaseActivity activity;
    private final EditText text;
    private final boolean flag;

    EditTextConfirmListener(BaseActivity activity, EditText text, boolean flag) {
        this.activity = activity;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty input is ignored. Any other text is passed on untrimmed as the password,
        // together with the login type "0" and the flag given at construction.
        String phoneNumber = text.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber)) {
            activity.loginWithCredentials(phoneNumber, "0", flag);
        }
    }
}
