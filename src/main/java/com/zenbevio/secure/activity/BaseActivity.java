package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SDK's screens: the title bar (ll_comm_title: back button, title, icon), results
 * routed to the dialogs that asked for them, and the list of open screens so the payment can
 * close them all when it ends.
 */
public class BaseActivity extends Activity {

    private static final List<BaseActivity> OPEN = new ArrayList<BaseActivity>();

    protected Context context;

    private final SparseArray<ActivityResultListener> resultListeners = new SparseArray<ActivityResultListener>();

    /** Closes every open SDK screen. */
    public static void finishAll() {
        for (BaseActivity a : new ArrayList<BaseActivity>(OPEN)) {
            a.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        OPEN.add(this);
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        super.onDestroy();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.ll_title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryPayment();
                }
            });
        }
    }

    /** What the title bar's back button does; here it closes the screen. */
    public void retryPayment() {
        finish();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        TextView title = (TextView) findViewById(R.id.ll_title_text);
        if (title != null) {
            title.setText(titleId);
        }
    }

    /** Icon left of the title; 0 for none. */
    public void setHeaderIcon(int resId) {
        TextView title = (TextView) findViewById(R.id.ll_title_text);
        if (title != null) {
            title.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    public void setBackButtonVisible(boolean visible) {
        View back = findViewById(R.id.ll_title_back);
        if (back != null) {
            back.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void addResultListener(int requestCode, ActivityResultListener listener) {
        resultListeners.put(requestCode, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultListener listener = resultListeners.get(requestCode);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
