/*
 * Starts the recharge flow for the payment way tapped in the activity's list. The tapped position
 * selects a RechargeWay from activity.rechargeWays. Its payId picks the case, and its isWap flag
 * picks between an in-app screen and activity.buildRechargeUrl with the payId as a string. Ways 2,
 * 4 and 7 first need the current account to be authenticated and otherwise show the activity's
 * complete-info dialog. Unknown ids go straight to buildRechargeUrl without a labelled
 * MobclickAgent event.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AlipayActivity;
import com.sylevo.caibo.activity.CreditCardChargeActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PaymentByDiyicaiCardActivity;
import com.sylevo.caibo.activity.PaymentByMoblieCardActivity;
import com.sylevo.caibo.activity.Recharge_PayByQQ;
import com.sylevo.caibo.activity.Recharge_UnionPayActivity;
import com.sylevo.caibo.activity.Recharge_UnionPay_NewActivity;
import com.sylevo.caibo.activity.Recharge_WeiXin;
import com.sylevo.caibo.activity.Recharge_Wow;
import com.sylevo.caibo.activity.Recharge_baidupay;
import com.sylevo.caibo.activity.Recharge_lianliantong;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.RechargeWay;
import com.sylevo.cp365.customview.OnItemClickListener;
import com.zentarex.common.ClickEventUtil;

class PaymentWayClickListener implements OnItemClickListener {
    final RechargeActivity activity;

    PaymentWayClickListener(RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into activity.rechargeWays, which is read at click time,
        // so the list and the adapter showing it must stay in step.
        RechargeWay rw = activity.rechargeWays.get(position);
        // isWap is compared with equals on the string, so a null value throws NullPointerException
        // in the cases that check it.
        String isWap = rw.getIsWap();
        int payId = rw.getPayId();

        // intent is only a holder reused by the cases; nothing reads it after the switch.
        Intent intent = null;
        // Every tap logs a click event keyed by payId before any branching, including taps that
        // end in the complete-info dialog.
        activity.umengEvent(ClickEventUtil.forView(payId));
        CaiboApp caiboApp = CaiboApp.getInstance();
        Account account = caiboApp.getCurrentAccount();
        // Authentication is read once per tap from the current account, and only cases 2, 4 and 7
        // look at it.
        boolean isAuthentication = account.isAuthentication();
        // All labelled events share the event id event_wodecaipiao_chongzhi_fangshi and differ
        // only by the label string, so the label is what separates the ways in analytics.
        switch (payId) {
            case 15: // 百度钱包
                // isWap "0" opens the in-app screen; any other value, not only "1", falls back to
                // the web recharge URL.
                if (isWap.equals("0")) {
                    intent = new Intent(activity, Recharge_baidupay.class);
                    // Cases 15, 14, 5, 16, 12, 8 and 11 start their screen without waiting for a
                    // result. Cases 3, 2, 4, 6, 7, 10 and 1 use startActivityForResult.
                    activity.startActivity(intent);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "百度钱包充值");
                break;
            case 14: // 微信
                if (isWap.equals("0")) {
                    intent = new Intent(activity, Recharge_WeiXin.class);
                    activity.startActivity(intent);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                // This case logs a second click event, keyed by the tapped view's id, on top of
                // the payId one.
                activity.umengEvent(ClickEventUtil.forView(view.getId()));
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            case 3:// 银联卡充值
                if (isWap.equals("0")) {

                    Intent intentLink = new Intent();
                    intentLink.setClass(activity,
                            Recharge_UnionPay_NewActivity.class);
                    // Case 3 and case 2 open the same screen and differ only by this tag_yinliann
                    // extra: "1" here and "0" for case 2.
                    intentLink.putExtra("tag_yinliann", "1");
                    // Request code 2 is shared by every case that waits for a result, so the
                    // request code alone does not say which screen returned.
                    activity.startActivityForResult(intentLink, 2);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;
            case 2:// 银联快充
                if (isAuthentication) {
                    // Unlike the other cases, this one tests isWap against "1". "1" goes to the
                    // web URL, and any other value, including "0", opens the in-app screen.
                    if (isWap.equals("1")) {
                        activity.buildRechargeUrl(String.valueOf(payId));
                    } else {
                        Intent intentLink = new Intent();
                        intentLink.setClass(activity,
                                Recharge_UnionPay_NewActivity.class);
                        intentLink.putExtra("tag_yinliann", "0");
                        activity.startActivityForResult(intentLink, 2);
                    }
                    MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {
                    // An unauthenticated account gets the complete-info dialog and no labelled
                    // event for this way.
                    activity.showPerfectInfoDialog();
                }
                break;
            case 5:// 银联语音回拨充值
                if (isWap.equals("0")) {
                    intent = Recharge_UnionPayActivity.newIntent(activity);
                    activity.startActivity(intent);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;
            case 4: // 信用卡
                if (isAuthentication) {
                    if (isWap.equals("0")) {
                        intent = new Intent(activity,
                                CreditCardChargeActivity.class);
                        activity.startActivityForResult(intent, 2);
                    } else {
                        activity.buildRechargeUrl(String.valueOf(payId));
                    }
                    MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "信用卡充值");
                } else {
                    activity.showPerfectInfoDialog();
                }
                break;
            case 6: // 充值卡
                if (isWap.equals("0")) {
                    intent = PaymentByMoblieCardActivity.newIntent(activity, 1);
                    activity.startActivityForResult(intent, 2);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            case 7:// 彩金卡
                if (isAuthentication) {
                    if (isWap.equals("0")) {
                        intent = PaymentByDiyicaiCardActivity.newIntent(activity);
                        activity.startActivityForResult(intent, 2);
                    } else {
                        activity.buildRechargeUrl(String.valueOf(payId));
                    }
                    MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");
                } else {
                    activity.showPerfectInfoDialog();
                }
                break;
            case 16:// 手Q支付
                if (isWap.equals("0")) {
                    intent = new Intent(activity, Recharge_PayByQQ.class);
                    activity.startActivity(intent);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "手Q支付");
                break;
            case 10:// 联联银通
                if (isWap.equals("0")) {
                    intent = new Intent(activity, Recharge_lianliantong.class);
                    activity.startActivityForResult(intent, 2);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            case 11:// 淘宝充值
                if (isWap.equals("0")) {
                    // This in-app branch leaves the app: it sends an ACTION_VIEW intent for a
                    // fixed web address, which the system resolves to whatever app handles it.
                    intent = new Intent();
                    intent.setData(Uri
                            .parse("http://shop.rechargestore.example/shop/view_shop.htm"));
                    intent.setAction(Intent.ACTION_VIEW);
                    activity.startActivity(intent);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");
                break;
            case 8:// 银行汇款
                if (isWap.equals("0")) {
                    intent = CustomWebActivity.createIntent(activity);
                    activity.startActivity(intent);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            case 1://支付宝
                if (isWap.equals("0")) {
                    intent = AlipayActivity.newIntent(activity);
                    activity.startActivityForResult(intent, 2);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "支付宝");
                break;
            case 12://话费充值
                if (isWap.equals("0")) {
                    intent = new Intent(activity, Recharge_Wow.class);
                    activity.startActivity(intent);
                } else {
                    activity.buildRechargeUrl(String.valueOf(payId));
                }
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;
            case 19:
                // Ids 19 to 22 have no in-app screen and always use the web URL, whatever isWap
                // says.
                activity.buildRechargeUrl("19");
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20:
                activity.buildRechargeUrl("20");
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21:
                activity.buildRechargeUrl("21");
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "微信扫码转账");
                break;
            case 22:
                activity.buildRechargeUrl("22");
                MobclickAgent.onEvent(activity, "event_wodecaipiao_chongzhi_fangshi", "支付宝扫码转账");
                break;
            default:
                // Unknown payIds still get a web URL built from the id, with no labelled analytics
                // event.
                activity.buildRechargeUrl(String.valueOf(payId));
                break;
        }
    }
}
