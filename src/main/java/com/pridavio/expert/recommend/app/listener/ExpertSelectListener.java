/*
 * Callback reporting a follow click for the row at position, with its focused flag.
 */
package com.pridavio.expert.recommend.app.listener;

public interface ExpertSelectListener {
    void onAttentionClick(int position, boolean focused);
}
