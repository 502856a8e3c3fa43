package com.zentarex.common.connection;

public interface ConnectionListener {
}
