package com.zentarex.common;

public class DateFormatter {
}
