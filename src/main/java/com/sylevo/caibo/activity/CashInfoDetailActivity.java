/*
 * Shows the detail of one cash record. A caller builds the launch Intent with one of the
 * createIntent overloads, which store the record under the "allcashinfo" key together with a byte
 * type. onCreate reads that type and binds the views, then showDetail casts the record back by
 * type and fills the screen. Type 17 expects a CashInfoItem, 18 a FreezeDetail, 19 a
 * RechargeRecord and 20 a TiKuanRecord; any other type leaves the views as the layout defines
 * them. The phone row, once shown, opens a dialog offering the service number.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.net.model.CashInfoItem;
import com.sylevo.caibo.model.FreezeDetail;
import com.sylevo.net.model.RechargeRecord;
import com.sylevo.caibo.model.TiKuanRecord;
import com.zentarex.common.util.StringUtils;

public class CashInfoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * showDetail sets only the field that matches type; the others stay null.
     */
    CashInfoItem cashInfoItem;
    FreezeDetail freezeDetail;
    TiKuanRecord tiKuanRecord;
    RechargeRecord rechargeRecord;

    TextView timeText;
    TextView typeText;
    TextView stateText;
    TextView orderNoText;
    TextView moneyText;
    TextView noteText;
    TextView expressOrderNoText;
    TextView expressLineText;
    TextView expressNameLineText;
    TextView expressNameText;
    LinearLayout stateLayout;
    RelativeLayout phoneLayout;
    LinearLayout expressLayout;
    LinearLayout expressNameLayout;
    /**
     * Record type code read from the extras; it chooses both the cast and which views showDetail
     * fills.
     */
    byte type;
    String servicePhone = "4000000000";

    /**
     * Looks up every view that showDetail writes to, so it must run after setContentView and
     * before showDetail. The phone row is the only view given this click listener.
     */
    private void initViews() {
        moneyText = (TextView) findViewById(R.id.cashinfodetail_tv_money);
        noteText = (TextView) findViewById(R.id.cashinfodetail_tv_note);
        orderNoText = (TextView) findViewById(R.id.cashinfodetail_tv_orderno);
        stateText = (TextView) findViewById(R.id.cashinfodetail_tv_state);
        timeText = (TextView) findViewById(R.id.cashinfodetail_tv_time);
        typeText = (TextView) findViewById(R.id.cashinfodetail_tv_type);
        stateLayout = (LinearLayout) findViewById(R.id.ll_state);
        phoneLayout = (RelativeLayout) findViewById(R.id.phone_rl);
        expressLayout = (LinearLayout) findViewById(R.id.kuaidi_ll);
        expressNameLayout = (LinearLayout) findViewById(R.id.kuaidiname_ll);
        expressOrderNoText = (TextView) findViewById(R.id.cashinfodetail_tv_kdorderno);
        expressNameText = (TextView) findViewById(R.id.cashinfodetail_tv_kdordername);
        expressLineText = (TextView) findViewById(R.id.kuaidi_line_tv);
        expressNameLineText = (TextView) findViewById(R.id.kuaidiname_line_tv);
        phoneLayout.setOnClickListener(this);
    }

    /**
     * @param bundle:用来生成详情的数据
     */
    private void showDetail(Bundle bundle) {
        // Each case's cast must match the class that createIntent stored; a type that disagrees
        // with the record class fails with ClassCastException.
        switch (type) {
        case 17: // 0x11
        {
            cashInfoItem = (CashInfoItem) bundle.get("allcashinfo");
            // For typeCode "20" the entry's alternateAmount is shown instead of amount.
            String money = StringUtils.formatMoney(cashInfoItem.typeCode.equals("20") ? "" + cashInfoItem.alternateAmount
                    : "" + cashInfoItem.amount);
            // Every branch of this chain, whether chosen by type name or by status, sets the time
            // and money text the same way, so the record's type only shows up in typeText.
            // typeName must be non-null for these equals calls.
            if (cashInfoItem.typeName.equals("奖金派送")) {
                timeText.setText("" + cashInfoItem.time);
                // The money is split at the decimal point. The whole part keeps the default style,
                // the dot and fraction are grey at size 16, and 元 follows in grey at size 14. A
                // formatted value such as 12.50 becomes 12, .50 and 元. The formatted string must
                // contain a dot, or index 1 of the split is out of range.
                moneyText
                        .setText(htmlHelper
                                .parse(money.split("\\.")[0]
                                        + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                                                + money.split("\\.")[1])
                                        + htmlHelper.buildMarkup("#6c6c6c", 14,
                                                "元")));
            } else if (cashInfoItem.typeName.equals("提现成功")) {
                timeText.setText("" + cashInfoItem.time);
                moneyText
                        .setText(htmlHelper
                                .parse(money.split("\\.")[0]
                                        + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                                                + money.split("\\.")[1])
                                        + htmlHelper.buildMarkup("#6c6c6c", 14,
                                                "元")));
            } else if (cashInfoItem.typeName.equals("账户充值")) {
                timeText.setText("" + cashInfoItem.time);
                moneyText
                        .setText(htmlHelper
                                .parse(money.split("\\.")[0]
                                        + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                                                + money.split("\\.")[1])
                                        + htmlHelper.buildMarkup("#6c6c6c", 14,
                                                "元")));
            } else if (cashInfoItem.typeName.equals("奖励账户加款")) {
                timeText.setText("" + cashInfoItem.time);
                moneyText
                        .setText(htmlHelper
                                .parse(money.split("\\.")[0]
                                        + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                                                + money.split("\\.")[1])
                                        + htmlHelper.buildMarkup("#6c6c6c", 14,
                                                "元")));
            } else if (cashInfoItem.statusCode.equals("2")) {
                timeText.setText("" + cashInfoItem.time);
                moneyText.setText(htmlHelper.parse(money.split("\\.")[0]
                        + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                                + money.split("\\.")[1])
                        + htmlHelper.buildMarkup("#6c6c6c", 14, "元")));
            } else {
                timeText.setText("" + cashInfoItem.time);
                moneyText
                        .setText(htmlHelper
                                .parse(money.split("\\.")[0]
                                        + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                                                + money.split("\\.")[1])
                                        + htmlHelper.buildMarkup("#6c6c6c", 14,
                                                "元")));
            }
            typeText.setText("" + cashInfoItem.typeName);
            orderNoText.setText("" + cashInfoItem.orderNo);
            noteText.setText("" + cashInfoItem.note);
            // The express order number is shown only when present and not "-", with "-" treated as
            // none. Either express field also reveals the phone row, and nothing else in this
            // class makes that row visible.
            if(!StringUtils.isEmpty(cashInfoItem.expressOrderNo) && !cashInfoItem.expressOrderNo.equals("-"))
            {
                expressLayout.setVisibility(View.VISIBLE);
                expressLineText.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
                expressOrderNoText.setText(cashInfoItem.expressOrderNo);
            }
            if(!StringUtils.isEmpty(cashInfoItem.expressName) && !cashInfoItem.expressName.equals("-"))
            {
                expressNameLayout.setVisibility(View.VISIBLE);
                expressNameLineText.setVisibility(View.VISIBLE);
                expressNameText.setText(cashInfoItem.expressName);
                phoneLayout.setVisibility(View.VISIBLE);
            }
        }
            break;

        case 18: // 0x12
        {
            // Freeze, recharge and pull records show the state row and hide the note; their money
            // uses the same split format as type 17.
            stateLayout.setVisibility(View.VISIBLE);
            noteText.setVisibility(View.GONE);
            freezeDetail = (FreezeDetail) bundle.get("allcashinfo");
            String str = StringUtils
                    .formatMoney(freezeDetail.freezeTotalMoney);
            moneyText.setText(htmlHelper.parse(str.split("\\.")[0]
                    + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                            + str.split("\\.")[1])
                    + htmlHelper.buildMarkup("#6c6c6c", 14, "元")));
            timeText.setText("" + freezeDetail.freezeTime);
            typeText.setText("" + freezeDetail.freezeType);
            stateText.setText("" + freezeDetail.freezeStateDesc);
            // The freeze reason is written into the order-number field.
            orderNoText.setText("" + freezeDetail.freezeReason);

        }
            break;

        case 19: // 0x13
        {
            stateLayout.setVisibility(View.VISIBLE);
            noteText.setVisibility(View.GONE);
            rechargeRecord = (RechargeRecord) bundle.get("allcashinfo");
            String money = StringUtils
                    .formatMoney(rechargeRecord.amount);
            moneyText.setText(htmlHelper.parse(money.split("\\.")[0]
                    + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                            + money.split("\\.")[1])
                    + htmlHelper.buildMarkup("#6c6c6c", 14, "元")));
            timeText.setText("" + rechargeRecord.time);
            typeText.setText("" + rechargeRecord.typeName);
            stateText.setText("" + rechargeRecord.state);
            orderNoText.setText("" + rechargeRecord.orderNo);

        }
            break;

        case 20: // 0x14
        {
            stateLayout.setVisibility(View.VISIBLE);
            noteText.setVisibility(View.GONE);
            tiKuanRecord = (TiKuanRecord) bundle.get("allcashinfo");
            String money = StringUtils
                    .formatMoney(tiKuanRecord.amount);
            moneyText.setText(htmlHelper.parse(money.split("\\.")[0]
                    + htmlHelper.buildMarkup("#6c6c6c", 16, "."
                            + money.split("\\.")[1])
                    + htmlHelper.buildMarkup("#6c6c6c", 14, "元")));
            timeText.setText("" + tiKuanRecord.time);
            typeText.setText("" + tiKuanRecord.typeName);
            stateText.setText("" + tiKuanRecord.state);
            orderNoText.setText("" + tiKuanRecord.orderNo);
        }
            break;
        }
    }

    private void initTitleBar() {
        setTitle("详情");
        setTitleLeftImageButton(R.drawable.title_btn_back,
                imageClickListener);
        setTitleRightButton((byte) 2, -1, null);
    }

    /**
     * This screen sends no requests, so the network callbacks do nothing.
     */
    @Override
    public void NeedResend(int what, Message message) {

    }

    @Override
    public void ResponseError(int what, Message message, boolean flag) {

    }

    @Override
    public void ResponseSuccess(int what, Message message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cashinfodetail_layout);
        // The extras must exist, so the activity is expected to start from an Intent built by
        // createIntent. A missing type reads as 0, which no case in showDetail matches.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getByte("type");
        // Views are bound before showDetail fills them.
        initTitleBar();
        initViews();
        showDetail(bundle);
    }

    @Override
    protected void onDestroy() {
        // Drops the references to whichever record was shown.
        super.onDestroy();
        if (cashInfoItem != null)
            cashInfoItem = null;
        if (tiKuanRecord != null)
            tiKuanRecord = null;
        if (freezeDetail != null)
            freezeDetail = null;
        if (rechargeRecord != null)
            rechargeRecord = null;
    }

    @Override
    public void onClick(View v) {
        // Only the phone row reacts; any other click returns without action.
        if (v.equals(phoneLayout)) {
            showServiceDialog();
            return;
        } else {
            return;
        }
    }

    /**
     * Builds a two-item list dialog, the number and cancel, on appContext; CallPhoneListener
     * receives the chosen item.
     */
    private void showServiceDialog() {
        String items[] = { "400-000-0000", "取消" };
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(appContext);
        builder.setTitle("是否要拨打示例客服电话：");
        builder.setItems(items, new CallPhoneListener(this));
        builder.show();
    }

    /**
     * Every overload stores its record under the same "allcashinfo" key together with the type
     * byte. The caller must pass the type code matching the record class, 17 for a CashInfoItem
     * here, because showDetail casts by type.
     */
    public static Intent createIntent(Context context, CashInfoItem cashInfoItem, byte type)
    {
            Intent intent = new Intent(context, com.sylevo.caibo.activity.CashInfoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("allcashinfo", cashInfoItem);
            bundle.putByte("type", type);
            intent.putExtras(bundle);
            return intent;
    }

    /**
     * Freeze records must be paired with type 18.
     */
    public static Intent createIntent(Context context, FreezeDetail freezeDetail, byte type)
    {
            Intent intent = new Intent(context, com.sylevo.caibo.activity.CashInfoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("allcashinfo", freezeDetail);
            bundle.putByte("type", type);
            intent.putExtras(bundle);
            return intent;
    }

    /**
     * TiKuanRecord records must be paired with type 20.
     */
    public static Intent createIntent(Context context, TiKuanRecord tiKuanRecord, byte type)
    {
            Intent intent = new Intent(context, com.sylevo.caibo.activity.CashInfoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("allcashinfo", tiKuanRecord);
            bundle.putByte("type", type);
            intent.putExtras(bundle);
            return intent;
    }

    /**
     * Recharge records must be paired with type 19.
     */
    public static Intent createIntent(Context context, RechargeRecord rechargeRecord, byte type)
    {
            Intent intent = new Intent(context, com.sylevo.caibo.activity.CashInfoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("allcashinfo", rechargeRecord);
            bundle.putByte("type", type);
            intent.putExtras(bundle);
            return intent;
    }
}
