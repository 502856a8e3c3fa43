package com.zentarex.common;

public class LinkTextUtil {
}
