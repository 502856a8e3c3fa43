package com.zentarex.common.net;

public interface RequestCallback {
}
