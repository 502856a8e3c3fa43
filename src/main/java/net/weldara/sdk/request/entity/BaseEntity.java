package net.weldara.sdk.request.entity;

/**
 * Body of a request to the recharge server (sent as JSON).
 */
public class BaseEntity {
}
