/*
 * Caches an omit row's background layout, title and mission views for reuse through the row's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class OmitViewHolder
{

    LinearLayout bgLayout;
    TextView missionView;
    final KuaiSanLoadProject project;
    TextView titleView;

    OmitViewHolder(KuaiSanLoadProject activity)
    {
        project = activity;
    }
}
