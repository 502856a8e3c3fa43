package com.zentarex.common.event;

public class ServiceDispatcher {
}
