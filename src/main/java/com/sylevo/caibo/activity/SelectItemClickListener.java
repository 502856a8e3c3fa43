/*
 * On a button click it toggles one select item, restyles that button to match, and tells the
 * project the selection changed.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.Button;

import com.sylevo.core.model.SelectItem;

class SelectItemClickListener
    implements android.view.View.OnClickListener
{

    final KuaiSanSelectAdapter adapter;
    final SelectItem item;

    SelectItemClickListener(KuaiSanSelectAdapter kuaiSanSelectAdapter, SelectItem selectItem)
    {
        adapter = kuaiSanSelectAdapter;
        item = selectItem;
    }

    public void onClick(View view)
    {
        // An item that is not selectable ignores clicks entirely: it is not toggled or restyled,
        // and the project gets no callback.
        if(item.isSelectable())
        {
            SelectItem selectitem = item;
            boolean flag;
            if(!item.isSelected())
                flag = true;
            else
                flag = false;
            selectitem.setSelected(flag);
            // The clicked view is cast to Button, so this listener must only be set on buttons.
            adapter.project.styleButton((Button)view, item.isSelected());
            adapter.project.onSelectionChanged();
        }
    }
}
