/*
 * Holds the login result as public string fields, with a nested HongbaoMsg that in turn points to
 * a Function entry. The codes for result, binding, user type and status appear only in the field
 * comments; nothing here turns them into booleans or checks them, so callers compare the raw text.
 * Only the nested types use getters and setters.
 */
package com.sylevo.cp365.caibodata;

public class LoginSaveData {
    /**
     * result : 0
     * resultMsg : UserPhoneLogin_015
     * 注册来源类别(0一般用户，1 相亲地找对象，2彩客足球，3朋友圈,4和彩云)
     */
    public String mid_image;//头像地址
    public String result;//请求结果，0为成功,1为失败
    public String resultMsg;//请求结果，当result为1时，请求错误代码
    public String mobile;//用户手机号码
    public String accesstoken;//Accesstoken
    public String isbind_Bank;//是否绑定银行卡（0是可用，1为不可用）
    public String untion_status;//针对银联登陆用户的操作处理（0为创建第一次，1为解除绑定，2为曾经绑定，3为登陆绑定）
    /**
     * Account.isStation returns true for the M and W codes listed here, and false for E or U.
     */
    public String usertype;//用于登陆（邮箱为E,手机号码为M,微信为W,银联为U）
    public String authentication;
    public String register_source;//用于登陆用户来源
    /**
     * 0与老用户不加t，表示老用户
     * 1加t，新用户显示优惠券。（今天为操作节点：今天注册老用户)
     * 2第二次登陆是不加t,表示老用户
     */
    public String user_status;//用于第一次登陆注册用户优惠券的显示，2---> 正常模式，且不显示优惠券。1---------> 优惠券模式。
    /**
     * Spelled isbindmobile here, while Account names the same idea isBindMobile and tests it for
     * "1".
     */
    public String isbindmobile;//是否绑定手机（1为是，0为否）
    public String isO2OVersion;//(1打开新版本，0是旧版本)
    public String addictSwitch;//是否开启防沉迷
    public HongbaoMsg hongbaoMsg;

    /**
     * Mirrors one entry shaped like the sample above, with string fields plus a Function object.
     * It is reached as hongbaoMsg and then getFunction, and each link is null until set.
     */
    public static class HongbaoMsg {
        /**
         * code : 0000
         * state : normal
         * type : appopen
         * function : {"lotteryID":"400","topicID":"929","returnType":"topic"}
         * showtype : dialog
         * awardInfo : 头条
         * buttonInfo : 更新版本
         */
        private String code;
        private String state;
        private String type;
        private Function function;
        private String showtype;
        private String awardInfo;
        private String buttonInfo;

        public String getCode() {
            return code;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public Function getFunction() {
            return function;
        }

        public String getShowtype() {
            return showtype;
        }

        public String getAwardInfo() {
            return awardInfo;
        }

        public String getButtonInfo() {
            return buttonInfo;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setFunction(Function function) {
            this.function = function;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public void setAwardInfo(String awardInfo) {
            this.awardInfo = awardInfo;
        }

        public void setButtonInfo(String buttonInfo) {
            this.buttonInfo = buttonInfo;
        }
    }

    /**
     * Holds the three values of the function object in the sample, all as strings; with that
     * sample, getLotteryID gives "400", getTopicID gives "929" and getReturnType gives "topic".
     */
    public static class Function {
        /**
         * lotteryID : 400
         * topicID : 929
         * returnType : topic
         */
        private String lotteryID;
        private String topicID;
        private String returnType;

        public String getLotteryID() {
            return lotteryID;
        }

        public String getTopicID() {
            return topicID;
        }

        public String getReturnType() {
            return returnType;
        }

        public void setLotteryID(String lotteryID) {
            this.lotteryID = lotteryID;
        }

        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        public void setReturnType(String returnType) {
            this.returnType = returnType;
        }
    }

}
