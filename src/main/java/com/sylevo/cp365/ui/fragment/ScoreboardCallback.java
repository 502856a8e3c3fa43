/*
 * Single-method callback that receives a selected id as a string.
 */
package com.sylevo.cp365.ui.fragment;

public interface ScoreboardCallback {
   void onSelect(String id);
}
