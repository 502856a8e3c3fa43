package com.sylevo.cp365.util;

import com.sylevo.cp365.caipiaodata.JCBean;

import java.util.ArrayList;

public class BetCodeUtil {
    public static String getPlayCode(String key) {
        String playCode = "";
        switch (key) {
            case "20106":
                playCode = "43";
                break;
            case "20107":
                playCode = "44";
                break;
        }
        return playCode;
    }

    public static String buildOrderString(String lotteryType, ArrayList<String> playID, ArrayList<JCBean> selectedBets, String multipleType, String caiFang, String multiple) {
        StringBuilder sb = new StringBuilder();
        sb.append(lotteryType);
        sb.append("^");
        if(playID.size()==0){
            sb.append("");
        }
        sb.append("^");

        if(selectedBets.size()>0) {
            sb.append(selectedBets.get(0).matchId);
            sb.append(":");
            sb.append(selectedBets.get(0).matchNo);
            sb.append(":");
        }
        sb.append("[");
        for(JCBean bean:selectedBets) {
            if(!sb.toString().endsWith("["))
                sb.append(",");
            sb.append(bean.playId);
        }
        sb.append("]");

        sb.append("^");
        sb.append(multipleType);
        sb.append("^");
        sb.append(multiple);
        sb.append("^");
        sb.append(caiFang);
        sb.append("^");
        sb.append("1");
        sb.append("^");
        sb.append(multipleType);
        sb.append("^");

        sb.append("^");
        sb.append("^");
        sb.append("0");
        return sb.toString();
    }

}
