package com.zentarex.common;

public class DeviceInfo {
}
