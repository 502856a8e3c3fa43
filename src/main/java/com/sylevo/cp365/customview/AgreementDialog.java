/*
 * Shows a fixed message with an agreement checkbox, an agreement link and cancel and confirm
 * buttons. The constructor inflates the layout, looks up the views, then binds three listener
 * classes that reach back into this dialog's package-private context and dataService fields.
 * Outside touches and the first back press are ignored, so the user leaves through cancel or
 * confirm.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.api.CaiboApiClient;
import com.zentarex.control.BaseDialog;

public class AgreementDialog extends BaseDialog implements
        DialogInterface.OnKeyListener {



    String message;
    /**
     * Taken from the app singleton when the dialog is built; TransferClickListener uses it for the
     * transfer request.
     */
    CaiboApiClient dataService = CaiboApp.getInstance()
            .getRepository();
    CheckBox agreeCheck;
    Context context;
    TextView messageView;
    TextView agreeText;
    TextView cancelView;
    TextView confirmView;

    public AgreementDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        setContentLayout(R.layout.dialog_result);
        // initViews must come after setContentView, because findViewById searches the content
        // installed here.
        setContentView(getContentRoot());
        initViews();

        // 监听绑定
        bindListeners();
    }

    private void bindListeners() {
        agreeText.setOnClickListener(new AgreementClickListener(this));
        cancelView.setOnClickListener(new HomeClickListener(this));
        confirmView.setOnClickListener(new TransferClickListener(this));
    }


    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        cancelView = (TextView) findViewById(R.id.tv_resultdialog_cancel);
        confirmView = (TextView) findViewById(R.id.tv_resultdialog_ok);
        agreeCheck = (CheckBox) findViewById(R.id.cb_dialog_xieyi);
        messageView.setText(message);
        agreeText = (TextView) findViewById(R.id.tv_dialog_xieyi);

        // Confirm is clickable only if the checkbox is already checked when the views are set up.
        if (this.agreeCheck.isChecked()) {
            confirmView.setClickable(true);
        } else {
            confirmView.setClickable(false);
        }

    }



    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the first back press so the dialog is not cancelled; repeated
        // key events fall through unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        super.show();
    }
}
