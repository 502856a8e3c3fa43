/*
 * Callback for a change of the selected index, reporting the new index.
 */
package com.sylevo.cp365.ui.activity;

public interface ChampionTabListener {
  void onIndexChanged(int index);
}
