package com.zentarex.common.callback;

public interface ActionCallback {
}
