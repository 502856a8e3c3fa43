package com.zentarex.common;

public class LinkSpan {
}
