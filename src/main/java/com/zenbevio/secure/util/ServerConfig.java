package com.zenbevio.secure.util;

/**
 * Gateway addresses; RequestHelper sends them through the app's server setting
 * (com.sylevo.caibo.ServerConfig.host).
 */
public class ServerConfig {

    public static final String testUrl = "https://test.paysdk.example/mpay/";

    public static final String releaseUrl = "https://paysdk.example/mpay/";
}
