/*
 * Two int counts, sxnum and frequencyNum, which default to zero.
 */
package com.sylevo.caibo.db;

public class KfsxData {
    public int sxnum;
    public int frequencyNum;
}
