/*
 * One user row with id, names, image, money, six level strings and award data, all public fields.
 */
package com.sylevo.caibo.db;

public class HotStar {
    public String userId;
    public String userName;
    public String nickName;
    public String midImage;
    public String virtualmoney;
    public String getJifen;
    public String level1;
    public String level2;
    public String level3;
    public String level4;
    public String level5;
    public String level6;
    public String awardMoney;
    public String caizhong;
    public String date;
    public String privacy;
    public String orderId;
    /**
     * The two booleans default to false until they are set.
     */
    public boolean isTitle;
    public boolean showBottomLine;
}
