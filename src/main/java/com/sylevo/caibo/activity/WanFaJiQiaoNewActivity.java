/*
 * Shows betting tips as an expandable list and opens one chosen group on start. createIntent
 * stores the chosen group under "index", and onCreate reads it back. initExpandableList selects
 * and expands that group and records it in expandedGroup before attaching the group-click
 * listener. createGroupView maps an integer to its tip layout. The adapter receives this activity
 * and the application context. No requests are sent, so the response callbacks and onClick are
 * empty.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.sylevo.caibowin.R;

/**
 * 投注技巧-新
 */
public class WanFaJiQiaoNewActivity extends BaseActivity implements
        View.OnClickListener {

    ExpandableListView expandableList;
    WanFaJiQiaoExpandableAdapter adapter;
    /**
     * selectedGroup stays 0 until it is read from the intent; expandedGroup is -1 while no group
     * is recorded as open.
     */
    int selectedGroup = 0;
    int expandedGroup = -1;

    /**
     * 创建Intent
     *
     * @param selectedGroup 选中项索引
     */
    public static Intent createIntent(Context context, int selectedGroup) {
        Intent intent = new Intent(context, WanFaJiQiaoNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", selectedGroup);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wanfajiqiaonew);
        // getExtras() is null when the intent carries no extras, so this screen needs an intent
        // like the one createIntent builds; a bundle without "index" gives 0.
        selectedGroup = getIntent().getExtras().getInt("index");
        initTitleBar();
        initExpandableList();
    }

    private void initTitleBar() {
        setTitle("投注技巧");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightButton((byte) 2, -1, null);
    }

    private void initExpandableList() {
        expandableList = (ExpandableListView) findViewById(R.id.wanfajiqiao_epdlist);
        adapter = new WanFaJiQiaoExpandableAdapter(this, getApplicationContext());
        expandableList.setAdapter(adapter);
        expandableList.setSelectedGroup(selectedGroup);
        expandableList.expandGroup(selectedGroup);
        // expandedGroup mirrors the group that was just expanded.
        expandedGroup = selectedGroup;
        expandableList.setOnGroupClickListener(new WanFaJiQiaoGroupClickListener(this));
    }


    @Override
    public void NeedResend(int requestCode, Message msg) {
    }

    @Override
    public void ResponseSuccess(int requestCode, Message msg) {
    }

    @Override
    public void ResponseError(int requestCode, Message msg, boolean needResend) {
    }

    /**
     * 根据指定子View类型，用LayoutInflater加载创建相应的view视图<br>
     */
    public View createGroupView(int resource) {
        View view = null;
        // Inflating with the application context and a null parent means each layout's root layout
        // attributes are dropped.
        LayoutInflater layoutInflater = LayoutInflater
                .from(getApplicationContext());
        // Each value from 0 to 14 has its own layout; any other value, including a negative one,
        // falls to default and the method returns null, which callers must handle.
        switch (resource) {
            case 6:
                view = layoutInflater.inflate(R.layout.jiqiao_happyten, null);
                break;
            case 8:
                view = layoutInflater.inflate(R.layout.jiqiao_daletou, null);
                break;
            case 7:
                view = layoutInflater.inflate(R.layout.jiqiao_ssq, null);
                break;
            case 12:
                view = layoutInflater.inflate(R.layout.jiqiao_qixing, null);
                break;
            case 14:
                view = layoutInflater.inflate(R.layout.jiqiao_kuaisan, null);
                break;
            case 4:
                view = layoutInflater.inflate(R.layout.jiqiao_shiyixuanwu, null);
                break;
            case 10:
                view = layoutInflater.inflate(R.layout.jiqiao_paisan, null);
                break;
            case 11:
                view = layoutInflater.inflate(R.layout.jiqiao_paiwu, null);
                break;
            case 13:
                view = layoutInflater.inflate(R.layout.jiqiao_qile, null);
                break;
            case 9:
                view = layoutInflater.inflate(R.layout.jiqiao_fucai, null);
                break;
            case 1:
                view = layoutInflater.inflate(R.layout.jiqiao_ticai, null);
                break;
            case 0:
                view = layoutInflater.inflate(R.layout.jiqiao_jingcaizuqiu, null);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.jiqiao_lanqiu, null);
                break;
            case 3:
                view = layoutInflater.inflate(R.layout.jiqiao_beidan, null);
                break;
            case 5:
                view = layoutInflater.inflate(R.layout.jiqiao_shishicai, null);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public void onClick(View v) {
    }

}
