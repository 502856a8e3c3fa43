package com.sylevo.cp365.caipiaodata;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

import java.io.IOException;

/**
 * Account balance reply of the lottery service.
 */
public class AccountInfoData {
    public String accountBalance;

    /** Reads the fields after the reply code; an error reply (3000) or a short reply gives null. */
    public static AccountInfoData parse(DataInputStream in, short code) {
        if (code == 3000) {
            return null;
        }
        try {
            AccountInfoData data = new AccountInfoData();
            data.accountBalance = StreamUtil.readString(in);
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
