package com.zentarex.common.util;

public class DataStreamUtil {
}
