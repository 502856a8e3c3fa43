/*
 * Caches the CheckBox of one row built by SsqNumberAdapter.getView, so recycled rows skip
 * findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

class SsqNumberViewHolder
{
    CheckBox checkBox;
    
    final SsqNumberAdapter adapter;
    
    SsqNumberViewHolder(SsqNumberAdapter adapter)
    {
        this.adapter = adapter;
    }
    
}
