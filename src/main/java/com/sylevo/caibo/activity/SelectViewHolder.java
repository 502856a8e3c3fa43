/*
 * Caches a select row's title button and mission text for reuse through the row's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.TextView;

class SelectViewHolder
{

    TextView missionView;
    final KuaiSanLoadProject project;
    Button titleButton;

    SelectViewHolder(KuaiSanLoadProject activity)
    {
        project = activity;
    }
}
