/*
 * Caches the CheckBox of one row built by DltNumberAdapter.getView, so recycled rows skip
 * findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

class DltNumberViewHolder
{
    CheckBox checkBox;
    
    final DltNumberAdapter adapter;
    
    DltNumberViewHolder(DltNumberAdapter adapter)
    {
        this.adapter = adapter;
    }
    
}
