package com.zentarex.common.text;

public class NumberFormatUtil {
}
