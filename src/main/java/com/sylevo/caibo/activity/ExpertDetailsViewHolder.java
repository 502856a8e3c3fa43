package com.sylevo.caibo.activity;

/**
 * Common tag type, so getView can store and cast any of the four row holders.
 */
class ExpertDetailsViewHolder {

    ExpertDetailsViewHolder(ExpertDetailsAdapter expertdetailsadapter) {
        super();
        adapter = expertdetailsadapter;
    }

    final ExpertDetailsAdapter adapter;
    
}
