/*
 * Click listener whose every click sends the guide fragment on to the home screen through
 * goToHome.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
   final GuideFragment fragment;

   GuideClickListener(GuideFragment fragment){
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      fragment.goToHome();
   }
}
