package com.zentarex.common.event;

public interface EventListener {
}
