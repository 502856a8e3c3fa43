package com.sylevo.cp365.caibodata;

/**
 * Hot patch on offer for this version: its version and download address.
 */
public class ApatchData {
    public String version;
    public String downLoad_url;
}
