package com.zentarex.common;

public class SpanUtils {
}
