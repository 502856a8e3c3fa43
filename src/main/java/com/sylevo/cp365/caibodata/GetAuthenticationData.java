package com.sylevo.cp365.caibodata;

/**
 * Identity and bank details of the user; code 0 is success.
 */
public class GetAuthenticationData {
    public int code;
    public String true_name;
    public String user_id_card;
    public String mobile;
    public String nick_name;
    public String bankNo;
    public String bankName;
    public String bankBindStatus;
    public String bank_address;
}
