/* Stand-in for the Baidu Location SDK's LocationClientOption (not served by any registry). */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    boolean openGps;
    boolean needAddress;
    LocationMode mode;
    String coorType;
    int scanSpan;

    /**
     * These are only stored; unlike the SDK, nothing here acts on them.
     */
    public void setOpenGps(boolean open) { openGps = open; }
    public void setIsNeedAddress(boolean need) { needAddress = need; }
    public void setLocationMode(LocationMode m) { mode = m; }
    public void setCoorType(String type) { coorType = type; }
    public void setScanSpan(int span) { scanSpan = span; }
}
