package net.weldara.sdk.maincontrol.model;

/**
 * A broadcast the main control listens to: 10 task pool created, 11 configuration updated,
 * 12 network connected, 13 SDK started/stopped, 14 work area changed.
 */
public class BroadcastType {

    public String name;

    public int type;

    public String action;

    /** Sent by the SDKs themselves rather than by the system. */
    public boolean custom;
}
