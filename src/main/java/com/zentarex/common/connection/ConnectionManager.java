package com.zentarex.common.connection;

public class ConnectionManager {
}
