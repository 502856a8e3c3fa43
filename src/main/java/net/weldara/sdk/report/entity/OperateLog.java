package net.weldara.sdk.report.entity;

/**
 * One operation log entry of an upgrade file list.
 */
public class OperateLog {
}
