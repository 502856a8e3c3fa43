/*
 * Base class for the detail list's row holders; each one keeps the adapter that created it.
 */
package com.sylevo.caibo.activity;

class ExpertDetailsViewHolder {

    ExpertDetailsViewHolder(ExpertDetailsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final ExpertDetailsAdapter adapter;
    
}
