/*
 * Runnable that screenshots the fragment's share content and hides the share title. It then sends
 * the image path to a target chosen by shareType.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.SendblogActivity;
import com.sylevo.caibowin.R;
import com.zentarex.common.ScreenShot;

class BetRecordShareTask implements Runnable {
   final BetRecordInfoFragment fragment;
   final String shareType;

   BetRecordShareTask(BetRecordInfoFragment fragment, String shareType){
      this.fragment = fragment;
      this.shareType = shareType;
   }

   @Override
   public void run() {
      // The shot covers shareContentLayout up to scrollHeight and is taken before the title views
      // are hidden.
      String imgPath= ScreenShot.shot(fragment.getActivity(), fragment.shareContentLayout,fragment.scrollHeight);
      fragment.hideShareTitle();
      fragment.shareTitleLayout.setVisibility(View.GONE);
      Intent intent;
      // "5" goes to weixinUtil's timeline share and "6" to its session share. Any other value
      // opens SendblogActivity with the image, an app-name caption and the project number.
      switch (shareType){
         case "5":{
            fragment.weixinUtil.shareToTimeline(imgPath);
            break;
         }
         case "6":{
            fragment.weixinUtil.shareToSession(imgPath);
            break;
         }
         default:{
            intent = SendblogActivity.getMyBetRecordInfoShare(fragment.getActivity(), shareType,
                    imgPath,
                    "分享自#"+fragment.getResources().getString(R.string.app_name)+"# Android版  ",
                    null,
                    fragment.projectNumber);
            fragment.startActivity(intent);
            break;
         }
      }
   }
}
