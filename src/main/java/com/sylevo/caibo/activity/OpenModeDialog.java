/*
 * Modal dialog that shows a single-choice list of four fixed labels with OK and Cancel buttons,
 * and reports the result through a DialogCallback. The constructor stores its arguments and builds
 * the views at once. The choice view is given the same callback, so picks made in it reach the
 * same receiver as the buttons. OK reports action 14 with the selected index, name and value, and
 * Cancel reports action 7 with 0. Both then dismiss the dialog, whatever the callback returns.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.SingleChoiceView;

import java.util.ArrayList;

public class OpenModeDialog extends BaseDialog implements View.OnClickListener {
    TextView cancelButton;
    SingleChoiceView choiceView;
    String selectedValue;
    TextView okButton;
    public DialogCallback callback;
    private ArrayList<String> choices;
    private int defaultMode = 1;
    int selectedIndex = 0;
    Context context;
    String selectedName;
    private String title;
    private int type;
    private int index;

    public OpenModeDialog(Context context, DialogCallback callback, ArrayList<String> array, int theme,
                        String titleStr,int selectedIndex,int type,int index) {
        super(context, theme);
        this.context = context;
        this.callback = callback;
        choices = array;
        title = titleStr;
        this.index = index;
        this.type = type;
        setupViews(selectedIndex);
    }

    private void setupViews(int selectedIndex) {
        // Touching outside does not close the dialog, so it ends only through OK or Cancel.
        setCanceledOnTouchOutside(false);
        setContentLayout(R.layout.opendialog);
        setContentView(getContentRoot());
        choiceView = (SingleChoiceView) findViewById(R.id.open_baomi);
        okButton = (TextView) findViewById(R.id.open_ok);
        cancelButton = (TextView) findViewById(R.id.open_cancel);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        ArrayList<String> al = new ArrayList<>();
        al.add("公开");
        al.add("保密");
        al.add("截止后公开");
        al.add("隐藏");

        choiceView.setup(context, al, type, callback, 8);
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void onClick(View v) {
        // Both buttons share this listener, so they are told apart by comparing the clicked view;
        // any other view is ignored.
        if (v.equals(okButton)) {
            if (callback.handleAction(14, selectedIndex, getSelectedName(), getSelectedValue(), "")) {

            }
            dismiss();
        } else if (v.equals(cancelButton)) {
            if (callback.handleAction(7, 0)) {

            }
            dismiss();
        }
    }

    public void show() {
        super.show();
    }
}
