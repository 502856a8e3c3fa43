/*
 * Shows a summary of one bought scheme, passed as the serializable extra "singleInfoDetial":
 * expert, match, time and amount. It adds an audit-state label and opens SchemeDetailsActivity
 * from the detail button. auditStateText is static and shared with SchemeSuccessDigitalActivity,
 * which uses the same layout.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.BoughtBettingInfo;

/**
 * 已购竞彩/亚盘方案：方案概要与状态，可进入方案详情
 */
public class SchemeSuccessActivity extends BaseActivity implements View.OnClickListener {

    TextView expertText;
    TextView matchText;
    TextView timeText;
    TextView amountText;
    TextView stateText;
    BoughtBettingInfo.ResultEntity.DataEntity entity;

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
        // A missing extra leaves entity null. The summary fields then keep their layout text, and
        // the detail button does nothing.
        entity = (BoughtBettingInfo.ResultEntity.DataEntity) getIntent().getSerializableExtra("singleInfoDetial");
        // The state label is set even when entity is null.
        stateText.setText(auditStateText(this, getIntent().getStringExtra("auditStates")));
        if (entity != null) {
            expertText.setText(entity.getEXPERTS_NICK_NAME());
            matchText.setText(entity.getLEAGUE_NAME() + " " + entity.getHOME_NAME() + " VS " + entity.getAWAY_NAME());
            timeText.setText(entity.getMATCH_TIME());
            // A null amount is shown as ￥0元.
            amountText.setText("￥" + (entity.getAMOUNT() == null ? 0 : entity.getAMOUNT()) + "元");
        }
    }

    /**
     * auditStates as BoughtSchemeChildFragment sends it: 1 奖金单, 2 已审核, 3 待审核, 4 已发布, 5 未通过;
     * any other value shows nothing.
     */
    static String auditStateText(BaseActivity activity, String auditStates) {
        // The array is read before the checks, so each call does a resource lookup even for input
        // that is then rejected.
        String[] states = activity.getResources().getStringArray(R.array.expert2_audit_states);
        // isDigitsOnly rejects a sign, so "-1" returns "" instead of being parsed.
        if (TextUtils.isEmpty(auditStates) || !TextUtils.isDigitsOnly(auditStates)) {
            return "";
        }
        // For example, "3" gives index 2, the third entry of expert2_audit_states. "0" gives −1,
        // which the range check turns into "".
        int index = Integer.parseInt(auditStates) - 1;
        return index >= 0 && index < states.length ? states[index] : "";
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
            // "-201" (竞彩) opens the details as lottery_type 0 and "202" (亚盘) as 5, as
            // ProfessorDetailActivity does.
            Intent intent = new Intent(mContext, SchemeDetailsActivity.class);
            // Only "202" maps to 5. Any other code, null included, gives 0.
            intent.putExtra("lottery_type", "202".equals(entity.getLOTTEY_CLASS_CODE()) ? 5 : 0);
            intent.putExtra("scheme_id", entity.getER_AGINT_ORDER_ID());
            startActivity(intent);
        }
    }
}
