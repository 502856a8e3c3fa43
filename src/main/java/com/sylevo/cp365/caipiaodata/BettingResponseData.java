package com.sylevo.cp365.caipiaodata;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply to placing a bet: a result byte (0 success), the order id, the operation type ("0": the order
 * waits for payment) and the expected draw and payout times. An error reply (3000) gives result -1.
 */
public class BettingResponseData {
    public int returnId;
    public String prjId;
    public String optType;
    public String opentime;
    public String backtime;

    public static BettingResponseData parse(DataInputStream in, short code) {
        BettingResponseData data = new BettingResponseData();
        data.returnId = -1;
        if (code != 3000) {
            try {
                data.returnId = in.readByte();
                data.prjId = StreamUtil.readString(in);
                data.optType = StreamUtil.readString(in);
                data.opentime = StreamUtil.readString(in);
                data.backtime = StreamUtil.readString(in);
            } catch (IOException e) {
                data.returnId = -1;
            }
        }
        return data;
    }
}
