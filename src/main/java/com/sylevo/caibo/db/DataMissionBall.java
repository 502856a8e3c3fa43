/*
 * Read-only holder: the fields have getters but no setters, and no constructor sets them.
 * getListByKey is the only method that changes state, creating one list per key in the map when it
 * is first asked for.
 */
package com.sylevo.caibo.db;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Missing counts ("yilou") of one drawn issue: the drawn numbers and, per play, the missing
 * counts as comma lists; itemized lists are kept by play key.
 */
public class DataMissionBall {
    private String issue;
    private String shootball;
    private String hz;
    private String baseYl;
    private String hzYl;
    private String ethDxYl;
    private String etebtYl;
    private String ebtYl;
    private String sthDxYl;
    private String sthTxStr;
    private String slhTxStr;
    private String slhTxYl;
    private String stAndSbtYl;
    private String qianOneYl;
    /**
     * Keyed by an int play key. The reference is final, but the map and its lists are mutable and
     * are handed out to any caller of getListByKey.
     */
    private final HashMap<Integer, ArrayList<DataMissionItemBall>> lists = new HashMap<Integer, ArrayList<DataMissionItemBall>>();

    /** Never null: an unknown key gives an empty list. */
    public ArrayList<DataMissionItemBall> getListByKey(int key) {
        ArrayList<DataMissionItemBall> list = lists.get(key);
        // A missing key gets a new empty list, which is stored, so later calls return that same
        // list and items added to it are kept. Asking for many keys grows the map.
        if (list == null) {
            list = new ArrayList<DataMissionItemBall>();
            lists.put(key, list);
        }
        return list;
    }

    public String getIssue() {
        return issue;
    }

    public String getShootball() {
        return shootball;
    }

    public String getHz() {
        return hz;
    }

    public String getBaseYl() {
        return baseYl;
    }

    public String getHzYl() {
        return hzYl;
    }

    public String getEthDxYl() {
        return ethDxYl;
    }

    public String getEtebtYl() {
        return etebtYl;
    }

    public String getEbtYl() {
        return ebtYl;
    }

    public String getSthDxYl() {
        return sthDxYl;
    }

    public String getSthTxStr() {
        return sthTxStr;
    }

    public String getSlhTxStr() {
        return slhTxStr;
    }

    public String getSlhTxYl() {
        return slhTxYl;
    }

    public String getStAndSbtYl() {
        return stAndSbtYl;
    }

    public String getQianOneYl() {
        return qianOneYl;
    }
}
