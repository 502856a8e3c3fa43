/*
 * Bundles four string fields as plain values, with no logic.
 */
package com.sylevo.caibo.db;

public class TianTianJincCaiData {
    public String ttwendan;
    public String tthaodan;
    public String lmsearch;
    public String mr4x1;
}
