package com.zentarex.common;

public class ClickEventUtil {
}
