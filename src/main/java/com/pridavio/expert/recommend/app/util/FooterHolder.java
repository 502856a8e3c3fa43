/*
 * Inflates the list footer layout and keeps references to its root and its three parts, which the
 * base classes' footer helpers show and hide.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class FooterHolder {
    public View root;
    public RelativeLayout footerLayout;
    public RelativeLayout loadFooterLayout;
    public TextView footerText;

    public FooterHolder(LayoutInflater inflater) {
        // It is inflated with no parent, so the root can be handed straight to
        // ListView.addFooterView.
        View view = inflater.inflate(R.layout.ptr_load_footer_layout, null);
        this.root = view;
        this.footerLayout = (RelativeLayout) view.findViewById(R.id.footer_layout);
        this.loadFooterLayout = (RelativeLayout) view.findViewById(R.id.ptr_load_footer_layout);
        this.footerText = (TextView) view.findViewById(R.id.fragment_specialist_footer_tv);
    }
}
