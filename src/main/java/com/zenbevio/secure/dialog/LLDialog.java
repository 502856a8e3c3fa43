/*
 * Provides a dialog built from one base layout with a header, a body frame and a footer bar. The
 * layout is inflated in the constructor, so callers can fill it before show, and onCreate installs
 * it as the content view. createFootButton queues buttons and showFootButtons places them in the
 * footer with dividers. setHeaderTitle and setTitleIcon style the header, and setBody or
 * setMessage add views into the body.
 */
package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.R;

import java.util.ArrayList;
import java.util.List;

public class LLDialog extends Dialog {

    private final Context context;
    /**
     * Buttons wait here until showFootButtons adds them to the footer; nothing removes them from
     * the list.
     */
    private final List footButtons = new ArrayList();
    private View contentView;
    private View headView;
    private TextView titleText;
    private LinearLayout footView;
    private FrameLayout bodyView;

    public LLDialog(final Context context) {
        super(context, R.style.LLSDKDialog);
        this.context = context;
        initViews();
    }

    private void addDivider(final LinearLayout view) {
        // 1 pixel wide, full height, weight 0, so the divider takes no share of the spare width.
        final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        p.weight = 0;
        final View divider = new View(context);
        divider.setBackgroundColor(0xffd7d7d7);
        view.addView(divider, p);
    }

    private void addFootButton(final LinearLayout view, final Button button) {
        // Buttons without layout params get width 0 and weight 1, so all such buttons split the
        // footer width equally.
        if (button.getLayoutParams() == null) {
            final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            p.weight = 1;
            view.addView(button, p);
        } else {
            view.addView(button);
        }
    }

    private void initViews() {
        // Inflated without a parent; full-width layout params are supplied later in onCreate.
        contentView = LayoutInflater.from(context).inflate(R.layout.ll_dialog_base, null);
        headView = contentView.findViewById(R.id.ll_dialog_head);
        titleText = (TextView) contentView.findViewById(R.id.ll_dialog_title_text);
        footView = (LinearLayout) contentView.findViewById(R.id.ll_dialog_foot);
        bodyView = (FrameLayout) contentView.findViewById(R.id.ll_dialog_body);
    }

    public Button createFootButton(final View.OnClickListener listener, final int textResId, final int layoutResId) {
        // footView is passed only to resolve layout params; the button is not attached until
        // showFootButtons.
        final Button button = (Button) LayoutInflater.from(context).inflate(layoutResId, footView, false);
        button.setText(textResId);
        button.setOnClickListener(listener);
        footButtons.add(button);
        return button;
    }

    public LLDialog showFootButtons() {
        // With no queued buttons the footer's visibility is left as the layout sets it and nothing
        // is added.
        if (footButtons == null || footButtons.size() <= 0) {
            return this;
        }
        footView.setVisibility(View.VISIBLE);
        // Dividers go only between buttons: two buttons give button, divider, button. Call once,
        // since a second call would re-add buttons that already have a parent, which Android
        // rejects with an exception.
        for (int i = 0; i < footButtons.size(); ++i) {
            addFootButton(footView, (Button) footButtons.get(i));
            if (i < footButtons.size() - 1) {
                addDivider(footView);
            }
        }
        return this;
    }

    public LLDialog setHeaderTitle(final int resid) {
        // 0 means no title and hides the whole header; any other value is used as a string
        // resource id.
        if (resid != 0) {
            titleText.setText(resid);
            headView.setVisibility(View.VISIBLE);
        } else {
            headView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 增加标题栏右侧的菜单按钮，可用图标
     */
    public LLDialog setTitleRightIcon(final int res_id, final View.OnClickListener listener) {
        final ImageView titleRightIcon = (ImageView) contentView.findViewById(R.id.ll_dialog_title_right);
        // The title-right view may be absent from the layout, in which case the call changes
        // nothing.
        if (titleRightIcon != null) {
            titleRightIcon.setImageResource(res_id);
            titleRightIcon.setOnClickListener(listener);
            titleRightIcon.setVisibility(View.VISIBLE);

        }
        return this;
    }

    public void setBody(final View view) {
        // Adds rather than replaces, so repeated calls or a later setMessage stack views in the
        // body frame.
        bodyView.addView(view);
    }

    public void setMessage(final CharSequence message) {
        final View v = LayoutInflater.from(context).inflate(R.layout.ll_dialog_message, bodyView, false);
        final TextView msgTextView = (TextView) v.findViewById(R.id.message);
        msgTextView.setText(message);
        bodyView.addView(v);
    }

    public LLDialog setTitleIcon(final int resId) {
        // 0 clears any left icon; otherwise the drawable is drawn at its intrinsic size left of
        // the title.
        if (resId == 0) {
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            final Drawable d = context.getResources().getDrawable(resId);
            titleText.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }
        return this;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Width matches the window, height wraps the content.
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
