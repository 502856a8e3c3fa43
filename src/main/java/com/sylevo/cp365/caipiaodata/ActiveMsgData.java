/*
 * Decodes a binary reply into a list of activities: a reply code of 3000 yields null, otherwise a
 * short count is read and that many records follow, each four strings in a fixed order.
 */
package com.sylevo.cp365.caipiaodata;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The latest account activities shown on the home screen: a short count, then four strings each.
 */
public class ActiveMsgData {
    public ArrayList<ActiveMsg> activeMsgs = new ArrayList<ActiveMsg>();

    public static ActiveMsgData parse(DataInputStream in, short code) {
        if (code == 3000) {
            return null;
        }
        try {
            ActiveMsgData data = new ActiveMsgData();
            // readShort is signed, so a count of zero or below leaves the list empty; the field
            // reads below must match the stream order exactly.
            int count = in.readShort();
            for (int i = 0; i < count; i++) {
                ActiveMsg msg = new ActiveMsg();
                msg.username = StreamUtil.readString(in);
                msg.dealtype = StreamUtil.readString(in);
                msg.money = StreamUtil.readString(in);
                msg.dealtime = StreamUtil.readString(in);
                data.activeMsgs.add(msg);
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** One activity: who, what, how much and when ("date time"). */
    public static class ActiveMsg {
        public String username;
        public String dealtype;
        public String money;
        public String dealtime;

        /**
         * Leaves dealtime out of the shown text.
         */
        @Override
        public String toString() {
            return username + " " + dealtype + " " + money;
        }
    }
}
