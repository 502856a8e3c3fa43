package com.zentarex.common.net.util;

public class GzipUtil {
}
