/*
 * Recomputes the activity's totals through updateTotals whenever the index changes, whatever the
 * new index is.
 */
package com.sylevo.cp365.ui.activity;

class ChampionIndexListener implements ChampionTabListener {

  final ChampionActivity activity;

  ChampionIndexListener(ChampionActivity activity) {
    this.activity = activity;
  }

  @Override public void onIndexChanged(int index) {
    activity.updateTotals();
  }
}
