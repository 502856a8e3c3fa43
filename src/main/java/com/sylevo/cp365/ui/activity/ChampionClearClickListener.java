/*
 * Debounced click handler bound by ChampionActivity's view binder; each accepted click calls
 * clear() on the activity, and the binder reference is only held.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChampionClearClickListener extends DebouncingOnClickListener {

  final ChampionActivity$$ViewBinder binder;
  final ChampionActivity activity;

  ChampionClearClickListener(ChampionActivity$$ViewBinder binder, ChampionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clear();
  }
}
