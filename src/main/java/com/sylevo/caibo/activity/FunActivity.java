/*
 * A menu screen that turns four layouts into entries, each starting another screen: a custom web
 * page, the horse splash, a game screen and a battle tab screen. onCreate finds each layout,
 * registers this activity as their click listener and sets the title, and onClick picks the target
 * by view id.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibowin.R;
import com.sylevo.horse.HorseSplashActivity;

public class FunActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout horseLayout;

    private LinearLayout jingcaiLayout;

    private LinearLayout pkLayout;
    
    private LinearLayout funLayout;

    private String[] titles = { "赛马场", "竞彩游戏", "PK赛","娱乐"};

    private int[] icons = { R.drawable.fun_horse, R.drawable.jingcaigame, R.drawable.pkmatch,R.drawable.fun};

    @Override
    public void NeedResend(int reqCode, Message msg) {
    }

    @Override
    public void ResponseError(int reqCode, Message msg, boolean sending) {
    }

    @Override
    public void ResponseSuccess(int reqCode, Message msg) {
    }

    @Override
    public void onClick(View v) {
        // Views other than the four registered layouts reach default and do nothing.
        switch (v.getId()) {
        case R.id.ll_fun:
            // The web entry gets its intent from CustomWebActivity's own factory; the other three
            // entries start their classes directly.
            Intent intent = CustomWebActivity.createIntent(this);
            startActivity(intent);
            break;
        case R.id.ll_horse:
            startActivity(new Intent(this, HorseSplashActivity.class));
            break;
        case R.id.ll_jingcaigame:
            startActivity(new Intent(this, PKGameActivity.class));
            break;
        case R.id.ll_pkmatch:
            startActivity(new Intent(this, PKBattleTabActivity.class));
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funactivity_layout);
        horseLayout = (LinearLayout) findViewById(R.id.ll_horse);
        jingcaiLayout = (LinearLayout) findViewById(R.id.ll_jingcaigame);
        pkLayout = (LinearLayout) findViewById(R.id.ll_pkmatch);
        funLayout=(LinearLayout) findViewById(R.id.ll_fun);
        
        // A layout must be registered here for its clicks to reach onClick.
        funLayout.setOnClickListener(this);
        horseLayout.setOnClickListener(this);
        jingcaiLayout.setOnClickListener(this);
        pkLayout.setOnClickListener(this);
        setTitle("娱乐场");
        setTitleLeftImageButton(R.drawable.title_btn_back, titleRightClickListener);
    }

}
