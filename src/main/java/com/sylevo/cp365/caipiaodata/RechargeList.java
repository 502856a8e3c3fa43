/*
 * Integer codes for the recharge and payment channels, one constant per channel, with no behaviour
 * of its own.
 */
package com.sylevo.cp365.caipiaodata;

/**
 * Values run from 1 to 22 with no repeats, ALIPAY taking 1 although it is declared last, so each
 * code maps back to exactly one constant.
 */
public class RechargeList {
    //银联扣款
    public static final int UNIONQUICK = 2;
    //银联国际
    public static final int UNIONCREDIT = 3;
    //快钱.信用卡
    public static final int CREDITCARD = 4;
    //银联返点(返点卡充值)
    public static final int UNIONRETURN = 5;
    //京卓支付(充值卡)
    public static final int RECHARGECARD = 6;
    //双乾,快钱,乐卡
    public static final int HANDSELCARD = 7;
    //网银充值
    public static final int BANKTRANS = 8;
    //联动.话费
    public static final int PHONECHARGE = 9;
    //连连.快捷
    public static final int LIANLIAN = 10;
    //双乾.手机慧赢通(联通/电信/移动)
    public static final int ALIHANDSEL = 11;
    //乐卡联通
    public static final int LIANTONG = 12;
    //华为
    public static final int HUAWEIPAY = 13;
    //微信
    public static final int WEIXINPAY = 14;
    //百度钱包
    public static final int BAIDUPAY = 15;
    //手Q钱包
    public static final int HANDQPAY = 16;
    public static final int KUPAI = 17;
    //乐卡所有
    public static final int LIANTONG3 = 18;
    //京东支付
    public static final int JDPAY = 19;
    //支付宝转账
    public static final int ALITRANS = 20;
    //微信扫码
    public static final int WEIXINQRPAY = 21;
    //支付宝扫码
    public static final int ALIQRPAY = 22;
    //支付宝
    public static final int ALIPAY = 1;
}
