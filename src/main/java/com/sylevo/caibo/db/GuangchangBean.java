/*
 * Serializable entry holding type, flag, frequency, picture URL, lottery, play, bet and h5_url
 * strings.
 */
package com.sylevo.caibo.db;

public class GuangchangBean implements java.io.Serializable {
    public String typeId;
    public String flag;
    public String frequency;
    public String picurl;
    public String lotteryId;
    public String play;
    public String bet;
    public String h5_url;
}
