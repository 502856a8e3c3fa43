/*
 * Shows the same summary layout as SchemeSuccessActivity for a BoughtListInfo scheme. The match
 * field holds the issue and the time field holds the creation time. The state label comes from
 * SchemeSuccessActivity.auditStateText. The detail button maps the lottery class code through
 * lotteryType and opens SchemeDetailsActivity.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.BoughtListInfo;

/**
 * 已购数字彩方案：方案概要与状态，可进入方案详情
 */
public class SchemeSuccessDigitalActivity extends BaseActivity implements View.OnClickListener {

    TextView expertText;
    TextView matchText;
    TextView timeText;
    TextView amountText;
    TextView stateText;
    BoughtListInfo.ResultEntity.DataEntity entity;

    @Override
    protected int setContentView() {
        return R.layout.act_scheme_success;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_name_tv)).setText(R.string.str_title_name_scheme_details);
        expertText = (TextView) findViewById(R.id.tv_scheme_success_expert);
        matchText = (TextView) findViewById(R.id.tv_scheme_success_match);
        timeText = (TextView) findViewById(R.id.tv_scheme_success_time);
        amountText = (TextView) findViewById(R.id.tv_scheme_success_amount);
        stateText = (TextView) findViewById(R.id.tv_scheme_success_state);
    }

    @Override
    protected void initData() {
        // A missing extra leaves entity null; the summary is then skipped and the detail button
        // does nothing.
        entity = (BoughtListInfo.ResultEntity.DataEntity) getIntent().getSerializableExtra("singleInfoDetial");
        stateText.setText(SchemeSuccessActivity.auditStateText(this, getIntent().getStringExtra("auditStates")));
        if (entity != null) {
            expertText.setText(entity.getEXPERTS_NICK_NAME());
            matchText.setText(entity.getER_ISSUE());
            timeText.setText(entity.getCREATE_TIME());
            amountText.setText("￥" + entity.getAMOUNT() + "元");
        }
    }

    /**
     * Lottery class code to SchemeDetailsActivity's lottery_type: "001" 1, "113" 2, "002" 3,
     * "108" 4, as ReleasedFigureItemClickListener maps it; any other code 0.
     */
    static int lotteryType(String lotteryClassCode) {
        // A null code matches none of the literals and falls through to 0.
        if ("001".equals(lotteryClassCode)) {
            return 1;
        } else if ("113".equals(lotteryClassCode)) {
            return 2;
        } else if ("002".equals(lotteryClassCode)) {
            return 3;
        } else if ("108".equals(lotteryClassCode)) {
            return 4;
        }
        return 0;
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_return_iv).setOnClickListener(this);
        findViewById(R.id.btn_scheme_success_detail).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_return_iv) {
            finish();
        } else if (v.getId() == R.id.btn_scheme_success_detail && entity != null) {
            Intent intent = new Intent(mContext, SchemeDetailsActivity.class);
            // For example, class code "113" opens the details with lottery_type 2.
            intent.putExtra("lottery_type", lotteryType(entity.getLOTTEY_CLASS_CODE()));
            intent.putExtra("scheme_id", entity.getER_AGINT_ORDER_ID());
            startActivity(intent);
        }
    }
}
