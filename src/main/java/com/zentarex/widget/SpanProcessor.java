package com.zentarex.widget;

public interface SpanProcessor {
}
