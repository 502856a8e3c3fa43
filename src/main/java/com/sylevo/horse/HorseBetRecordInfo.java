/*
 * Shows one horse-race bet: onCreate reads the order id and type from the intent, fills the header
 * texts and sends request 1642 for the order; ResponseSuccess turns the returned records into one
 * text block ordered by BetRecordComparator. NeedResend repeats the request and ResponseError puts
 * a failure text in place of the detail.
 */
package com.sylevo.horse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibo.model.BetRecordItem;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.record.BetRecordResponse;
import com.sylevo.request.PacketFactory;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 一笔赛马投注的详情：按订单号查询（1642），显示期次、时间、投注积分、奖金和状态
 */
public class HorseBetRecordInfo extends BaseActivity {

    String orderId;
    String recordType;
    /** 查看的是别人的记录 */
    boolean otherUser;
    TextView orderText;
    TextView typeText;
    TextView detailText;

    /**
     * The extra keys written here are the ones onCreate reads back; changing one side alone loses
     * the value.
     */
    public static Intent createIntent(Context context, String orderId, String recordType, boolean otherUser) {
        Intent intent = new Intent(context, HorseBetRecordInfo.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("recordtype", recordType);
        intent.putExtra("otheruser", otherUser);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horse_bet_record_info);
        setTitle("投注详情");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        orderId = getIntent().getStringExtra("orderid");
        recordType = getIntent().getStringExtra("recordtype");
        otherUser = getIntent().getBooleanExtra("otheruser", false);
        orderText = (TextView) findViewById(R.id.horse_record_order);
        typeText = (TextView) findViewById(R.id.horse_record_type);
        detailText = (TextView) findViewById(R.id.horse_record_detail);
        orderText.setText("订单号：" + (orderId == null ? "" : orderId));
        typeText.setText("类型：" + (recordType == null ? "" : recordType));
        // The wait dialog is set up before requestRecord, which starts it.
        initLogoWaitDialog(true);
        requestRecord();
    }

    private void requestRecord() {
        startLogoWaitDialog();
        requestSender.send(getClassName(), PacketFactory.buildPacket1642(getHandler(), getClientInfo(), orderId));
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
        // The dialog is closed for any reply, even one that is not 1642 or not a
        // BetRecordResponse, which then leaves the detail text as it was.
        closeLogoWaitDialog();
        if (requestId == 1642 && message.obj instanceof BetRecordResponse) {
            ArrayList<BetRecordItem> items = ((BetRecordResponse) message.obj).items;
            // Record ids are sorted on their own, then each id pulls out the items that carry it,
            // so the output follows the comparator's order.
            ArrayList<String> ids = new ArrayList<String>();
            for (BetRecordItem item : items) {
                ids.add(item.recordId);
            }
            Collections.sort(ids, new BetRecordComparator(this));
            StringBuilder sb = new StringBuilder();
            for (String id : ids) {
                for (BetRecordItem item : items) {
                    if (item.recordId.equals(id)) {
                        sb.append("期次：").append(item.issue).append('\n')
                                .append("时间：").append(item.date).append(' ').append(item.time).append('\n')
                                .append("投注积分：").append(item.money).append('\n')
                                .append("奖金：").append(item.bonus).append('\n')
                                .append("状态：").append(item.status).append("\n\n");
                    }
                }
            }
            // An empty reply shows the no-record text; trim drops the blank line after the last
            // block.
            detailText.setText(sb.length() == 0 ? "暂无记录" : sb.toString().trim());
        }
    }

    @Override
    public void NeedResend(int requestId, Message message) {
        // A resend request reissues the same 1642 query, which starts the wait dialog again.
        requestRecord();
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
        closeLogoWaitDialog();
        detailText.setText("查询失败，请稍后再试");
    }
}
