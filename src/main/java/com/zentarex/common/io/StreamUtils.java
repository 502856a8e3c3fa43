package com.zentarex.common.io;

public class StreamUtils {
}
