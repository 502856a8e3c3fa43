/*
 * A plain holder of six string fields, including h5_url, with no methods.
 */
package com.sylevo.caibo.db;

public class TopPicItem {
    public String typeid;
    public String flag;
    public String lotteryId;
    public String play;
    public String bet;
    public String h5_url;
}
