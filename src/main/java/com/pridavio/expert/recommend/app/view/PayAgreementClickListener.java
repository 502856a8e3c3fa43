/*
 * Opens the payment agreement from AgreementPayDialog: a click starts BannerH5Activity with a
 * linkUrl picked by the running package name and a fixed title.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Intent;
import android.view.View;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.BannerH5Activity;

class PayAgreementClickListener implements View.OnClickListener{

    final AgreementPayDialog dialog;

    PayAgreementClickListener(AgreementPayDialog payDialog) {
        dialog =payDialog;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the dialog's context, while the package checks below use
        // the context stored in the dialog.
        Intent intent =new Intent(dialog.getContext(),BannerH5Activity.class);

        // The agreement page depends on the package this build runs as: two packages share one
        // page, and any other package gets the default.
        if (dialog.context.getString(R.string.str_packageName_win).equals(dialog.context.getPackageName()) 
        		|| dialog.context.getString(R.string.str_packageName_forecast).equals(dialog.context.getPackageName())) {
            intent.putExtra("linkUrl","http://www.forecastsite.example/xieyi/cpzj.html");
        }else if(dialog.context.getString(R.string.str_packageName_know).equals(dialog.context.getPackageName())){
            intent.putExtra("linkUrl","http://www.footballsite.example/xieyi/cpzj.html");
        }else{
            intent.putExtra("linkUrl","http://www.lotteryshop.example/goumaixy.shtml");
        }

        // The extra key is spelled titleNmae. The receiving activity has to read that exact key,
        // so changing it on one side alone loses the title.
        intent.putExtra("titleNmae","方案协议");
        dialog.getContext().startActivity(intent);
    }
}
