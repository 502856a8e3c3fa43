package com.sylevo.cp365.caipiaodata;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

import java.io.IOException;

/**
 * Bonus range of a jingcai bet: the lowest and highest payout.
 */
public class ExpertBonus {
    public String minJine;
    public String maxJine;

    /** Reads the fields after the reply code; an error reply (3000) or a short reply gives null. */
    public static ExpertBonus parse(DataInputStream in, short code) {
        if (code == 3000) {
            return null;
        }
        try {
            ExpertBonus data = new ExpertBonus();
            data.minJine = StreamUtil.readString(in);
            data.maxJine = StreamUtil.readString(in);
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
