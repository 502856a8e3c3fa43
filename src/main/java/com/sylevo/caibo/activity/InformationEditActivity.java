/*
 * Lets the user edit an introduction text that arrives in the "introduce" extra, and hands the
 * edited text back to the caller. onCreate reads the extra, sets the cancel and save title buttons
 * with this activity as their listener, and fills the edit box. onClick either finishes with no
 * result or sets RESULT_OK with the new text under the same "introduce" key.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.sylevo.caibowin.R;

public class InformationEditActivity extends BaseActivity implements
        View.OnClickListener {
    public String introduce;
    private EditText introEdit;

    private void setupTitleButtons() {
        this.setTitleLeftButton((byte) 0, R.string.cancel, this);
        this.setTitleRightButton((byte) 0, R.string.save, this);
        this.setTitle(R.string.editinfo);
    }

    private void initEditText() {
        introEdit = (EditText) findViewById(R.id.introEdits);
        // The text is pre-selected so that typing replaces it.
        if (introduce != null) {
            introEdit.setText(introduce);
            introEdit.selectAll();
        }
    }

    @Override
    public void NeedResend(int retCode, Message msg) {

    }

    @Override
    public void ResponseError(int retCode, Message msg, boolean isTimeout) {

    }

    @Override
    public void ResponseSuccess(int retCode, Message msg) {

    }

    @Override
    public void onClick(View v) {
        // Cancel finishes without calling setResult, so the caller receives no text.
        if (v.equals(getLeftButton())) {
            this.finish();
        } else if (v.equals(getRightButton())) { 
            String newText = introEdit.getText().toString();
            // 返回编辑的内容
            Intent intent = new Intent();
            intent.putExtra("introduce", newText);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce);
        // This must be read before initEditText, which uses it to fill the box.
        introduce = getIntent().getExtras().getString("introduce");
        setupTitleButtons();
        initEditText();
    }
}
