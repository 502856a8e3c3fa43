package com.zentarex.common.util.log;

public class Logger {
}
