package net.weldara.sdk.report.entity;

/**
 * One operation log entry.
 */
public class OperateLog {
}
