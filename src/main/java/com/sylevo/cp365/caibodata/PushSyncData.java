package com.sylevo.cp365.caibodata;

/**
 * The draw-notice switches stored on the server; "1" is on.
 */
public class PushSyncData {
    public String zj;
    public String ssqkj;
    public String sdkj;
    public String qlckj;
    public String qxckj;
    public String dltkj;
    public String pskj;
    public String eekj;
    public String zckj;
    public String lcbqckj;
    public String scjqkj;
}
