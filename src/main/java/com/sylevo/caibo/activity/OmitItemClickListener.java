/*
 * Bound to one omit row by KuaiSanOmitAdapter. A click passes that row's item to the project's
 * onOmitItemClicked, whichever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.core.model.OmitItem;

class OmitItemClickListener
    implements android.view.View.OnClickListener
{

    final KuaiSanOmitAdapter adapter;
    final OmitItem item;

    OmitItemClickListener(KuaiSanOmitAdapter kuaiSanOmitAdapter, OmitItem omitItem)
    {
        adapter = kuaiSanOmitAdapter;
        item = omitItem;
    }

    public void onClick(View view)
    {
        adapter.project.onOmitItemClicked(item);
    }
}
