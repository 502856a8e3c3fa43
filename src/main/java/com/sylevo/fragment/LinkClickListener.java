package com.sylevo.fragment;

import com.sylevo.fragment.ForcastJianbaoFragment;

import android.view.View;

class LinkClickListener implements View.OnClickListener {
    final ForcastJianbaoFragment fragment;
    final String text;

    LinkClickListener(ForcastJianbaoFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    static Object MyBetRecordInfoActivity;
    static Object CustomWebActivity;
}
