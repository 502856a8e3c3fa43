package net.weldara.sdk.interfacelib.pool;

/**
 * Settings of the shared task pool: its name.
 */
public class PoolConfig {

    public String name = "weldara_task_pool";
}
